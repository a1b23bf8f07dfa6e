/*
 * Drives the confirm-loading flow: it fetches the pre-loading detail, checks the route, lists bank
 * cards and submits the confirmation, and each step reports through setValue keys or a dialog
 * toast. initLocation checks GPS first. If GPS is off and the context is an Activity, it shows a
 * dialog that leads to settings; otherwise it asks for location permission and creates a client
 * whose fixes arrive in onLocationChanged. That callback stores the last good address and
 * coordinates in fields, and confirmDeliverGoods copies them into the request, so a submission
 * made before any fix sends empty strings. onCleared destroys the client.
 */
package com.zalravo.shipping.waybill.module.shipment.model

import android.app.Activity
import android.content.Context

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.AMapLocation
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.ex.isNotNull
import com.zalravo.shipping.waybill.req.ReqCheckConfirmDeliverGoods
import com.zalravo.shipping.waybill.req.ReqConfirmDeliverGoods
import com.zalravo.shipping.waybill.req.ReqQueryConfirmDeliverGoodsDetail
import com.zalravo.shipping.waybill.req.ReqQueryOwnerCardList
import com.zalravo.shipping.waybill.req.RspBank

class WaybillShipmentModel : BaseViewModel(), AMapLocationListener {

        /**
         * Assigned only after location permission is granted in initLocation; destroyed and set to
         * null in onCleared.
         */
        var locationClient: AMapLocationClient? = null
        /**
         * Last successful fix, stored as text. All three stay empty until a fix with errorCode 0
         * arrives, and they keep the earlier values when a later fix fails.
         */
        var locationAddress = ""
        var longitude = ""
        var latitude = ""

        override fun onCleared() {
            super.onCleared()
            if (isNotNull(locationClient)) {
                locationClient?.onDestroy()
                locationClient = null
            }
        }

        /**
         * 获取前置装货详情
         *
         */
        fun beforeDeliverCargoQuery(context: Context, orderId: String = "") {
            // On success the detail goes to observers under onBeforeDeliverCargoQuery; on failure
            // only a dialog toast shows the message.
            ReqQueryConfirmDeliverGoodsDetail(orderId).run {
                execute(false, this) { rsp ->
                    if (rsp.success()) {
                        setValue("onBeforeDeliverCargoQuery", rsp.data)
                    }else{
                        showDialogToast(rsp.msg)
                    }
                }
            }
        }

        fun initLocation(context: Context) {
            // When GPS is off and the context is not an Activity, nothing is shown and no client
            // is created.
            if (!LocationUtil.isOpenGPS(context)) {
                if(context is Activity){
                    showOPenGPS(context)
                }
            } else {
                // With GPS on, the client is created only after permission is granted, and this
                // view model is its listener.
                PermissionUtil.location(context, object : PermissionCallBack() {
                    override fun onHasPermission() {
                        locationClient = LocationUtil.getSingleLocationClient(AppCacheManager.getApplication(), this@WaybillShipmentModel)
                    }
                })
            }
        }

        /**
         * The dialog hides the cancel button, so its single button dismisses the dialog and opens
         * the GPS settings.
         */
        private fun showOPenGPS(activity: Activity){
            val builder = DialogBuilder()
            builder.setMessage("定位功能未打开,会影响到APP的功能使用.请到【设置】>【定位】中打开开关")
            builder.setHideCancel(true)
            builder.setOKTextListener("去设置"){di,i ->
                di.dismiss()
                LocationUtil.openGPS(activity)
            }
            showDialog(builder)
        }

        override fun onLocationChanged(location: AMapLocation?) {
            // Fields are written only for errorCode 0, with coordinates as decimal strings, so
            // 30.5 is stored as "30.5".
            if (isNotNull(location)) {
                if(location!=null){
                    if (location.errorCode == 0) {
                        latitude = location.latitude.toString()
                        longitude = location.longitude.toString()
                        locationAddress = location.address
                    }
                }
            }
        }

        /**
         *
         * 确认装货
         */
        fun confirmDeliverGoods(mEnterFlag: Any, req: ReqConfirmDeliverGoods) {
            // Replaces any location already set in req with this model's last fix, which may still
            // be empty strings.
            req.run {
                locationAddress = this@WaybillShipmentModel.locationAddress
                latitude = this@WaybillShipmentModel.latitude
                longitude = this@WaybillShipmentModel.longitude
            }
            execute(false, req) { rsp ->
                if (rsp.success()) {
                    setValue("onConfirmDeliverGoodsSuccess")
                    // After a successful confirmation, locationService is called on the plugin
                    // server when one is available.
                    AMainServer.getPluginServer()?.locationService()
                } else {
                    // The whole response goes to observers so they can read its message or code.
                    setValue("onConfirmDeliverGoodsFail", rsp)
                }
            }
        }

        fun queryBank() {
            val reqData = ReqQueryOwnerCardList()
            // A failed bank query only shows its message in a dialog toast; observers hear only
            // about success.
            execute(true, reqData) { rsp ->
                if(rsp.success()){
                    setValue("onQueryBankSuccess",rsp.data)
                }else{
                    showDialogToast(rsp.msg)
                }
            }
        }

        /**
         * Starts as a new RspBank, so it is never null before anything assigns it.
         */
        var selectData = RspBank()
        /**
         * 校验您是否在货源线路内（确认装货）
         */
        fun checkConfirmDeliverGoods(req: ReqCheckConfirmDeliverGoods) {
            // Both outcomes pass the full response to observers, under separate success and
            // failure keys.
            execute(false, req) { rsp ->
                if (rsp.success()) {
                    setValue("onCheckConfirmDeliverGoodsSuccess",rsp)
                } else {
                    setValue("onCheckConfirmDeliverGoodsFail",rsp)
                }
            }
        }

}
