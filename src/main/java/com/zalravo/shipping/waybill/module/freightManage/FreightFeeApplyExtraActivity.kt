/*
 * Shows a payment application read-only and lets the user reject or confirm it. start opens the
 * screen with the application id as an intent extra. bindView wires the toolbar, the online-call
 * icon and the two buttons. bindCaptainData fills order, route, cargo, payment node, amount,
 * reason and images from a RspConsignorApplyToCaptain. Both buttons act on the inherited
 * captainData, and the annotated callbacks only forward to the inherited implementations.
 */
package com.zalravo.shipping.waybill.module.freightManage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.utils.imageselector.ImageSelectView
import com.zalravo.comm.widget.AppToolber
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ConsignorApplyCaptainHandleData
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain
import com.zalravo.shipping.waybill.module.freightManage.model.ellipsisAddress
import com.zalravo.shipping.waybill.module.unload.model.RspCheckNegotiatedPrice
import com.zalravo.shipping.waybill.module.unload.model.RxBusWayBillBargain
import com.zalravo.shipping.waybill.req.WaybillExpectedPriceData

class FreightFeeApplyExtraActivity : BaseFreightConsignorApplyActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, payApplyId: String) {
            // A null context turns start into a silent no-op, so the caller gets neither an error
            // nor a screen.
            context ?: return
            val intent = Intent(context, FreightFeeApplyExtraActivity::class.java)
            intent.putExtra("payApplyId", payApplyId)
            context.startActivity(intent)
        }
    }

    override fun getLayout(): Int = R.layout.activity_freight_fee_apply_extra

    override fun bindView(savedInstanceState: Bundle?) {
        findViewById<AppToolber>(R.id.appToolber).setLeftOnClickListener { finish() }
        findViewById<ImageView>(R.id.online_call).bindFreightOnlineCall()
        findViewById<TextView>(R.id.btn_reject).setOnClickListener { onRejectClick() }
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener { onConfirmClick() }
    }

    override fun bindCaptainData(data: RspConsignorApplyToCaptain) {
        val payNodeTypeTxt = data.payNodeTypeTxt

        findViewById<TextView>(R.id.tv_order_no).text = "订单号：" + data.orderId
        findViewById<TextView>(R.id.tv_start).text = data.despatchWharf.ellipsisAddress()
        findViewById<TextView>(R.id.tv_end).text = data.deliverWharf.ellipsisAddress()
        findViewById<TextView>(R.id.tv_cargo).text = data.allCargoName
        findViewById<TextView>(R.id.tv_node).text = payNodeTypeTxt
        // The amount title is built around payNodeTypeTxt, so one layout can label whichever
        // payment node the application belongs to.
        findViewById<TextView>(R.id.tv_actual_money_title).text = "实际发起${payNodeTypeTxt}金额"
        findViewById<TextView>(R.id.tv_actual_money).text = data.noTaxPayMoney
        findViewById<TextView>(R.id.tv_pay_reason).text = data.payReason

        val imageSelectView = findViewById<ImageSelectView>(R.id.imageSelectView)
        // Selection is switched off before the list is set, so the attached images can be viewed
        // but not changed on this screen.
        imageSelectView.setCanSelect(false)
        imageSelectView.setImgList(data.imgList())
    }

    override fun onRejectClick() {
        // Unlike the normal screen, no remark or oil amount is collected here; only the loaded
        // application is passed on, and a click does nothing while captainData is still null.
        captainData?.let { handleExtraReject(it) }
    }

    override fun onConfirmClick() {
        captainData?.let { handleExtraConfirm(it) }
    }

    @LiveDataMatch
    override fun onConsignorApplyToCaptain(data: ConsignorApplyCaptainHandleData?) {
        super.onConsignorApplyToCaptain(data)
    }

    @LiveDataMatch
    override fun onCheckNegotiatedPriceSuccess(data: RspCheckNegotiatedPrice?) {
        super.onCheckNegotiatedPriceSuccess(data)
    }

    @LiveDataMatch
    override fun onCarrierRetundOil(msg: String?, data: RspConsignorApplyToCaptain) {
        super.onCarrierRetundOil(msg, data)
    }

    @LiveDataMatch
    override fun onCarrierRetundOil2(msg: String?, event: RxBusWayBillBargain) {
        super.onCarrierRetundOil2(msg, event)
    }

    @LiveDataMatch
    override fun onQueryMoneyFive(data: WaybillExpectedPriceData?) {
        super.onQueryMoneyFive(data)
    }

    @LiveDataMatch
    override fun onHandleSuccess() {
        super.onHandleSuccess()
    }

    /**
     * Subscribes to events from the source labelled 尾款议价 and hands them to the inherited handler
     * unchanged.
     */
    @RxBusEvent(from = "尾款议价")
    override fun onWaybillBargainSuccess(event: RxBusWayBillBargain) {
        super.onWaybillBargainSuccess(event)
    }
}
