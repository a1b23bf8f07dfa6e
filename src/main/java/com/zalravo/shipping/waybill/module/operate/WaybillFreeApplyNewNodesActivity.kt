/*
 * Shows a form for applying a payment amount for one waybill pay node. start puts the ids into
 * Intent extras, initData requests the existing apply detail, and onCarrierPayApplyMoneyDetail
 * fills in the amount, reason and proof images. The commit button builds a ReqCarrierPayApplyMoney
 * from the form. The loaded record is kept in detail, and its payNo is the one sent, so a commit
 * made before the load result arrives sends a null payNo. On success the screen posts an RxBus
 * event, shows a toast and closes.
 */
package com.zalravo.shipping.waybill.module.operate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.widget.InputViewEditV2
import com.zalravo.comm.util.toCommaString
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillPayApplySuccess
import com.zalravo.shipping.waybill.module.operate.model.WaybillFreeApplyModel
import com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView
import com.zalravo.shipping.waybill.module.shipment.WaybillShipmentFileFragment
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoney
import com.zalravo.shipping.waybill.req.RspCarrierPayApplyMoneyDetail
import kotlinx.android.synthetic.main.waybill_free_apply_new_nodes_activity.*

class WaybillFreeApplyNewNodesActivity : BaseActivity<WaybillFreeApplyModel>() {

    // Set only by onCarrierPayApplyMoneyDetail, and read at commit for payNo.
    var detail: RspCarrierPayApplyMoneyDetail? = null
    // Each extra is read lazily on first use, and a missing extra becomes "" through orEmpty.
    private val mOrderId: String by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_ORDER_ID).orEmpty()
    }
    private val mDetailId: String by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_DETAIL_ID).orEmpty()
    }
    private val payNodeType: String by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_PAYNODETYPE).orEmpty()
    }
    private val payNodeTypeName: String by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_PAYNODETYPENAME).orEmpty()
    }
    // This payNo from the Intent is used only for the detail request; the commit uses
    // detail?.payNo instead.
    private val payNo: String by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_PAYNO).orEmpty()
    }
    var fragment_file: WaybillShipmentFileFragment? = null

    override fun getLayout(): Int = R.layout.waybill_free_apply_new_nodes_activity

    override fun bindView(savedInstanceState: Bundle?) {
        view_remark.setMaxLength(200)
        view_remark.setTitle("申请理由")
        input_free_price.setTypeNum()
        input_free_price.setTitle(R.drawable.ship_money_icon)
        // The cast assumes the layout's fragment_file container holds a
        // WaybillShipmentFileFragment; any other fragment or none makes it throw.
        fragment_file =
            (supportFragmentManager.findFragmentById(R.id.fragment_file) as WaybillShipmentFileFragment)
                .also {
                    it.setTitle("证明图片")
                    it.setTv1(false)
                    it.setIcon(false)
                    // The fragment is limited to six proof images.
                    it.setMaxCount(6)
                }
        btn_commit.setOnClickListener {
            // files starts empty and is passed to checkParams before toCommaString joins it into
            // extraFiles.
            val files = arrayListOf<String>()
            fragment_file?.checkParams(files)
            // An empty remark blocks submission with a toast, while an empty amount or empty files
            // are sent as they are.
            if (TextUtils.isEmpty(view_remark.getRemarkText())) {
                showToast("申请理由不能为空")
                return@setOnClickListener
            }
            viewModel.commitFreeApply(
                ReqCarrierPayApplyMoney(
                    mDetailId,
                    payNodeType,
                    applyMoney = input_free_price.getContent(),
                    extraFiles = files.toCommaString(),
                    payNo = detail?.payNo,
                    payAmountSource = "1",
                    freightReason = view_remark.getRemarkText()
                )
            )
        }
        btn_close.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // The toolbar title and node field both use the display name passed to start.
        toolbar_free_apply_new.setTitle(payNodeTypeName + "申请")
        input_node_type.setContent(payNodeTypeName)
        viewModel?.carrierPayApplyMoneyDetail(mDetailId, payNodeType, payNo, "1")
    }

    @LiveDataMatch
    fun onCommitFreeApplySuccess() {
        RxBusEventManager.postEvent(EventWaybillPayApplySuccess())
        showToast("申请成功")
        finish()
    }

    @LiveDataMatch
    fun onCarrierPayApplyMoneyDetail(data: RspCarrierPayApplyMoneyDetail) {
        this.detail = data
        input_free_price.setContent(data.payMoney)
        // The hint is shown only for a non-empty limit; for example, maxApplyMoney "500" produces
        // a hint containing 500 yuan.
        if (data.maxApplyMoney.isNotEmpty()) {
            input_free_price.setTvHintContent("(最多可申请${data.maxApplyMoney}元)")
        }
        view_remark.setRemark(data.payReason)
        // A null extraFileArray is shown as an empty list, so the fragment always receives a list.
        fragment_file?.showImageData(data.extraFileArray?.toMutableList() ?: arrayListOf())
    }

    companion object {
        private const val EXTRA_WAYBILL_ORDER_ID = "extra_waybill_order_id"
        private const val EXTRA_WAYBILL_DETAIL_ID = "extra_waybill_detail_id"
        private const val EXTRA_WAYBILL_PAYNODETYPE = "extra_waybill_payNodeType"
        private const val EXTRA_WAYBILL_PAYNODETYPENAME = "extra_waybill_payNodeTypeName"
        private const val EXTRA_WAYBILL_PAYNO = "extra_waybill_payNo"

        @JvmStatic
        fun start(
            context: Context,
            orderId: String,
            detailId: String,
            payNodeType: String,
            payNodeTypeName: String,
            payNo: String?
        ) {
            val startIntent = Intent(context, WaybillFreeApplyNewNodesActivity::class.java)
            startIntent.putExtra(EXTRA_WAYBILL_ORDER_ID, orderId)
            startIntent.putExtra(EXTRA_WAYBILL_DETAIL_ID, detailId)
            startIntent.putExtra(EXTRA_WAYBILL_PAYNODETYPE, payNodeType)
            startIntent.putExtra(EXTRA_WAYBILL_PAYNODETYPENAME, payNodeTypeName)
            startIntent.putExtra(EXTRA_WAYBILL_PAYNO, payNo)
            context.startActivity(startIntent)
        }
    }
}
