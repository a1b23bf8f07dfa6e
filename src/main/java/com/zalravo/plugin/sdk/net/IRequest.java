/*
 * Request overloads from shortest to fullest; EasyNet sets a missing method to POST and missing
 * headers to null.
 */
package com.zalravo.plugin.sdk.net;

import java.util.Map;

public interface IRequest {
    <T> void request(String url, Object params, IResponseListener<T> listener);

    <T> void request(Request.Method method, String url, Object params, IResponseListener<T> listener);

    <T> void request(Request.Method method, String url, Object params, Map<String, String> headers, IResponseListener<T> listener);
}
