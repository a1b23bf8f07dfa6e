/*
 * Reads the app's own version code and version name from the package manager, and tells whether
 * the current process is the app's main process. The version getters swallow any failure and
 * return 0 or an empty string.
 */
package com.zalravo.lib_zstatistics.sdk.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PackageUtils {
    /**
     * 获取 versionCode
     *
     * @return versionCode
     */
    public static int getPackageVersionCode(final Context context) {
        try {
            final PackageInfo packageInfo = getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * 获取 versionName
     *
     * @return versionName
     */
    public static String getPackageVersionName(final Context context) {
        try {
            final PackageInfo packageInfo = getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Synchronized on the class, so package lookups made through this method run one at a time.
     */
    public static final synchronized PackageInfo getPackageInfo(final PackageManager manager, String name, int flags) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(name, flags);
    }

    /**
     * 判断当前进程是否为主进程
     */
    public static boolean isMain(Application application) {

        int pid = android.os.Process.myPid();
        String process = "";
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        // An empty or unavailable process list counts as not the main process.
        if (procList == null || procList.isEmpty()) return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : procList) {
            if (appProcess.pid == pid) {
                process = appProcess.processName;
                break;
            }
        }
        // The main process is the one whose name equals the package name; a secondary process such
        // as com.app:push does not match, and if the pid is not listed, the empty name never
        // matches.
        return process.equals(application.getPackageName());
    }
}
