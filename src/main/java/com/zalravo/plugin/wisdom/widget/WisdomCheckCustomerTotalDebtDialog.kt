/*
 * A dialog that lists one text row per debt entry, consignor name then amount owed in yuan, with a
 * confirm button that only closes it. The list is set through instance before the dialog is shown
 * and is read when bindView builds the view.
 */
package com.zalravo.plugin.wisdom.widget

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.req.RspCheckCustomerTotalDebt

/**
 * Shown when the customer-dimension debt check limits the payment: lists each consignor with the
 * money owed; confirm closes it.
 */
class WisdomCheckCustomerTotalDebtDialog : BaseDialog() {

    companion object {
        const val DIALOG_TAG = "WisdomCheckCustomerTotalDebtDialog"

        fun instance(debtList: List<RspCheckCustomerTotalDebt>?): WisdomCheckCustomerTotalDebtDialog {
            val dialog = WisdomCheckCustomerTotalDebtDialog()
            dialog.debtList = debtList
            return dialog
        }
    }

    private var debtList: List<RspCheckCustomerTotalDebt>? = null

    override fun bindView(view: View, bundle: Bundle?) {
        val llDebt = view.findViewById<LinearLayout>(R.id.ll_debt)
        debtList?.forEach {
            val row = TextView(view.context)
            // Missing fields print as empty: name A with amount 12.5 gives "A  12.5元". A null list
            // adds no rows. The padding is 8 raw pixels, not dp.
            row.text = "${it.consignorName ?: ""}  ${it.debtMoney ?: ""}元"
            row.setPadding(0, 8, 0, 8)
            llDebt.addView(row)
        }
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { dismiss() }
    }

    override fun getDialogLayout(): Int {
        return R.layout.wisdom_check_customer_total_debt_dialog
    }

    override fun getDialogTag(): String {
        return DIALOG_TAG
    }
}
