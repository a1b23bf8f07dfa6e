/*
 * Shows a fee confirmation dialog with its title and content taken from the constructor
 * properties. It has cash and OK buttons that report to an optional listener, and a cancel button
 * that can be hidden. Each of the three buttons closes the dialog, and touching outside it does
 * not.
 */
package com.zalravo.shipping.waybill.module.unload.widget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.shipping.waybill.R

/**
 * These properties are read only in bindView, so changing them after the view is bound does not
 * update the screen.
 */
class FeeConfirmationDialog(var showCancel: Boolean = true, var title: String = "费用确认", var content: String = "") : BaseDialog() {

    var listener: Listener? = null
    override fun getDialogLayout(): Int {
        return R.layout.way_bill_fee_confirmation_dialog
    }

    override fun getDialogTag(): String = "FeeConfirmationDialog"

    override fun bindView(view: View, bundle: Bundle?) {
        if (showCancel) requireView().findViewById<TextView>(R.id.tv_no).visibility = View.VISIBLE
        else requireView().findViewById<TextView>(R.id.tv_no).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_no).setOnClickListener { dismiss() }
        // The listener is called before dismiss; with no listener set, cash and OK just close the
        // dialog.
        requireView().findViewById<TextView>(R.id.tv_cash).setOnClickListener {
            listener?.onClickCashListener()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            listener?.onClickOkListener()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvContent).text = content
        requireView().findViewById<TextView>(R.id.tv_title).text = title

    }

    /**
     * Returns this dialog so that calls can be chained.
     */
    fun setListener(listener: Listener): FeeConfirmationDialog {
        this.listener = listener
        return this
    }

    /**
     * For callers that only act on OK: the cash button then only closes the dialog.
     */
    fun setListener_2(onOk: () -> Unit): FeeConfirmationDialog = setListener(object : Listener() {
        override fun onClickCashListener() {
        }

        override fun onClickOkListener() {
            onOk()
        }
    })

    /**
     * Both callbacks are abstract, so callers must implement both; setListener_2 supplies an empty
     * cash callback.
     */
    open abstract class Listener {
        abstract fun onClickCashListener()

        abstract fun onClickOkListener()
    }

    override fun isCancelableOnTouchOutside(): Boolean = false
}
