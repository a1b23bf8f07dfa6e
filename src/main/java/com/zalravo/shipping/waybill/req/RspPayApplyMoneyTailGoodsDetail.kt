package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Every property has a default, so the type can be built with no arguments. Amounts, weights,
 * rates and flags stay as text, so arithmetic must parse them first and handle the empty default.
 * The two lists and the last five fields default to null rather than empty, so callers must
 * null-check them.
 */
data class RspPayApplyMoneyTailGoodsDetail(
        var orderId: String = "",//运单id
        var detailId: String = "",//实发id
        var cargoList: MutableList<String>? = null,//本次支付货物明细
        var deliverWeight: String = "",//承运方实发
        var receiveWeight: String = "",//收货重量 (吨)
        var cargoCategory: String = "",//货物品类
        var receiptFileList: MutableList<String>? = null,//收货证明
        var taxPayMoney: String = "",// 本次申请支付税价 (元)
        var otherMoneyFlag: String = "",//是否有其他费用
        var otherMoney: String = "",//其他费用 (元)
        var settleAllMoney: String = "",//累计已申请支付金额 (元)
        var publishCarrierMoneyAll: String = "",//综合费用(元)
        var remark: String = "",// 备注
        var freightType: String = "",//物流方式类型 1为中转 0 为直达
        var carrierUnitMoney: String = "",//承运方单价
        var enterprisesManageFee: String = "",//平台管理费(元)
        var enterprisesManageFeeRate: String = "",//平台管理费率
        var applyEnterprisesManageFee: String = "",//本次申请支付平台管理费(元)
        var settleAllNoOtherMoney: String = "",//累计已申请支付金额(不含其他费用) (元)
        var backReason: String = "",//退回原因
        var oilFlag: String = "",//是否产生油费
        var oilMoneyPlan: String = "",//计划油费
        var oilMoneyReplenish: String = "",//加油卡回存金额
        var oilRatio: String = "",//公里油耗（升/百公里）
        var oilMoney: String = "",//产生油费(元)
        var addOilButton: Boolean = false,
        var payNo: String? = null,
        var centralizedSix: String? = null,//油费是否已经统计 1 已统计，2 未统计
        var carrierCheckMoney: String? = null,//承运方核验运单金额
        var consignorUserId: String? = null,//委托方用户id
        var payMoneyUpdateTips: String? = null//修改金额后的提示
) : ResultData()
