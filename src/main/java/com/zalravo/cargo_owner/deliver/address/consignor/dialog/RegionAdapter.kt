/*
 * Binds each ECity in the region picker list to the item layout, showing its areaName and coloring
 * the row whose areaCode matches selecteditem with a highlight color and every other row grey.
 * Colors are applied only in convert, so a new selecteditem shows on rows bound after it is set.
 */
package com.zalravo.cargo_owner.deliver.address.consignor.dialog

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.data.entity.ECity
import com.zalravo.shipping.R

/**
 * Description:地区选择的适配器
 */

internal class RegionAdapter : BaseQuickAdapter<ECity, BaseViewHolder>(R.layout.deliver_address_select_city_list_item) {

    // 目前选择选中的省份
    var selecteditem: ECity? = null

    override fun convert(helper: BaseViewHolder, item: ECity) {
        helper.setText(com.zalravo.comm.R.id.tv_content, item.areaName)
        selecteditem?.run {
            // TextUtils.equals treats two null areaCodes as equal, so such a row is highlighted
            // too.
            if (TextUtils.equals(areaCode, item.areaCode)) {
                helper.setTextColor(com.zalravo.comm.R.id.tv_content, Color.parseColor("#627EF5"))
            } else {
                helper.setTextColor(com.zalravo.comm.R.id.tv_content, Color.parseColor("#666666"))
            }
        } ?: kotlin.run {
            helper.setTextColor(com.zalravo.comm.R.id.tv_content, Color.parseColor("#666666"))
        }
    }

}
