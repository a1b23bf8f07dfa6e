/*
 * Gives a device ID that persists in private SharedPreferences. The value is created once from the
 * Android ID, or at random when there is none. getAndroidId2 reads the Android ID and turns null
 * or any error into "".
 */
package com.zalravo.lib_zstatistics.sdk.utils.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识
 */
public final class DeviceUtils {

    private static final String SP_NAME = "zstatistics_device";
    private static final String KEY_M2 = "m2";

    private DeviceUtils() {
    }

    /**
     * 设备ID：首次生成后保存在本地，之后一直使用同一个值
     */
    public static synchronized String getDeviceM2(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String m2 = sp.getString(KEY_M2, "");
        if (TextUtils.isEmpty(m2)) {
            String androidId = getAndroidId2(context);
            // nameUUIDFromBytes is deterministic, so if the stored value is lost the same Android
            // ID yields the same ID again. With no Android ID a random UUID is used, and it is not
            // reproducible.
            m2 = TextUtils.isEmpty(androidId)
                    ? UUID.randomUUID().toString()
                    : UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
            sp.edit().putString(KEY_M2, m2).apply();
        }
        return m2;
    }

    /**
     * android id
     */
    public static String getAndroidId2(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A missing value or any Throwable gives "", which makes getDeviceM2 fall back to a
            // random UUID.
            return androidId == null ? "" : androidId;
        } catch (Throwable ignored) {
            return "";
        }
    }
}
