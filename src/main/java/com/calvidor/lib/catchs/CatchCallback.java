package com.calvidor.lib.catchs;

/**
 * Told about an exception that no code caught, before the process handles it as usual.
 */
public interface CatchCallback {
    void onCatch(Thread thread, Throwable e);
}
