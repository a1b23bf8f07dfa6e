/*
 * Sends the oil purchase flow's server requests and reports each result to listeners. Each public
 * method builds a request object and passes it to the inherited execute. It then turns the
 * response into one of two outcomes: a setValue event under a named key, carrying the data, or a
 * dialog toast with the server message. The model keeps no fields, so calls do not depend on each
 * other, and callers link steps by listening for the keys. Only the coupon lookup chains requests:
 * a money-coupon query falls back to a coupon-count query when it finds no coupon record.
 */
package com.zalravo.shipping.oil.model

import android.text.TextUtils
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.oil.entity.EMerchInfo
import com.zalravo.shipping.oil.entity.EOilsType
import com.zalravo.shipping.oil.entity.EPaySuccess
import com.zalravo.shipping.oil.model.request.ReqCalculateRealMoneyNew
import com.zalravo.shipping.oil.model.request.ReqCheckRepeatPayment
import com.zalravo.shipping.oil.model.request.ReqMerchCode
import com.zalravo.shipping.oil.model.request.ReqOilCoupon
import com.zalravo.shipping.oil.model.request.ReqOilMoneyCoupon
import com.zalravo.shipping.oil.model.request.ReqOilType
import com.zalravo.shipping.oil.model.request.ReqPayOrders
import com.zalravo.shipping.oil.model.request.ReqQueryOrderBizMobile
import com.zalravo.shipping.oil.model.request.ReqQueryPaymentBook
import com.zalravo.shipping.oil.model.request.ReqQueryPaymentBookSubsidiary
import com.zalravo.shipping.oil.model.request.ReqQueryShipNameOilBalance
import com.zalravo.shipping.oil.model.request.RspPaymentBook
import com.zalravo.shipping.oil.model.request.RspPaymentBookSubsidiary
import com.zalravo.shipping.oil.model.request.RspQueryOrderBizMobile
import com.zalravo.shipping.oil.model.request.RspQueryPaymentBookData
import com.zalravo.shipping.oil.model.request.RspQueryPaymentBookSubsidiaryData
import com.zalravo.shipping.oil.model.request.RspQueryShipNameOilBalance

class OilScanModel : BaseViewModel() {

    /**
     * 判断二维码是否可用
     */
    fun checkOilCode(qrCode: String) {
        execute(true, ReqMerchCode(qrCode), object : IResult<BaseRsp<EMerchInfo>> {
            // Transport failures and server rejections both report under onCheckOilCodeError, so
            // the caller has a single error path.
            override fun onFail(e: HandleException) {
                setValue("onCheckOilCodeError", e.msg)
            }

            override fun onSuccess(pageListBaseRsp: BaseRsp<EMerchInfo>) {
                if (pageListBaseRsp.success()) {
                    // The scanned code is sent back along with the merchant info, so the listener
                    // can match the result to the code that produced it.
                    setValue("onCheckOilCodeSuccess", qrCode, pageListBaseRsp.data)
                } else {
                    setValue("onCheckOilCodeError", pageListBaseRsp.msg)
                }
            }
        })
    }

    /**
     * 获取加油油类型
     */
    fun queryOilsTypeList(stationId: String?, merchantId : String?) {
        execute(true, ReqOilType(stationId, merchantId), object : IResult<BaseRsp<PageList<EOilsType>>> {
            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }

            override fun onSuccess(pageListBaseRsp: BaseRsp<PageList<EOilsType>>) {
                if (pageListBaseRsp.success()) {
                    // Only the page's rootArray is forwarded, and it is null when data is null.
                    // Errors become toasts, not events, so a listener of onOilTypeSuccess gets no
                    // failure signal.
                    setValue("onOilTypeSuccess", pageListBaseRsp.data?.rootArray)
                } else {
                    showDialogToast(pageListBaseRsp.msg)
                }
            }
        })
    }

    /**
     * 校验是否重复付款
     */
    fun checkRepeatPayment(money : String?,stationId: String?) {
        // The lambda form of execute supplies only a result handler here. The data is forwarded as
        // it is, and it may be null.
        execute(ReqCheckRepeatPayment(money,stationId)){
            setValue("onCheckRepeatPaymentSuccess", it?.data)
        }
    }

    /**
     * 提交下单
     */
    fun oilPayAction(reqPayOrder: ReqPayOrders) {
        execute(false,reqPayOrder,object : IResult<BaseRsp<EPaySuccess>> {
            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }

            override fun onSuccess(rsp: BaseRsp<EPaySuccess>) {
                if (rsp.success()){
                    // A successful response with null data produces neither an event nor a toast.
                    rsp.data?.apply {
                       // Even a response flagged as successful can carry a business failure.
                       // showSuccess decides whether the page event fires or resultMsg is shown as
                       // a toast.
                       if (showSuccess()){
                           setValue("onPageSuccess", rsp.data)
                       }else{
                           showDialogToast(resultMsg)
                       }
                    }
                }else{
                    showDialogToast(rsp.msg)
                }
            }

        })
    }

    /**
     * 查询油券
     */
    fun getOilMoneyCouponNum(money: String,  merchantId: String?, stationId: String?) {
        // The stationId is not set on this request; it is only passed on to the fallback query.
        execute(ReqOilMoneyCoupon().apply {
            couponTypeId = 5
            this.merchantId = merchantId
            consumptionAmount = money
        }) {
            if (it.success()) {
                val data = it.data
                // A successful response with null data or an empty couponRecordCode counts as no
                // coupon, just like a rejected response. Both cases fall back to getOilCouponNum.
                // As a result, at most one of onQueryMoneySuccess and onQueryNumSuccess fires, and
                // neither fires if the fallback also fails.
                if (TextUtils.isEmpty(data?.couponRecordCode)){
                    getOilCouponNum(money, merchantId,stationId)
                }else{
                    setValue("onQueryMoneySuccess", it.data)
                }
            } else {
                getOilCouponNum(money, merchantId,stationId)
            }
        }
    }

    /**
     * 查询油票数量
     */
    private fun getOilCouponNum(money: String, merchantId: String?,stationId: String?) {
        // Asks for the first page, with a page size of 1000, using the same coupon type and amount
        // as the money query, and this time also scopes it to the station.
        execute(ReqOilCoupon().apply {
            current = 1
            couponTypeId = 5
            queryType = 1
            size = 1000
            consumptionAmount = money
            this.merchantId = merchantId
            this.stationId = stationId
        }) {
            // A rejected or failed response is ignored silently, so listeners get no event.
            if (it.success()) {
                setValue("onQueryNumSuccess", it.data)
            }
        }
    }

    /**
     * 查询昵称及联系方式
     */
    fun queryOrderBizMobile(tradeId: String?) {
        execute(false,ReqQueryOrderBizMobile(tradeId),object : IResult<BaseRsp<RspQueryOrderBizMobile>> {

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }

            override fun onSuccess(rsp: BaseRsp<RspQueryOrderBizMobile>) {
                if (rsp.success()){
                    setValue("onQueryOrderBizMobileSuccess", rsp.data)
                }else{
                    showDialogToast(rsp.msg)
                }
            }

        })
    }

    /**
     * 查询剩余油卡金额
     */
    fun queryShipNameOilBalance(plateNumber: String?) {
        // A null or empty plate number returns at once, with no request and no event.
        if (TextUtils.isEmpty(plateNumber))return
        execute(false,ReqQueryShipNameOilBalance(plateNumber),object : IResult<BaseRsp<RspQueryShipNameOilBalance>> {

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }

            override fun onSuccess(rsp: BaseRsp<RspQueryShipNameOilBalance>) {
                if (rsp.success()){
                    setValue("onQueryShipNameOilBalanceSuccess", rsp.data)
                }else{
                    showDialogToast(rsp.msg)
                }
            }
        })
    }


    fun queryPaymentBook(stationId: String?, merchantId: String?,shipName: String?) {
        // Without a ship name nothing is queried and nothing is reported. The station and merchant
        // ids may be null.
        if (TextUtils.isEmpty(shipName))return
        execute(true,ReqQueryPaymentBook(stationId, merchantId,shipName),object : IResult<BaseRsp<RspQueryPaymentBookData>> {

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }

            override fun onSuccess(rsp: BaseRsp<RspQueryPaymentBookData>) {
                if (rsp.success()){
                    // Null data or null items are replaced with an empty list, so a successful
                    // query always delivers a non-null list.
                    setValue("onQueryPaymentBookSuccess", rsp.data?.items()?: ArrayList<RspPaymentBook>())
                }else{
                    showDialogToast(rsp.msg)
                }
            }
        })
    }

    fun queryPaymentBookSubsidiary(bookType: String?, bookNo: String?, merchantId: String?,shipName: String?) {
        // Both bookType and bookNo are required. The merchantId and shipName are passed through
        // even when null.
        if (TextUtils.isEmpty(bookType) || TextUtils.isEmpty(bookNo))return
        execute(true,ReqQueryPaymentBookSubsidiary(bookType,bookNo, merchantId,shipName),object : IResult<BaseRsp<RspQueryPaymentBookSubsidiaryData>> {

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }

            override fun onSuccess(rsp: BaseRsp<RspQueryPaymentBookSubsidiaryData>) {
                if (rsp.success()){
                    // The same empty-list substitution as in queryPaymentBook applies here.
                    setValue("onQueryPaymentBookSubsidiarySuccess", rsp.data?.items()?: ArrayList<RspPaymentBookSubsidiary>())
                }else{
                    showDialogToast(rsp.msg)
                }
            }
        })
    }

    /**
     * 计算真实付款金额
     */
    fun calculateRealMoney(merchantId: String?, stationId: String?,oilMoney: String,oilMode : String,subsidiaryId : String? =null,bookNo : String? =null,bookType : String? =null) {
        // The subsidiaryId, bookNo and bookType default to null, so callers without a payment book
        // can omit them. Note that the oilMode parameter is stored in the request's oilModel
        // field.
        execute(ReqCalculateRealMoneyNew().apply {
            this.merchantId = merchantId
            this.stationId = stationId
            this.oilModel = oilMode
            this.oilMoney = oilMoney
            this.subsidiaryId = subsidiaryId
            this.bookNo = bookNo
            this.bookType = bookType
        }) {
            if (it.success()) {
                setValue("onCalculateRealMoneySuccess", it.data)
            } else {
                // The failure key ends in a lowercase "fail", so listeners must match that exact
                // spelling.
                setValue("onCalculateRealMoneyfail", it.msg)
            }
        }
    }




}
