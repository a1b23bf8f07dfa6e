/*
 * Fills each evaluate_item row from an EvaluationBean: waybill, route, cargo, ship and money
 * texts, a price label from the freight and tax flags, and a button whose label comes from one
 * adapter-wide flag.
 */
package com.zalravo.shipping.waybill.module.evaluate.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.CommServer
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.evaluate.bean.EvaluationBean

class EvaluateAdapter(var consignorHaveEvaluate: String) : BaseQuickAdapter<EvaluationBean, BaseViewHolder>(R.layout.evaluate_item) {
    /**
     * True when the logged-in user type is "16" or "5"; it is read once, at construction.
     */
    val company = TextUtils.equals("16", CommServer.getUserServer().login.userType)
            || TextUtils.equals("5", CommServer.getUserServer().login.userType)

    override fun convert(helper: BaseViewHolder, item: EvaluationBean) {
        // ll_money and tv_type show only when money is non-empty; taps on tv_evalutate go to the
        // child-click listener.
        helper.addOnClickListener(R.id.tv_evalutate)
                .setText(R.id.tv_waybill_num, "运单号：${item.orderId}")
                .setText(R.id.tv_start_add, item.despatch)
                .setText(R.id.tv_end_add, item.deliver)
                .setText(R.id.tv_cargo, item.allCargoName)
                .setText(R.id.tv_evaluate_state, item.money)
                .setText(R.id.tv_ship_name, item.shipName)//船次名称
                .setGone(R.id.ll_money, !TextUtils.isEmpty(item.money))
                .setGone(R.id.tv_type, !TextUtils.isEmpty(item.money))
        val equals = TextUtils.equals("0", consignorHaveEvaluate)
        helper.setText(R.id.tv_evalutate, if (equals) "立即评价" else "查看评价")
        // Example: freightType "1" with taxFlag "1" gives "单价(含税)", and any other value, null
        // included, gives "包船价" and "(不含税)".
        var s: String = if (TextUtils.equals("1", item.freightType)) {
            "单价"
        } else {
            "包船价"
        }
        s = if (TextUtils.equals("1", item.taxFlag)) {
            s + "(含税)"
        } else {
            s + "(不含税)"
        }
        helper.setText(R.id.tv_type, s)
    }
}
