/*
 * Adds a DoraemonKit tool that lists every HttpURLConfig value, switches the HTTP base URL to the
 * chosen one, stores its enum name under HTTP_TEST, and then asks the application to drop the
 * login token.
 */
package com.zalravo.libtools.kits

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

import com.didichuxing.doraemonkit.kit.AbstractKit
import com.calvidor.lib.AppCacheManager
import com.zalravo.comm.ZczyApplication
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.http.HttpBaseConfig
import com.zalravo.libtools.R

/**
 * 网络环境配置
 *
 */
class NetWorkSettingKit : AbstractKit() {
    override fun getIcon(): Int {
        return R.drawable.ic_api_host
    }

    override fun getName(): Int {
        return R.string.changeApi
    }

    override fun onAppInit(context: Context) {

    }



    override fun onClickWithReturn(activity: Activity): Boolean {
        val values = HttpURLConfig.values()
        val list = values.map {
            it.text
        }.toTypedArray<CharSequence>()
        // indexOf returns -1 when the current config is not among the values, and then the dialog
        // opens with no item checked.
        val index = values.indexOf(HttpURLConfig.config())
        AlertDialog.Builder(activity).setTitle("切换环境").setSingleChoiceItems(list, index) { dialog, which ->
            val urlConfig = values[which]
            HttpBaseConfig.setConfig(urlConfig.url, HttpURLConfig.getUrlImage())
            AppCacheManager.putCache("HTTP_TEST", urlConfig.name)
            (AppCacheManager.getApplication() as ZczyApplication).onLoseToken("", "环境切换，需要重新登录")
            dialog.dismiss()
        }.setNegativeButton("取消", null).show()

        return super.onClickWithReturn(activity)
    }
}
