/*
 * Binds each statement row to an editable amount field and checks what the user types. Binding
 * clears the old watchers, restores the stored amount and then subscribes to text changes. Each
 * accepted change writes the amount back into the row and checks it against the row's limit. It
 * also checks the company total, which compareBig sums over every row sharing busiSubsidiaryId.
 * The code then sets error flags, refreshes rows and calls the listener, and returnPayArray later
 * turns the edited rows into submission records.
 */
package com.zalravo.plugin.wisdom.reconciliation.adapter

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calvidor.lib.rx.ui.UtilRxView
import com.calvidor.lib.utils.UtilTool
import com.zalravo.comm.utils.NumUtil
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementPaymentSubmitV1
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatementV1
import com.zalravo.plugin.wisdom.reconciliation.req.showNotApplyMoneyV1
import io.reactivex.disposables.Disposable

class WisdomReconciliationAdapterV4(var listener: Listener? = null) : BaseQuickAdapter<RspConfirmStatementV1, BaseViewHolder>(R.layout.wisdom_reconciliation_item_v4) {

    override fun convert(helper: BaseViewHolder, response: RspConfirmStatementV1) {
        helper.setText(R.id.tvTitle, response.busiSubsidiaryName)

        // 本次申请金额
        val editText = helper.getView<EditText>(R.id.etThisApplication)
        UtilTool.setEditTextInputSize(editText, 2)
        // Drop every TextWatcher a recycled view still holds from an earlier row before setText,
        // or restoring this row's amount would fire them and write into another row's data. If
        // reflection fails, the earlier row's subscription, kept on the view, is disposed instead.
        clear(editText)
        editText.setText(response.amountOfThisApplication)
        editText.setSelection(response.amountOfThisApplication?.length ?: 0)
        // The subscription is stored as a tag on the EditText, so clear can dispose of it when the
        // view is bound again and reflection fails.
        editText.setTag(R.id.etThisApplication, UtilRxView.afterTextChangeEvents(editText, 1000) {
            // An emptied field clears the stored amount, so this row counts as 0 in the company
            // total below.
            if (it.isNullOrEmpty()) {
                response.amountOfThisApplication = null
                editText.post {
                    notifyItemChanged(helper.layoutPosition, response)
                }

                // 校验金额
                if ((response.amountOfThisApplication?.toDouble() ?: 0.0) > (response.moneyLimit?.toDouble() ?: 0.0)) {
                    response.showErrorMsgStr = "已超过平台单笔付款限额（¥${response.moneyLimit}），请重新输入"
                } else {
                    response.showErrorMsgStr = "已超过该公司本次对账结算总额，请重新输入"
                }

                // 同一公司ID 合计
                var isBig = compareBig(response, mData)
                // Every row of the same company gets the same flag and is refreshed on its own;
                // rows of other companies are left as they are.
                mData.forEachIndexed { index, data ->
                    if (TextUtils.equals(data.busiSubsidiaryId, response.busiSubsidiaryId)) {
                        data.showErrorMsg = isBig
                        notifyItemChanged(index)
                    }
                }
                listener?.onEditTextChange()
            } else if (!it.endsWith(".")) {
                response.amountOfThisApplication = it.toString()

                // 校验金额
                if ((response.amountOfThisApplication?.toDouble() ?: 0.0) > (response.moneyLimit?.toDouble() ?: 0.0)) {
                    response.showErrorMsgStr = "已超过平台单笔付款限额（¥${response.moneyLimit}），请重新输入"
                    response.showErrorMsg = true
                } else {
                    response.showErrorMsgStr = "已超过该公司本次对账结算总额，请重新输入"
                    // 同一公司ID 合计
                    var isBig = compareBig(response, mData)
                    // Example: two rows of one company holding 300 and 400, with tradeMoney 600,
                    // sum to 700, so both rows are flagged; lowering one to 200 gives 500 and
                    // clears both.
                    mData.forEachIndexed { index, data ->
                        if (TextUtils.equals(data.busiSubsidiaryId, response.busiSubsidiaryId) && isBig) {
                            data.showErrorMsg = true
                        } else if(TextUtils.equals(data.busiSubsidiaryId, response.busiSubsidiaryId) && !isBig){
                            data.showErrorMsg = false
                        }
                    }
                }
                // The whole list is redrawn because the flags of other rows of the same company
                // may have changed.
                notifyDataSetChanged()
                listener?.onEditTextChange()
            }
        })

        // 错误
        helper.setGone(R.id.tvErrorMsgV1, response.showErrorMsg)
        helper.setText(R.id.tvErrorMsgV1, response.showErrorMsgStr)

        helper.setGone(R.id.tvErrorMsgV3, true)
        helper.setText(R.id.tvErrorMsgV3, "剩余待申请：" + response.showNotApplyMoneyV1())
    }

    private fun clear(et: EditText) {
        try {
            val mListeners = TextView::class.java.getDeclaredField("mListeners")
            mListeners.isAccessible = true
            mListeners[et] = null
        } catch (e: Exception) {
            (et.getTag(R.id.etThisApplication) as? Disposable)?.dispose()
        }
    }

    //返回已输入的付款记录
    fun returnPayArray(): MutableList<ReqAgainStatementPaymentSubmitV1> {
        val list = mutableListOf<ReqAgainStatementPaymentSubmitV1>()
        mData.forEach { data ->
            list.add(ReqAgainStatementPaymentSubmitV1(data.tradeId, data.amountOfThisApplication))
        }
        return list
    }

    /**
     * onEditTextChange is called after every handled edit in both branches, but not while the
     * input ends with a dot.
     */
    abstract class Listener {
        abstract fun onEditTextChange()
    }

    // compare 同一公司ID 合计
    private fun compareBig(item: RspConfirmStatementV1, list: List<RspConfirmStatementV1>): Boolean {
        var sum = 0.0
        list.forEach { data ->
            if (TextUtils.equals(item.busiSubsidiaryId, data.busiSubsidiaryId)) {
                sum = NumUtil.sum(sum, data.amountOfThisApplication?.toDouble() ?: 0.0)
            }
        }
        // Sums the amounts of rows with item's busiSubsidiaryId, counting empty ones as 0; the
        // comparison is strict, so a total equal to tradeMoney is not flagged, and a null
        // tradeMoney falls back to 800.0.
        return (item.tradeMoney?.toDouble() ?: 800.0) < sum
    }
}
