package com.calvidor.lib.exception;

import java.io.IOException;

/**
 * An HTTP answer whose status is not 2xx.
 */
public class HttpCodeException extends IOException {

    private final int httpCode;

    public HttpCodeException(int httpCode, String message) {
        super("HTTP " + httpCode + " " + message);
        this.httpCode = httpCode;
    }

    public int getHttpCode() {
        return httpCode;
    }
}
