/*
 * Static helpers for the version code. They tell whether the running process is the main one, name
 * a download file after its URL, and list plugins installed through RePlugin as Plugin objects.
 */
package com.zalravo.version.sdk.tasks.model;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.util.ArrayList;
import java.util.List;

public final class Utils {

    private Utils() {
    }

    /**
     * 当前进程是否为应用主进程
     */
    public static boolean equalProcess(Context context) {
        // When the platform call gives no name, the running processes are scanned for this pid.
        String processName = Application.getProcessName();
        if (TextUtils.isEmpty(processName)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        // A name still unknown after the scan also returns true, so callers then treat it as the
        // main process.
        return TextUtils.isEmpty(processName) || TextUtils.equals(processName, context.getPackageName());
    }

    /**
     * 下载地址里的文件名（去掉查询参数）
     */
    public static String findFilename(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(path)) {
            return String.valueOf(url.hashCode());
        }
        return path;
    }

    /**
     * 已安装的插件
     */
    public static List<Plugin> getInstallPluginList() {
        List<Plugin> pluginList = new ArrayList<>();
        for (PluginInfo info : RePlugin.getPluginInfoList()) {
            Plugin plugin = new Plugin();
            plugin.setPackageName(info.getPackageName());
            plugin.setVersionCode(info.getVersion());
            plugin.setAliasName(info.getAlias());
            pluginList.add(plugin);
        }
        return pluginList;
    }
}
