/*
 * Builds request addresses from a path and query parameters, and sends GET requests through the
 * shared RequestManager.
 */
package com.zalravo.shipping.common;

import android.content.Context;
import android.net.Uri;

import com.android.http.RequestManager;
import com.zalravo.comm.config.HttpURLConfig;

import java.util.Map;

/**
 * 旧版接口请求：路径接在 HttpURLConfig 的服务地址后，参数放在查询串里
 */
public final class ApiClient {

    private ApiClient() {
    }

    public static String buildUrl(String path, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(HttpURLConfig.getUrl(path)).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are left out. Path zhwl/queryAreaList with {a=1,
                // b=null} gives the configured address for that path followed by ?a=1. Uri.Builder
                // encodes the values.
                if (entry.getValue() != null) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build().toString();
    }

    public static void Get(Context context, String path, Map<String, String> params, RequestManager.RequestListener listener) {
        RequestManager.getInstance().get(buildUrl(path, params), listener);
    }
}
