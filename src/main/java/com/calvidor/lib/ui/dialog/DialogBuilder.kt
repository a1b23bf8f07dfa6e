package com.calvidor.lib.ui.dialog

import android.view.Gravity
import android.view.View

/**
 * What a screen's dialog shows: title, message (or a custom view), the OK and cancel texts with
 * their colours and listeners, whether cancel is hidden and whether a tap outside closes it.
 * A button without a listener only closes the dialog. Java chains the set… methods; Kotlin may
 * also assign the properties.
 */
class DialogBuilder {

    /**
     * A button or view click: the dialog and the id of what was clicked.
     */
    fun interface OnClickListener {
        fun onClick(dialog: DialogInterface, which: Int)
    }

    interface DialogInterface {
        fun dismiss()

        /**
         * The same listener under the dialog interface, as Java screens name it.
         */
        fun interface OnClickListener : DialogBuilder.OnClickListener
    }

    var title: String? = null
        @JvmName("assignTitle") set
    var titleColor: Int = 0
        @JvmName("assignTitleColor") set
    var message: CharSequence? = null
        @JvmName("assignMessage") set
    var messageTextColor: Int = 0
    var messageTextSize: Int = 0
    var gravity: Int = Gravity.CENTER
        @JvmName("assignGravity") set
    var view: View? = null
    var okText: String? = "确定"
        @JvmName("assignOkText") set
    var okTextColor: Int = 0
    var okTextSize: Int = 0
    var cancelText: String? = "取消"
        @JvmName("assignCancelText") set
    var cancelTextColor: Int = 0
    var cancelTextSize: Int = 0
    var isHideCancel: Boolean = false
        @JvmName("assignHideCancel") set
    var isCancelable: Boolean = true
        @JvmName("assignCancelable") set
    var okListener: OnClickListener? = null
        @JvmName("assignOkListener") set
    var cancelListener: OnClickListener? = null
        @JvmName("assignCancelListener") set

    /**
     * Called when the message (or custom view) is tapped.
     */
    var viewListener: OnClickListener? = null
        @JvmName("assignViewListener") set

    fun setTitle(title: String?): DialogBuilder = apply { this.title = title }

    /**
     * Title and its colour resource.
     */
    fun setTitleColor(title: String?, colorRes: Int): DialogBuilder = apply {
        this.title = title
        titleColor = colorRes
    }

    fun setMessage(message: CharSequence?): DialogBuilder = apply { this.message = message }

    fun setMessageGravity(message: CharSequence?, gravity: Int): DialogBuilder = apply {
        this.message = message
        this.gravity = gravity
    }

    fun setGravity(gravity: Int): DialogBuilder = apply { this.gravity = gravity }

    fun setOKText(text: String?): DialogBuilder = apply { okText = text }

    /**
     * OK text and its colour resource.
     */
    fun setOKTextColor(text: String?, colorRes: Int): DialogBuilder = apply {
        okText = text
        okTextColor = colorRes
    }

    fun setOKTextListener(text: String?, listener: OnClickListener?): DialogBuilder = apply {
        okText = text
        okListener = listener
    }

    fun setOkListener(listener: OnClickListener?): DialogBuilder = apply { okListener = listener }

    fun setCancelText(text: String?): DialogBuilder = apply { cancelText = text }

    fun setCancelTextColor(text: String?, colorRes: Int): DialogBuilder = apply {
        cancelText = text
        cancelTextColor = colorRes
    }

    fun setCancelTextListener(text: String?, listener: OnClickListener?): DialogBuilder = apply {
        cancelText = text
        cancelListener = listener
    }

    fun setCancelListener(listener: OnClickListener?): DialogBuilder = apply { cancelListener = listener }

    fun setViewListener(listener: OnClickListener?): DialogBuilder = apply { viewListener = listener }

    fun setHideCancel(hideCancel: Boolean): DialogBuilder = apply { isHideCancel = hideCancel }

    fun setCancelable(cancelable: Boolean): DialogBuilder = apply { isCancelable = cancelable }
}
