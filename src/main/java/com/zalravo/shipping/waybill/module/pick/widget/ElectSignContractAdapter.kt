/*
 * Renders each candidate signer as a row with a masked mobile and a name, and highlights only the
 * row held in selectItem. setSelect replaces that selection and redraws the whole list, so the
 * highlight moves in one step.
 */
package com.zalravo.shipping.waybill.module.pick.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.pick.model.ElectUserInfo
import com.zalravo.shipping.waybill.util.Utils

class ElectSignContractAdapter :
    BaseQuickAdapter<ElectUserInfo, BaseViewHolder>(R.layout.elect_sign_contract_item) {

    var selectItem: ElectUserInfo? = null

    override fun convert(helper: BaseViewHolder, item: ElectUserInfo) {
        helper.setText(R.id.tv_mobile, Utils.hideMobile(item.mobile))
            .setText(R.id.tv_name, item.userRealName)
        // Matches by reference, not equality, so only the exact instance passed to setSelect is
        // highlighted, even if another entry has the same name and mobile.
        if (selectItem != null && item === selectItem) {
            helper.setImageResource(R.id.iv_select, R.drawable.check_circle_filled_v3)
                .setBackgroundRes(R.id.ll_container, R.drawable.bg_bill_select_v2)
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.popu_unselect)
                .setBackgroundRes(R.id.ll_container, R.drawable.bg_bill_select)
        }
    }

    fun setSelect(item: ElectUserInfo?) {
        selectItem = item
        notifyDataSetChanged()
    }
}
