/*
 * On invoke, asks for location permission through PermissionUtil. Once permission is granted and
 * GPS is on, it opens WaybillShipmentActivity for the activity's current waybill. If GPS is off,
 * it shows a long toast asking the user to turn on high-accuracy location and calls
 * LocationUtil.openGPS.
 */
package com.zalravo.shipping.waybill.module.list.ui

import android.app.Activity
import android.widget.Toast
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.shipping.waybill.module.shipment.WaybillShipmentActivity

internal class RequestLocationPermission(
    private val activity: WaybillListSearchResultActivity,
) : () -> Unit {
    override fun invoke() {
        PermissionUtil.location(activity, object : PermissionCallBack() {
            override fun onHasPermission() {
                if (LocationUtil.isOpenGPS(activity)) {
                    // The waybill is read when permission is granted, not when this action was
                    // built, so it reflects the activity's waybill at that moment.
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
        })
    }
}
