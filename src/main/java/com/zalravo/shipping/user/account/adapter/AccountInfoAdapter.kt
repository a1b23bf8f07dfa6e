/*
 * Renders each AccountInfoBean as an account_info_item row showing the user name and a masked
 * phone number, and registers three child views for click handling.
 */
package com.zalravo.shipping.user.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.certificate.Utils
import com.zalravo.shipping.R
import com.zalravo.user.account.req.AccountInfoBean

class AccountInfoAdapter : BaseQuickAdapter<AccountInfoBean, BaseViewHolder>(R.layout.account_info_item) {

    override fun convert(helper: BaseViewHolder?, item: AccountInfoBean?) {
        helper?.addOnClickListener(R.id.iv_carrier_change_phone)
        helper?.addOnClickListener(R.id.tv_carrier_name_copy)
        helper?.addOnClickListener(R.id.tv_carrier_phone_copy)
        helper?.setText(R.id.tv_carrier_name_value, item?.userNm)
        // The phone number is shown only after Utils.hideMobile masks it; a null item passes null
        // through.
        helper?.setText(R.id.tv_carrier_phone_value, Utils.hideMobile(item?.serialNumber))
    }
}
