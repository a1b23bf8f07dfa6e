/*
 * Loads one waybill's tail-payment detail, fills the screen from it, and submits a payment
 * application built from the payment view and remarks. initData asks the view model for the
 * detail, and onInitReq stores it in detail and enables the commit button. The payment view's
 * callbacks recompute totals and query tail oil money from that stored detail. A commit fills the
 * shared req, sometimes runs a refund-oil query before submitting, and onconfirmReceiveSuccess
 * posts an event and closes the screen.
 */
package com.zalravo.shipping.waybill.module.unload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.CommServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillPickSuccess
import com.zalravo.shipping.waybill.module.shipment.WaybillShipmentFileFragment
import com.zalravo.shipping.waybill.module.unload.model.ReqCarrierRetundOil
import com.zalravo.shipping.waybill.module.unload.model.WaybillUnloadModel
import com.zalravo.shipping.waybill.module.unload.widget.FeeConfirmationDialog
import com.zalravo.shipping.waybill.module.unload.widget.WaybillPayMoneyTailView
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoney
import com.zalravo.shipping.waybill.req.ReqQueryTailOilMoney
import com.zalravo.shipping.waybill.req.RspPayApplyMoneyTailGoodsDetail
import com.zalravo.shipping.waybill.req.RspQueryTailOilMoney
import com.zalravo.shipping.waybill.req.WaybillPayMoneyTailInitData
import java.math.BigDecimal

class WaybillPayMoneyTailActivity : BaseActivity<WaybillUnloadModel>() {

    companion object {
        private const val EXTRA_WAYBILL_DATA = "extra_waybill_data"
        private const val EXTRA_WAYBILL_PAYNO = "extra_waybill_payno"
        @JvmStatic
        fun start(context: Context?, detailId: String, payNo: String?) {
            // A null context makes this return without starting anything; a null payNo is stored
            // as a null extra and read back as an empty string.
            context ?: return
            Intent(context, WaybillPayMoneyTailActivity::class.java).apply {
                putExtra(EXTRA_WAYBILL_DATA, detailId)
                putExtra(EXTRA_WAYBILL_PAYNO, payNo)
            }.also {
                context.startActivity(it)
            }
        }

    }

    private val mAdapter by lazy {
        MyAdapter()
    }
    /**
     * Falls back to an empty string when the extra is missing, and that value is still sent to
     * queryPayApplyMoneyTailDetail and ReqCarrierRetundOil.
     */
    private val detailId by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_DATA) ?: ""
    }
    private val payNo by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_PAYNO) ?: ""
    }
    /**
     * Assigned in bindView from the fragment_file container and used in onInitReq to show receipt
     * images in read-only mode.
     */
    var fragmentFile: WaybillShipmentFileFragment? = null

    /**
     * Stays null until onInitReq receives a non-null tailDetail; until then every read through the
     * safe calls below yields null.
     */
    var detail: RspPayApplyMoneyTailGoodsDetail? = null

    /**
     * A single request object reused across commits: each click overwrites its fields, and the fee
     * dialog changes only refundOilFlag before resubmitting it.
     */
    val req = ReqCarrierPayApplyMoney()

    override fun getLayout() = R.layout.waybill_paymoneytail_activity

    /**
     * Computed once when the activity is constructed, true only for login user types "16" or "5",
     * and passed as the last query argument in initData.
     */
    val company = TextUtils.equals("16", CommServer.getUserServer().login.userType) || TextUtils.equals(
        "5",
        CommServer.getUserServer().login.userType
    )

    val usetIndetityMode = AppCacheManager.getCache("IDENTITI_MODE", String::class.java)

    override fun bindView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.refresh_waybill_unload).apply {
            val recyclerWeb = this as RecyclerView
            recyclerWeb.layoutManager = LinearLayoutManager(this@WaybillPayMoneyTailActivity)
            recyclerWeb.addItemDecoration(SpaceItemDecoration(ResUtil.dp2px(10f)))
            recyclerWeb.adapter = mAdapter
            // Turning nested scrolling off lets the list scroll with its parent container instead
            // of on its own.
            recyclerWeb.isNestedScrollingEnabled = false


        }

        fragmentFile =
            supportFragmentManager
                .findFragmentById(R.id.fragment_file) as WaybillShipmentFileFragment
        fragmentFile?.setTitle("回单信息")
        // Text longer than 200 characters is cut back to 200 with a toast. That setText fires this
        // watcher again at length 200, so a 205-character paste ends with the counter showing
        // "(200/200)".
        findViewById<EditText>(R.id.edt_remarks).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                //不允许输入大于200字符
                if (s.length > 200) {
                    findViewById<EditText>(R.id.edt_remarks).setText(s.subSequence(0, 200))
                    showToast("备注信息最多200个字")

                } else {
                    var str = "(" + s.length + "/200)"
                    findViewById<TextView>(R.id.show_number).setText(str)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // Total = settleAllNoOtherMoney + fuel + other, rounded half-up to two places; for example
        // "1000" + 50.5 + 20 shows 1070.50. Deposit is not added to the total and only goes to
        // showOil. The paid sum passed there excludes other, so in the same example it is 1050.5.
        findViewById<WaybillPayMoneyTailView>(R.id.pay_moneytail_view).onValueChanged = { fuel, other, deposit ->

            val fuel = BigDecimal.valueOf(fuel)
            val other = BigDecimal.valueOf(other)
            val deposit = BigDecimal.valueOf(deposit)

            val total = detail?.settleAllNoOtherMoney?.toBigDecimalOrNull()?.add(fuel)?.add(other)
            findViewById<TextView>(R.id.tv_total_price).text = total?.setScale(2, BigDecimal.ROUND_HALF_UP).toString()

            val paidSum = detail?.settleAllNoOtherMoney?.toBigDecimalOrNull()?.add(fuel)
            findViewById<WaybillPayMoneyTailView>(R.id.pay_moneytail_view).showOil(
                paidSum,
                fuel,
                deposit
            )

        }

        // The order id must be numeric after trimming. If it is not, or the view passes null, the
        // tip is cleared and no request is sent.
        findViewById<WaybillPayMoneyTailView>(R.id.pay_moneytail_view).onTailOilMoneyQuery = query@{

            val orderId = detail?.orderId?.trim()?.toString()?.toLongOrNull()
            if (it == null || orderId == null) {
                findViewById<WaybillPayMoneyTailView>(R.id.pay_moneytail_view).showTailOilTip(null)
                return@query
            }

            viewModel?.queryTailOilMoney(ReqQueryTailOilMoney(orderId, it))

        }

        // Stays disabled until onInitReq has a detail, so a commit cannot be built from a null
        // detail.
        findViewById<TextView>(R.id.btn_commit).isEnabled = false
        bindClickEvent(findViewById<TextView>(R.id.btn_commit))
    }

    override fun onSingleClick(v: View) {

        req.payNodeType = "4"
        // String interpolation turns a null detail id into the text "null" rather than an empty
        // value.
        req.detailId = "${detail?.detailId}"
        // The remark is checked and copied only when setReqData reports true; otherwise req keeps
        // any remark from an earlier click.
        if (findViewById<WaybillPayMoneyTailView>(R.id.pay_moneytail_view).setReqData(req)) {

            //检查备注信息
            if (findViewById<EditText>(R.id.edt_remarks).text.length > 200) {
                showToast("备注信息最多200个字")
                return
            }
            req.remark = findViewById<EditText>(R.id.edt_remarks).text.toString()
        }
        // Reset on every click so that a flag set to "1" by an earlier dialog choice does not
        // carry over.
        req.refundOilFlag = "2"
        req.payNo = detail?.payNo
        req.extraFlag = "0"



        // When the payment view left oilMoney empty, the refund-oil query runs first with the
        // untaxed pay and other amounts. Its callback submits on the UI thread; otherwise the
        // application is submitted directly.
        if (TextUtils.isEmpty(req.oilMoney)) {

            viewModel.queryCarrierRetundOil(
                ReqCarrierRetundOil(
                    detailId,
                    "1",
                    req.noTaxPayMoney,
                    req.noTaxOtherMoney
                )
            ) {
                runOnUiThread {
                    viewModel?.carrierPayApplyMoney(req)
                }
            }

        } else {

            viewModel?.carrierPayApplyMoney(req)

        }

    }


    override fun initData() {

        // The "0" and company flag travel with the ids; the result arrives through onInitReq.
        viewModel?.queryPayApplyMoneyTailDetail(
            detailId,
            payNo,
            "0",
            company
        )

    }


    @LiveDataMatch
    fun onInitReq(data: WaybillPayMoneyTailInitData) {

        // A null tailDetail returns here, leaving detail null and the commit button disabled.
        val tailDetail = data.tailDetail ?: return
        this.detail = tailDetail

        findViewById<TextView>(R.id.btn_commit).isEnabled = true

        findViewById<TextView>(R.id.tv_order_id).text = tailDetail.orderId
        mAdapter.setNewData(tailDetail.cargoList)
       //卸货重量
        findViewById<TextView>(R.id.tv_goods_total_value).text = "${tailDetail.deliverWeight} ${when(tailDetail.cargoCategory){
            "0"->"方"
            "1"->"吨"
            else->"吨"
        }}"
        findViewById<TextView>(R.id.et_real_unload_value).text = tailDetail.receiveWeight
        findViewById<TextView>(R.id.et_real_unload_unit).text = when(tailDetail.cargoCategory){
            "0"->"方"
            "1"->"吨"
            else->"吨"
        }
        // This initial total is replaced by the computed sum as soon as the payment view reports
        // values.
        findViewById<TextView>(R.id.tv_total_price).text = tailDetail.publishCarrierMoneyAll
      //已付运费
        findViewById<TextView>(R.id.tv_paid_price).text = "${tailDetail.settleAllMoney}元"

        findViewById<WaybillPayMoneyTailView>(R.id.pay_moneytail_view).setData(tailDetail)

        findViewById<WaybillPayMoneyTailView>(R.id.pay_moneytail_view).setSixPrice(tailDetail.centralizedSix)

        findViewById<WaybillPayMoneyTailView>(R.id.pay_moneytail_view).setFivePrice(data.moneyFive?.money)

        findViewById<WaybillPayMoneyTailView>(R.id.pay_moneytail_view).setDelistDifference(data.shipOrderDelistMoney?.transportMoneyDifference)

        if (!TextUtils.isEmpty(tailDetail.remark)) {
            findViewById<EditText>(R.id.edt_remarks).setText(tailDetail.remark)
        }

        // Receipt images are read-only, and the maximum count equals the number of files received,
        // so an empty list gives a maximum of zero.
        val receiptFiles = tailDetail.receiptFileList ?: emptyList<String>()
        fragmentFile?.setEditImage(false)
        fragmentFile?.setMaxCount(receiptFiles.size)
        fragmentFile?.showImageData(
            receiptFiles.toMutableList()
        )


        // A back reason takes precedence over the update tips. When both are empty, the label's
        // visibility is left unchanged.
        if (!TextUtils.isEmpty(tailDetail.backReason)) {
            findViewById<TextView>(R.id.tv_backreason).let {
                ViewUtil.setVisible(it, true)
            }
            findViewById<TextView>(R.id.tv_backreason).text =
                "打回原因:" + tailDetail.backReason
        } else if (!TextUtils.isEmpty(tailDetail.payMoneyUpdateTips)) {
            findViewById<TextView>(R.id.tv_backreason).let {
                ViewUtil.setVisible(it, true)
            }

            findViewById<TextView>(R.id.tv_backreason).text =
                tailDetail.payMoneyUpdateTips
        }


    }

    @LiveDataMatch
    fun onQueryTailOilMoney(data: RspQueryTailOilMoney?) {

        // Passes the response on unchanged, including null, so the view decides how to show an
        // empty result.
        findViewById<WaybillPayMoneyTailView>(R.id.pay_moneytail_view).showTailOilTip(data)

    }

    @LiveDataMatch
    fun onconfirmReceiveSuccess() {
        // Posts the event before finishing so that other screens listening for it can react while
        // this one closes.
        RxBusEventManager.postEvent(EventWaybillPickSuccess())
        Toast.makeText(
            this,
            "确认成功", Toast.LENGTH_LONG
        ).show()
        this.finish()
    }

    @LiveDataMatch
    fun onCarrierRetundOil(msg: String?) {
        // The cash button submits with refundOilFlag "1" and the OK button with "2". Both resend
        // the same shared req built in onSingleClick.
        FeeConfirmationDialog(
            true,
            "费用提交确认",
            msg ?: ""
        ).setListener(object : FeeConfirmationDialog.Listener() {
            override fun onClickCashListener() {
                req.refundOilFlag = "1"
                viewModel?.carrierPayApplyMoney(req)
            }

            override fun onClickOkListener() {
                req.refundOilFlag = "2"
                viewModel?.carrierPayApplyMoney(req)
            }
        })
            .show(this)

    }

    class MyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.waybill_unload_goods_info_item) {
        override fun convert(helper: BaseViewHolder, item: String) {
            // Labels are numbered from 1 only when there is more than one cargo entry; with three
            // entries they read (1), (2), (3).
            helper.setText(
                R.id.tv_name,
                if (data.size > 1) "货物明细(${helper.adapterPosition + 1})" else "货物明细"
            )
                .setText(R.id.tv_name_value, item)
        }

    }



    /**
     * Takes one of BigDecimal's integer rounding-mode constants, such as ROUND_HALF_UP; for
     * example, 2.345 at scale 2 half-up gives 2.35.
     */
    fun round(value: BigDecimal, scale: Int, roundingMode: Int): BigDecimal {
        return value.setScale(scale, roundingMode)
    }

    /**
     * Adds in the order given; for example, 1.10 + 2.205 + 3 gives 6.305 at the largest input
     * scale.
     */
    fun sum(bd1: BigDecimal, bd2: BigDecimal, bd3: BigDecimal): BigDecimal {
        return bd1.add(bd2).add(bd3)
    }
}
