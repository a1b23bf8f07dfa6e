/*
 * Renders diesel oil types as toggleable chips and collects the chosen names. The select flag on
 * each RspOilType in the adapter's data list is the only state. convert draws a row from that
 * flag, setSelect flips it and redraws that row, and getTempData reads all flags back into one
 * string, so selections survive rebinding and scrolling.
 */
package com.zalravo.plugin.driver.oil.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.entity.RspOilType

class OilFuelDieselAdapter : BaseQuickAdapter<RspOilType, BaseViewHolder>(R.layout.oil_fuel_item) {

    override fun convert(helper: BaseViewHolder, item: RspOilType) {
        helper.setText(com.zalravo.ui.R.id.tvContent, item.oilName)
        // Selected rows get the blue text and background and show the iv_select mark; others get
        // gray and hide it.
        if (item.select) {
            helper.setTextColor(com.zalravo.ui.R.id.tvContent, ContextCompat.getColor(mContext, R.color.color_5086fc))
            helper.setBackgroundRes(R.id.rl_content, R.drawable.file_oil_type_blue_bg)
            helper.setGone(R.id.iv_select, true)
        } else {
            helper.setTextColor(com.zalravo.ui.R.id.tvContent, ContextCompat.getColor(mContext, R.color.color_333333))
            helper.setBackgroundRes(R.id.rl_content, R.drawable.file_oil_type_gray_bg)
            helper.setGone(R.id.iv_select, false)
        }
    }

    /**
     * position must be a valid index into data, or the list access throws; calling twice restores
     * the original state.
     */
    fun setSelect(position: Int) {
        val item = data[position]
        if (item.select) {
            item.select = false
        } else {
            item.select = true
        }
        // Passing the item as payload redraws only this row instead of the whole list.
        notifyItemChanged(position, item)
    }

    /**
     * 获取当前选择的油号
     */
    fun getTempData(): String {
        var oilName = ""
        data.forEach {
            if (it.select) {
                // Adds a comma only once something is collected: selected A and B give "A,B", no
                // selection gives "". A first selected name that is empty leaves the result empty,
                // so the next name gets no leading comma.
                if (TextUtils.isEmpty(oilName)) {
                    oilName += it.oilName
                } else {
                    oilName += ",${it.oilName}"
                }
            }
        }
        return oilName
    }
}
