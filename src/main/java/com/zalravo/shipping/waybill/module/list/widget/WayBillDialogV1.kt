package com.zalravo.shipping.waybill.module.list.widget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.shipping.waybill.R
import kotlinx.android.synthetic.main.waybill_dialog.view.*

class WayBillDialogV1 (
    var leftText: String = "取消",
    var rightText: String = "确定",
    var content: String = "",
        var mClick: (String) -> Unit
): BaseDialog() {
    /**
     * For the system, which rebuilds a shown dialog after a rotation or restore; bindView closes
     * that copy, as the caller's texts and callback are gone.
     */
    constructor() : this(mClick = {})
    // The callback receives the tapped button's text, so callers compare it with leftText or
    // rightText. Both buttons dismiss after the callback.
    override fun bindView(view: View, bundle: Bundle?) {
        if (bundle != null) {
            // Rebuilt by the system: closes at once, and the caller's step can be taken again.
            dismissAllowingStateLoss()
            return
        }

        view.findViewById<TextView>(R.id.tvLeft).text = leftText
        view.findViewById<TextView>(R.id.tvRight).text = rightText
        view.findViewById<TextView>(R.id.tvContent).text = content

        view.tvLeft.setOnClickListener {
        mClick.invoke(view.tvLeft.text.toString())
            dismiss()
        }

        view.tvRight.setOnClickListener {
            mClick.invoke(view.tvRight.text.toString())
            dismiss()
        }
    }

    override fun getDialogLayout(): Int {
        return R.layout.waybill_dialog
    }

    override fun getDialogStyle(): Int {
        return R.style.base_common_toast_dialog_v2
    }

    override fun getDialogTag(): String? {
        return "WayBillDialogV1"
    }
}
