// Stand-in for the RePlugin plugin host (com.qihoo360.replugin): notices of plugin installs and
// plugin activity starts; the defaults do nothing.
package com.qihoo360.replugin;

import android.content.Context;
import android.content.Intent;

import com.qihoo360.replugin.model.PluginInfo;

/**
 * Nothing in these stubs calls these callbacks, since the stub RePlugin never installs a plugin or
 * starts an activity.
 */
public class RePluginEventCallbacks {

    public enum InstallResult {
        SUCCEED, V5_FILE_BUILD_FAIL, V5_FILE_UPDATE_FAIL, READ_PKG_INFO_FAIL, VERIFY_SIGN_FAIL,
        VERIFY_VER_FAIL, COPY_APK_FAIL
    }

    protected final Context mContext;

    public RePluginEventCallbacks(Context context) {
        mContext = context;
    }

    public void onInstallPluginFailed(String path, InstallResult code) {
    }

    public void onInstallPluginSucceed(PluginInfo info) {
    }

    public void onStartActivityCompleted(String plugin, String activity, boolean result) {
    }

    public void onPrepareAllocPitActivity(Intent intent) {
    }

    public void onPrepareStartPitActivity(Context context, Intent info, Intent intent) {
    }

    public void onBinderReleased() {
    }
}
