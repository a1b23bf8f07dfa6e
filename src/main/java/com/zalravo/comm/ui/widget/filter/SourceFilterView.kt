/*
 * A white filter bar, inflated from source_filter_view, that turns taps on its two text labels and
 * its divider icon into integer codes sent to one listener callback. Callers assign listener, push
 * label text through refreshView, and mark which label looks selected with the three select
 * methods, which only flip isSelected on the two labels.
 */
package com.zalravo.comm.ui.widget.filter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalravo.comm.R

class SourceFilterView : ConstraintLayout {

    /**
     * This is read at click time, so a callback assigned after construction still receives taps.
     * It gets CLICK_LOAD, CLICK_UNLOAD or CLICK_SWAP, and the default ignores them.
     */
    var listener: (Int) -> Unit = {}

    /**
     * Each constructor inflates the layout before calling initView, because initView looks up the
     * inflated children by id.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.source_filter_view, this)
        setBackgroundColor(Color.WHITE)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.source_filter_view, this)
        setBackgroundColor(Color.WHITE)
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.source_filter_view, this)
        setBackgroundColor(Color.WHITE)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_start).setOnClickListener { listener(CLICK_LOAD) }
        findViewById<TextView>(R.id.tv_end).setOnClickListener { listener(CLICK_UNLOAD) }
        findViewById<ImageView>(R.id.divider_start).setOnClickListener { listener(CLICK_SWAP) }
    }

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
     * Only the label texts change here; the selection state stays as it was.
     */
    fun refreshView(startStr: String, endStr: String) {
        findViewById<TextView>(R.id.tv_start).text = startStr
        findViewById<TextView>(R.id.tv_end).text = endStr
    }

    companion object {
        const val CLICK_LOAD = 0
        const val CLICK_UNLOAD = 1
        const val CLICK_SWAP = 2
    }
}
