/*
 * Binds each notice row's title, time and digest, and sets two icons from the comma-separated
 * codes in tipTypes.
 */
package com.zalravo.shipping.home.main.notice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.R
import com.zalravo.shipping.home.main.notice.req.RspNoticeList

class MyNoticeAdapter : BaseQuickAdapter<RspNoticeList, BaseViewHolder>(R.layout.my_notice_item) {

    override fun convert(helper: BaseViewHolder, item: RspNoticeList) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_time, item.releaseTime)
        helper.setText(R.id.tv_con, item.digest)

        // Each code is trimmed, so "0, 1" matches both "0" and "1". An empty tipTypes gives one
        // empty entry, which matches neither code.
        var list = item.tipTypes.split(",").map {
            it.trim()
        }

        helper.setGone(R.id.iv_zqyj, list.contains("0"))
        helper.setGone(R.id.iv_notice, list.contains("1"))
    }
}
