package com.calvidor.lib.rx;

import com.calvidor.lib.exception.HandleException;

/**
 * A result that ignores both outcomes; subclasses override what they need.
 */
public class EmptyResult<T> implements IResult<T> {
    @Override
    public void onSuccess(T t) throws Exception {
    }

    @Override
    public void onFail(HandleException e) {
    }
}
