package com.zalravo.comm.http.entity;

import android.text.TextUtils;

/**
 * The answer envelope of the backend: code, msg and the data of type T. code "200" means the
 * call was handled; when data is a ResultData its resultCode must also be "0000" for success().
 */
public class BaseRsp<T> {

    public static final String SUCCESS_CODE = "200";

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean success() {
        if (!TextUtils.equals(SUCCESS_CODE, code)) {
            return false;
        }
        return !(data instanceof ResultData) || ((ResultData) data).success();
    }
}
