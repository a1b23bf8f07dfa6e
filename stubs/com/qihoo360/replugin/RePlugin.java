// Stand-in for the RePlugin plugin host (com.qihoo360.replugin). This build hosts no plugins: none is
// installed, installing one fails (null), and starting a plugin's activity is refused (false).
package com.qihoo360.replugin;

import android.content.Context;
import android.content.Intent;

import com.qihoo360.replugin.model.PluginInfo;

import java.util.ArrayList;
import java.util.List;

public class RePlugin {

    public static List<PluginInfo> getPluginInfoList() {
        return new ArrayList<>();
    }

    public static PluginInfo getPluginInfo(String pluginName) {
        return null;
    }

    public static PluginInfo install(String path) {
        return null;
    }

    public static boolean preload(PluginInfo pluginInfo) {
        return false;
    }

    public static boolean preload(String pluginName) {
        return false;
    }

    public static boolean startActivity(Context context, Intent intent) {
        return false;
    }
}
