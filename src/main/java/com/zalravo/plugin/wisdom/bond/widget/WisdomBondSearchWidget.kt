/*
 * Groups the bond filter inputs: the minimum and maximum amount fields and the time row. The list
 * screen reads filterData when the filter is confirmed and calls reset to empty it.
 */
package com.zalravo.plugin.wisdom.bond.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalravo.plugin.wisdom.databinding.WisdomBondSearchLayoutBinding

/**
 * The bond records filter: an amount range (etMoney1 to etMoney2) and a freeze-time range.
 * filterData reads what is entered; empty entries are left out (null).
 */
class WisdomBondSearchWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    class FilterData {
        var startMoney: String? = null
        var endMoney: String? = null
        var freezeDateS: String? = null
        var freezeDateE: String? = null
        var orderId: String? = null
    }

    private val binding: WisdomBondSearchLayoutBinding

    init {
        orientation = VERTICAL
        // Passing this as the parent attaches the inflated fields directly to this layout.
        binding = WisdomBondSearchLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.etMoney1.hint = "最低金额"
        binding.etMoney2.hint = "最高金额"
    }

    /**
     * Each read builds a new snapshot; orderId is never set here and stays null.
     */
    val filterData: FilterData
        get() = FilterData().apply {
            // Text is trimmed and blanks become null, so an untouched field adds no filter.
            startMoney = binding.etMoney1.text.toString().trim().takeUnless { TextUtils.isEmpty(it) }
            endMoney = binding.etMoney2.text.toString().trim().takeUnless { TextUtils.isEmpty(it) }
            freezeDateS = binding.rftTime.startTime
            freezeDateE = binding.rftTime.endTime
        }

    fun reset() {
        binding.etMoney1.setText("")
        binding.etMoney2.setText("")
        // Goes through setSelect(null), which empties the shown text and both dates.
        binding.rftTime.clear()
    }
}
