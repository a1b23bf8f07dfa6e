package com.zalravo.plugin.wisdom.settlement.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.utils.ex.toDoubleRoundDown
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.settlement.req.RspSettleApplyPre
import java.math.BigDecimal

/**
 * Received funds of the platform: each row's apply money is edited in place and written back to
 * the row; after each edit the block gets the sum of all apply money and the edited position.
 */
class WisdomSettlementApplySubmitAdapter :
    BaseQuickAdapter<RspSettleApplyPre, BaseViewHolder>(R.layout.wisdom_settlement_apply_submit_item) {

    private var editMoneyBlock: ((money: Double, position: Int) -> Unit)? = null

    fun setEditMoneyBlock(block: (money: Double, position: Int) -> Unit) {
        editMoneyBlock = block
    }

    override fun convert(helper: BaseViewHolder, item: RspSettleApplyPre) {
        helper.setText(R.id.tvPlatform, item.busiSubsidiaryName)
            .setText(R.id.tvReceiptMoney, "已收款金额：${item.receiptMoney ?: ""}元")
        val etApplyMoney = helper.getView<EditText>(R.id.etApplyMoney)
        // A recycled row drops the watcher of the row it showed before.
        (etApplyMoney.tag as? TextWatcher)?.let { etApplyMoney.removeTextChangedListener(it) }
        etApplyMoney.setText(item.applyMoney)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.applyMoney = s?.toString()
                editMoneyBlock?.invoke(sumApplyMoney(), helper.adapterPosition - headerLayoutCount)
            }
        }
        etApplyMoney.addTextChangedListener(watcher)
        etApplyMoney.tag = watcher
    }

    private fun sumApplyMoney(): Double =
        data.fold(BigDecimal.ZERO) { sum, it -> sum.add(BigDecimal.valueOf(it.applyMoney.toDoubleRoundDown())) }.toDouble()
}
