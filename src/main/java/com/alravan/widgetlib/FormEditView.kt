/*
 * Shows a label above or beside an EditText, with an optional divider under it, all configured
 * from FormEditView attributes. The init block reads the label text, color and size; the content
 * text, color and size; the input type, hint, hint color, enabled state and divider visibility. It
 * applies each value to the inflated child views. After construction, setContent, getContent,
 * setHint and setEditable work directly on the EditText, and the private fields keep only the
 * values read in init.
 */
package com.alravan.widgetlib

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alravan.widgetlib.util.getSp

/**
 * 是edittext的样式
 */
class FormEditView @JvmOverloads constructor(context: Context , attr: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attr, defStyleAttr) {

    private var label = ""
    private var content = ""
    private var hint = ""
    // prame:底部是否有分隔线
    private var divider = true
    /**
     * This holds only the attribute value read in init. setEditable changes the EditText without
     * updating this field.
     */
    private var editable : Boolean = false
    private var labelColor = 0
    private var labelSize : Float = 0f
    private var contentColor = 0
    private var contentSize : Float = 0f
    private var inputType = 0
    private var hintColor = 0


    init {
        LayoutInflater.from(context).inflate(R.layout.widgetlib_view_form_edit, this, true)
        // The attribute set is not checked for null here. With no attribute set, every value below
        // takes its default, and the child views are still configured.
        val ta = context.theme.obtainStyledAttributes(attr, R.styleable.FormEditView, 0, 0)

        // The finally block recycles the typed array even if one of the lookups or casts below
        // throws.
        try {
            editable = ta.getBoolean(R.styleable.FormEditView_fevEditable,false)
            // 标签
            label = ta.getString(R.styleable.FormEditView_fevLabel) ?: ""
            labelColor = ta.getColor(R.styleable.FormEditView_fevLabelColor,ContextCompat.getColor(context, R.color.widgetlib_color_333))
            // The size is read as whole pixels and applied with COMPLEX_UNIT_PX. The default is
            // the pixel value returned by getSp(17f).
            labelSize = ta.getDimensionPixelSize(R.styleable.FormEditView_fevLabelSize, getSp(17f)).toFloat()
            // 内容
            content = ta.getString(R.styleable.FormEditView_fevContent) ?: ""
            contentColor = ta.getColor(R.styleable.FormEditView_fevContentColor,ContextCompat.getColor(context, R.color.widgetlib_color_666))
            contentSize = ta.getDimensionPixelSize(R.styleable.FormEditView_fevContentSize, getSp(17f)).toFloat()
            inputType = ta.getInteger(R.styleable.FormEditView_fevInputType,0)
            // 0 gives plain text input. Any other value, for example 1, gives number input without
            // the decimal flag.
            findViewById<EditText>(R.id.fevContent).inputType = if (inputType==0) InputType.TYPE_CLASS_TEXT else  InputType.TYPE_CLASS_NUMBER
            // hint
            hint = ta.getString(R.styleable.FormEditView_fevHint) ?: ""
            hintColor = ta.getColor(R.styleable.FormEditView_fevHintColor,ContextCompat.getColor(context, R.color.widgetlib_color_999))
            // 分隔线
            divider = ta.getBoolean(R.styleable.FormEditView_fevDivider, true)
            findViewById<TextView>(R.id.fevLabel).text = label
            findViewById<TextView>(R.id.fevLabel).setTextColor(labelColor)
            findViewById<TextView>(R.id.fevLabel).setTextSize(TypedValue.COMPLEX_UNIT_PX,labelSize);
            findViewById<EditText>(R.id.fevContent).setText(content)
            findViewById<EditText>(R.id.fevContent).setTextColor(contentColor)
            findViewById<EditText>(R.id.fevContent).setTextSize(TypedValue.COMPLEX_UNIT_PX,contentSize);
            // The editable flag is applied through setEnabled, so false disables the whole
            // EditText.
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
     * This reads the EditText's current text, so it reflects user edits and setContent calls, not
     * the content field.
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
