/*
 * Builds a labelled form row like FormTextView, but also takes the label color and start margin
 * from attributes and reports clicks from the content text alone. All styling is read once in init
 * when attributes are given. Afterwards only content can change, through a setter that writes to
 * the content view.
 */
package com.alravan.widgetlib

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alravan.widgetlib.util.getSp

class FormTextViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * These private fields only carry attribute values into the child views during init; changing
     * them later would not reach the screen.
     */
    private var label = ""

    private var labelSize = 0f
    private var marginStart = 0
    private var labelColor: Int = 0
    var content = ""
        set(value) {
            findViewById<TextView>(R.id.ftvContent).text = value
            field = value
        }
    private var divider: Boolean = true

    private var contentColor: Int = 0
    private var contentSize = 0f

    init {
        RelativeLayout.inflate(context, R.layout.widgetlib_view_form_text_v2, this)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormTextViewV2)
            label = typedArray.getString(R.styleable.FormTextViewV2_ftvLabelV2) ?: ""
            labelColor = typedArray.getColor(
                R.styleable.FormTextViewV2_ftvLabelColorV2,
                ContextCompat.getColor(context, R.color.widgetlib_color_999)
            )
            labelSize =
                typedArray.getDimensionPixelSize(R.styleable.FormTextViewV2_ftvLabelSizeV2, getSp(17f))
                    .toFloat()
            // The fallback 10 is returned unchanged by getDimensionPixelSize, so it is 10 pixels
            // and does not scale with density; it becomes the label's start margin below.
            marginStart = typedArray.getDimensionPixelSize(R.styleable.FormTextViewV2_ftvMarginStartV2, 10)

            content = typedArray.getString(R.styleable.FormTextViewV2_ftvContentV2) ?: ""
            contentColor = typedArray.getColor(
                R.styleable.FormTextViewV2_ftvContentColorV2,
                ContextCompat.getColor(context, R.color.widgetlib_color_999)
            )
            contentSize =
                typedArray.getDimensionPixelSize(R.styleable.FormTextViewV2_ftvContentSizeV2, getSp(17f))
                    .toFloat()
            divider = typedArray.getBoolean(R.styleable.FormTextViewV2_ftvDividerV2, true)

            findViewById<TextView>(R.id.ftvFormLabel).text = label
            (findViewById<TextView>(R.id.ftvFormLabel).layoutParams as MarginLayoutParams).marginStart =
                marginStart
            findViewById<TextView>(R.id.ftvFormLabel).setTextColor(labelColor)
            // The sizes are pixel values from getDimensionPixelSize, hence COMPLEX_UNIT_PX.
            findViewById<TextView>(R.id.ftvFormLabel).setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize)

            findViewById<TextView>(R.id.ftvContent).text = content
            findViewById<TextView>(R.id.ftvContent).setTextColor(contentColor)
            findViewById<TextView>(R.id.ftvContent).setTextSize(
                TypedValue.COMPLEX_UNIT_PX, contentSize
            )

            findViewById<View>(R.id.ftvDivider).visibility = if (divider) View.VISIBLE else View.GONE

            typedArray.recycle()
        }
    }

    /**
     * Unlike FormTextView, which reports presses anywhere on the row, this sets the listener on
     * the content TextView only, so taps on the label are not reported; a later call replaces it.
     */
    fun setFtvFormContentClickListener(listener: OnClickListener) {
        findViewById<TextView>(R.id.ftvContent).setOnClickListener(listener)
    }
}
