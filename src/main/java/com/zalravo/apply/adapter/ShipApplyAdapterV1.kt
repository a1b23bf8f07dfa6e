/*
 * Binds each RspShipApplyList to a ship_apply_list_item_v1 row showing the name, the mobile masked
 * through Utils.hideMobile and the ship name, plus a status label taken from applyState. Clicks on
 * tv5 are registered, so they reach the adapter's child-click listener, not the row click
 * listener.
 */
package com.zalravo.apply.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.apply.req.RspShipApplyList
import com.zalravo.certificate.R
import com.zalravo.certificate.Utils

class ShipApplyAdapterV1 : BaseQuickAdapter<RspShipApplyList, BaseViewHolder>(R.layout.ship_apply_list_item_v1){

    override fun convert(helper: BaseViewHolder?, item: RspShipApplyList?) {
        if(helper == null || item == null){
            return
        }
        helper.setText(R.id.tv1, "姓名：${item.memberName}")
                .setText(R.id.tv2, "手机号：${Utils.hideMobile(item.mobile)}")
                .setText(R.id.tv3, "船舶名称：${item.shippingNm}")
                .addOnClickListener(R.id.tv5)
         // Example: "1" and "2" each map to their own label; any other value, including null,
         // shows the third label.
         when (item.applyState) {
            "1" -> {
                helper.setText(R.id.tv4, "已同意")
            }
            "2" -> {
                helper.setText(R.id.tv4, "已拒绝")
            }
            else -> {
                helper.setText(R.id.tv4, "待同意")
            }
        }
    }
}
