/*
 * Binds exception-list rows, filling order, carrier, ship, node and review-opinion text from each
 * RspQueryExceptionList. The feedback button is shown and made clickable only when listType is
 * "0".
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp.RspQueryExceptionList

class ExceptionToHandleAdapter(var listType:String) : BaseQuickAdapter<RspQueryExceptionList, BaseViewHolder>(R.layout.change_exception_item) {

    override fun convert(helper: BaseViewHolder, item: RspQueryExceptionList) {
        // A null, empty or whitespace-only examineContent falls back to "--", so the opinion label
        // never ends blank.
        val contentStr=item.examineContent?.takeIf { it.isNotBlank() } ?: "--"
        helper.setText(R.id.tv_exception_bill_id,item.orderId)
            .setText(R.id.tv_carrier_name,item.carrierName)
            .setText(R.id.tv_ship_name,item.shipName)
            .setText(R.id.tv_exception_node,item.exceptionNode)
            .setText(R.id.tv_examine_content,"审核意见："+contentStr)
        if(TextUtils.equals("0",listType)){
            // Registering the child click here lets the hosting screen's child-click listener
            // receive btn_feedback taps. Other list types hide the button.
            helper.setGone(R.id.btn_feedback,true).addOnClickListener(R.id.btn_feedback)
        }else{
            helper.setGone(R.id.btn_feedback,false)
        }
    }
}
