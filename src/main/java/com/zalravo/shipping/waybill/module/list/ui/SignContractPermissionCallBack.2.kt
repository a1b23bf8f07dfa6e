package com.zalravo.shipping.waybill.module.list.ui

import android.app.Activity
import android.widget.Toast
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.shipping.waybill.module.shipment.WaybillShipmentActivity

/**
 * Performs the same GPS check as RequestLocationPermission. It is meant for callers that request
 * location permission themselves and pass this callback in.
 */
class SignContractPermissionCallBack(
    private val activity: WaybillListSearchResultActivity
) : PermissionCallBack() {
    override fun onHasPermission() {
        // With GPS off, the shipment screen is not opened. The user is told to turn location on
        // and sent to the settings.
        if (LocationUtil.isOpenGPS(activity)) {
            WaybillShipmentActivity.start(
                0,
                activity,
                activity.waybill?.orderId ?: "",
                activity.waybill?.detailId ?: ""
            )
        } else {
            if (activity is Activity) {
                Toast.makeText(
                    activity,
                    "请打开手机定位服务，并选择高准确度模式，不要选择低耗电模式",
                    Toast.LENGTH_LONG
                ).show()
                LocationUtil.openGPS(activity)
            }
        }
    }
}
