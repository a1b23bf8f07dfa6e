package com.zalravo.lib_zstatistics.sdk;

/**
 * 异常回调，由 ZczyConfig.setExceptionHandler 设置，SDK 内部出错时通知宿主
 */
public interface ExceptionHandler {

    void onException(Exception e);
}
