/*
 * Binds each waybill of a settlement batch to a row. A missing order id or settled money leaves
 * only the label, for example "运单号：" alone.
 */
package com.zalravo.plugin.wisdom.settlement.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.settlement.req.RspQuerySettleRecordDetailList

/**
 * Waybills of one settlement batch: order, plate, goods and settled money.
 */
class WisdomSettlementApplyDetailAdapter :
    BaseQuickAdapter<RspQuerySettleRecordDetailList, BaseViewHolder>(R.layout.wisdom_settlement_apply_detail_item) {

    override fun convert(helper: BaseViewHolder, item: RspQuerySettleRecordDetailList) {
        // Plate and goods are set as they are, so a null value leaves that view empty.
        helper.setText(R.id.tvOrderId, "运单号：${item.orderId ?: ""}")
            .setText(R.id.tvPlateNumber, item.plateNumber)
            .setText(R.id.tvGoodsName, item.goodsName)
            .setText(R.id.tvSettleMoney, "${item.settleMoney ?: ""}元")
    }
}
