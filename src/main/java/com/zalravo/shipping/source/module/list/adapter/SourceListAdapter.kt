/*
 * Binds ESource items into one row layout. convert sets the wharves, cargo text and price labels,
 * and shows or hides views by the item's flags. It computes the grabbed share from weight and
 * remainWeight for a summary line and a progress bar, then starts a countdown. The countdown is
 * restarted on attach and stopped on detach, and both starts go through refreshCountdownView.
 */
package com.zalravo.shipping.source.module.list.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ProgressBar

import cn.iwgang.countdownview.CountdownView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.CommServer
import com.zalravo.comm.ui.refreshTimeSource
import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.shipping.source.R
import com.zalravo.shipping.source.bean.ESource
import com.zalravo.shipping.source.bean.ex.formatFreightInvoice
import com.zalravo.shipping.source.bean.ex.formatPrice

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.roundToInt

class SourceListAdapter : BaseMultiItemQuickAdapter<ESource, BaseViewHolder>(null) {

    companion object {
        const val TYPE_COMM = 0
    }

    init {
        addItemType(TYPE_COMM, R.layout.source_list_item_comm)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be -1 or out of range while data changes, so it is checked before
        // indexing data.
        val position = holder.adapterPosition
        if (position >= 0 && position < data.size) {
            val item = data[position]
            if (holder.getView<CountdownView>(R.id.tv_count_down) != null) {
                refreshCountdownView(holder, item)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Pairs with the restart on attach so that rows off screen do not keep their countdown
        // running.
        holder.getView<CountdownView>(R.id.tv_count_down)?.let {
            it.stop()
        }
    }

    override fun convert(helper: BaseViewHolder, item: ESource) {
        convertComm(helper, item)
    }

    private fun convertComm(helper: BaseViewHolder, item: ESource) {
        // Only userType "16" or "5" may see the manager fee; for anyone else it is collapsed up
        // front.
        val isVisibility = TextUtils.equals("16", CommServer.getUserServer().login.userType)
                || TextUtils.equals("5", CommServer.getUserServer().login.userType)
        if (!isVisibility) {
            helper.setGone(R.id.tv_manager_money, false)
        }

        // In setGone, true shows the view. Company, price, price type and fee need keywordShowFlag
        // other than "0". The attention icon also needs attentionFlag "1" and the oil icon
        // oilIncludeFlag "1". The remark needs a non-empty orderMark.
        helper
            .setText(R.id.tv_start, item.despatchWharf)
            .setText(R.id.tv_end, item.deliverWharf)
            .setText(R.id.tv_cargo_remark, item.goodsDescription)
            .setText(R.id.tv_company, item.consignorCompany)
            .setText(R.id.tv_time_title, "发货时间区间")
            .setText(R.id.tv_time, item.despatchStart + " 至 " + item.despatchEnd)
            .setText(R.id.tv_price, item.formatPrice(ResUtil.getResColor(R.color.text_33)))
            .setText(R.id.tv_price_type, item.formatFreightInvoice())
            .setText(R.id.tv_manager_money, "预计管理费" + item.enterprisesManageFee + "元")
            .setGone(R.id.tv_company, !TextUtils.equals("0", item.keywordShowFlag))
            .setGone(R.id.tv_price, !TextUtils.equals("0", item.keywordShowFlag))
            .setGone(R.id.tv_price_type, !TextUtils.equals("0", item.keywordShowFlag))
            .setGone(R.id.iv_attentionFlag, !TextUtils.equals("0", item.keywordShowFlag) && TextUtils.equals("1", item.attentionFlag))
            .setGone(R.id.iv_oil, TextUtils.equals("1", item.oilIncludeFlag) && !TextUtils.equals("0", item.keywordShowFlag))
            .setGone(R.id.tv_manager_money, isVisibility && !TextUtils.equals("0", item.keywordShowFlag))
            .setGone(R.id.tvOrderRemark, !TextUtils.isEmpty(item.orderMark))
            .setText(R.id.tvOrderRemark, "运单标识：${item.orderMark}")

        // Grabbed share is (weight - remainWeight) / weight; for example, weight "10" and
        // remainWeight "2.5" give 0.75.
        val div = NumUtil.div(
            StringUtil.toDoubleRoundDown(item.weight, 4) - StringUtil.toDoubleRoundDown(item.remainWeight, 4),
            StringUtil.toDoubleRoundDown(item.weight, 4), 4
        )

        // With "#.##" and HALF_UP, the percent keeps at most two decimals and drops trailing
        // zeros, so 0.75 becomes "75".
        val format = DecimalFormat("#.##")
        format.roundingMode = RoundingMode.HALF_UP
        val grabbedFraction = format.format(div)
        val grabbedPercent = format.format(div * 100)

        // cargoCategory "1" or "3" picks one unit label and "2" another; any other value leaves
        // the unit empty.
        var unit = ""
        if (TextUtils.equals(item.cargoCategory, "1") || TextUtils.equals(item.cargoCategory, "3")) {
            unit = "吨"
        } else if (TextUtils.equals(item.cargoCategory, "2")) {
            unit = "立方"
        }

        val builder = SpannableStringBuilder()
        val grabbedText = SpannableString("已抢${grabbedPercent}%  还剩")
        val remainText = SpannableString(item.remainWeight)
        val unitText = SpannableString(unit)
        // Only the remaining amount is colored; the percent text and the unit stay plain.
        remainText.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF0000")),
            0,
            remainText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(grabbedText)
        builder.append(remainText)
        builder.append(unitText)
        // The batch block shows only when hugeFlag is "1", but its text is built for every item.
        helper
            .setGone(R.id.ll_batch, TextUtils.equals(item.hugeFlag, "1"))
            .setText(R.id.tv_batch_count, builder)

        // The percentage is rounded for the bar; it falls back to 0 when grabbedPercent does not parse.
        helper.getView<ProgressBar>(R.id.progressbar1).progress = (grabbedPercent.toDoubleOrNull() ?: 0.0).roundToInt()
        refreshCountdownView(helper, item)
    }

    private fun refreshCountdownView(helper: BaseViewHolder, item: ESource) {
        // An unparsable validityPeriod counts as 0, so the result becomes minus the cached
        // systemTime.
        val countdownTime = item.validityPeriod.toLongOrNull().let {
            return@let (it ?: 0L) - CommServer.getCacheServer().systemTime
        }
        helper.getView<CountdownView>(R.id.tv_count_down).refreshTimeSource(countdownTime)
    }

}
