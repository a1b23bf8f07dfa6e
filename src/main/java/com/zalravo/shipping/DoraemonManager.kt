/*
 * Sets up the DoKit debug panel: initDoKit builds it on the given Application with the four tools
 * from getKits, opens web-door URLs in X5WebActivity without a title, and turns off upload and
 * debug mode.
 */
package com.zalravo.shipping

import android.app.Application

import com.didichuxing.doraemonkit.DoKit
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.zalravo.comm.x5.X5WebActivity
import com.zalravo.libtools.kits.AppSettingKit
import com.zalravo.libtools.kits.NetWorkProxyKit
import com.zalravo.libtools.kits.NetWorkSettingKit
import com.zalravo.libtools.kits.WifiSettingKit

/**
 * Doraemon管理
 */
object DoraemonManager {

    @JvmStatic
    fun initDoKit(context: Application) {
        DoKit.Builder(context)
                .customKits(getKits())
                .webDoorCallback { it, url -> X5WebActivity.startNoTitleContentUI(it, url) }
                .disableUpload()
                .debug(false).build()
    }
    /**
     * Builds a new list on each call, so a caller may change it freely; the tools are added in a
     * fixed order.
     */
    fun getKits(): MutableList<AbstractKit> {
        val kits = ArrayList<AbstractKit>()
        //App设置工具
        kits.add(AppSettingKit())
        //Wifi设置工具
        kits.add(WifiSettingKit())
        //网络设置工具
        kits.add(NetWorkSettingKit())
        //网络代理工具
        kits.add(NetWorkProxyKit())

        return kits
    }



}
