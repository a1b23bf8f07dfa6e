/*
 * Binds each RspShipApplyList to a ship_apply_list_item_v2 row with the same name, masked mobile
 * and ship name as V1, but with no status label. It registers tvDeal for child clicks, and a null
 * helper or item leaves the row unbound.
 */
package com.zalravo.apply.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.apply.req.RspShipApplyList
import com.zalravo.certificate.R
import com.zalravo.certificate.Utils

class ShipApplyAdapterV2 : BaseQuickAdapter<RspShipApplyList, BaseViewHolder>(R.layout.ship_apply_list_item_v2){
    override fun convert(helper: BaseViewHolder?, item: RspShipApplyList?) {
        if(helper == null || item == null){
            return
        }
        helper.setText(R.id.tv1, "姓名：${item.memberName}")
                .setText(R.id.tv2, "手机号：${Utils.hideMobile(item.mobile)}")
                .setText(R.id.tv3, "船舶名称：${item.shippingNm}")
                .addOnClickListener(R.id.tvDeal)
    }
}
