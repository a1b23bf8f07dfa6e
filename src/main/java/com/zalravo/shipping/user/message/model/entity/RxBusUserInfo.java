/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.zalravo.shipping.user.message.model.entity;

public class RxBusUserInfo {
}
