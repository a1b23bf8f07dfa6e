/*
 * Builds a Request from method, URL, params and headers.
 */
package com.zalravo.plugin.sdk.net;

import java.util.Map;

public interface IHttp {
    Request build(Request.Method mMethod, String mUrl, Object mParams, Map<String, String> mHeaders);
}
