/*
 * Binds each paired cargo-source record to a list row: convert fills in the route, cargo, company,
 * dispatch range, formatted price and invoice text, and ties the read marker's visibility to
 * ifRead. It then gives the row's countdown view the remaining time, computed against the
 * server-cached system time.
 */
package com.zalravo.shipping.searchsource.adapter

import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.CommServer
import com.zalravo.comm.ui.refreshTimeSource
import com.zalravo.comm.utils.ResUtil
import com.zalravo.shipping.R
import com.zalravo.shipping.overdue.isTrue
import com.zalravo.shipping.searchsource.req.SourceSearchInfo
import com.zalravo.shipping.searchsource.req.formatFreightInvoice
import com.zalravo.shipping.searchsource.req.formatPrice

/**
 * 配对货源
 * */
class PairingCargoListAdapter : BaseQuickAdapter<SourceSearchInfo, BaseViewHolder>(R.layout.source_search_list_item_comm) {

    /**
     * This runs for every bound row, including recycled ones, so each field must be set from item
     * rather than left over from the previous record.
     */
    override fun convert(helper: BaseViewHolder, item: SourceSearchInfo) {
        helper.setText(R.id.tv_start, item.despatchWharf)
            .setText(R.id.tv_end, item.deliverWharf)
            .setText(R.id.tv_cargo_remark, item.allCargoName)
            .setText(R.id.tv_company, item.consignorCompany)
            .setText(R.id.tv_time, item.despatchStart + " 至 " + item.despatchEnd)
            .setText(R.id.tv_price, item.formatPrice(ResUtil.getResColor(R.color.text_33)))
            .setText(R.id.tv_price_type, item.formatFreightInvoice())
            .setGone(R.id.img_read, item.ifRead.isTrue())//是否阅读过

        refreshCountdownView(helper, item)
    }

    /**
     * 刷新倒计时控件
     */
    private fun refreshCountdownView(helper: BaseViewHolder, item: SourceSearchInfo) {

        val countdownView = helper.getView<CountdownView>(R.id.tv_count_down)

        // 有效期缺失或无法解析时按 0 处理
        val validityPeriod = item.validityPeriod?.toLongOrNull() ?: 0L
        // Remaining time is the expiry minus the cached system time. For example, a validityPeriod
        // of "5000" with systemTime 3000 passes 2000, and a missing value passes a negative
        // number.
        countdownView.refreshTimeSource(validityPeriod - CommServer.getCacheServer().systemTime)
    }

}
