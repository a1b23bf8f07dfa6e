package com.calvidor.lib.rx;

import com.calvidor.lib.exception.HandleException;

/**
 * Receives the result of a request or stream, or its failure.
 */
public interface IResult<T> extends IResultSuccess<T> {
    void onFail(HandleException e);
}
