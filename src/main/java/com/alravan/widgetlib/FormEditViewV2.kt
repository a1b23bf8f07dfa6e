/*
 * Shows a label beside an EditText, with an optional divider, inside a ConstraintLayout configured
 * from FormEditViewV2 attributes. It follows the same steps as FormEditView. In addition, it reads
 * a start margin for the label, and non-text input allows decimal numbers. The init block reads
 * every attribute inside a try block and applies each value to the inflated label, EditText and
 * divider, and the finally block recycles the typed array. After construction, the public setters
 * and getContent work directly on the EditText, and the private fields keep only the values from
 * init.
 */
package com.alravan.widgetlib

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alravan.widgetlib.util.getSp

/**
 * 是edittext的样式
 */
class FormEditViewV2 @JvmOverloads constructor(context: Context , attr: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attr, defStyleAttr) {

    private var label = ""
    private var content = ""
    private var hint = ""
    // prame:底部是否有分隔线
    private var divider = true
    // true为可编辑
    private var editable  = false
    private var labelColor = 0
    private var labelSize : Float = 0f
    /**
     * The label's start margin in pixels. When the attribute is missing, the default 10 is used as
     * raw pixels, not dp.
     */
    private var marginStart = 0;
    private var contentColor = 0
    private var contentSize : Float = 0f
    private var inputType = 0
    private var hintColor = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.widgetlib_view_form_edit_v2, this, true)
        // The attribute set is not checked for null here. With no attribute set, every value takes
        // its default, and the views are still configured.
        val ta = context.theme.obtainStyledAttributes(attr, R.styleable.FormEditViewV2, 0, 0)

        try {
            editable = ta.getBoolean(R.styleable.FormEditViewV2_fevEditableV2,false)
            // 标签
            label = ta.getString(R.styleable.FormEditViewV2_fevLabelV2) ?: ""
            labelColor = ta.getColor(R.styleable.FormEditViewV2_fevLabelColorV2,ContextCompat.getColor(context, R.color.widgetlib_color_333))
            // The size is read as whole pixels and applied with COMPLEX_UNIT_PX. The default is
            // the pixel value returned by getSp(17f).
            labelSize = ta.getDimensionPixelSize(R.styleable.FormEditViewV2_fevLabelSizeV2, getSp(17f)).toFloat()
            marginStart = ta.getDimensionPixelSize(R.styleable.FormEditViewV2_fevMarginStartV2, 10)
            // 内容
            content = ta.getString(R.styleable.FormEditViewV2_fevContentV2) ?: ""
            contentColor = ta.getColor(R.styleable.FormEditViewV2_fevContentColorV2,ContextCompat.getColor(context, R.color.widgetlib_color_666))
            contentSize = ta.getDimensionPixelSize(R.styleable.FormEditViewV2_fevContentSizeV2, getSp(17f)).toFloat()
            inputType = ta.getInteger(R.styleable.FormEditViewV2_fevInputTypeV2,0)
            // 0 gives plain text input. Any other value gives TYPE_CLASS_NUMBER combined with
            // TYPE_NUMBER_FLAG_DECIMAL by bitwise or, so a decimal point can be typed.
            findViewById<EditText>(R.id.fevContent).inputType = if (inputType==0) InputType.TYPE_CLASS_TEXT else  InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // hint
            hint = ta.getString(R.styleable.FormEditViewV2_fevHintV2) ?: ""
            hintColor = ta.getColor(R.styleable.FormEditViewV2_fevHintColorV2,ContextCompat.getColor(context, R.color.widgetlib_color_999))
            // 分隔线
            divider = ta.getBoolean(R.styleable.FormEditViewV2_fevDividerV2, true)
            // The next line casts the label's layout params to MarginLayoutParams and sets
            // marginStart on them directly. This happens before the view is first laid out.
            findViewById<TextView>(R.id.fevLabel).setText(label)
            (findViewById<TextView>(R.id.fevLabel).layoutParams as ViewGroup.MarginLayoutParams).marginStart = marginStart
            findViewById<TextView>(R.id.fevLabel).setTextColor(labelColor)
            findViewById<TextView>(R.id.fevLabel).setTextSize(TypedValue.COMPLEX_UNIT_PX,labelSize);
            findViewById<EditText>(R.id.fevContent).setText(content)
            findViewById<EditText>(R.id.fevContent).setTextColor(contentColor)
            findViewById<EditText>(R.id.fevContent).setTextSize(TypedValue.COMPLEX_UNIT_PX,contentSize);
            // false disables the whole EditText through setEnabled.
            findViewById<EditText>(R.id.fevContent).setEnabled(editable)
            findViewById<EditText>(R.id.fevContent).hint = hint
            findViewById<EditText>(R.id.fevContent).setHintTextColor(hintColor);
            // GONE removes the divider from layout as well as from sight.
            findViewById<View>(R.id.fevDivider).visibility = if (divider) View.VISIBLE else View.GONE
        } finally {
            ta.recycle()
        }
    }

    fun setContent(s :String){
        findViewById<EditText>(R.id.fevContent).setText(s)
    }
    /**
     * This returns the EditText's current text, including user edits, not the content field read
     * in init.
     */
    fun getContent():String{
        return findViewById<EditText>(R.id.fevContent).text.toString()
    }
    fun setHint(str :String){
        findViewById<EditText>(R.id.fevContent).hint = str
    }
    /**
     * This uses the same setEnabled switch as init. The editable field keeps its value from init.
     */
    fun setEditable(editable : Boolean){
        findViewById<EditText>(R.id.fevContent).setEnabled(editable)
    }
}
