package com.calvidor.lib.exception;

/**
 * Receives errors that reach no caller, e.g. to report them as crashes.
 */
public interface IRunExceptionReport {
    void accept(Throwable e);
}
