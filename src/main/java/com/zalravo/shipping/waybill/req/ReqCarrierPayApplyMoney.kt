/*
 * Gathers every field a carrier's fee payment application may carry and targets the
 * carrierPayApplyMoney path, expecting a BaseRsp of ResultData. The existing comments mark the
 * amounts as yuan held in strings. A demurrage claim adds a day count, a money value, a file list
 * and DemurragePayApplyTime entries, and a second block of fields holds the names that other fee
 * forms use.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * Every field is nullable and starts as null except extraFlag, which starts as the string "0", so
 * each caller fills only what its form needs. Unlike data-class requests such as
 * ReqCaptainHandleApply, this is a plain class, so it gets no generated equals, copy or toString.
 * The money fields are strings rather than numbers, so no arithmetic or rounding happens here.
 */
class ReqCarrierPayApplyMoney(
        var detailId: String? = null,
        var payNodeType: String? = null,
        /**   运单费用（ 运费）备注信息*/
        var remark: String? = null,
        /**  Y-重载费用*/
        var otherMoneyFlag: String? = null,
        /*Unit in yuan*/
        var noTaxOtherMoney: String? = null,
        /*Unit in yuan*/
        var noTaxPayMoney: String? = null,
        /*Unit in yuan*/
        var oilMoney: String? = null,
        /**
         * 1/现金 2银行卡，
         * */
        var payType: String? = null,
        var cardId: String? = null,
        var shipownerDeliveryTime: String? = null,
        var refundOilFlag: String? = null,
        var extraFlag: String? = "0",
        var payNo: String? = null,
        var extraFileArray: String? = null,
        var payReason: String? = null,

        var demurrageDays: String? = null,//	滞留天数
        var demurrageMoney: String? = null,//滞留费		Unit in yuan
        var demurrageFileList: List<String>? = null,//滞留费文件
        var demurrageTime: List<DemurragePayApplyTime>? = null,
        // Fields the fee screens of other forms send under their own names.
        var waybillId: String? = null,
        var payMoney: String? = null,
        var oilFlag: String? = null,
        var payTypeFlag: String? = null,
        var payId: String? = null,
        var subsidiaryFlag: String? = null,
        var applyMoney: String? = null,
        var moneyReason: String? = null,
        var extraFiles: String? = null,
        var payAmountSource: String? = null,
        var freightReason: String? = null,
        var shouldStage: String? = null,
        var demurrageApplyForNo: String? = null,
        var realPayTotal: String? = null,
        var shouldMoney: String? = null,
        var paymentFileList: List<String>? = null,
        var payApplyTimeList: List<DemurragePayApplyTime>? = null,
) : BaseNewRequest<BaseRsp<ResultData>>("ship-app/shipOrder/payApply/carrierPayApplyMoney")
