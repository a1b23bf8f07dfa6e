package com.zalravo.plugin.wisdom.reconciliation.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.widget.TextView
import com.zalravo.plugin.wisdom.R

/**
 * A one-button message about the statements; type "pay_ing" tells that their payment is still in
 * progress. An empty title shows "提示".
 */
class WisdomReconciliationAllMsgDialogV2(context: Context?, private val title: String, private val type: String) :
    Dialog(context!!) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.wisdom_reconciliation_msg_dialog)
        findViewById<TextView>(R.id.tvTitle).text = if (TextUtils.isEmpty(title)) "提示" else title
        findViewById<TextView>(R.id.tvMsg).text = when (type) {
            "pay_ing" -> "所选对账单正在支付中，请稍后查看结果"
            else -> ""
        }
        findViewById<TextView>(R.id.tvOk).setOnClickListener { dismiss() }
    }
}
