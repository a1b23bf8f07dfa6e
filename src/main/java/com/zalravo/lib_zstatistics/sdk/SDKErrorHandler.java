/*
 * Reports SDK exceptions by passing each one to the exception handler on the config held by
 * SDKCenter, when one is set, and then logging it with the caller's label. The generic overload
 * also returns a fallback value.
 */
package com.zalravo.lib_zstatistics.sdk;

import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;

public final class SDKErrorHandler {

    private SDKErrorHandler() {
        
    }

    public static void handle(String className, Exception exception) {
        ExceptionHandler exceptionHandler = SDKCenter.getInstance().getConfig().getExceptionHandler();
        if (exceptionHandler != null) {
            exceptionHandler.onException(exception);
        }
        LogUtil.e(className + "异常:" +exception.getMessage(), exception);
    }

    public static <T> T handle(String className, Exception exception, T t) {
        handle(className, exception);
        return t;
    }
}
