/*
 * Bridges script calls from the order-detail web page to native screens and dialogs. The page
 * passes order JSON to grabOrder, which parses it into an EWaybill and sends a certificate check
 * request through the activity's view model. The result then leads to a pick screen or to one of
 * three dialogs. The activity reference is shared by every call and is used for toasts, dialogs
 * and starting screens.
 */
package com.zalravo.shipping.waybill.module.detail

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilLog
import com.zalravo.comm.CommServer
import com.zalravo.comm.X5BaseJavascriptInterface
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.module.pick.WaybillPickActivity
import com.zalravo.shipping.waybill.module.pick.WaybillPickCompanyActivity
import com.zalravo.shipping.waybill.module.pick.model.ReqQueryExpiredCertificateForCarrierDelist

class JsUserInfoInterface(val activity: WaybillDetailPushActivity) : X5BaseJavascriptInterface(activity) {

    private fun parseEWaybill(jsonDetail:String):EWaybill?{
        val entity = JsonUtil.toJsonObject(jsonDetail, EWaybill::class.java)

        // When parsing yields null, the user sees a dialog toast and null is returned, which makes
        // grabOrder stop early.
        run { if (entity == null ) activity.showDialogToast("网页订单数据解析异常，请重试") }
        return entity
    }

    @JavascriptInterface
    fun grabOrder(jsonDetail:String) {
        val entity = parseEWaybill(jsonDetail)
        // Unparsable JSON returns here, so no request is sent and no screen opens.
        entity?:return

        // The request is built with the order id, and needCheckDelist is then set to "1" through
        // apply.
        val queryExpiredCertificate = ReqQueryExpiredCertificateForCarrierDelist(orderId = entity!!.orderId).apply { needCheckDelist = "1" }
        activity.viewModel.execute(queryExpiredCertificate) {
                if (it.success()) {
                    // On success, the login's userType picks the pick screen: "16" or "5" opens
                    // WaybillPickCompanyActivity, and any other value opens WaybillPickActivity.
                    if (TextUtils.equals("16", CommServer.getUserServer().login.userType )|| TextUtils.equals("5", CommServer.getUserServer().login.userType )){
                        WaybillPickCompanyActivity.start(activity,entity)
                    }else{
                        WaybillPickActivity.start(activity,entity)
                    }
                } else if (TextUtils.equals("SCM0000005", it.code)) {
                    DialogBuilder().apply {
                        setTitle("温馨提示")
                        setMessage(it.msg)
                        setOKTextListener("去完善") { dialog, which ->
                            dialog.dismiss()
                            // 去完善证件
                            AMainServer.getPluginServer()?.openCyrExpiredCertificateManagementActivity(activity)
                        }
                        activity.showDialog(this)
                    }
                } else if (TextUtils.equals("SCM0000028", it.code)) {
                    DialogBuilder().apply {
                        setTitle("温馨提示")
                        setMessage(it.msg)
                        setOKTextListener("去人脸识别") { dialog, which ->
                            dialog.dismiss()
                            AMainServer.getPluginServer()?.openPickVerificationActivity(activity)
                        }
                        activity.showDialog(this)
                    }
                } else {

                    // Any other failure shows the server message with the cancel button hidden,
                    // leaving one acknowledge button that only dismisses.
                    DialogBuilder().apply {
                        setTitle("温馨提示")
                        setMessage(it.msg)
                        setHideCancel(true)
                        setOKTextListener("我知道了") { dialog, which ->
                            dialog.dismiss()
                        }
                        activity.showDialog(this)
                    }
                }
            }
    }

    @JavascriptInterface
    fun consloeLog(msg:String) {
        // Messages from the page are logged at error level under the tag "consloeLog", each
        // prefixed with "login= ".
        UtilLog.e("consloeLog","login= "+ msg);
    }

    @JavascriptInterface
    fun updateCertificate() {
        // Lets the page open certificate management directly, without the grabOrder request.
        AMainServer.getPluginServer().openCyrExpiredCertificateManagementActivity(activity)
    }
}
