/*
 * Binds one demurrage application per row of demurragelist_item. It copies the bean's fields into
 * text views and registers tv_toduzqf as a child click target.
 */
package com.zalravo.shipping.waybill.module.violate.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.req.DemurrageListBean

class DemurrageListAdapter: BaseQuickAdapter<DemurrageListBean, BaseViewHolder>(R.layout.demurragelist_item){

    override fun convert(helper: BaseViewHolder?, item: DemurrageListBean) {
        helper?.addOnClickListener(R.id.tv_toduzqf)
        helper?.setText(R.id.tv_order_no,item.orderId)
        helper?.setText(R.id.start_gkou,item.startPort)
        helper?.setText(R.id.end_gkou,item.endPort)
        helper?.setText(R.id.cargo_zqf,item.cargoName)

        // payNodeType 6 labels the fee as loading demurrage and 5 as unloading demurrage. Any
        // other value sets no label here.
        if (TextUtils.equals(item.payNodeType, "6")) {
            helper?.setText(R.id.zhzqf_tv,"装货滞期费")
        } else if (TextUtils.equals(item.payNodeType, "5")) {
            helper?.setText(R.id.zhzqf_tv,"卸货滞期费")
        }
        helper?.setText(R.id.zhzqf_tv_yuan,item.noTaxMoneyAll)
        helper?.setText(R.id.sqsj_tv,item.applyTime)

    }

}
