/*
 * Shows a port-picking view in a popup dropped below an anchor view. The Builder carries the mode,
 * the starting data and the callbacks. A pick closes the popup and passes only the non-empty lists
 * to onChooseListener.
 */
package com.zalravo.shipping.waybill.module.widget.pop

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.widget.popupwindow.CustomPopWindow
import com.zalravo.shipping.waybill.module.widget.port.ChoosePortViewV1

class SourceChoosePortPopWindowV1 {

    private var customPopWindow: CustomPopWindow? = null

    data class Builder(
        var multiMode: Boolean = false,
        var originalData: List<EPort>? = null,
        var chooseData: List<List<EPort>>? = null,
        var onDismissListener: PopupWindow.OnDismissListener? = null,
        var onChooseListener: (List<List<EPort>>) -> Unit
    )

    fun show(context: Context?, builder: Builder, anchor: View) {
        /**
         * Without a context no view can be built, so nothing is shown and no callback can fire.
         */
        if (context == null) return
        val childView = ChoosePortViewV1(context)
        childView.multiMode = builder.multiMode
        childView.listener = { data ->
            val paths = data.filter {
                it.isNotEmpty()
            }
            customPopWindow?.dissmiss()
            builder.onChooseListener.invoke(paths)
        }
        childView.setData(builder.originalData, builder.chooseData)
        customPopWindow = CustomPopWindow.PopupWindowBuilder()
            .setView(childView)
            .setOnDissmissListener(builder.onDismissListener)
            .size(-1, -1)
            .create(context)
        customPopWindow?.showAsDropDown(anchor)
    }
}
