/*
 * Renders gas oil types as toggleable chips with the same logic as the diesel adapter. Each
 * RspOilType's select flag in data holds the selection. convert styles a row from it, setSelect
 * toggles it for one position and refreshes that row, and getTempData joins the selected names
 * with commas.
 */
package com.zalravo.plugin.driver.oil.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.entity.RspOilType

class OilFuelGasAdapter : BaseQuickAdapter<RspOilType, BaseViewHolder>(R.layout.oil_fuel_item) {

    override fun convert(helper: BaseViewHolder, item: RspOilType) {
        helper.setText(com.zalravo.ui.R.id.tvContent, item.oilName)
        // The blue style and visible check mark mean selected; the gray style with the mark gone
        // means not selected.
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
     * Throws on an index outside data; each call inverts the flag rather than setting it.
     */
    fun setSelect(position: Int) {
        val item = data[position]
        if (item.select) {
            item.select = false
        } else {
            item.select = true
        }
        // Refreshes just the changed row, leaving other rows' state untouched.
        notifyItemChanged(position, item)
    }

    /**
     * 获取当前选择的油号
     */
    fun getTempData(): String {
        var oilName = ""
        data.forEach {
            if (it.select) {
                // The emptiness check stands in for a first-item flag: picking X, Y, Z yields
                // "X,Y,Z". An empty first name keeps the string empty and drops the next comma.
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
