// Stand-in for the RePlugin plugin host (com.qihoo360.replugin): what is known of an installed plugin.
package com.qihoo360.replugin.model;

public class PluginInfo {

    private final String name;
    private final String packageName;
    private final String alias;
    private final int version;

    public PluginInfo(String name, String packageName, String alias, int version) {
        this.name = name;
        this.packageName = packageName;
        this.alias = alias;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAlias() {
        return alias;
    }

    public int getVersion() {
        return version;
    }
}
