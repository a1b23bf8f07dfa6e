/*
 * Debug-tool entry that, when tapped, opens the system app-details settings page for the running
 * app's own package; it supplies its icon and name resources and needs no setup at app init.
 */
package com.zalravo.libtools.kits

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.didichuxing.doraemonkit.kit.AbstractKit
import com.zalravo.libtools.R

/**
 * App设置工具：打开本应用的系统设置页（权限、存储、通知）
 */
class AppSettingKit : AbstractKit() {
    override fun getIcon(): Int {
        return R.drawable.ic_app_setting
    }

    override fun getName(): Int {
        return R.string.tools_app_setting
    }

    override fun onAppInit(context: Context) {

    }

    override fun onClickWithReturn(activity: Activity): Boolean {
        // The package: URI built from activity.packageName picks which app's details page opens.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
        return super.onClickWithReturn(activity)
    }
}
