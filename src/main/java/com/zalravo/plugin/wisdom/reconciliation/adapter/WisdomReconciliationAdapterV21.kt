/*
 * Binds one trade record inside a statement row, with its labels chosen by statementType, which
 * the enclosing adapter sets before each setNewData. Type "1" shows the payment method and the
 * application time under a payment-status prefix. Type "2" shows the receiving account, hides the
 * time and uses a settlement-status prefix. The status text is then coloured according to
 * stateStr, gets a trailing " >" when progressFlag is "1", and is written to itemTv5. Taps on
 * itemTv5 are registered for the item-child listener.
 */
package com.zalravo.plugin.wisdom.reconciliation.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementingListV1
import com.zalravo.plugin.wisdom.reconciliation.req.showFinanceType
import com.zalravo.plugin.wisdom.reconciliation.req.showPayType

class WisdomReconciliationAdapterV21() :
        BaseQuickAdapter<RspQueryStatementingListV1, BaseViewHolder>(R.layout.wisdom_reconciliation_item_v2_1) {
    /**
     * All records in this adapter share this value. Any value other than "1" or "2" leaves the
     * itemTv4 text and the itemTv6 visibility untouched and gives the status no prefix.
     */
    var statementType: String? = ""
    override fun convert(helper: BaseViewHolder, item: RspQueryStatementingListV1) {
        helper.setText(R.id.itemTv1, showFinanceType(statementType))
                .setText(R.id.itemTv2, "平台：" + item.busiSubsidiaryName)
                .setText(R.id.itemTv3, "金额：" + item.tradeMoney)
                .setText(R.id.itemTv6, "申请时间：" + item.payTime)
                .addOnClickListener(R.id.itemTv5)
        // Holds the type prefix and then the coloured status, so both go into itemTv5 as a single
        // styled text.
        val builder = SpannableStringBuilder()
        //1 支付状态
        //2 结算状态
        if (statementType == "1") {
            // itemTv6 holds the application time, so it is shown only for payment records.
            helper.setText(R.id.itemTv4, "支付方式：" + item.showPayType())
                    .setGone(R.id.itemTv6, false)
            builder.append(SpannableString("支付状态："))
        } else if (statementType == "2") {
            helper.setText(R.id.itemTv4, "收款账户：" + item.settleInfo)
                    .setGone(R.id.itemTv6, true)
            builder.append(SpannableString("结算状态："))
        }
        //按状态显示不同颜色，progressFlag 为 1 时追加箭头
        when (item.stateStr) {
            "支付中", "付款中" -> {
                // The branches differ only in colour; each one ends with return so it never
                // reaches the default blue below. For example, stateStr "转出失败" with progressFlag
                // "1" under type "2" gives "结算状态：转出失败 >", and only "转出失败 >" takes the #FF4D4D
                // span.
                if (TextUtils.equals("1", item.progressFlag)) {
                    val msgStr = SpannableString(item.stateStr + " >")
                    // The span covers the whole status string, arrow included, but not the prefix
                    // that is already in the builder.
                    msgStr.setSpan(ForegroundColorSpan(Color.parseColor("#008EFF")), 0, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(msgStr)
                } else {
                    val msgStr = SpannableString(item.stateStr)
                    msgStr.setSpan(ForegroundColorSpan(Color.parseColor("#008EFF")), 0, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(msgStr)
                }
                helper.setText(R.id.itemTv5, builder)
                return
            }
            "审核驳回" -> {
                if (TextUtils.equals("1", item.progressFlag)) {
                    val msgStr = SpannableString(item.stateStr + " >")
                    msgStr.setSpan(ForegroundColorSpan(Color.parseColor("#FB9C27")), 0, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(msgStr)
                } else {
                    val msgStr = SpannableString(item.stateStr)
                    msgStr.setSpan(ForegroundColorSpan(Color.parseColor("#FB9C27")), 0, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(msgStr)
                }
                helper.setText(R.id.itemTv5, builder)
                return
            }
            "转出失败" -> {
                if (TextUtils.equals("1", item.progressFlag)) {
                    val msgStr = SpannableString(item.stateStr + " >")
                    msgStr.setSpan(ForegroundColorSpan(Color.parseColor("#FF4D4D")), 0, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(msgStr)
                } else {
                    val msgStr = SpannableString(item.stateStr)
                    msgStr.setSpan(ForegroundColorSpan(Color.parseColor("#FF4D4D")), 0, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(msgStr)
                }
                helper.setText(R.id.itemTv5, builder)
                return
            }
            "转出成功" -> {
                if (TextUtils.equals("1", item.progressFlag)) {
                    val msgStr = SpannableString(item.stateStr + " >")
                    msgStr.setSpan(ForegroundColorSpan(Color.parseColor("#46BB73")), 0, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(msgStr)
                } else {
                    val msgStr = SpannableString(item.stateStr)
                    msgStr.setSpan(ForegroundColorSpan(Color.parseColor("#46BB73")), 0, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(msgStr)
                }
                helper.setText(R.id.itemTv5, builder)
                return
            }
            "银行付款" -> {
                if (TextUtils.equals("1", item.progressFlag)) {
                    val msgStr = SpannableString(item.stateStr + " >")
                    msgStr.setSpan(ForegroundColorSpan(Color.parseColor("#C451FF")), 0, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(msgStr)
                } else {
                    val msgStr = SpannableString(item.stateStr)
                    msgStr.setSpan(ForegroundColorSpan(Color.parseColor("#C451FF")), 0, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(msgStr)
                }
                helper.setText(R.id.itemTv5, builder)
                return
            }
        }
        // Any state not listed above gets the same blue as the in-progress states, again with the
        // arrow only when progressFlag is "1".
        if (TextUtils.equals("1", item.progressFlag)) {
            val msgStr = SpannableString(item.stateStr + " >")
            msgStr.setSpan(ForegroundColorSpan(Color.parseColor("#008EFF")), 0, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(msgStr)
        } else {
            val msgStr = SpannableString(item.stateStr)
            msgStr.setSpan(ForegroundColorSpan(Color.parseColor("#008EFF")), 0, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(msgStr)
        }

        helper.setText(R.id.itemTv5, builder)
    }
}
