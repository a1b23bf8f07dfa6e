/*
 * A white filter bar with two labels. Each constructor inflates the same layout into this view,
 * sets a white background and then wires the clicks. A click on tv_start reports 0 to listener and
 * a click on tv_end reports 1. Clicking does not change which label is selected; the caller sets
 * that with the three select methods and sets the label texts with refreshView.
 */
package com.zalravo.shipping.source.module.list.widget.filter

import android.content.Context
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.zalravo.shipping.source.R

/**
 * 货源列表筛选组件
 */
class SourceFilterView : ConstraintLayout {
    /**
     * The click handlers read this property when a click happens, so a lambda assigned after
     * construction still receives the clicks. The default does nothing.
     */
    var listener: (sort: Int) -> Unit = {}

    /**
     * All three constructors do the same steps in the same order: inflate, paint the background,
     * then wire the clicks.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.source_filter_view, this)
        setBackgroundColor(Color.WHITE)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.source_filter_view, this)
        setBackgroundColor(Color.WHITE)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.source_filter_view, this)
        setBackgroundColor(Color.WHITE)
        initView()
    }

    /**
     * This must run after the inflate, because findViewById can only find tv_start and tv_end once
     * they are children of this view.
     */
    private fun initView() {
        findViewById<TextView>(R.id.tv_start).setOnClickListener { listener(0) }
        findViewById<TextView>(R.id.tv_end).setOnClickListener {
            listener(1)
        }
    }

    /**
     * This method and the two after it always set both labels, so at most one label stays
     * selected.
     */
    fun setStartSelect() {
        findViewById<TextView>(R.id.tv_start).isSelected = true
        findViewById<TextView>(R.id.tv_end).isSelected = false
    }

    fun setEndSelect() {
        findViewById<TextView>(R.id.tv_start).isSelected = false
        findViewById<TextView>(R.id.tv_end).isSelected = true
    }

    fun setNoSelect() {
        findViewById<TextView>(R.id.tv_start).isSelected = false
        findViewById<TextView>(R.id.tv_end).isSelected = false
    }

    /**
     * Only the texts change here; the selected state of each label stays as it was.
     */
    fun refreshView(startStr: String, endStr: String) {
        findViewById<TextView>(R.id.tv_start).text = startStr
        findViewById<TextView>(R.id.tv_end).text = endStr
    }
}
