package com.calvidor.lib.router;

/**
 * Runs before a ZCRouter start; returning true stops the navigation.
 */
public interface Interceptor {
    boolean onInterceptor(ZCRouter router);
}
