/*
 * A process-wide holder of the "config" preferences file, built once from the application context
 * so it keeps no activity alive. On the first request it creates a random UUID as the app id and
 * stores it. It can also clear the stored login user.
 */
package com.zalravo.shipping;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 旧版应用配置：应用唯一标识与登录信息，存在 SharedPreferences
 */
public class AppConfig {

    public static final String APP_CONFIG = "config";
    private static final String KEY_APP_ID = "APP_UNIQUEID";
    private static final String KEY_USER = "user";

    private static AppConfig appConfig;
    private final SharedPreferences sp;

    private AppConfig(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
    }

    public static synchronized AppConfig getAppConfig(Context context) {
        // Synchronized on the class, so concurrent first calls still build one instance. Later
        // calls ignore their context.
        if (appConfig == null) {
            appConfig = new AppConfig(context);
        }
        return appConfig;
    }

    /**
     * 应用唯一标识，首次调用时生成
     */
    public String getAppId() {
        String appId = sp.getString(KEY_APP_ID, "");
        if (TextUtils.isEmpty(appId)) {
            appId = UUID.randomUUID().toString();
            sp.edit().putString(KEY_APP_ID, appId).apply();
        }
        return appId;
    }

    /**
     * 清除本地保存的登录用户
     */
    public void removeLoginInfo() {
        sp.edit().remove(KEY_USER).apply();
    }
}
