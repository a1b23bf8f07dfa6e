/*
 * Binds one EOilOrdRecord to a record row: an associated order number, the creation time, an
 * optional remark and the amount. financeType chooses the label icon, the sign placed before money
 * and the amount colour. Codes outside "1" to "5" hide the icon and show money unsigned. Every
 * view is set on each bind, because recycled rows keep whatever the previous item left.
 */
package com.zalravo.shipping.oil.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.entity.EOilOrdRecord

class OilRecordListAdapter2 : BaseQuickAdapter<EOilOrdRecord, BaseViewHolder>(R.layout.driver_oil_record_list_item_2) {
    override fun convert(helper: BaseViewHolder, item: EOilOrdRecord) {
        // Falls back to bizImei when orderId is null or empty. If the chosen value is null, the
        // label ends in an empty string rather than "null".
        val yhOrderId = if (item.orderId.isNullOrEmpty()) item.bizImei else item.orderId
        helper.itemView.findViewById<TextView>(R.id.tv_oil_card_number).text = "关联运单号 ${yhOrderId ?: ""}"
        helper.itemView.findViewById<TextView>(R.id.tv_date_time).text = item.createTime
        helper.itemView.findViewById<TextView>(R.id.tv_discount_info).text = item.abstractRemark
        // The remark view is hidden when the remark is null or empty, so no blank line takes
        // space.
        ViewUtil.setVisible(helper.itemView.findViewById(R.id.tv_discount_info), !item.abstractRemark.isNullOrEmpty())
        // Reset to visible before the switch because the else branch hides it, and a row reused
        // from such an item would otherwise keep the icon hidden.
        ViewUtil.setVisible(helper.itemView.findViewById(R.id.tv_expenditure_label), true)
        // Codes "1", "3" and "5" show a plus sign, and "2" and "4" show a minus. The icon
        // resources are not numbered after the codes, e.g. "3" uses oil_finance_icon_6.
        when(item.financeType){
            "1" -> {
                helper.itemView.findViewById<ImageView>(R.id.tv_expenditure_label).setBackgroundResource(R.drawable.oil_finance_icon_1)
                helper.itemView.findViewById<TextView>(R.id.tv_amount).text = "+${item.money}"
                helper.itemView.findViewById<TextView>(R.id.tv_amount).setTextColor(Color.parseColor("#4261F9"))
            }
            "2" -> {
                helper.itemView.findViewById<ImageView>(R.id.tv_expenditure_label).setBackgroundResource(R.drawable.oil_finance_icon_2)
                helper.itemView.findViewById<TextView>(R.id.tv_amount).text = "-${item.money}"
                helper.itemView.findViewById<TextView>(R.id.tv_amount).setTextColor(Color.parseColor("#FF5A3B"))
            }
            "3" -> {
                helper.itemView.findViewById<ImageView>(R.id.tv_expenditure_label).setBackgroundResource(R.drawable.oil_finance_icon_6)
                helper.itemView.findViewById<TextView>(R.id.tv_amount).text = "+${item.money}"
                helper.itemView.findViewById<TextView>(R.id.tv_amount).setTextColor(Color.parseColor("#333333"))
            }
            "4" -> {
                helper.itemView.findViewById<ImageView>(R.id.tv_expenditure_label).setBackgroundResource(R.drawable.oil_finance_icon_3)
                helper.itemView.findViewById<TextView>(R.id.tv_amount).text = "-${item.money}"
                helper.itemView.findViewById<TextView>(R.id.tv_amount).setTextColor(Color.parseColor("#333333"))
            }
            "5" -> {
                helper.itemView.findViewById<ImageView>(R.id.tv_expenditure_label).setBackgroundResource(R.drawable.oil_finance_icon_4)
                helper.itemView.findViewById<TextView>(R.id.tv_amount).text = "+${item.money}"
                helper.itemView.findViewById<TextView>(R.id.tv_amount).setTextColor(Color.parseColor("#FF8E00"))
            }
            else -> {
                ViewUtil.setVisible(helper.itemView.findViewById(R.id.tv_expenditure_label), false)
                // Unknown codes show money exactly as toString renders it, with no sign added.
                helper.itemView.findViewById<TextView>(R.id.tv_amount).text = item.money.toString()
                helper.itemView.findViewById<TextView>(R.id.tv_amount).setTextColor(Color.parseColor("#333333"))
            }
        }

    }
}
