/*
 * Shows a full-size dropdown popup below an anchor view, holding a ChoosePortView2 set up with the
 * Builder's mode and port data. When the view reports a choice, null entries are dropped, the
 * popup is dismissed, and only then does the Builder's choose callback receive the filtered list.
 */
package com.zalravo.shipping.searchsource.popwindow

import android.content.Context
import android.view.View
import android.widget.PopupWindow

import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.ui.widget.port.ChoosePortView2
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.widget.popupwindow.CustomPopWindow

class ChooseRoutePopWindow {

    private var customPopWindow: CustomPopWindow? = null

    fun show(context: Context?, builder: Builder, anchor: View) {
        // With no context nothing is shown.
        if (context == null) return
        val view = ChoosePortView2(context)

        view.multiMode = builder.multiMode
        // The lambda reads customPopWindow when a choice is made, which happens only after the
        // popup is created and shown.
        view.listener = { item ->
            val filter = item.filter { AnyUtil.isNotNull(it) }
            customPopWindow?.dissmiss()
            builder.onChooseListener(filter)
        }
        view.setData(builder.originalData)
        customPopWindow =
            CustomPopWindow.PopupWindowBuilder().setView(view).setOnDissmissListener(builder.onDismissListener)
                .size(-1, -1).create(context)
        customPopWindow?.showAsDropDown(anchor)
    }


    data class Builder(
        var multiMode: Boolean = false,
        var originalData: List<EPort>? = null,
        var onDismissListener: PopupWindow.OnDismissListener? = null,
        var onChooseListener: (List<EPort>) -> Unit,
        var isAddAll: Boolean = true
    )
}
