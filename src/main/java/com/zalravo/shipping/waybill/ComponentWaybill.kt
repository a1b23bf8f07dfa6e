/*
 * Routes CC component calls to this module's screens. onCall matches the action name, reads
 * optional parameters with fallbacks for missing ones, and opens the matching activity with the
 * call's context. It then reports the outcome through CC.sendCCResult, keyed by the call id. One
 * action returns a newly built list fragment inside the result instead of opening a screen, and
 * unknown names get an error.
 */
package com.zalravo.shipping.waybill

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.zalravo.comm.event.EventWaybillChangeList
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.shipping.waybill.module.billManagement.BillManagementActivity
import com.zalravo.shipping.waybill.module.billManagement.BillManagementListActivity
import com.zalravo.shipping.waybill.module.changeManage.ChangeManageActivity
import com.zalravo.shipping.waybill.module.detail.WaybillDetailCommActivity
import com.zalravo.shipping.waybill.module.detail.WaybillDetailPushActivity
import com.zalravo.shipping.waybill.module.evaluate.EvaluateManagerActivity
import com.zalravo.shipping.waybill.module.exceptionHandle.PendingMattersActivity
import com.zalravo.shipping.waybill.module.freightManage.FreightManageActivity
import com.zalravo.shipping.waybill.module.pick.WaybillPickCompanyActivity
import com.zalravo.shipping.waybill.module.violate.DemurrageListActivity
import com.zalravo.shipping.waybill.module.violate.WaybillViolateListActivity

class ComponentWaybill : IComponent {
    /**
     * CC matches a call's component name against this string, so changing it breaks callers that
     * still use the old one.
     */
    override fun getName(): String = "ComponentWaybill"

    override fun onCall(cc: CC): Boolean {

        when (cc.actionName) {
            "openWaybillDetailCommActivity" -> {
                // A missing orderId becomes an empty string rather than null, so the activity
                // opens with an empty id.
                val orderId = cc.getParamItem<String>("orderId") ?: ""
                WaybillDetailCommActivity.start(cc.context, orderId)
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            "openWaybillDetailPushActivity" -> {
                val orderId = cc.getParamItem<String>("orderId") ?: ""
                val hugeFlag = cc.getParamItem<String>("hugeFlag") ?: ""
                WaybillDetailPushActivity.start(cc.context, orderId, hugeFlag)
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            "openWaybillPickCompanyActivity" -> {
                val orderId = cc.getParamItem<String>("orderId") ?: ""
                val hugeFlag = cc.getParamItem<String>("hugeFlag") ?: ""
                // isAssign falls back to true when absent, while the string parameters fall back
                // to empty.
                val isAssign = cc.getParamItem<Boolean>("isAssign") ?: true
                WaybillPickCompanyActivity.start(cc.context, orderId, hugeFlag, isAssign)
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            "ExceptionHandleActivity" -> {
                // The action name differs from the screen it opens, so callers must send this
                // exact string.
                PendingMattersActivity.start(cc.context)
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            "DemurrageListActivity" -> {
                DemurrageListActivity.startContentUI(cc.context)
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            "EvaluateManagerActivity" -> {
                EvaluateManagerActivity.start(cc.context)
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            "waybillViolateListActivity" -> {
                val orderId = cc.getParamItem<String>("orderId") ?: ""
                WaybillViolateListActivity.startContentUI(cc.context, orderId)
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            "FreightManageActivity" -> {
                FreightManageActivity.start(cc.context)
                CC.sendCCResult(cc.callId, CCResult.success())
            }

            "WaybillMainListFragment" -> {
                // The event arrives as a JSON string. When it is absent, event stays null and the
                // fragment is built without one.
                val event = cc.getParamItem<String>("event")?.let {
                    JsonUtil.toJsonObject(it, EventWaybillChangeList::class.java)
                }
                // No screen is started here. The fragment goes back to the caller under the result
                // key "key", and instance serialises the event into its arguments again.
                CC.sendCCResult(cc.callId, CCResult.success("key", WaybillListMainFragment.instance(cc.context, event)))
            }
            "ChangeWaybillActivity","ChangeManageActivity" -> {
                val tab = cc.getParamItem<Int>("tab") ?: 0
                ChangeManageActivity.start(cc.context, tab)
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            "openBillManagementListActivity" -> {
                // This action takes no parameters and always passes 0.
                BillManagementListActivity.start(cc.context, 0)
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            "BillManagementActivity" -> {
                BillManagementActivity.start(cc.context)
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            else -> {
                // Any other action name gets an unsupported-action error.
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
            }
        }
        // Returning false tells CC the result was already sent within onCall, which holds because
        // every branch calls sendCCResult first.
        return false
    }
}
