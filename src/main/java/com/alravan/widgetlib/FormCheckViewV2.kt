/*
 * Shows a styled label beside two radio buttons and reports which one is checked. The value is
 * kept in the public checkPos (0 for left, 1 for right) and passed to an optional
 * FcvClickListener. The init block inflates the layout and reads the FormCheckViewV2 attributes:
 * label text, size, color and start margin, the two button texts, their shared color, and the
 * initial position. Only when an attribute set is given does it apply these values and attach the
 * group listener. The listener is attached before the initial check, so that check can update
 * checkPos through it.
 */
package com.alravan.widgetlib

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alravan.widgetlib.util.getSp

/**
 * 内容布局类似 RadioGroup与RadioButton的结合
 */
class FormCheckViewV2 @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
                                                defStyleAttr: Int = 0)
    : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * This stays null until setFcvFormContentClickListener is called. That can only happen after
     * construction, so changes made during init reach no listener.
     */
    private var listener:FcvClickListener ? =null;

    //数据变化监听接口
    interface FcvClickListener {
        /**
         * Receives 0 when the left button is checked and 1 when the right button is checked.
         */
        fun change(checkPos: Int)
    }

    fun setFcvFormContentClickListener(listener: FcvClickListener) {
        this.listener = listener
    }

    // 标签
    private var label = ""

    // 左按钮内容
    private var leftRadioBtnContent = ""

    // 右按钮内容
    private var rightRadioBtnContent = ""

    // 左按钮是否选中
    private var leftRadioBtnChecked = true

    // 标签字体大小
    private var labelSize = 0F

    /**
     * The label's start margin in pixels. When the attribute is missing, the default 10 is used as
     * raw pixels, not dp.
     */
    private var marginStart = 0

    // 标签字体color
    private var labelColor = 0

    // 按钮字体color
    private var rbColor = 0

    // 选中位置
    var checkPos : Int = 0

    // 右按钮是否选中
    private var rightRadioBtnChecked = false

    init {
        View.inflate(context, R.layout.widgetlib_view_form_check_v2, this)
        if (attr != null) {
            val ta = context.obtainStyledAttributes(attr, R.styleable.FormCheckViewV2)
            // 初始化构造所传入的属性值
            label = ta.getString(R.styleable.FormCheckViewV2_fcvLabelV2) ?: ""
            // The size is read as whole pixels and later applied with COMPLEX_UNIT_PX. A missing
            // attribute falls back to the pixel value returned by getSp(17f).
            labelSize = ta.getDimensionPixelSize(R.styleable.FormCheckViewV2_fcvLabelSizeV2, getSp(17f)).toFloat()
            marginStart = ta.getDimensionPixelSize(R.styleable.FormCheckViewV2_fcvMarginStartV2, 10)
            labelColor = ta.getColor(R.styleable.FormCheckViewV2_fcvLabelColorV2,ContextCompat.getColor(context, R.color.widgetlib_color_333))
            leftRadioBtnContent = ta.getString(R.styleable.FormCheckViewV2_fcvLeftRadioBtnContentV2) ?: ""
            rightRadioBtnContent = ta.getString(R.styleable.FormCheckViewV2_fcvRightRadioBtnContentV2) ?: ""
            rbColor = ta.getColor(R.styleable.FormCheckViewV2_fcvRadioBtnContentColorV2,
                    ContextCompat.getColor(context, R.color.widgetlib_color_333))
            // Any value other than 0 selects the right button. leftRadioBtnChecked keeps its
            // default of true, so both flags can end up true.
            checkPos = ta.getInteger(R.styleable.FormCheckViewV2_fcvCheckedV2, 0)
            when (checkPos) {
                0 -> {
                    leftRadioBtnChecked = true
                }
                else -> {
                    rightRadioBtnChecked = true
                }
            }
            // checkPos is set before the listener is called, so the field and the value passed to
            // the listener always agree.
            findViewById<RadioGroup>(R.id.fcvRadioGroup).setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbLeft ->{
                        checkPos = 0
                        listener?.change(checkPos)
                    }
                    R.id.rbRight ->{
                        checkPos = 1
                        listener?.change(checkPos)
                    }
                }
            }
            // The next line casts the label's layout params to MarginLayoutParams and sets
            // marginStart on them directly. This runs inside init, before the view is first laid
            // out.
            findViewById<TextView>(R.id.fcvLabel).setText(label)
            (findViewById<TextView>(R.id.fcvLabel).layoutParams as ViewGroup.MarginLayoutParams).marginStart = marginStart
            findViewById<TextView>(R.id.fcvLabel).setTextSize(TypedValue.COMPLEX_UNIT_PX,labelSize);
            findViewById<TextView>(R.id.fcvLabel).setTextColor(labelColor)
            findViewById<RadioButton>(R.id.rbLeft).isChecked = leftRadioBtnChecked
            // This is applied after the left button, so when both flags are true the right button
            // is checked last.
            findViewById<RadioButton>(R.id.rbRight).isChecked = rightRadioBtnChecked
            findViewById<RadioButton>(R.id.rbLeft).text = leftRadioBtnContent
            findViewById<RadioButton>(R.id.rbRight).text = rightRadioBtnContent
            // Both buttons use the single color rbColor. Its default is the same color resource as
            // the label's default.
            findViewById<RadioButton>(R.id.rbLeft).setTextColor(rbColor)
            findViewById<RadioButton>(R.id.rbRight).setTextColor(rbColor)
            ta.recycle()
        }
    }
}
