/*
 * Binds each payout entry as four text lines: pay date, amount in 元, the text from name(), and the
 * bank name with the card number's last four characters.
 */
package com.zalravo.shipping.waybill.module.payrecord.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.req.RspPayRecord
import com.zalravo.shipping.waybill.req.name

class WaybillPayRecordAdapterV1 :
    BaseQuickAdapter<RspPayRecord, BaseViewHolder>(R.layout.waybill_pay_record_item_v1) {
    override fun convert(helper: BaseViewHolder, item: RspPayRecord) {
        helper.setText(R.id.tv11,"付款日期：${item.payTime}")
        helper.setText(R.id.tv12,"付款金额：${item.payMoney}元")
        helper.setText(R.id.tv13,item.name())
        // For example, a card number "6222020200001234" is shown as "(1234)" after the bank name.
        helper.setText(R.id.tv14,"银行卡：${item.bankName}(${item.bankCardNumber.substring(item.bankCardNumber.length-4)})")
    }
}
