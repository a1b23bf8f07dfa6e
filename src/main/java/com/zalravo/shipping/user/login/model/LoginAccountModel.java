/*
 * Account-and-password login reuses LoginModel without any changes.
 */
package com.zalravo.shipping.user.login.model;

public class LoginAccountModel extends LoginModel {

}
