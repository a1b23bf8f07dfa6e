/*
 * A mid-screen dialog that shows the four amounts of one statement, each as a labelled yuan
 * figure. It closes from its single button.
 */
package com.zalravo.plugin.wisdom.reconciliation.widget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementDetailSmall

/**
 * 对账单金额明细: statement, deducted, already applied and still to apply amounts of one statement.
 */
class WisdomReconciliationDialog(var data: RspQueryStatementDetailSmall? = null) : BaseDialog() {

    override fun bindView(view: View, bundle: Bundle?) {
        // Amounts appear exactly as sent. A missing one leaves only the label and "¥", and a null
        // data does this for all four.
        view.findViewById<TextView>(R.id.tvStatementMoney).text = "对账金额：¥${data?.statementMoney ?: ""}"
        view.findViewById<TextView>(R.id.tvDeductMoney).text = "扣款金额：¥${data?.deductMoney ?: ""}"
        view.findViewById<TextView>(R.id.tvAlreadyApplyMoney).text = "已申请金额：¥${data?.alreadyApplyMoney ?: ""}"
        view.findViewById<TextView>(R.id.tvNotApplyMoney).text = "剩余待申请金额：¥${data?.notApplyMoney ?: ""}"
        view.findViewById<TextView>(R.id.tvOk).setOnClickListener { dismiss() }
    }

    /**
     * This dialog uses its own detail layout, while the limit-reason dialog reuses the message
     * layout.
     */
    override fun getDialogLayout(): Int = R.layout.wisdom_reconciliation_detail_dialog

    override fun getDialogType(): DialogType = DialogType.mid

    override fun getDialogTag(): String = "WisdomReconciliationDialog"
}
