/*
 * Wraps a remark input with a title and a live character counter shown as "(current/max)". Each of
 * the three constructors inflates the same layout, applies vertical white styling, caps input with
 * a 100-character filter and installs a watcher that rewrites the counter after each edit.
 * setMaxLength changes only the counter limit and the watcher's check; the input filter set in the
 * constructors is left as it is. Because setText fires the watcher, calling setMaxLength before
 * setRemark leaves the counter matching the loaded text.
 */
package com.zalravo.shipping.waybill.module.operate.widget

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

class WaybillRemarkView : LinearLayout {

    /**
     * Limit shown in the counter and checked by the watcher; defaults to 100, matching the input
     * filter.
     */
    var maxLength = 100

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.waybill_remark_view, this)
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        // Caps typed or pasted text at 100 characters regardless of maxLength.
        findViewById<EditText>(R.id.et_remark).filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                100
            )
        )
        findViewById<EditText>(R.id.et_remark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // With maxLength 50, a 60-character entry returns here, so the counter keeps its
                // last value such as "(50/50)".
                if (s.length > maxLength) return
                findViewById<TextView>(R.id.tv_size).text = "(${s.length}/${maxLength})"
            }
        })
    }

    /**
     * Used for XML inflation; repeats the same setup as the Context-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.waybill_remark_view, this)
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        findViewById<EditText>(R.id.et_remark).filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                100
            )
        )
        findViewById<EditText>(R.id.et_remark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length > maxLength) return
                findViewById<TextView>(R.id.tv_size).text = "(${s.length}/${maxLength})"
            }
        })
    }

    /**
     * Same setup again for inflation with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.waybill_remark_view, this)
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        findViewById<EditText>(R.id.et_remark).filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                100
            )
        )
        findViewById<EditText>(R.id.et_remark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length > maxLength) return
                findViewById<TextView>(R.id.tv_size).text = "(${s.length}/${maxLength})"
            }
        })
    }

    fun getRemarkText(): String {
        // Leading and trailing whitespace is removed, so input made only of spaces yields an empty
        // string.
        return findViewById<EditText>(R.id.et_remark).text.toString().trim()
    }

    fun setMaxLength(maxLength: Int?) {
        // Null falls back to 100, and the counter shows 0 even if the field already holds text.
        this.maxLength = maxLength ?: 100
        findViewById<TextView>(R.id.tv_size).text = "(0/${this.maxLength})"
    }

    fun setRemark(remark: String?) {
        // setText triggers the watcher, so the counter updates when the remark fits within
        // maxLength.
        findViewById<EditText>(R.id.et_remark).setText(remark)
    }

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.tv_title).text = title
        // The hint is built with a string template, so a null title shows the literal text null
        // after 请输入.
        findViewById<EditText>(R.id.et_remark).hint = "请输入${title}"
    }
}
