package com.calvidor.lib.rx;

import com.calvidor.lib.exception.HandleException;

/**
 * A result whose failure is dropped silently: no toast, no dialog.
 */
public abstract class IResultSuccessNoFail<T> implements IResult<T> {
    @Override
    public void onFail(HandleException e) {
    }
}
