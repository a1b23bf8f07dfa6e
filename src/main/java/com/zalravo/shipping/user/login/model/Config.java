/*
 * Response body of a single dictionary-config query, exposing only its string value.
 */
package com.zalravo.shipping.user.login.model;

import com.zalravo.comm.http.entity.ResultData;

public class Config extends ResultData {

    String value;

    public String getValue() {
        return value;
    }
}
