/*
 * Holds the body of a request that agrees to or rejects a payment application, bound to the
 * decidePayMoney path and typed to expect a response wrapping plain result data.
 */
package com.zalravo.shipping.waybill.module.unload.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * The first three fields default to empty strings and the rest to null, so optional evidence,
 * reasons, oil refund data and batch number stay unset until assigned; demurrage times come both
 * as comma-joined strings and as a DemurrageTime list.
 */
class ReqDecidePayMoney(
        /**
         * 支付id
         */
        var payApplyId: String? = "",
        /**
         * 操作类型 agree-同意，disagree-拒绝
         */
        var operateType: String? = "",
        /**
         * 拒绝原因
         */
        var backReason: String? = "",

        /**
         * 滞期文明凭证
         */
        var demurrageFileArray: String? = null,

        /**
         * 议价处理凭证
         */
        var bargainedFileArray: String? = null,

        /**
         * 反馈价格原因
         */
        var feedbackPriceReason: String? = null,
        /**
         * 滞期开始时间（多个时间用英文逗号拼接）
         */
        var demurrageTimeStart: String? = null,
        /**
         * 滞期结束时间（多个时间用英文逗号拼接）
         */
        var demurrageTimeEnd: String? = null,

        var demurrageTime: List<DemurrageTime>? = null,

        /**
         * 其他反馈原因
         */
        var otherFeedbackReason: String? = null,

        /**
         * 是否退抵扣油，Y-退抵扣油，N-不退抵扣油
         */
        var refundOilFlag: String? = null,

        /**
         * 不含税抵扣油
         */
        var noTaxOilMoney: String? = null,

        /**
         * 支付批次号
         */
        var payNo: String? = null
) : BaseNewRequest<BaseRsp<ResultData>>("ship-app/shipOrder/payApply/decidePayMoney")
