/*
 * Provides a single-button prompt whose title, content and button text setters write directly to
 * the views. The confirm listener is installed in init. It reads the callback when clicked, so the
 * callback may be assigned at any point before the click. Clicking dismisses first and then calls
 * onOkClick.
 */
package com.alravan.widgetlib.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.alravan.widgetlib.R

/**
 *  自定义单个按钮提示框
 */
class CustomSingleAlertDialog(context: Context):Dialog(context, R.style.widgetlib_Dialog) {

    /**
     * The tvDialogTilte id is used as it stands, and the lookups only resolve after setContentView
     * in init.
     */
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvDialogTilte) }
    private val tvContent by lazy { findViewById<TextView>(R.id.tvDialogContent) }
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tvDialogConfirm) }

    /**
     * 样式设置
     */
    var title:String = ""
        set(value) {
            tvTitle.text = value
            field = value
        }
    var content:String = ""
        set(value) {
            tvContent.text = value
            field = value
        }
    var confirmTitle:String = ""
        set(value) {
            tvConfirm.text = value
            field = value
        }
    var customSingleAlertDialogCallback:CustomSingleAlertDialogCallback? = null
    init {
        setContentView(R.layout.widgetlib_dialog_single_alert)
        // This is safe to wire here because setContentView has already run on the line above.
        tvConfirm.setOnClickListener {
            dismiss()
            customSingleAlertDialogCallback?.onOkClick()
        }
    }

    interface CustomSingleAlertDialogCallback{
        fun onOkClick()
    }
}
