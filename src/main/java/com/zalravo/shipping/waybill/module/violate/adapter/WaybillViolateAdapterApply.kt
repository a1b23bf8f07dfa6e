/*
 * Binds each violation application to a waybill_violate_item row. It fills header lines prefixed
 * with Chinese labels and an order line that is hidden when there is no order id. It also sets a
 * party label chosen from breachType and a status badge chosen from displayStatus. tv_info is
 * registered as a child click target, so taps on it reach the adapter's child-click listener.
 */
package com.zalravo.shipping.waybill.module.violate.adapter

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.utils.ResUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.req.ViolateListBean

class WaybillViolateAdapterApply : BaseQuickAdapter<ViolateListBean, BaseViewHolder>(R.layout.waybill_violate_item) {
    override fun convert(helper: BaseViewHolder?, item: ViolateListBean) {
        // Each setText returns the holder, so the calls chain. A null helper skips all four.
        helper?.setText(R.id.tv_time, item.breachApplyTime)
             ?.setText(R.id.tv_violate_no, "违约申请编号  ${item.breachApplyNumber}")
             ?.setText(R.id.tv_violate_address, "违约类型  ${item.leafBreachTypeName}")
             ?.setText(R.id.tv_user, "发起人  ${item.applyUserName}")

        helper?.addOnClickListener(R.id.tv_info)
        val orderNo = item.orderId
        // setGone with false hides the view. Clearing its text first keeps a recycled row from
        // holding an older order number.
        if (TextUtils.isEmpty(orderNo)) {
            helper?.setText(R.id.tv_order_no, "")?.setGone(R.id.tv_order_no, false)
        } else {
            helper?.setText(R.id.tv_order_no, "关联货物单号  $orderNo")?.setGone(R.id.tv_order_no, true)
        }
        // Fetched as a TextView because the when below assigns its text directly rather than
        // through the holder.
        val violateType = helper?.getView<TextView>(R.id.tv_violate_people)

        // Codes 5001 to 5004 name the breaching party as shipper, individual shipowner, enterprise
        // shipowner or franchisee. Any other code, including null, shows the label with an empty
        // party.
        when {
            TextUtils.equals(item.breachType, "5001") -> {
                violateType?.text = "违约方  货主"
            }
            TextUtils.equals(item.breachType, "5002") -> {
                violateType?.text = "违约方  个体船东"
            }
            TextUtils.equals(item.breachType, "5003") -> {
                violateType?.text = "违约方  企业船东"
            }
            TextUtils.equals(item.breachType, "5004") -> {
                violateType?.text = "违约方  加盟商"
            }
            else -> {
                violateType?.text = "违约方  "
            }
        }
        // Codes 1 to 6 give the badge text: applying, processing, platform intervention, rejected,
        // completed and cancelled. Codes 1, 3 and 6 share one background and text colour, 2 and 4
        // share another, and 5 has its own. Any other value leaves the badge untouched.
        when (item.displayStatus) {
            "1" -> {
                helper?.setText(R.id.tv_status, "违约申请中")
                helper?.setBackgroundRes(R.id.tv_status, R.drawable.waybill_ui_shape_fcf6f1_solid)
                helper?.setTextColor(R.id.tv_status, ResUtil.getResColor(R.color.waybill_color_777777))
            }
            "2" -> {
                helper?.setText(R.id.tv_status, "处理中")
                helper?.setBackgroundRes(R.id.tv_status, R.drawable.waybill_ui_shape_f2_solid)
                helper?.setTextColor(R.id.tv_status, ResUtil.getResColor(R.color.waybill_color_f9611f))
            }
            "3" -> {
                helper?.setText(R.id.tv_status, "平台介入")
                helper?.setBackgroundRes(R.id.tv_status, R.drawable.waybill_ui_shape_fcf6f1_solid)
                helper?.setTextColor(R.id.tv_status, ResUtil.getResColor(R.color.waybill_color_777777))
            }
            "4" -> {
                helper?.setText(R.id.tv_status, "拒绝")
                helper?.setBackgroundRes(R.id.tv_status, R.drawable.waybill_ui_shape_f2_solid)
                helper?.setTextColor(R.id.tv_status, ResUtil.getResColor(R.color.waybill_color_f9611f))
            }
            "5" -> {
                helper?.setText(R.id.tv_status, "完成")
                helper?.setBackgroundRes(R.id.tv_status, R.drawable.waybill_ui_shape_e8f4fa_solid)
                helper?.setTextColor(R.id.tv_status, ResUtil.getResColor(R.color.text_blue))
            }
            "6" -> {
                helper?.setText(R.id.tv_status, "取消")
                helper?.setBackgroundRes(R.id.tv_status, R.drawable.waybill_ui_shape_fcf6f1_solid)
                helper?.setTextColor(R.id.tv_status, ResUtil.getResColor(R.color.waybill_color_777777))
            }
        }
    }
}
