/*
 * Builds the delivery confirmation request with order, cargo, proof file, payment and location
 * data, and fills in the client version and device identity just before its parameters are built.
 */
package com.zalravo.shipping.waybill.req

import android.app.Application
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.utils.UtilTool
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.utils.ex.AnyUtil

class ReqConfirmDeliverGoods(
    var orderId: String = "",
    var detailId: String = "",
    var cargoList: List<Cargo>? = null,
    var deliverFileList: List<String>? = null,
    /**
     * 版本号，客户端版本
     */
    var currentVersion: String = "",
    /**
     * 设备MAC地址
     */
    var sysMac: String = "",
    var deviceId: String = "",
    var phone: String = "",
    var locationAddress: String = "",
    var longitude: String = "",
    var latitude: String = "",
    var showDemurrageProveFlag: Boolean = false,
    var demurrageProveFileList: List<String>? = null,
    var updateUploadFlag: Boolean = false,
    var payType: String = "",
    var cardId: String = "",
    var deliverFileArrayList: List<ImageUrl>? = null,
    //收货人-卸货开始时间
    var shipownerDeliveryTime: String = ""
): BaseNewRequest<BaseRsp<ResultData>>("ship-app/shipOrder/transportDeliver/confirmDeliverGoods") {

    /**
     * Values the caller set for version, MAC and device id are overwritten here, before the base
     * builder runs.
     */
    override fun buildParam(): Any {
        try {
            val application= AppCacheManager.getApplication() as Application
            currentVersion=UtilTool.getVersionCode(application)
            // A cached MAC is used first; the device lookup below is only a fallback when that
            // value is null or empty.
            sysMac = AppCacheManager.getCache<String>("mac", String::class.java,"")
            if (AnyUtil.isNull(sysMac) || sysMac.isEmpty()) {
                sysMac = UtilTool.getMacDeviceId(application)
            }
            // The device id reuses the MAC value.
            deviceId = sysMac
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.buildParam()
    }
}
