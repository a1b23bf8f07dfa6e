/*
 * Binds a list of statement rows, each with an editable amount for one subsidiary, and checks each
 * edit against the row's moneyLimit and against its subsidiary's subsidiaryTradeMoney. On every
 * bind, convert first strips the EditText's old watchers with clear, then writes the stored amount
 * and attaches a new text-change subscription that writes back into the row item. That
 * subscription updates amountOfThisApplication and the showErrorMsg/showErrorMsgStr values of the
 * rows sharing a busiSubsidiaryId, refreshes the list and calls listener.onEditTextChange.
 * returnPayArrayV1 later reads the same amounts back out as submit requests.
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
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatementPaymentSubmitV1
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatementV1
import com.zalravo.plugin.wisdom.reconciliation.req.showNotApplyMoney
import io.reactivex.disposables.Disposable

/**
 * The listener is optional and can be replaced at any time; while it is null, edits still update
 * the rows but nothing is notified.
 */
class WisdomReconciliationAdapterV6(
    var listener: Listener? = null
) : BaseQuickAdapter<RspConfirmStatementV1, BaseViewHolder>(R.layout.wisdom_reconciliation_item_v6) {

    /**
     * Single callback, fired after an edit or a clear once the rows' amounts and error flags have
     * been updated, so the host reads fresh values when it calls returnPayArrayV1.
     */
    abstract class Listener {
        abstract fun onEditTextChange()
    }

    override fun convert(helper: BaseViewHolder, item: RspConfirmStatementV1?) {
        item?.let {
            helper.setText(R.id.tvTitle, it.busiSubsidiaryName)
            val etThisApplication = helper.getView<EditText>(R.id.etThisApplication)
            UtilTool.setEditTextInputSize(etThisApplication, 2)
            //防止EditText监听变化
            clear(etThisApplication)
            // Must come after clear: if the old watcher were still attached to a recycled view,
            // setting this row's text could run the previous row's handler and write this amount
            // into the wrong item.
            etThisApplication.setText(it.amountOfThisApplication)
            // The cursor goes to the end of the amount, or to position 0 when the amount is null.
            etThisApplication.setSelection(it.amountOfThisApplication?.length ?: 0)
            // The subscription is kept in the view's tag under the EditText id so that clear can
            // dispose it when reflection fails; the lambda captures this bind's item, so edits
            // always write to the row last bound to this view.
            etThisApplication.setTag(R.id.etThisApplication, UtilRxView.afterTextChangeEvents(etThisApplication, 1000L) { s ->
                //判斷是否是刪除
                val isDel = s == null || s.isEmpty()
                var hintMsg = "已超过该公司本次对账结算总额，请重新输入"
                //刪除處理方式
                if (isDel) {
                    // A cleared field stores null, which compareBig counts as 0.0; the row refresh
                    // is posted so it runs after the current text event has finished.
                    it.amountOfThisApplication = null
                    etThisApplication.post {
                        notifyItemChanged(helper.layoutPosition, it)
                    }
                    if (it?.amountOfThisApplication?.toDouble() ?: 0.0 > it?.moneyLimit?.toDouble() ?: 0.0) {
                        hintMsg = "已超过平台单笔付款限额（¥${it.moneyLimit}），请重新输入"
                    }
                    it.showErrorMsgStr = hintMsg
                    // Every row sharing this subsidiary id gets the same flag and is refreshed by
                    // index, because the over-total check is made on their combined amounts.
                    compareBig(it, data).let { showError ->
                        data.forEachIndexed { index, rsp ->
                            if (TextUtils.equals(rsp.busiSubsidiaryId, it.busiSubsidiaryId)) {
                                rsp.showErrorMsg = showError
                                notifyItemChanged(index)
                            }
                        }
                    }
                    listener?.onEditTextChange()
                } else {
                    // Text ending in a dot, such as "12.", is ignored until more digits follow, so
                    // the stored amount and the flags keep their previous values in the meantime.
                    if (!s.endsWith(".")) {
                        it.amountOfThisApplication = s.toString()
                        // The per-row limit is checked first: with moneyLimit "500", entering
                        // "600" shows the limit message on this row only; a null moneyLimit counts
                        // as 0.0, so any positive amount is flagged.
                        if (it?.amountOfThisApplication?.toDouble() ?: 0.0 > it?.moneyLimit?.toDouble() ?: 0.0) {
                            it.showErrorMsgStr = "已超过平台单笔付款限额（¥${it.moneyLimit}），请重新输入"
                            it.showErrorMsg = true
                        } else {
                            // Within the limit, the message switches to the settlement-total text
                            // and every row with the same id takes compareBig's result, true or
                            // false, which clears a flag left by an earlier over-total entry.
                            it.showErrorMsgStr = "已超过该公司本次对账结算总额，请重新输入"
                            //重置状态
                            compareBig(it, data).let { showError ->
                                data.forEach { rsp ->
                                    if (TextUtils.equals(rsp.busiSubsidiaryId, it.busiSubsidiaryId) && showError) {
                                        rsp.apply {
                                            showErrorMsg = true
                                        }
                                    } else if (TextUtils.equals(rsp.busiSubsidiaryId, it.busiSubsidiaryId) && !showError) {
                                        rsp.apply {
                                            showErrorMsg = false
                                        }
                                    }
                                }
                            }
                        }
                        // A full refresh is used because the flags of several rows may have
                        // changed; the rebind runs clear and then subscribes every visible field
                        // again.
                        notifyDataSetChanged()
                        listener?.onEditTextChange()
                    }
                }
            })
            // The error text is visible while showErrorMsg is true and gone otherwise; the
            // remaining-amount line below is always shown.
            helper.setGone(R.id.tvErrorMsgV1, it.showErrorMsg)
            helper.setText(R.id.tvErrorMsgV1, it.showErrorMsgStr)
            helper.setGone(R.id.tvErrorMsgV3, true)
            helper.setText(R.id.tvErrorMsgV3, "剩余待申请：${it.showNotApplyMoney()}")
        }
    }

    //用于防止onTextChanged重复调用
    fun clear(et: EditText) {
        // Setting the list to null removes every TextWatcher attached to the field, not only this
        // adapter's subscription.
        try {
            // mListeners is TextView's private list of TextWatchers; if the reflection fails, the
            // earlier row's subscription, kept on the view, is disposed instead.
            val f = TextView::class.java.getDeclaredField("mListeners")
            f.isAccessible = true
            f.set(et, null)
        } catch (ignored: Exception) {
            (et.getTag(R.id.etThisApplication) as? Disposable)?.dispose()
        }

    }

    /**
     * 返回金额数组
     */
    fun returnPayArrayV1(): MutableList<ReqConfirmStatementPaymentSubmitV1> {
        // Builds one request per row in list order, whether or not an amount was entered; rows
        // left empty pass a null amount.
        val list = mutableListOf<ReqConfirmStatementPaymentSubmitV1>()
        data.forEach {
            val busiSubsidiaryId = it.busiSubsidiaryId
            val amountOfThisApplication = it.amountOfThisApplication
            list.add(ReqConfirmStatementPaymentSubmitV1(amountOfThisApplication, busiSubsidiaryId))
        }
        return list
    }

    /**
     * 判断是否显示异常提示
     */
    private fun compareBig(item: RspConfirmStatementV1, list: MutableList<RspConfirmStatementV1>): Boolean {
        //只需判断相同id是否超额
        var totalCount = 0.0
        list.forEach {
            if (TextUtils.equals(item.busiSubsidiaryId, it.busiSubsidiaryId)) {
                // Adds the amounts of every row with the same id, including the item itself, and a
                // null amount adds 0.0; for example, two rows of one id at "600" and "500" give
                // 1100.0.
                totalCount = NumUtil.sum(totalCount, it.amountOfThisApplication?.toDouble() ?: 0.0)
            }
        }
        // Only a strictly greater total counts as over: with subsidiaryTradeMoney "1000", a total
        // of 1100.0 returns true and 1000.0 returns false; a null subsidiaryTradeMoney falls back
        // to 800.0.
        return (item?.subsidiaryTradeMoney?.toDouble() ?: 800.0) < totalCount
    }

}
