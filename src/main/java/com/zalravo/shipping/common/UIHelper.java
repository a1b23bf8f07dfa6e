/*
 * Static helpers on the same "config" preferences file that AppConfig uses. They read the stored
 * user, save and read the region list as JSON, and run a blocking GET over one shared OkHttp
 * client. HttpGet builds its address with ApiClient.buildUrl, and LandDialog calls it to fetch the
 * regions.
 */
package com.zalravo.shipping.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalravo.shipping.AppConfig;
import com.zalravo.shipping.Model.StateBean;
import com.zalravo.shipping.Model.User;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 旧版公共方法：本地保存的用户、地区，同步 GET 请求
 */
public final class UIHelper {

    private static final String KEY_AREAS = "areas";
    /**
     * One client serves every HttpGet call, so connections are pooled. Connecting and reading each
     * give up after 15 seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private UIHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(AppConfig.APP_CONFIG, Context.MODE_PRIVATE);
    }

    /**
     * 本地保存的用户，没有时返回空用户（userId 为空）
     */
    public static User getUser(String key, Context context) {
        String json = sp(context).getString(key, "");
        User user = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, User.class);
        // A missing entry and JSON that parses to null both give a new User, so callers never get
        // null.
        return user != null ? user : new User();
    }

    public static List<StateBean> getAreas(Context context) {
        String json = sp(context).getString(KEY_AREAS, "");
        if (TextUtils.isEmpty(json)) {
            // When nothing has been saved yet the result is null, while a saved empty list comes
            // back as an empty list.
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<StateBean>>() {
        }.getType());
    }

    public static void saveArea(Context context, List<StateBean> list) {
        if (list == null) {
            return;
        }
        sp(context).edit().putString(KEY_AREAS, new Gson().toJson(list)).apply();
    }

    /**
     * 同步 GET（子线程调用），返回响应内容
     */
    public static String HttpGet(String path, Map<String, String> params) throws IOException {
        Request request = new Request.Builder().url(ApiClient.buildUrl(path, params)).get().build();
        try (Response response = CLIENT.newCall(request).execute()) {
            // Any non-2xx status throws, so a 404 becomes IOException("HTTP 404"). The body is
            // read before try-with-resources closes the response.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
