/*
 * Recognizes the server result code for a missing receipt or payment and answers it with a prompt
 * dialog. That dialog's cancel button opens online customer service through the plugin server.
 * handleNoReceiptNoPaymentResult checks the code, picks the message and shows the dialog, then
 * returns true so the caller can skip its own handling.
 */
package com.zalravo.plugin.wisdom

import android.content.Context
import android.text.TextUtils
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.pluginserver.AMainServer

/**
 * 未收到实收款
 */

const val RESULT_CODE_NO_RECEIPT_NO_PAYMENT = "5150"

/**
 * Only the cancel button, labeled for online customer service, gets a listener here; it dismisses
 * the dialog before opening the service page.
 */
fun BaseViewModel.showNoReceiptNoPaymentDialog(msg: String?, context: Context?) {
    showDialog(
        DialogBuilder()
            .setTitle("提示")
            .setOKTextColor("确认", R.color.color_5086fc)
            .setMessage(msg)
            .setCancelText("咨询在线客服")
            .setCancelListener { di, which ->
                di.dismiss()
                // When getPluginServer returns null, the dialog still closes but no service page
                // opens.
                val iServer = AMainServer.getPluginServer()
                iServer?.openLineServerHaveParams(context)
            }
    )
}

fun BaseViewModel.handleNoReceiptNoPaymentResult(
    data: ResultData?,
    msg: String?,
    context: Context?
): Boolean {
    // The constant is never null, so a null data or a null resultCode never matches, and the
    // function returns false.
    if (TextUtils.equals(RESULT_CODE_NO_RECEIPT_NO_PAYMENT, data?.resultCode)) {
        // The server's resultMsg wins and the caller's msg is the fallback; for example, a null
        // resultMsg with msg "x" shows "x".
        val msgTemp: String? = if (data != null) {
            data.resultMsg ?: msg
        } else {
            msg
        }
        showNoReceiptNoPaymentDialog(msgTemp, context)
        return true
    }
    return false
}
