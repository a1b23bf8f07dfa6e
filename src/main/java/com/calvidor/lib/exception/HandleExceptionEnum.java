/*
 * Each constant pairs a numeric code, 1000 to 1007 in declaration order, with the message shown to
 * the user.
 */
package com.calvidor.lib.exception;

/**
 * Codes and messages of the failures HandleException tells apart.
 */
public enum HandleExceptionEnum {
    EXCEPTION_NULL(1000, "数据异常，请稍后重试"),
    EXCEPTION_HTTP(1001, "网络请求失败，请稍后重试"),
    EXCEPTION_TIMEOUT(1002, "网络连接超时，请检查网络"),
    EXCEPTION_NET(1003, "网络连接失败，请检查网络"),
    EXCEPTION_PARSE(1004, "数据解析错误"),
    EXCEPTION_SSL(1005, "证书验证失败"),
    EXCEPTION_IO(1006, "数据读取失败，请稍后重试"),
    EXCEPTION_UNKNOWN(1007, "未知错误");

    /**
     * The codes are unique across the constants, so the code alone identifies the kind of failure.
     */
    public final int code;
    public final String msg;

    HandleExceptionEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
