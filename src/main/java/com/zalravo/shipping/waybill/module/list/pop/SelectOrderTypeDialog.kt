/*
 * Dialog for picking one of four order types, coded "0" to "3", that reports each pick through
 * Callback. onCreate loads the layout and highlights the type passed in. It then wires each option
 * view to selectOrderType with that option's code. A pick never dismisses the dialog: only the
 * title view does, or the callback through the dialog it receives.
 */
package com.zalravo.shipping.waybill.module.list.pop

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.zalravo.shipping.waybill.R

class SelectOrderTypeDialog(context: Context, var type: String, var callback: Callback) : Dialog(
        context, R.style.palte_style_dialog) {

    interface Callback {
        fun onClickOK(dialog: Dialog, type: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_type_select_dialogs)
        findViewById<View>(R.id.tv_title).setOnClickListener { this.dismiss() }
        // Passing false shows the starting highlight without calling back before the user taps
        // anything.
        selectOrderType(type, false)

        findViewById<TextView>(R.id.tv_all).setOnClickListener {
            selectOrderType("0")
        }
        findViewById<TextView>(R.id.tv_owner_waiting).setOnClickListener {
            selectOrderType("1")
        }
        findViewById<TextView>(R.id.tv_plate_waiting).setOnClickListener {
            selectOrderType("2")
        }
        findViewById<TextView>(R.id.tv_waiting).setOnClickListener {
            selectOrderType("3")
        }
    }

    private fun selectOrderType(type: String, isCallback: Boolean = true) {
        // An empty type also highlights the all option, and an unknown code such as "5" highlights
        // none.
        findViewById<TextView>(R.id.tv_all).isSelected =
                (TextUtils.equals("0", type) || TextUtils.isEmpty(type))
        findViewById<TextView>(R.id.tv_owner_waiting).isSelected =
                (TextUtils.equals("1", type))
        findViewById<TextView>(R.id.tv_plate_waiting).isSelected =
                (TextUtils.equals("2", type))
        findViewById<TextView>(R.id.tv_waiting).isSelected = (TextUtils.equals("3", type))
        // The field type is not updated here, so the callback's argument is the only record of the
        // pick.
        if (isCallback) {
            callback.onClickOK(this, type)
        }
    }
}
