/*
 * Shows an estimated freight amount after deducting a price difference and a management fee, plus
 * a line with the total deducted. Each constructor builds the view from the same layout and starts
 * it GONE. setEstimate with a non-blank amount fills both text views and shows the view, while a
 * blank amount or hide() hides it again.
 */
package com.zalravo.shipping.waybill.module.pick.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.waybill.R

/**
 * 运输单接单 - 预计运费
 */
class WaybillPickFreightEstimateView : LinearLayout {

    private val tvFreightEstimate: TextView
    private val tvFreightDiff: TextView

    constructor(context: Context) : super(context) {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        // Padding is 15dp horizontal and 12dp vertical, scaled by density and truncated; at
        // density 3 that is 45px and 36px.
        val p15 = (15 * resources.displayMetrics.density).toInt()
        val p12 = (12 * resources.displayMetrics.density).toInt()
        setPadding(p15, p12, p15, p12)
        LayoutInflater.from(getContext()).inflate(
            R.layout.waybill_pick_freight_estimate_view, this, true
        )
        // These ids must exist in the inflated layout; assigning a missing view to these non-null
        // fields throws.
        tvFreightEstimate = findViewById(R.id.tv_freight_estimate)
        tvFreightDiff = findViewById(R.id.tv_freight_diff)
        // Hidden until setEstimate receives an amount.
        visibility = GONE
    }

    /**
     * Layout-inflation constructor; it repeats the same setup, so any change must be made in all
     * three constructors.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        val p15 = (15 * resources.displayMetrics.density).toInt()
        val p12 = (12 * resources.displayMetrics.density).toInt()
        setPadding(p15, p12, p15, p12)
        LayoutInflater.from(getContext()).inflate(
            R.layout.waybill_pick_freight_estimate_view, this, true
        )
        tvFreightEstimate = findViewById(R.id.tv_freight_estimate)
        tvFreightDiff = findViewById(R.id.tv_freight_diff)
        visibility = GONE
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        val p15 = (15 * resources.displayMetrics.density).toInt()
        val p12 = (12 * resources.displayMetrics.density).toInt()
        setPadding(p15, p12, p15, p12)
        LayoutInflater.from(getContext()).inflate(
            R.layout.waybill_pick_freight_estimate_view, this, true
        )
        tvFreightEstimate = findViewById(R.id.tv_freight_estimate)
        tvFreightDiff = findViewById(R.id.tv_freight_diff)
        visibility = GONE
    }

    /**
     * 设置预计运费。运费差价与运营成本(manageMoney)从运费中扣除。
     */
    fun setEstimate(freightAmount: String?, difference: String?, manageMoney: String? = null) {
        // An empty freight amount is the hidden state that hideFreightEstimate sends.
        if (freightAmount.isNullOrBlank()) {
            hide()
            return
        }
        // Each value parses leniently: "1,200.50" becomes 1200.5, and a null or unparseable value
        // becomes 0.
        val fee = freightAmount.toSafeDouble()
        val diff = difference.toSafeDouble()
        val manage = manageMoney.toSafeDouble()
        // Fee minus difference minus manageMoney, with no floor: 1000, 50 and 20 give 930, and
        // deductions above the fee give a negative estimate.
        val estimate = NumUtil.sub(NumUtil.sub(fee, diff), manage)
        tvFreightEstimate.text =
            "¥ ${StringUtil.toDoubleRoundDownString(estimate.toString(), 2)}"
        // The deduction line shows the difference plus manageMoney, as deducted from the estimate.
        val deduction = NumUtil.sum(diff, manage)
        // The line appears only when the combined deduction is positive; the example above shows
        // 70, while a total of zero or less hides it.
        if (deduction > 0) {
            ViewUtil.setVisible(tvFreightDiff, true)
            tvFreightDiff.text =
                "已扣除运费差价（运营成本）${
                    StringUtil.toDoubleRoundDownString(
                        deduction.toString(),
                        2
                    )
                }元"
        } else {
            ViewUtil.setVisible(tvFreightDiff, false)
        }
        // Every call with a freight amount makes the whole view visible.
        ViewUtil.setVisible(this, true)
    }

    /**
     * Commas are stripped as thousands separators before parsing.
     */
    private fun String?.toSafeDouble(): Double =
        this?.trim()?.replace(",", "")?.toDoubleOrNull() ?: 0.0

    /** 隐藏预计运费栏 */
    fun hide() {
        // Hides only the outer view; the inner text keeps its last values until the next
        // setEstimate rewrites them.
        ViewUtil.setVisible(this, false)
    }
}
