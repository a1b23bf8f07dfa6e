/*
 * Binds one EOilShipBalanceItem to a row showing the ship name and the remaining money after a
 * yuan sign. An empty name is used when the name is null, and "0" when the money is null.
 */
package com.zalravo.shipping.oil.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.model.request.EOilShipBalanceItem

class OilShipBalanceListAdapter : BaseQuickAdapter<EOilShipBalanceItem, BaseViewHolder>(R.layout.driver_oil_ship_balance_item) {

    override fun convert(helper: BaseViewHolder, item: EOilShipBalanceItem) {
        val shipName = item.shipName ?: ""
        val leftMoney = item.leftMoney ?: "0"
        helper.itemView.findViewById<TextView>(R.id.tv_ship_name).text = shipName
        helper.itemView.findViewById<TextView>(R.id.tv_left_money).text = "¥ $leftMoney"
        // Hides the divider only on the row whose position equals the last data index, e.g. the
        // third of three items.
        helper.itemView.findViewById<View>(R.id.view_divider).visibility = if (helper.layoutPosition == data.size - 1) View.GONE else View.VISIBLE
    }

}
