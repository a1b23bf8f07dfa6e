package com.zalravo.comm.http.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Base of the answer beans: the business result inside a BaseRsp. resultCode "0000" means the
 * business operation succeeded; any other code comes with resultMsg.
 */
public class ResultData implements Serializable {

    public static final String SUCCESS_CODE = "0000";

    private String resultCode;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public boolean success() {
        return TextUtils.equals(SUCCESS_CODE, resultCode);
    }
}
