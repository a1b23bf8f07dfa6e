/*
 * Host-side RePlugin callbacks that react when an Activity is requested from a plugin that is
 * missing or too large. A missing plugin is handed to ZVersionManager.onInstallPlugin along with
 * the original Intent. A large plugin shows LoadProgressDialog and preloads the plugin on a
 * background thread. It then starts the Activity and closes the dialog on the UI thread.
 */
package com.zalravo.version.sdk.plugin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.RePluginCallbacks;
import com.zalravo.version.sdk.ZVersionManager;
import com.zalravo.version.sdk.plugin.ui.LoadProgressDialog;
import com.zalravo.version.sdk.utils.threads.ThreadUtils;
import com.zalravo.version.sdk.utils.threads.UI_I;

public class HostCallbacks extends RePluginCallbacks {

    private static final String TAG = HostCallbacks.class.getSimpleName();

    public HostCallbacks(Context context) {
        super(context);
    }

    /**
     * 当插件不存在时触发回调，交给 ZVersionManager 下载安装
     *
     * @param context    上下文
     * @param plugin     插件名
     * @param intent     要打开的插件 Activity 的 Intent
     * @param activityId 回调传入的整型参数
     */
    public boolean onPluginNotExistsForActivity(Context context, String plugin, Intent intent, int activityId) {
        Log.d("ActivityLifecycle", String.format("ActivityLifecycle plugin name:%s 插件不存在触发下载", plugin));
        // The Intent is passed on so that the install path can open the requested Activity once
        // the plugin exists. This callback returns false whatever the install request does.
        ZVersionManager.getInstance().onInstallPlugin(context, plugin, intent);
        return false;
    }

    /**
     * 当插件过大时触发回调
     *
     * @param context    上下文
     * @param plugin     插件名
     * @param intent     要打开的插件 Activity 的 Intent
     * @param activityId 回调传入的整型参数
     */
    @Override
    public boolean onLoadLargePluginForActivity(Context context, final String plugin, final Intent intent, int activityId) {
        Log.d("ActivityLifecycle", String.format("ActivityLifecycle 插件过大 plugin: %s， time：%s", plugin, System.currentTimeMillis()));
        // With no Intent there is nothing to open afterwards, so neither the dialog nor the
        // preload runs.
        if (intent != null) {
            LoadProgressDialog.startUI(context);
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    // The preload runs off the UI thread. The Activity start is posted to the UI
                    // thread only after preload returns, so the dialog stays up for the whole
                    // preload.
                    RePlugin.preload(plugin);
                    UI_I.threadUI(() -> {
                        RePlugin.startActivity(context, intent);
                        LoadProgressDialog.actionDismiss(context);
                    });
                }
            });
        }
        return false;
    }

}
