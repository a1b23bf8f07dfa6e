package com.zalravo.plugin.wisdom.bond.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.bond.req.RspWisdomBondAccount

class WisdomBondListAdapter : BaseQuickAdapter<RspWisdomBondAccount, BaseViewHolder>(R.layout.wisdom_bond_list_item) {

    override fun convert(helper: BaseViewHolder, item: RspWisdomBondAccount) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_abstract, if (TextUtils.isEmpty(item.abstractRemark)) "摘要：--" else "摘要：" + item.abstractRemark)
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_company_name, item.subsidiaryName)
                .setText(R.id.tv_money, "${item.money}元")

        // Every other row hides the block explicitly, since a recycled row may still show it from
        // an earlier item.
        if (TextUtils.equals("1000057005",item.operateChildCode)) {
            helper.setText(R.id.tv_handle, "去处理")
                    .setGone(R.id.cl_warning,true)
                    .setText(R.id.tv_warning, item.todoRemind ?: "")
                    .addOnClickListener(R.id.tv_handle)
        } else {
            helper.setGone(R.id.cl_warning,false)
        }
    }
}
