package com.zalravo.shipping.waybill.module.freightManage

import android.app.Activity
import android.text.TextUtils
import com.zalravo.comm.CommServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.util.toCommaString
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ConsignorApplyCaptainHandleData
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain
import com.zalravo.shipping.waybill.module.freightManage.model.FreightManageViewModel
import com.zalravo.shipping.waybill.module.list.ui.WayBillBargainActivity
import com.zalravo.shipping.waybill.module.unload.model.DemurrageTime
import com.zalravo.shipping.waybill.module.unload.model.ReqCarrierRetundOil
import com.zalravo.shipping.waybill.module.unload.model.ReqCheckNegotiatedPrice
import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.model.RspCheckNegotiatedPrice
import com.zalravo.shipping.waybill.module.unload.model.RxBusWayBillBargain
import com.zalravo.shipping.waybill.module.unload.widget.FeeConfirmationDialog
import com.zalravo.shipping.waybill.req.WaybillExpectedPriceData

/**
 * 运费管理 - 货主申请抽象Activity
 */
abstract class BaseFreightConsignorApplyActivity : BaseActivity<FreightManageViewModel>() {

    /**
     * EXTRA_PAY_APPLY_ID is the intent extra key that payApplyId reads the apply id from.
     */
    companion object {
        const val EXTRA_PAY_APPLY_ID = "payApplyId"
    }

    /**
     * Read from the intent on first access only, and falls back to an empty string when the extra
     * is missing; that value goes unchanged into the query in initData.
     */
    protected val payApplyId: String by lazy { intent.getStringExtra(EXTRA_PAY_APPLY_ID) ?: "" }
    /**
     * True only when the logged-in user's type equals "16" or "5"; with no login, let receives
     * null, TextUtils.equals returns false for both, so the result is false.
     */
    protected val isCompany: Boolean by lazy {
        CommServer.getUserServer().login?.userType.let {
            TextUtils.equals("16", it) || TextUtils.equals("5", it)
        }
    }

    /**
     * Holds the latest captain record, set by onConsignorApplyToCaptain or by a "取消" bargain
     * event; onQueryMoneyFive recalculates from it only once it is non-null.
     */
    protected var captainData: RspConsignorApplyToCaptain? = null

    /**
     * Set only when the captain has a non-empty centralizedSix and payNodeType "4";
     * loadExpectedPriceIfNeeded treats a non-empty value as the centralized case.
     */
    protected var sixPrice: String? = null

    /**
     * Set together with sixPrice, and replaced, possibly by null, whenever onQueryMoneyFive runs.
     */
    protected var fivePrice: String? = null

    /**
     * Comes from shipOrderDelistMoney; a non-empty value with a non-empty noTaxPayMoney triggers
     * the expected-price calculation.
     */
    protected var delistDifference: String? = null

    // ----------------- 子类必须实现的抽象方法 -----------------
    /** 自动调用 ViewModel 的 queryConsignorApplyToCaptainHandleInfo */
    override fun initData() {
        // The first call here resolves the lazy payApplyId and isCompany values.
        getViewModel(FreightManageViewModel::class.java).queryConsignorApplyToCaptainHandleInfo(payApplyId, isCompany)
    }

    /** 收到货主数据后更新 UI 逻辑 */
    protected abstract fun bindCaptainData(data: RspConsignorApplyToCaptain)

    /** 确定按钮点击 */
    protected abstract fun onConfirmClick()
    
    /** 驳回按钮点击 */
    protected abstract fun onRejectClick()

    /** 计算预计价格 */
    protected open fun calculateExpectedPrice(data: RspConsignorApplyToCaptain) {}

    // ----------------- 共用 ViewModel 回调 -----------------
    open fun onConsignorApplyToCaptain(data: ConsignorApplyCaptainHandleData?) {
        // A null response or a null captain returns without changing any field or binding the UI.
        if (data == null) return
        val captain = data.captain ?: return
        // delistDifference, captainData and the prices are all assigned before bindCaptainData
        // runs, so a subclass can call loadExpectedPriceIfNeeded from there and see the new
        // values.
        delistDifference = data.shipOrderDelistMoney?.transportMoneyDifference
        captainData = captain

        // Example: centralizedSix "120" with payNodeType "4" sets sixPrice to "120" and fivePrice
        // from moneyFive. Any other case leaves the earlier prices as they are and does not clear
        // them.
        if (!TextUtils.isEmpty(captain.centralizedSix) && TextUtils.equals(captain.payNodeType, "4")) {
            sixPrice = captain.centralizedSix
            fivePrice = data.moneyFive?.money
        }

        // 进入 UI
        bindCaptainData(captain)
    }

    /**
     * Requires a non-empty noTaxPayMoney plus either sixPrice or delistDifference. For example,
     * sixPrice null, delistDifference "50" and noTaxPayMoney "1000" still calls
     * calculateExpectedPrice.
     */
    protected fun loadExpectedPriceIfNeeded(data: RspConsignorApplyToCaptain) {
        val isCentralized = !TextUtils.isEmpty(sixPrice) && !TextUtils.isEmpty(data.noTaxPayMoney)
        val isDelist = !TextUtils.isEmpty(delistDifference) && !TextUtils.isEmpty(data.noTaxPayMoney)
        if (isCentralized || isDelist) {
            calculateExpectedPrice(data)
        }
    }

    /**
     * Nodes "3" and "4" first run the negotiated-price check with data attached, and the decision
     * continues in onCheckNegotiatedPriceSuccess. Every other node confirms at once with
     * operateType "1" and no reason or oil money.
     */
    protected fun handleExtraConfirm(data: RspConsignorApplyToCaptain) {
        if (data.payNodeType == "3" || data.payNodeType == "4") {
            getViewModel(FreightManageViewModel::class.java).checkNegotiatedPrice(ReqCheckNegotiatedPrice(data.detailId, data.payNodeType, data.payNo), data)
        } else {
            decide(data.payApplyId, "1", null, null, data.payNo)
        }
    }

    /**
     * Sends a rejection, operateType "2", with no reason or oil money.
     */
    protected fun handleExtraReject(data: RspConsignorApplyToCaptain) {
        if (data.payNodeType == "3" || data.payNodeType == "4") {
            decide(data.payApplyId, "2", null, null, data.payNo)
        } else {
            decide(data.payApplyId, "2", null, null, data.payNo)
        }
    }

    /**
     * For nodes "3" and "4", the reason and oil money are stored on data before the check. The
     * later decide call reads backReason and noTaxOilMoney from the returned item, not from these
     * parameters.
     */
    protected fun handleNormalConfirm(data: RspConsignorApplyToCaptain, reason: String, oilMoney: String) {
        if (data.payNodeType == "3" || data.payNodeType == "4") {
            data.backReason = reason
            data.noTaxOilMoney = oilMoney
            getViewModel(FreightManageViewModel::class.java).checkNegotiatedPrice(ReqCheckNegotiatedPrice(data.detailId, data.payNodeType, data.payNo), data)
        } else {
            decide(data.payApplyId, "1", reason, oilMoney, data.payNo)
        }
    }

    /**
     * Sends a rejection, operateType "2", carrying the given reason.
     */
    protected fun handleNormalReject(data: RspConsignorApplyToCaptain, reason: String) {
        if (data.payNodeType == "3" || data.payNodeType == "4") {
            decide(data.payApplyId, "2", reason, null, data.payNo)
        } else {
            decide(data.payApplyId, "2", reason, null, data.payNo)
        }
    }

    /**
     * Fills ReqDecidePayMoney by position and leaves three slots null. The trailing parameters
     * default to null, so simple callers pass only five values.
     */
    protected fun decide(payApplyId: String?, operateType: String, backReason: String?, oilMoney: String?, payNo: String?, refundOilFlag: String? = null, bargainedFileArray: String? = null, feedbackPriceReason: String? = null, otherFeedbackReason: String? = null, demurrageTime: List<DemurrageTime>? = null) {
        val money = ReqDecidePayMoney(payApplyId, operateType, backReason, null, bargainedFileArray, feedbackPriceReason, null, null, demurrageTime, otherFeedbackReason, refundOilFlag, oilMoney, payNo)
        getViewModel(FreightManageViewModel::class.java).decidePayMoney(money)
    }

    /**
     * Three paths: not negotiated opens WayBillBargainActivity with the response; negotiated with
     * oil money confirms directly; negotiated without oil money first queries the carrier refund
     * oil and confirms in the callback.
     */
    open fun onCheckNegotiatedPriceSuccess(data: RspCheckNegotiatedPrice?) {
        if (data == null) return
        if (data.isNegotiated) {
            val item = data.item
            // An empty value and the exact string "0" both count as no oil money, while a value
            // such as "0.0" takes the direct-confirm path.
            if (!TextUtils.isEmpty(item.noTaxOilMoney) && !TextUtils.equals("0", item.noTaxOilMoney)) {
                decide(item.payApplyId, "1", item.backReason, item.noTaxOilMoney, item.payNo, null, null, null, null, null)
            } else {
                getViewModel(FreightManageViewModel::class.java).queryCarrierRetundOil(
                    ReqCarrierRetundOil(item.detailId, "2", item.noTaxPayMoney), data
                ) {
                    decide(item.payApplyId, "1", item.backReason, item.noTaxOilMoney, item.payNo, null, null, null, null, null)
                }
            }
        } else {
            WayBillBargainActivity.jumpPage(this, data)
        }
    }

    /**
     * The dialog's two buttons both confirm and differ only in refundOilFlag: "1" from the cash
     * listener and "2" from the OK listener.
     */
    open fun onCarrierRetundOil(msg: String?, data: RspConsignorApplyToCaptain) {
        FeeConfirmationDialog(false, "费用确认", msg ?: "").setListener(object : FeeConfirmationDialog.Listener() {
            override fun onClickCashListener() { decide(data.payApplyId, "1", data.backReason, data.noTaxOilMoney, data.payNo, "1") }
            override fun onClickOkListener() { decide(data.payApplyId, "1", data.backReason, data.noTaxOilMoney, data.payNo, "2") }
        }).show(this)
    }

    /**
     * Same choice as onCarrierRetundOil, but the decision also carries the bargain page's image
     * ids joined by commas, its feedback reasons and its demurrage times.
     */
    open fun onCarrierRetundOil2(msg: String?, event: RxBusWayBillBargain) {
        FeeConfirmationDialog(false, "费用确认", msg ?: "").setListener(object : FeeConfirmationDialog.Listener() {
            override fun onClickCashListener() {
                decide(event.item.payApplyId, "1", event.item.backReason, event.item.noTaxOilMoney, event.item.payNo, "1", event.imgList.toCommaString { it.imageId }, event.feedbackPriceReason, event.otherFeedbackReason, event.demurrageTime)
            }
            override fun onClickOkListener() {
                decide(event.item.payApplyId, "1", event.item.backReason, event.item.noTaxOilMoney, event.item.payNo, "2", event.imgList.toCommaString { it.imageId }, event.feedbackPriceReason, event.otherFeedbackReason, event.demurrageTime)
            }
        }).show(this)
    }

    /**
     * fivePrice is overwritten even with null, while delistDifference keeps its previous value
     * when the response lacks one. Recalculation runs only if captainData is already set.
     */
    open fun onQueryMoneyFive(data: WaybillExpectedPriceData?) {
        fivePrice = data?.moneyFive?.money
        delistDifference = data?.shipOrderDelistMoney?.transportMoneyDifference ?: delistDifference
        captainData?.let { calculateExpectedPrice(it) }
    }

    /**
     * Returns RESULT_OK to the caller and closes the screen.
     */
    open fun onHandleSuccess() { setResult(Activity.RESULT_OK); finish() }

    /**
     * "确定" repeats the oil-money check from onCheckNegotiatedPriceSuccess but adds the bargain
     * attachments. "取消" stores the event item as captainData and rebinds the UI. Any other
     * operationType is ignored.
     */
    open fun onWaybillBargainSuccess(event: RxBusWayBillBargain) {
        when (event.operationType) {
            "确定" -> {
                val item = event.item
                if (!TextUtils.isEmpty(item.noTaxOilMoney) && !TextUtils.equals(item.noTaxOilMoney, "0")) {
                    decide(item.payApplyId, "1", item.backReason, item.noTaxOilMoney, item.payNo, null, event.imgList.toCommaString { it.imageId }, event.feedbackPriceReason, event.otherFeedbackReason, event.demurrageTime)
                } else {
                    getViewModel(FreightManageViewModel::class.java).queryCarrierRetundOil2(
                        ReqCarrierRetundOil(item.detailId, "2", item.noTaxPayMoney), event
                    ) {
                        decide(item.payApplyId, "1", item.backReason, item.noTaxOilMoney, item.payNo, null, event.imgList.toCommaString { it.imageId }, event.feedbackPriceReason, event.otherFeedbackReason, event.demurrageTime)
                    }
                }
            }
            "取消" -> bindCaptainData(event.item.also { captainData = it })
        }
    }

    /** 安全解析Double工具 */
    protected fun String?.toDoubleOrZero(): Double {
        // A null or unparsable string gives 0.0; for example "12.5" returns 12.5 and "abc" returns
        // 0.0.
        return try { this?.toDoubleOrNull() ?: 0.0 } catch (e: Exception) { 0.0 }
    }
}
