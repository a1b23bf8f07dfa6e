/*
 * Shows a port picker as a full-screen drop-down below an anchor view. show builds a
 * ChoosePortView from the Builder's mode and data, wraps it in a CustomPopWindow and keeps that
 * window in customPopWindow so the view's callback can close it. When the view reports a choice,
 * empty groups are removed, the popup is dismissed and builder.onChooseListener gets the filtered
 * list. A null context makes show do nothing.
 */
package com.zalravo.shipping.source.module.list.widget.pop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.zalravo.comm.widget.popupwindow.CustomPopWindow
import com.zalravo.shipping.source.bean.EPort
import com.zalravo.shipping.source.module.list.widget.port.ChoosePortView

/**
 * 选择港口弹窗
 */
class SourceChoosePortPopWindow {
    /**
     * Each call to show replaces this window. The callback reads the field when it fires, so it
     * dismisses the most recently created popup.
     */
    private var customPopWindow: CustomPopWindow? = null

    fun show(context: Context?, builder: Builder, anchor: View) {
        if (context != null) {
            val sourceChoosePortView = ChoosePortView(context)
            sourceChoosePortView.multiMode = builder.multiMode
            // Empty or null groups are dropped before the callback runs. For example, [[A], [],
            // [B]] becomes [[A], [B]].
            sourceChoosePortView.listener = { portList ->
                val getResult = portList.filter { !it.isNullOrEmpty() }
                customPopWindow?.dissmiss()
                builder.onChooseListener(getResult)
            }
            // The data is set before the popup is built, so the view already holds its ports when
            // it appears.
            sourceChoosePortView.setData(builder.originalData, builder.chooseData)
            customPopWindow = CustomPopWindow.PopupWindowBuilder()
                    .setView(sourceChoosePortView)
                    .setOnDissmissListener(builder.onDismissListener)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .create(context)
            customPopWindow?.showAsDropDown(anchor)
        }
    }

    /**
     * onChooseListener is the only field without a default, so it must be given when the Builder
     * is created. The other fields can be set later.
     */
    data class Builder(
            /**
             * 多选模式
             */
            var multiMode: Boolean = false,

            /**
             * 原始数据源
             */
            var originalData: List<EPort>? = null,

            /**
             * 选中数据源
             */
            var chooseData: List<List<EPort>>? = null,

            /**
             * 关闭监听
             */
            var onDismissListener: PopupWindow.OnDismissListener? = null,

            /**
             * 选择完成
             */
            var onChooseListener: (portList: List<List<EPort>>) -> Unit
    )
}
