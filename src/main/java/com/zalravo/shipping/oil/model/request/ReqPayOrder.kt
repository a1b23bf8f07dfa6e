/*
 * Carries the fields for paying an oil order and binds them to the payOrder path, whose reply is a
 * BaseRsp holding RspPayOrder.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * Every field defaults to an empty string, not null, so unset values are sent as empty text.
 */
class ReqPayOrder(
    var stationId: String = "",//油站id
    var oilModel: String = "",//油品别(0#,90#,93#,95#)
    var oilTrdModel: String = "",//加油类别(0全满加注,1全满金额,2限定金额,3限定升数)
    var gunNo: String = "",//枪号
    var merchantId: String = "",//供应链ID
    var oilMoney: String = "",//充值金额,金额单位为元
    var token: String = "",//支付校验token
    var userPwd: String = "",//支付密码
    var couponType: String = "",//过滤优惠券金额
    var couponNo: String = "",//选择优惠券编号
) : BaseNewRequest<BaseRsp<RspPayOrder>>("/oilcard-app/oilcard/trd/payOrder")
