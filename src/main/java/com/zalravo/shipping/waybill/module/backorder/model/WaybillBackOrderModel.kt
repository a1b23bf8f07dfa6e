/*
 * Backs a back-order reconsideration screen for the carrier. init requests the confirmation info
 * for an order and detail. It posts the response data as onInitReq, or shows the failure message
 * in a dialog toast, and it also gets a location client from LocationUtil with this model as its
 * listener. Location callbacks fill the coordinate and address fields. confirmReceiveGoods posts
 * onconfirmReceiveSuccess on success, and onCleared destroys the location client.
 */
package com.zalravo.shipping.waybill.module.backorder.model

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.shipping.waybill.req.ReqBackOrderReconsiderConfirmByCarrier
import com.zalravo.shipping.waybill.req.ReqBackOrderReconsiderConfirmInfoByCarrier

class WaybillBackOrderModel : BaseViewModel(), AMapLocationListener{

    /** 地图定位类 */
    var locationClient: AMapLocationClient? = null

    /** 定位地址 */
    var locationAddress = ""

    /** 当前坐标 */
    var longitude: String = ""
    /**
     * Both coordinates stay empty strings until a callback reports error code 0.
     */
    var latitude: String = ""


    fun init(orderId: String, detailId: String) {
        execute(false, ReqBackOrderReconsiderConfirmInfoByCarrier(orderId, detailId)) {
            if (it.success()) {
                setValue("onInitReq", (it.data))
            } else {
                showDialogToast(it.msg)
            }
        }
        locationClient = LocationUtil.getSingleLocationClient(AppCacheManager.getApplication(), this)
    }

    override fun onCleared() {
        super.onCleared()
        if (AnyUtil.isNotNull(locationClient)) {
            locationClient?.onDestroy()
            locationClient = null
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // Any non-zero error code leaves the previous coordinates and address untouched.
        if (AnyUtil.isNotNull(location) && location?.errorCode == 0) {
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            locationAddress = location.address
        }
    }

    fun confirmReceiveGoods(orderId: String, detailId: String){
        execute(false, ReqBackOrderReconsiderConfirmByCarrier(orderId, detailId)){
            if (it.success()){
                setValue("onconfirmReceiveSuccess")
            }else{
                showDialogToast(it.msg)
            }
        }
    }
}
