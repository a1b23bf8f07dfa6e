/*
 * Builds a labelled form row by inflating a layout into itself, then styling its label, content
 * text, right-hand icon and divider from XML attributes. The public properties write straight to
 * the child views, so changing them after construction updates the screen at once. Clicks come
 * from touch and key events passing through the row, which are reported to one stored listener
 * before normal dispatch goes on. Attributes are read only when they are given, so a row built in
 * code keeps the layout's own defaults.
 */
package com.alravan.widgetlib

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alravan.widgetlib.util.getSp

class FormTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var listener: OnClickListener? = null
    private var divider: Boolean = true

    var label = ""
        set(value) {
            findViewById<TextView>(R.id.ftvFormLabel).text = value
            field = value
        }

    private var labelSize = 0f

    var content = ""
        set(value) {
            findViewById<TextView>(R.id.ftvContent).text = value
            field = value
        }

    private var contentSize = 0f

    var contentColor: Int = 0
        set(value) {
            findViewById<TextView>(R.id.ftvContent).setTextColor(value)
            field = value
        }

    /**
     * Stays 0 unless the attribute set it in init; the showRightDrawable setter applies it to the
     * icon.
     */
    private var rightDrawable = 0

    var showRightDrawable = true
        set(value) {
            if (value) {
                findViewById<ImageView>(R.id.ftvRightIcon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ftvRightIcon).setBackgroundResource(rightDrawable)
            } else {
                findViewById<ImageView>(R.id.ftvRightIcon).visibility = View.INVISIBLE
            }
            field = value
        }

    init {
        RelativeLayout.inflate(context, R.layout.widgetlib_view_form_text, this)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormTextView)
            label = typedArray.getString(R.styleable.FormTextView_ftvLabel) ?: ""
            // getDimensionPixelSize returns pixels, which is why both sizes are later applied with
            // COMPLEX_UNIT_PX rather than scaled again as sp.
            labelSize = typedArray.getDimensionPixelSize(R.styleable.FormTextView_ftvLabelSize, getSp(17f)).toFloat()

            content = typedArray.getString(R.styleable.FormTextView_ftvContent) ?: ""
            contentSize = typedArray.getDimensionPixelSize(R.styleable.FormTextView_ftvContentSize, getSp(17f)).toFloat()
            contentColor = typedArray.getColor(R.styleable.FormTextView_ftvContentColor, ContextCompat.getColor(context, R.color.widgetlib_color_999))
            // Must be read before showRightDrawable is assigned below, because that setter uses
            // rightDrawable.
            rightDrawable = typedArray.getResourceId(R.styleable.FormTextView_ftvRightDrawable, R.drawable.widgetlib_right_arrow)
            divider = typedArray.getBoolean(R.styleable.FormTextView_ftvDivider, true)
            showRightDrawable = typedArray.getBoolean(R.styleable.FormTextView_ftvShowRightDrawable, true)

            findViewById<TextView>(R.id.ftvFormLabel).text = label
            findViewById<TextView>(R.id.ftvFormLabel).setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize)

            findViewById<TextView>(R.id.ftvContent).text = content
            findViewById<TextView>(R.id.ftvContent).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                contentSize
            )
            findViewById<TextView>(R.id.ftvContent).setTextColor(contentColor)

            // INVISIBLE keeps the icon's space so the content text does not shift; the divider
            // below uses GONE and frees its space.
            if (showRightDrawable) {
                findViewById<ImageView>(R.id.ftvRightIcon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ftvRightIcon).setBackgroundResource(rightDrawable)
            } else {
                findViewById<ImageView>(R.id.ftvRightIcon).visibility = View.INVISIBLE
            }



            findViewById<View>(R.id.ftvDivider).visibility = if (divider) View.VISIBLE else View.GONE

            // Must come after the last read from typedArray.
            typedArray.recycle()
        }

    }

    // Any press on the row is reported as a click to the listener
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Reported on ACTION_DOWN, so the listener runs when a finger lands, before release, even
        // if the gesture then scrolls; the event still goes to super, so children handle it too.
        if (event.action == MotionEvent.ACTION_DOWN) {
            listener?.onClick(this)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A held key sends repeated ACTION_DOWN events, so the listener can run more than once per
        // press.
        if ((event.action == KeyEvent.ACTION_DOWN) && (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            listener?.onClick(this)
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Replaces any earlier listener; it is not registered through setOnClickListener, so only the
     * two dispatch overrides call it.
     */
    fun setFtvFormContentClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    /**
     * Changes only the icon's visibility, not showRightDrawable, which keeps its old value;
     * setting that property to true shows the icon again.
     */
    fun hiddenRightDrawable() {
        findViewById<ImageView>(R.id.ftvRightIcon).visibility = View.INVISIBLE
    }
}
