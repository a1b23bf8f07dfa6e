/*
 * Callback set whose methods all default to no-ops, so implementers override only what they need;
 * Empty is a do-nothing instance.
 */
package com.calvidor.lib.router;

public interface RouterCallback {

    default void onActivityAfterStartup(ZCRouter router) {
    }

    default void onActivityStartError(ZCRouter router, Throwable e) {
    }

    default <T> void onActivityForResult(int requestCode, int resultCode, T data) {
    }

    class Empty implements RouterCallback {
    }
}
