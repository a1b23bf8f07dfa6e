/*
 * Shows each DepositGovernmentConfig as one list row whose tvGovItem text joins companyName with
 * the nameDefinition in 【】 brackets.
 */
package com.zalravo.shipping.home.deposit.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.R
import com.zalravo.shipping.home.deposit.DepositGovernmentConfig

class GovernmentConfigAdapter : BaseQuickAdapter<DepositGovernmentConfig, BaseViewHolder>(R.layout.home_security_deposit_coupon_gov_item) {

    override fun convert(helper: BaseViewHolder, item: DepositGovernmentConfig) {
        // Null fields print as the word null, because no fallback is applied here.
        helper.setText(
            R.id.tvGovItem,
            "${item.companyName}为：【${item.nameDefinition}】"
        )
    }
}
