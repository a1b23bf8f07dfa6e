/*
 * A screen for adding a fee application to a waybill detail. It reads the order and detail ids
 * from the launch intent, shows the order id, and asks the view model for the application detail.
 * When that detail arrives through onCarrierPayApplyMoneyDetail, the screen enables the commit
 * button and fills in the fee type, any rejection reason and the maximum-amount hint. Committing
 * sends the entered amount and remark. On success, it posts EventWaybillPayApplySuccess, shows a
 * toast and closes.
 */
package com.zalravo.shipping.waybill.module.operate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.comm.widget.inputv2.InputViewEdit
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillPayApplySuccess
import com.zalravo.shipping.waybill.module.operate.model.WaybillFreeApplyModel
import com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoney
import com.zalravo.shipping.waybill.req.RspCarrierPayApplyMoneyDetail

class WaybillFreeAddApplySailActivity : BaseActivity<WaybillFreeApplyModel>() {

    /**
     * Falls back to an empty string when the extra is absent; start() is what puts both ids into
     * the intent.
     */
    private val mOrderId: String by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_ORDER_ID) ?: ""
    }
    private val mDetailId: String by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_DETAIL_ID) ?: ""
    }

    private var detail: RspCarrierPayApplyMoneyDetail? = null

    override fun getLayout(): Int {
        return R.layout.waybill_free_apply_add_activity
    }

    override fun bindView(savedInstanceState: Bundle?) {
        bindClickEvent(findViewById(R.id.btn_commit))
        // Stays disabled until onCarrierPayApplyMoneyDetail runs, so a request cannot be committed
        // before the detail has loaded.
        findViewById<TextView>(R.id.btn_commit).isEnabled = false
    }

    override fun initData() {
        findViewById<InputViewEdit>(R.id.input_free_price)
            .setTypeNum()
        // Clears the secondary title until the loaded detail supplies a maximum amount.
        findViewById<InputViewEdit>(R.id.input_free_price)
            .setTitle2("")
        findViewById<InputViewClick>(R.id.input_order_id)
            .setContent(mOrderId)
        //设置费用申请信息
        viewModel?.carrierPayApplyMoneyDetail(mDetailId, "2", null, "0")
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        if (v.id == R.id.btn_commit) {
            // A blank or whitespace-only amount shows a toast and stops here; beyond this, the
            // amount is only trimmed before it is sent.
            if (TextUtils.isEmpty(findViewById<InputViewEdit>(R.id.input_free_price).getContent().trim())) {
                showToast("费用金额")
                return
            }
            // Uses the same detail id and the same "2" argument as the detail request in initData.
            val req = ReqCarrierPayApplyMoney(
                mDetailId, "2", findViewById<WaybillRemarkView>(R.id.view_remark).getRemarkText(),
                applyMoney = findViewById<InputViewEdit>(R.id.input_free_price).getContent().trim()
            )
            viewModel?.commitFreeApply(req)
        }
    }

    companion object {
        private const val EXTRA_WAYBILL_ORDER_ID = "extra_waybill_order_id"
        private const val EXTRA_WAYBILL_DETAIL_ID = "extra_waybill_detail_id"

        @JvmStatic
        fun start(context: Context?, orderId: String, detailId: String) {
            // With a null context, nothing is started.
            if (context != null) {
                val intent = Intent(context, WaybillFreeAddApplySailActivity::class.java)
                intent.putExtra(EXTRA_WAYBILL_ORDER_ID, orderId)
                intent.putExtra(EXTRA_WAYBILL_DETAIL_ID, detailId)
                context.startActivity(intent)
            }
        }
    }

    @LiveDataMatch
    fun onCommitFreeApplySuccess() {
        // Notifies RxBus subscribers of the successful application before closing this screen.
        RxBusEventManager.postEvent(EventWaybillPayApplySuccess())
        Toast.makeText(this, "申请成功", Toast.LENGTH_LONG).show()
        finish()
    }

    @LiveDataMatch
    fun onCarrierPayApplyMoneyDetail(data: RspCarrierPayApplyMoneyDetail) {
        // Enabled as soon as any detail arrives, whatever its contents.
        findViewById<TextView>(R.id.btn_commit).isEnabled = true
        this.detail = data
        findViewById<InputViewClick>(R.id.input_free_type_add).setContent(data.payNodeTypeName)
        // A non-empty reason shows the rejection label prefixed with 打回原因; an empty one hides the
        // label and clears its text.
        if (data.handleContent.length>0) {
            findViewById<TextView>(R.id.tv_no_pass).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_no_pass).text = "打回原因：${data.handleContent}"
        } else {
            findViewById<TextView>(R.id.tv_no_pass).visibility = View.GONE
            findViewById<TextView>(R.id.tv_no_pass).text = ""
        }

        // For example, a maxApplyMoney of "500" sets the hint to "(最多可申请500元)".
        if (data.maxApplyMoney.length>0) {
            findViewById<InputViewEdit>(R.id.input_free_price)
                .setTitle2("(最多可申请${data.maxApplyMoney}元)")
        } else {
            findViewById<InputViewEdit>(R.id.input_free_price).setTitle2("")
        }
    }
}
