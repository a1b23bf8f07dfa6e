/*
 * Register reply data; the model counts registration as done only when dealSuccess equals "1".
 */
package com.zalravo.shipping.user.register.model;

import com.zalravo.comm.http.entity.ResultData;

public class RspRegister extends ResultData {

    String dealSuccess;

    public String getDealSuccess() {
        return dealSuccess;
    }
}
