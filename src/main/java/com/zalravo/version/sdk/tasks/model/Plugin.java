/*
 * Carries one plugin's or bundle's metadata. Entries from Utils.getInstallPluginList fill only
 * package name, version code and alias, so minAppVersion, src, versionName and forceUpdateTag stay
 * null for installed plugins.
 */
package com.zalravo.version.sdk.tasks.model;

/**
 * 插件 / RN Bundle 信息（服务端返回，或本地已安装的插件）
 */
public class Plugin {

    private String packageName;
    private String aliasName;
    /**
     * An int, filled for installed plugins from RePlugin's reported version.
     */
    private int versionCode;
    private String versionName;
    private String minAppVersion;
    private String src;
    private String forceUpdateTag;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * 需要的最低APP版本号
     */
    public String getMinAppVersion() {
        return minAppVersion;
    }

    /**
     * 下载地址
     */
    public String getSrc() {
        return src;
    }

    /**
     * "1" 强制更新
     */
    public String getForceUpdateTag() {
        return forceUpdateTag;
    }
}
