/*
 * Shows a white bar with a start and an end text item, inflated from a layout. A tap on either
 * item reports 0 or 1 through `listener`. The owner sets the item texts and their selected state
 * through the public methods.
 */
package com.zalravo.shipping.waybill.module.widget.filter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalravo.shipping.waybill.R

/**
 * Each constructor inflates the layout into this view, paints it white and wires the clicks. The
 * inflate must come first, because `initView` looks up the two text views.
 */
class SourceFilterViewV1: ConstraintLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.source_filter_view_v1, this)
        setBackgroundColor(Color.WHITE)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.source_filter_view_v1, this)
        this.setBackgroundColor(Color.WHITE)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.source_filter_view_v1, this)
        this.setBackgroundColor(Color.WHITE)
        initView()
    }

    private fun initView() {
        // The lambdas read `listener` at tap time, so a listener assigned after construction still
        // receives the taps.
        findViewById<TextView>(R.id.tv_start).setOnClickListener { listener.invoke(0) }
        findViewById<TextView>(R.id.tv_end).setOnClickListener { listener.invoke(1) }
    }

    /**
     * The three select methods set both items each time, so at most one item is ever marked
     * selected.
     */
    fun setStartSelect() {
        findViewById<TextView>(R.id.tv_start).setSelected(true)
        findViewById<TextView>(R.id.tv_end).setSelected(false)
    }

    fun setEndSelect() {
        findViewById<TextView>(R.id.tv_start).setSelected(false)
        findViewById<TextView>(R.id.tv_end).setSelected(true)
    }

    fun setNoSelect() {
        findViewById<TextView>(R.id.tv_start).setSelected(false)
        findViewById<TextView>(R.id.tv_end).setSelected(false)
    }

    fun refreshView(startStr: String, endStr: String) {
        findViewById<TextView>(R.id.tv_start).setText(startStr)
        findViewById<TextView>(R.id.tv_end).setText(endStr)
    }

    /**
     * Receives 0 for a tap on the start item and 1 for a tap on the end item. The default does
     * nothing, so taps are ignored until this is set.
     */
    var listener: (Int) -> Unit  = {}
}
