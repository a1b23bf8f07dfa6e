/*
 * Response envelope of the version check: code and msg describe the call, data carries the version
 * details.
 */
package com.zalravo.version.sdk.tasks.model.response;

/**
 * 检查APP新版本的返回
 */
public class BaseReqVersion {

    private String code;
    private String msg;
    private EVersion data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public EVersion getData() {
        return data;
    }
}
