/*
 * Result callback; EasyNet reads its T argument to choose the parse type.
 */
package com.zalravo.plugin.sdk.net;

import android.os.Bundle;

public interface IResponseListener<T> {
    void onSuccess(T t);

    void onError(int status, int errorCode, String error, Bundle ext);
}
