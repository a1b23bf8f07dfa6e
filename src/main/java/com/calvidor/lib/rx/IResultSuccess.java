package com.calvidor.lib.rx;

/**
 * Receives the result of a request or stream. Failures go to the caller's default handling.
 */
public interface IResultSuccess<T> {
    void onSuccess(T t) throws Exception;
}
