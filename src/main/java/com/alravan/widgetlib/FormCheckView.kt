/*
 * Shows a label next to two radio buttons and keeps in checkPos which one is selected: 0 for the
 * left button, 1 for the right. The init block inflates the layout into this view and reads the
 * FormCheckView attributes. Only when an attribute set is given does it fill in the label and
 * button texts, attach the group listener and apply the initial check. The listener is attached
 * before the buttons are checked, so the initial check can also pass through it.
 */
package com.alravan.widgetlib

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * 此控件类似 RadioGroup与RadioButton的结合
 */
class FormCheckView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
                                              defStyleAttr: Int = 0)
    : RelativeLayout(context, attr, defStyleAttr) {

    // 标签
    private var label = ""

    // 左按钮内容
    private var leftRadioBtnContent = ""

    // 右按钮内容
    private var rightRadioBtnContent = ""

    // 左按钮是否选中
    private var leftRadioBtnChecked = true

    // 选中位置
    private var checkPos = 0

    // 右按钮是否选中
    private var rightRadioBtnChecked = false

    init {
        View.inflate(context, R.layout.widgetlib_view_form_check, this)
        if (attr != null) {
            // This typed array is recycled at the end of this block, after every value has been
            // read and applied.
            val ta = context.obtainStyledAttributes(attr, R.styleable.FormCheckView)
            // 初始化构造所传入的属性值
            label = ta.getString(R.styleable.FormCheckView_fcvLabel) ?: ""
            leftRadioBtnContent = ta.getString(R.styleable.FormCheckView_fcvLeftRadioBtnContent)
                    ?: ""
            rightRadioBtnContent = ta.getString(R.styleable.FormCheckView_fcvRightRadioBtnContent)
                    ?: ""
            // Any value other than 0 selects the right button. For example, 2 sets
            // rightRadioBtnChecked, while leftRadioBtnChecked keeps its default of true, so both
            // flags can be true at this point.
            checkPos = ta.getInteger(R.styleable.FormCheckView_fcvChecked, 0)
            when (checkPos) {
                0 -> {
                    leftRadioBtnChecked = true
                }
                else -> {
                    rightRadioBtnChecked = true
                }
            }
            // Turns the checked button id back into 0 or 1. Any other id leaves checkPos as it
            // was.
            findViewById<RadioGroup>(R.id.fcvRadioGroup).setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbLeft -> checkPos = 0
                    R.id.rbRight -> checkPos = 1
                }
            }
            findViewById<TextView>(R.id.fcvLabel).text = label
            findViewById<RadioButton>(R.id.rbLeft).isChecked = leftRadioBtnChecked
            // This is applied after the left button, so when both flags are true the right button
            // is the last one checked.
            findViewById<RadioButton>(R.id.rbRight).isChecked = rightRadioBtnChecked
            findViewById<RadioButton>(R.id.rbLeft).text = leftRadioBtnContent
            findViewById<RadioButton>(R.id.rbRight).text = rightRadioBtnContent
            ta.recycle()
        }
    }
}
