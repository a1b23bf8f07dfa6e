/*
 * Shows a dialog built from a fixed layout, with both cancel hooks returning false. It offers two
 * buttons: close only dismisses it, while OK dismisses it and then opens UserAuthenActivity.
 */
package com.zalravo.shipping.widget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalravo.certificate.UserAuthenActivity
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.shipping.R

class CompanyAutoToastDialog : BaseDialog() {

    override fun getDialogLayout(): Int {
        return R.layout.company_auto_toast_dialogs
    }

    override fun getDialogTag(): String {
        return "CompanyAutoToastDialog"
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun bindView(view: View, p1: Bundle?) {
        view.run {
            val tvClose = findViewById<TextView>(R.id.tv_close)
            // The OK button's id comes from the comm module's R, not this module's R.
            val tvOk = findViewById<TextView>(com.zalravo.comm.R.id.tv_ok)
            tvClose.setOnClickListener {
                dismiss()
            }
            tvOk.setOnClickListener {
                dismiss()
                // A bare context here would resolve to the View receiver of run, so the label
                // picks the dialog's context instead.
                UserAuthenActivity.start(this@CompanyAutoToastDialog.context)
            }
        }
    }
}
