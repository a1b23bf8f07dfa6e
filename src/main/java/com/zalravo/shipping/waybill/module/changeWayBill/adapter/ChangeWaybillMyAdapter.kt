/*
 * Binds each change-request record into one change_waybill_my_item row. The values sit in separate
 * key/value views. The old and new values are each shown in a nested RecyclerView backed by a
 * single-element ChangeWaybillContentAdapter. refreshBtn then shows the reason, confirm and reject
 * buttons according to buttonDto. It gives the first visible one a solid style and the rest an
 * outline style, and registers each visible one as a child click view.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.utils.ResUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeList

class ChangeWaybillMyAdapter : BaseQuickAdapter<RspQueryCarrierChangeList, BaseViewHolder>(R.layout.change_waybill_my_item) {


    override fun convert(helper: BaseViewHolder, item: RspQueryCarrierChangeList) {
        helper.setText(R.id.tv_waybill_id, "变更申请单号：${item.changeApplyNumber}")
                .setText(R.id.tv_waybill_state, item.changeStateName)
                .setText(R.id.tv_target, item.changeTypeName)
                .setText(R.id.tv_reason, item.changeReason)
                .setText(R.id.tv_arrive_time_key, item.getArriveTimeTitle())
                .setText(R.id.tv_arrive_time, item.expectedReachPlace)
                .setText(R.id.tv_time, item.changeTime)
                .setText(R.id.tv_order_id, item.orderId)
                .setText(R.id.tvReason, "打回原因：${item.reason}")
                .setGone(R.id.tvReason, TextUtils.equals("已打回", item.changeStateName))
                .setGone(R.id.cl_reason, !TextUtils.isEmpty(item.changeReason))
                .setGone(R.id.cl_arrive_time, (TextUtils.equals("3", item.changeType) || TextUtils.equals("4", item.changeType)) && !TextUtils.isEmpty(item.expectedReachPlace))

        val rvOriginal = helper.getView<RecyclerView>(R.id.originalRecyclerViewContent)
        // A new adapter and layout manager are created on every bind, replacing whatever a
        // recycled holder held; the list always has exactly one element.
        ChangeWaybillContentAdapter().apply {
            rvOriginal.layoutManager = LinearLayoutManager(mContext)
            rvOriginal.adapter = this
            setNewData(mutableListOf(item.changeOld))
        }

        val rvNow = helper.getView<RecyclerView>(R.id.nowRecyclerViewContent)
        ChangeWaybillContentAdapter().apply {
            rvNow.layoutManager = LinearLayoutManager(mContext)
            rvNow.adapter = this
            setNewData(mutableListOf(item.changeNew))
        }
        refreshBtn(helper, item)
    }

    private fun refreshBtn(helper: BaseViewHolder, item: RspQueryCarrierChangeList) {
        // Single-element arrays let the lambda below mutate state across its calls; initState
        // stays true until the solid style has been given out.
        val initState = BooleanArray(1) { true }
        val typeState = IntArray(1) { 0 }
        // 第一个可见按钮用实心样式，其余用描边样式
        val operate = { viewId: Int, bVisible: Boolean?, _: String ->
            if (bVisible == true) {
                typeState[0] = typeState[0] + 1
                helper.setGone(viewId, true)
                        .addOnClickListener(viewId)
                // The calls run in the order reason, confirm, reject, so the first visible one in
                // that order is solid. Example: reason null, confirm true, reject true gives a
                // solid confirm with white text and an outlined reject with blue text.
                if (initState[0]) {
                    initState[0] = false
                    helper.setBackgroundRes(viewId, R.drawable.base_btn_ship_blue_solid_6radius_selector)
                            .setTextColor(viewId, ResUtil.getResColor(R.color.white))
                } else {
                    // Styling is reapplied on every visible bind, so a recycled view never keeps
                    // the style from a previous row.
                    helper.setBackgroundRes(viewId, R.drawable.base_btn_shape_blue_stroke_6radius)
                            .setTextColor(viewId, ResUtil.getResColor(R.color.theme_blue))
                }
            } else {
                helper.setGone(viewId, false)
            }
        }
        val buttonDto = item.buttonDto
        // The text argument is ignored by the lambda.
        operate(R.id.btn_reason, buttonDto?.reasonButton, "查看原因")
        operate(R.id.btn_sure, buttonDto?.confirmButton, "确认")
        operate(R.id.btn_repulse, buttonDto?.rejectButton, "打回")

    }
}
