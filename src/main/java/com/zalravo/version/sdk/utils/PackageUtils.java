/*
 * Reads this app's own version code and version name from the package manager. If the package
 * lookup fails, the methods fall back to 0 and to an empty string instead of throwing.
 */
package com.zalravo.version.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 本应用的版本信息
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed lookup returns null from getPackageInfo, and that null becomes 0 here.
        return info != null ? info.getLongVersionCode() : 0;
    }

    public static int getPackageVersionCode(Context context) {
        // The narrowing cast keeps only the low 32 bits of the long code, so any higher bits of
        // the long version code are dropped.
        return (int) getVersionCode(context);
    }

    /**
     * 版本名，如 1.0.0
     */
    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A null versionName gives an empty string as well, so callers never receive null.
        return info != null && info.versionName != null ? info.versionName : "";
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 requests no extra package details. NameNotFoundException becomes null, and
            // each public method maps that null to its own default.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
