// Stand-in for the CC component bus (com.billy.cc): the result of a component call, a code and a
// map of named data items.
package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

public class CCResult {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR_BUSINESS = 1;
    public static final int CODE_ERROR_COMPONENT_NAME_EMPTY = -2;
    public static final int CODE_ERROR_NO_COMPONENT_FOUND = -5;
    public static final int CODE_ERROR_TIMEOUT = -9;
    public static final int CODE_ERROR_CALLBACK_NOT_INVOKED = -10;
    public static final int CODE_ERROR_UNSUPPORTED_ACTION_NAME = -12;

    private final int code;
    private final String errorMessage;
    private final Map<String, Object> data = new HashMap<>();

    private CCResult(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public static CCResult success() {
        return new CCResult(CODE_SUCCESS, null);
    }

    public static CCResult success(String key, Object value) {
        CCResult result = success();
        result.data.put(key, value);
        return result;
    }

    public static CCResult error(String message) {
        return new CCResult(CODE_ERROR_BUSINESS, message);
    }

    public static CCResult errorUnsupportedActionName() {
        return new CCResult(CODE_ERROR_UNSUPPORTED_ACTION_NAME, "unsupported action name");
    }

    static CCResult error(int code, String message) {
        return new CCResult(code, message);
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Map<String, Object> getData() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return (T) data.get(key);
    }

    @Override
    public String toString() {
        return "CCResult{code=" + code + ", errorMessage=" + errorMessage + ", data=" + data + "}";
    }
}
