/*
 * A white, vertical form section for entering a withdraw reason: it inflates its layout, limits
 * the remark field to 100 characters and keeps a "(typed/max)" counter current through a text
 * watcher. Callers set the title, which also builds the field's hint, set the counter limit with
 * setMaxLength, and may prefill the field with setRemark, whose setText fires the watcher and
 * refreshes the counter.
 */
package com.zalravo.shipping.waybill.module.withdraw.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zalravo.shipping.waybill.R

class WaybillWithdrawReasonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.waybill_withdraw_reason_view, this)
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        findViewById<EditText>(R.id.et_remark).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
        findViewById<EditText>(R.id.et_remark).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // A length above maxLength leaves the counter as it was. For example, with
                // maxLength 50, typing a 51st character keeps showing (50/50).
                if (s.length > maxLength) return
                findViewById<TextView>(R.id.tv_size).text = "(${s.length}/${maxLength})"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    var maxLength: Int = 100
    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<EditText>(R.id.et_remark).hint = "请输入${title}"
    }

    fun setMaxLength(maxRemarkLength: Int?) {
        // A null limit falls back to 100. The counter restarts at 0 even if the field already
        // holds text.
        maxLength = maxRemarkLength ?: 100
        findViewById<TextView>(R.id.tv_size).text = "(0/${maxLength})"
    }

    fun getRemarkText(): String = findViewById<EditText>(R.id.et_remark).text.toString().trim()
    fun setRemark(remark: String?) {
        findViewById<EditText>(R.id.et_remark).setText(remark)
    }
}
