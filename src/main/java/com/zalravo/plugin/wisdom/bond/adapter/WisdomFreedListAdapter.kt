/*
 * Binds each freeze or release record to one list row: financeType decides the amount's label,
 * sign and text colour, and the other fields are copied as they are, with "--" for an empty
 * abstract.
 */
package com.zalravo.plugin.wisdom.bond.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.bond.req.RspWisdomFreedAccount

class WisdomFreedListAdapter : BaseQuickAdapter<RspWisdomFreedAccount, BaseViewHolder>(R.layout.wisdom_freed_list_item) {

    override fun convert(helper: BaseViewHolder, item: RspWisdomFreedAccount) {
        // Stays empty when financeType is neither "1" nor "2", so such rows show no amount; "1"
        // gives a "+" prefix and "2" a "-" prefix, e.g. money 50 with type "2" gives "释放 -50元".
        var money = ""
        if (TextUtils.equals("1", item.financeType)) {
            money = "冻结 +${item.money}元"
            helper.setTextColor(R.id.tv_money, Color.parseColor("#ff602e"))
        } else if (TextUtils.equals("2", item.financeType)) {
            money = "释放 -${item.money}元"
            helper.setTextColor(R.id.tv_money, Color.parseColor("#2dab02"))
        }

        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_abstract, if (TextUtils.isEmpty(item.abstractRemark)) "摘要：--" else "摘要：" + item.abstractRemark)
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_company_name, item.subsidiaryName)
                .setText(R.id.tv_money, money)

    }

}
