/*
 * Shows a full-screen port picker as a dropdown under an anchor view, configured from a Builder.
 * show creates a new ChoosePortView and a new CustomPopWindow on every call and copies the
 * builder's mode, data and search callback into the view. When the view reports a choice, the
 * popup closes and the result goes to onChooseListener.
 */
package com.zalravo.comm.ui.widget.pop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.ui.widget.bean.ESearchPort
import com.zalravo.comm.ui.widget.port.ChoosePortView
import com.zalravo.comm.widget.popupwindow.CustomPopWindow

class SourceChoosePortPopWindow {

    private var customPopWindow: CustomPopWindow? = null

    var onSearchResultUpdate: ((List<ESearchPort>?) -> Unit)? = null
        private set

    fun show(context: Context?, builder: Builder, anchor: View) {
        // With no context, nothing is built and no callback fires.
        if (context == null) return
        val choosePortView = ChoosePortView(context)
        choosePortView.run {
            multiMode = builder.multiMode

            onSearchPortListener = {
                builder.onSearchPortListener?.invoke(it)
            }

            onSearchResultUpdate = { list ->
                onSearchResultUpdate(list)
            }

            // Empty inner lists are dropped first, so [[a], [], [b]] reaches onChooseListener as
            // [[a], [b]]. The popup is dismissed before that callback runs.
            listener = {
                val list = it.filter { l -> l.isNotEmpty() }
                customPopWindow?.dissmiss()
                builder.onChooseListener.invoke(list)
            }
            setData(builder.originalData, builder.chooseData)
        }
        customPopWindow = CustomPopWindow.PopupWindowBuilder()
            .setView(choosePortView)
            .setOnDissmissListener(builder.onDismissListener)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .create(context)
        customPopWindow?.showAsDropDown(anchor)
    }

    data class Builder(
        var multiMode: Boolean = false,

        var originalData: List<EPort>? = null,
        var chooseData: List<List<EPort>>? = null,

        var onDismissListener: PopupWindow.OnDismissListener? = null,
        var onChooseListener: (List<List<EPort>>) -> Unit,
        var onSearchPortListener: ((String) -> Unit)? = null,
    )
}
