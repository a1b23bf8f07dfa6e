/*
 * Handles a granted location permission for either the list fragment or the search result
 * activity. With GPS on, it opens WaybillShipmentActivity for that host's waybill; otherwise it
 * shows a long toast and calls LocationUtil.openGPS. The private constructor stores both hosts,
 * and each public constructor fills exactly one. onHasPermission checks the activity first and
 * hands off to the private overload, then falls back to the fragment.
 */
package com.zalravo.shipping.waybill.module.list.ui

import android.app.Activity
import android.widget.Toast

import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.shipping.waybill.module.shipment.WaybillShipmentActivity

class SignContractPermissionCallBack private constructor(
    private val fragment: WaybillListCommFragment?,
    private val activity: WaybillListSearchResultActivity?
) : PermissionCallBack() {

    internal constructor(fragment: WaybillListCommFragment) : this(fragment, null)

    constructor(activity: WaybillListSearchResultActivity) : this(null, activity)

    override
    fun onHasPermission() {
        if (activity != null) {
            onHasPermission(activity)
            return
        }
        // Returns silently when neither host is set, though the public constructors never leave
        // both null.
        val fragment = fragment ?: return
        if (LocationUtil.isOpenGPS(fragment.context)) {
            WaybillShipmentActivity.start(
                0,
                fragment.context,
                fragment.waybill?.orderId ?: "",
                fragment.waybill?.detailId ?: ""
            )
        } else {
            val context = fragment.context
            if (context is Activity) {
                Toast.makeText(context, "请打开手机定位服务，并选择高准确度模式，不要选择低耗电模式", Toast.LENGTH_LONG).show()
                LocationUtil.openGPS(context)
            }
        }
    }

    /**
     * The activity path passes the activity itself as context, so unlike the fragment path it has
     * no null-context case.
     */
    private fun onHasPermission(activity: WaybillListSearchResultActivity) {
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
