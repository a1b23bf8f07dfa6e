/*
 * Shows search results as one left-aligned "province - city - area" line per ECityAddress. The
 * first case-insensitive occurrence of searchTxt in that line is tinted blue. Set searchTxt before
 * the list binds, because convert reads it for each row.
 */
package com.zalravo.cargo_owner.deliver.address.consignor.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.data.entity.ECityAddress
import com.zalravo.shipping.R

/**搜索地址适配器*/

internal class SearchRegionAdapter : BaseQuickAdapter<ECityAddress, BaseViewHolder>(R.layout.deliver_address_select_city_list_item) {

    var searchTxt = ""
    override fun convert(helper: BaseViewHolder, item: ECityAddress) {
        helper.getView<TextView>(com.zalravo.comm.R.id.tv_content).run {
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            text = highlightText("${item.pro?.areaName} - ${item.city?.areaName} - ${item.area?.areaName}", searchTxt)
        }
    }

    /**
     * 高亮文字索引
     */
    private fun highlightText(text: String, keyword: String): CharSequence {
        // Only the first match is found, ignoring case; for "Anhui - Hefei - Shushan" and keyword
        // "he" the index is 8, so the span covers 8 to 10.
        val index = text.indexOf(keyword, ignoreCase = true)
        if (index == -1) {
            // 关键字未找到，返回原始文本
            return text
        }
        val spannableString = SpannableString(text)
        val foregroundColorSpan = ForegroundColorSpan(Color.BLUE)
        // The span's end is index plus keyword length, which stays in range because the match was
        // found.
        spannableString.setSpan(
            foregroundColorSpan,
            index,
            index + keyword.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
