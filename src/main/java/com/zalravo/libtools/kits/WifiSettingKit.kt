/*
 * Debug-tool entry that opens the system Wi-Fi settings screen when tapped; it supplies its icon
 * and name resources and needs no setup at app init.
 */
package com.zalravo.libtools.kits

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

import com.didichuxing.doraemonkit.kit.AbstractKit
import com.zalravo.libtools.R

/**
 * Wifi设置工具：打开系统 WLAN 设置页（如给 WLAN 配置代理）
 */
class WifiSettingKit : AbstractKit() {
    override fun getIcon(): Int {
        return R.drawable.ic_wifi_setting
    }

    override fun getName(): Int {
        return R.string.tools_wifi_setting
    }

    override fun onAppInit(context: Context) {

    }

    override fun onClickWithReturn(activity: Activity): Boolean {
        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        // Returns whatever the base kit returns, after the settings screen was started.
        return super.onClickWithReturn(activity)
    }
}
