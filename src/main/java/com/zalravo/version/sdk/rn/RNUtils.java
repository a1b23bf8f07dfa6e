/*
 * Keeps downloaded React Native bundle files in an "rn" folder under the app's private files
 * directory, and records the active bundle version as JSON in a SharedPreferences file named after
 * the app id. readRNVersion and updateRNVersion share the "RNVersion" key, so a version saved
 * after a download is what the host reads at the next startup. cleanRNVersion wipes that whole
 * preferences file, and cleanRNCache deletes the folder's entries.
 */
package com.zalravo.version.sdk.rn;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalravo.version.sdk.SDKConfig;
import com.zalravo.version.sdk.utils.GsonUtil;
import com.zalravo.version.sdk.utils.ZLog;

import java.io.File;

/**
 * RN工具
 */
public class RNUtils {
    public final static String PATH = "rn";

    /**
     * rn 缓存目录
     */
    public static File getCacheFile(Context context) {
        File file = new File(context.getFilesDir()
                + File.separator + PATH);
        // Creates the folder on first use so callers can build files inside it; the result of
        // mkdirs is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /*********************************SP******************************/

    /**
     * 读取本地的RN版本
     */
    public static RNVersion readRNVersion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RNUpdate" + SDKConfig.APP_ID, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("RNVersion", "");
        // An empty string means nothing was saved, so callers get null and fall back to the bundle
        // packed in assets.
        if (!TextUtils.isEmpty(json)) {
            return GsonUtil.getInstance().fromJson(json, RNVersion.class);
        }
        return null;
    }

    /**
     * 更新本地的RN版本
     */
    public static void updateRNVersion(Context context, RNVersion rnVersion) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RNUpdate" + SDKConfig.APP_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("RNVersion", GsonUtil.getInstance().toJson(rnVersion));
        // apply writes to disk asynchronously, but a read in this process sees the new value at
        // once.
        editor.apply();
    }

    /**
     * 清空SP的rn版本
     */
    public static void cleanRNVersion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("RNUpdate" + SDKConfig.APP_ID, Context.MODE_PRIVATE);
        // clear removes every key in this preferences file, not only RNVersion.
        sharedPreferences.edit().clear().apply();
    }

    /**
     * 清空本地RN缓存
     */
    public static void cleanRNCache(Context context) {
        File[] allFiles = getCacheFile(context).listFiles();
        if (allFiles != null) {
            for (File file : allFiles) {
                // delete returns false for non-empty subfolders, so only files and empty folders
                // are removed, and only successful deletions are logged.
                if (file.delete()) {
                    ZLog.e("RN更新 清除RN更新缓存", file.getAbsolutePath());
                }
            }
        }
    }
}
