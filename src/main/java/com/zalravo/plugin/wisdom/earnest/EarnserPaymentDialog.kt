/*
 * Dialog with two rich-text lines built from coloured segments and three buttons. Each button runs
 * its optional callback and then dismisses the dialog, so a button with no callback still closes
 * it. Chained setters store the callbacks, which are read only at click time, so they can be set
 * before or after the dialog is shown.
 */
package com.zalravo.plugin.wisdom.earnest

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.zalravo.comm.ui.BaseDialog
import com.zalravo.comm.utils.SpannableHepler
import com.zalravo.plugin.wisdom.R

class EarnserPaymentDialog : BaseDialog() {
    private var onUnderstandClickListener: (() -> Unit)? = null
    private var onQueryResultClickListener: (() -> Unit)? = null
    private var onHelpLinkClickListener: (() -> Unit)? = null
    
    override fun getDialogLayout(): Int {
        return R.layout.earnser_payment_dialog
    }

    /**
     * Fills both text lines before wiring the buttons. Every lookup goes through getView() with
     * !!, so it throws if the dialog has no view at this point.
     */
    override fun bindView(v: View, savedInstanceState: Bundle?) {
        // 设置原因文本
        setReasonText()
        
        // 设置操作文本
        setOperationText()
        
        // 设置按钮点击事件
        getView()!!.findViewById<TextView>(R.id.tv_help_link).setOnClickListener {
            // Safe call: with no listener set, the click only dismisses.
            onHelpLinkClickListener?.invoke()
            dismiss()
        }
        
        getView()!!.findViewById<TextView>(R.id.btn_understand).setOnClickListener {
            onUnderstandClickListener?.invoke()
            dismiss()
        }
        
        getView()!!.findViewById<TextView>(R.id.btn_query_result).setOnClickListener {
            onQueryResultClickListener?.invoke()
            dismiss()
        }
    }
    
    private fun setReasonText() {
        // Each Txt pairs a run of text with its colour. The #FF4D4D runs stand out from the
        // #333333 body, and builder() joins the runs in the order they were appended.
        val spannableString = SpannableHepler()
            .append(SpannableHepler.Txt("原因：可能", "#333333"))
            .append(SpannableHepler.Txt("未开启", "#FF4D4D"))
            .append(SpannableHepler.Txt("微信悬浮窗权限", "#333333"))
            .builder()
        getView()!!.findViewById<TextView>(R.id.tv_reason).text = spannableString
    }
    
    private fun setOperationText() {
        val spannableString = SpannableHepler()
            .append(SpannableHepler.Txt("操作：先", "#333333"))
            .append(SpannableHepler.Txt("开启权限", "#FF4D4D"))
            .append(SpannableHepler.Txt("，再到", "#333333"))
            .append(SpannableHepler.Txt("诚意金管理页面  ", "#FF4D4D"))
            .append(SpannableHepler.Txt("点击", "#333333"))
            .append(SpannableHepler.Txt("【支付诚意金】", "#FF4D4D"))
            .append(SpannableHepler.Txt("重新申请", "#333333"))
            .builder()
        getView()!!.findViewById<TextView>(R.id.tv_operation).text = spannableString
    }
    
    /**
     * Returns this so the setters can be chained one after another. Calling a setter again
     * replaces the earlier callback.
     */
    fun setOnUnderstandClickListener(listener: () -> Unit): EarnserPaymentDialog {
        onUnderstandClickListener = listener
        return this
    }
    
    fun setOnQueryResultClickListener(listener: () -> Unit): EarnserPaymentDialog {
        onQueryResultClickListener = listener
        return this
    }
    
    fun setOnHelpLinkClickListener(listener: () -> Unit): EarnserPaymentDialog {
        onHelpLinkClickListener = listener
        return this
    }

    /**
     * Fixed tag string given to the base dialog class.
     */
    override fun getDialogTag(): String {
        return "EarnserPaymentDialog"
    }
}
