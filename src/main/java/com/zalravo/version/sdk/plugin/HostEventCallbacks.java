/*
 * Host-side RePlugin event listener that mostly logs plugin install and Activity launch events
 * with a process id, a thread name or a timestamp. Its only side effect is closing the loading
 * screen. Both an install failure and a finished Activity start broadcast LoadProgressDialog's
 * dismiss action through mContext, so a dialog opened by HostCallbacks or TaskOnInstallPlugin does
 * not stay on screen.
 */
package com.zalravo.version.sdk.plugin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo360.replugin.RePluginEventCallbacks;
import com.qihoo360.replugin.model.PluginInfo;
import com.zalravo.version.sdk.plugin.ui.LoadProgressDialog;

public class HostEventCallbacks extends RePluginEventCallbacks {

    private static final String TAG = HostEventCallbacks.class.getSimpleName();

    public HostEventCallbacks(Context context) {
        super(context);
    }

    @Override
    public void onInstallPluginFailed(String path, InstallResult code) {
        Log.d(TAG, "onInstallPluginFailed 安装插件失败 " + android.os.Process.myPid() + " " + Thread.currentThread().getName());
        // The dialog is dismissed on failure because no Activity will follow. On success it is
        // left open for onStartActivityCompleted to close.
        LoadProgressDialog.actionDismiss(mContext);
    }

    @Override
    public void onInstallPluginSucceed(PluginInfo info) {
        Log.d(TAG, "onInstallPluginSucceed 安装插件成功 " + android.os.Process.myPid() + " " + Thread.currentThread().getName());
        // info.getName() is dereferenced here, so this relies on RePlugin passing a non-null
        // PluginInfo.
        Log.d("ActivityLifecycle", String.format("ActivityLifecycle plugin: %s. 安装插件成功   time：%s", info.getName(), System.currentTimeMillis()));
    }

    @Override
    public void onStartActivityCompleted(String plugin, String activity, boolean result) {
        Log.d(TAG, "onStartActivityCompleted 启动 Activity 完成: plugin name = " + plugin + " activity = " + activity + " result = " + result);
        Log.d("ActivityLifecycle", String.format("ActivityLifecycle plugin: %s, Activity 启动完成 time：%s", plugin, System.currentTimeMillis()));
        // The dialog closes whether result is true or false, because the start attempt is over
        // either way.
        LoadProgressDialog.actionDismiss(mContext);
    }

    @Override
    public void onPrepareAllocPitActivity(Intent intent) {
        Log.d("ActivityLifecycle", String.format("ActivityLifecycle plugin: 当插件Activity准备分配坑位时执行。 time: %s", System.currentTimeMillis()));
    }

    @Override
    public void onPrepareStartPitActivity(Context context, Intent allocIntent, Intent intent) {
        Log.d("ActivityLifecycle", String.format("ActivityLifecycle plugin: 当插件Activity即将被打开时执行。 time: %s", System.currentTimeMillis()));
    }


    @Override
    public void onBinderReleased() {
        Log.d(TAG, "onBinderReleased");
    }


}
