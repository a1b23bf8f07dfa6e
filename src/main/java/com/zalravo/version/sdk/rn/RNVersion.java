/*
 * Holds one locally saved bundle version. Fields are filled through setters, and only the bundle
 * file, version code and alias are read back, besides toString.
 */
package com.zalravo.version.sdk.rn;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * 本地保存的RN Bundle版本（RNUtils 以 json 存入SP）
 */
public class RNVersion {

    private String bundleFile;
    private String versionName;
    private int versionCode;
    private String aliasName;
    private String pluginPackageName;

    /**
     * 缓存目录里的 Bundle 文件，未下载过时为 null（使用包内 assets 的版本）
     */
    public File getJSBundleFile(Context context) {
        // An empty or null name yields null rather than a file pointing at the cache directory
        // itself.
        if (TextUtils.isEmpty(bundleFile)) {
            return null;
        }
        // The name is relative: "main.bundle" resolves to main.bundle inside RNUtils' cache
        // directory for this context.
        return new File(RNUtils.getCacheFile(context), bundleFile);
    }

    public void setBundleFile(String bundleFile) {
        this.bundleFile = bundleFile;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setPluginPackageName(String pluginPackageName) {
        this.pluginPackageName = pluginPackageName;
    }

    @Override
    public String toString() {
        return "RNVersion{bundleFile='" + bundleFile + "', versionName='" + versionName + "', versionCode=" + versionCode
                + ", aliasName='" + aliasName + "', pluginPackageName='" + pluginPackageName + "'}";
    }
}
