/*
 * Adds a View extension whose click opens online customer service through the plugin server with a
 * fixed JSON parameter.
 */
package com.zalravo.shipping.waybill.module.freightManage

import android.view.View
import com.zalravo.comm.pluginserver.AMainServer

/** 点击时打开在线客服 */
fun View.bindFreightOnlineCall() {
    setOnClickListener {
        AMainServer.getPluginServer()?.openLineServerHaveParams(
            context,
            "{\"customField24\":\"个体船东-尾款待处理\"}"
        )
    }
}
