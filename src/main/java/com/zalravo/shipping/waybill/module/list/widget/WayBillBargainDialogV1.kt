/*
 * A dialog showing a message, two buttons and an image picker. Each button passes its own current
 * label to mClick and then closes the dialog. The caller reads the chosen images through
 * getImgList.
 */
package com.zalravo.shipping.waybill.module.list.widget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.comm.utils.imageselector.ImageSelectView
import com.zalravo.shipping.waybill.R
import kotlinx.android.synthetic.main.waybill_bargin_dialog_v1.view.*

class WayBillBargainDialogV1 (
    var leftText: String = "取消",
    var rightText: String = "确定",
    var content: String = "",
    var mClick: (String) -> Unit,
    var mListener : ImageSelectView.Listener ?=null
): BaseDialog() {
    override fun bindView(view: View, bundle: Bundle?) {

        // tv_ok gets leftText and tv_no gets rightText. mClick receives the label text, so callers
        // tell the buttons apart by comparing against those strings.
        view.findViewById<TextView>(R.id.tv_ok).text = leftText
        view.findViewById<TextView>(R.id.tv_no).text = rightText
        view.findViewById<TextView>(R.id.tvContent).text = content

        view.tv_ok.setOnClickListener {
        mClick.invoke(view.tv_ok.text.toString())
            dismiss()
        }

        view.tv_no.setOnClickListener {
            mClick.invoke(view.tv_no.text.toString())
            dismiss()
        }
        // Turns on picking and passes mListener through, which may be null.
        val imageSelectView = view.findViewById<ImageSelectView>(R.id.imageSelectView)
        imageSelectView.setCanSelect(true)
        imageSelectView.setListener(mListener)
    }

    override fun getDialogLayout(): Int {
        return R.layout.waybill_bargin_dialog_v1
    }

    override fun getDialogStyle(): Int {
        return R.style.base_common_toast_dialog_v2
    }

    override fun getDialogTag(): String? {
        return "WayBillDialogV1"
    }
    // Uses view!!, so it works only while the dialog's view exists and throws NullPointerException
    // before creation or after destruction.
    fun getImgList(): List<EImage?>? {
        return  view!!.findViewById<ImageSelectView>(R.id.imageSelectView).getImgList()
    }

}
