/*
 * Provides a two-button alert whose text, size and color properties write straight through to the
 * views in their setters. Property initializers set only the backing fields, so the defaults shown
 * are not applied to the views until a setter is called after construction. The callback setter is
 * the only place the cancel and confirm buttons get click listeners. Each click dismisses first
 * and then notifies the callback.
 */
package com.alravan.widgetlib.dialog

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alravan.widgetlib.R
import com.alravan.widgetlib.util.getPx2Dp

/**
 *  自定义提示
 */
class CustomAlertDialog(context: Context):Dialog(context, R.style.widgetlib_Dialog) {

    /**
     * The tvDialogTilte id is used as it stands; the layout must define it.
     */
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvDialogTilte) }
    private val tvContent by lazy { findViewById<TextView>(R.id.tvDialogContent) }
    private val tvCancel by lazy { findViewById<TextView>(R.id.tvDialogCancel) }
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tvDialogConfirm) }

    /**
     * 样式设置
     */
    var title:String = ""
        set(value) {
            tvTitle.text = value
            field = value
        }
    /**
     * The value is passed through getPx2Dp, and the result is applied as a Float in DIP units; the
     * same pattern is used for every size property.
     */
    var titleSize:Int = 0
        set(value) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getPx2Dp(value).toFloat())
            field = value
        }
    /**
     * Color properties hold color resource ids, resolved with ContextCompat.getColor when
     * assigned, so pass an R.color id rather than an ARGB value.
     */
    var titleColor:Int = R.color.widgetlib_color_333
        set(value) {
            tvTitle.setTextColor(ContextCompat.getColor(context,value))
            field = value
        }
    var content:String = ""
        set(value) {
            tvContent.text = value
            field = value
        }
    var contentSize:Int = 0
        set(value) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getPx2Dp(value).toFloat())
            field = value
        }
    var contentColor:Int = R.color.widgetlib_color_666
        set(value) {
            tvContent.setTextColor(ContextCompat.getColor(context,value))
            field = value
        }
    var cancelText:String = ""
        set(value) {
            tvCancel.text = value
            field = value
        }
    var cancelTextSize:Int = 0
        set(value) {
            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getPx2Dp(value).toFloat())
            field = value
        }
    var cancelTextColor:Int = R.color.widgetlib_color_666
        set(value) {
            tvCancel.setTextColor(ContextCompat.getColor(context,value))
            field = value
        }
    var confirmText:String = ""
        set(value) {
            tvConfirm.text = value
            field = value
        }

    var confirmTextSize:Int = 0
        set(value) {
            tvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getPx2Dp(value).toFloat())
            field = value
        }
    var confirmTextColor:Int = R.color.widgetlib_color_666
        set(value) {
            tvConfirm.setTextColor(ContextCompat.getColor(context,value))
            field = value
        }
    /**
     * The listeners capture the assigned value, so assigning null still installs listeners that
     * only dismiss. Until this is assigned, the buttons do nothing.
     */
    var customAlertDialogCallback:CustomAlertDialogCallback? = null
        set(value) {
            tvCancel.setOnClickListener {
                dismiss()
                value?.onCancelClick()
            }
            tvConfirm.setOnClickListener {
                dismiss()
                value?.onOkClick()
            }
            field = value
        }

    /**
     * The layout is set here, and the lazy view lookups depend on it, so setters must be called
     * only after construction.
     */
    init {
        setContentView(R.layout.widgetlib_dialog_alert)
    }

    interface CustomAlertDialogCallback{
        fun onCancelClick()
        fun onOkClick()
    }
}
