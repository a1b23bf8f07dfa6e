/*
 * Implements the order plugin server, where opening order details is the only action that does
 * anything. It hands the context and order id to WaybillDetailCommActivity.start. Every other open
 * method has an empty body and both fragment getters return null, so callers must handle a null
 * class and should expect no screen to appear.
 */
package com.zalravo.plugin.order

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.zalravo.comm.pluginserver.AOrderServer
import com.zalravo.shipping.waybill.module.detail.WaybillDetailCommActivity

/**
 * 订单。
 */
class OrderPluginServer : AOrderServer() {

    /**
     * Returns null, so any caller that instantiates the class must check it first.
     */
    override fun getOrderListFragment(): Class<out Fragment>? {
        return null
    }

    override fun getMenuFragment(): Class<out Fragment>? {
        return null
    }

    override fun openSteveDoreActivity(activity: Activity) {
    }

    override fun openAddSteveDoreActivity(activity: Activity, detailId: String) {
    }

    override fun openOrderMainSearchRouteActivity(fragment: Fragment) {
    }

    /**
     * Both batch and orderId are ignored here; no waybill screen opens.
     */
    override fun openWaybillDetails(context: Context, batch: Boolean, orderId: String) {
    }

    override fun openOrderDetails(context: Context, orderId: String) {
        // orderId is passed through without any checks.
        WaybillDetailCommActivity.start(context, orderId)
    }

    override fun openExpressMainActivity(fragment: Fragment) {
    }

    override fun openOrderChangeCarrier(context: Activity) {
    }

    override fun openOrderChangeCarrierDetail(context: Activity, changeId: String) {
    }

    override fun openOrderViolateMainActivity(context: Activity) {
    }

    override fun openEmergencyLogisticsListActivity(context: Context) {
    }

    override fun openEmergencyLogisticsMessageActivity(context: Context, tbcId: String) {
    }

    /**
     * run is never invoked, so nothing chained to this dialog executes.
     */
    override fun openOrderSourceDialog(fragment: Fragment, run: Runnable) {
    }

    override fun openOrderReturnSourceActivity(context: Context, node: String) {

    }

    override fun openOrderSourceOneHzActivity(context: Context?, hzName: String?, hzId: String?) {
    }

    override fun openCouponActivity(fragment: Fragment) {
    }
}
