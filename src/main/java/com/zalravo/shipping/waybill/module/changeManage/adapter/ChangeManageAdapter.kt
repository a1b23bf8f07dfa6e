/*
 * Binds each carrier change-request record into one waybill_change_manage_item row. It fills the
 * labelled text fields and strikes through the old value. It then shows or hides the optional rows
 * and action buttons according to the content of the record and its buttonDto flags. The reason,
 * reject and confirm buttons are registered as child click views only while visible, so the owner
 * of the adapter receives clicks through the adapter's item-child click callback.
 */
package com.zalravo.shipping.waybill.module.changeManage.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeList

class ChangeManageAdapter : BaseQuickAdapter<RspQueryCarrierChangeList, BaseViewHolder>(R.layout.waybill_change_manage_item) {

    override fun convert(helper: BaseViewHolder, item: RspQueryCarrierChangeList) {
        val buttonDto = item.buttonDto
        // The arrival row is shown only for change type "3" or "4" with a non-empty
        // expectedReachPlace; for example, type "3" with an empty place keeps it hidden.
        val bArriveTime = (TextUtils.equals("3", item.changeType) || TextUtils.equals("4", item.changeType)) &&
                !TextUtils.isEmpty(item.expectedReachPlace)
        // The rejection-reason text is shown only when reason is non-empty and the reason button
        // is not offered, so the text and the reason button are never visible together.
        val bReason = !TextUtils.isEmpty(item.reason) && buttonDto?.reasonButton != true
        helper.setText(R.id.tv_waybill_id, "变更申请单号：${item.changeApplyNumber}")
                .setText(R.id.tv_waybill_state, item.changeStateName)
                .setText(R.id.tv_target, "变更对象：${item.changeTypeName ?: ""}")
                .setText(R.id.tv_old, item.changeOld)
                .setText(R.id.tv_new, item.changeNew)
                .setText(R.id.tv_reason, "变更原因：${item.changeReason}")
                .setText(R.id.tv_arrive_time, "${item.getArriveTimeTitle()}${item.expectedReachPlace}")
                .setText(R.id.tv_time, "申请时间：${item.changeTime ?: ""}")
                .setText(R.id.tv_order_id, "订单号：${item.orderId ?: ""}")
                .setText(R.id.tvReason, "打回原因：${item.reason}")
                .setGone(R.id.tv_reason, !TextUtils.isEmpty(item.changeReason))
                .setGone(R.id.tv_arrive_time, bArriveTime)
                .setGone(R.id.tvReason, bReason)
        // 设置中划线
        val tvOld = helper.getView<TextView>(R.id.tv_old)
        // OR-ing the flag in leaves it unchanged on repeated binds of a recycled holder, so the
        // strike-through never toggles off.
        tvOld.paintFlags = tvOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


        // Each button is visible only when its flag is exactly true; a null buttonDto or null flag
        // hides it.
        helper.setGone(R.id.btn_reason, buttonDto?.reasonButton == true)
                .setGone(R.id.btn_repulse, buttonDto?.rejectButton == true)
                .setGone(R.id.btn_sure, buttonDto?.confirmButton == true)
        if (buttonDto?.reasonButton == true) {
            helper.addOnClickListener(R.id.btn_reason)
        }
        if (buttonDto?.rejectButton == true) {
            helper.addOnClickListener(R.id.btn_repulse)
        }
        if (buttonDto?.confirmButton == true) {
            helper.addOnClickListener(R.id.btn_sure)
        }
        val bShowBtns = (buttonDto?.reasonButton == true)
                || (buttonDto?.rejectButton == true)
                || (buttonDto?.confirmButton == true)
        // The button container is hidden when none of the three buttons is visible, so a row
        // without actions shows no empty bar.
        helper.setGone(R.id.ll_btns, bShowBtns)
    }
}
