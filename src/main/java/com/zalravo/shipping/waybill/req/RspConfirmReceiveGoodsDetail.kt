package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Confirm-receipt detail returned by the server, built on ResultData. Every parameter has a
 * default, so any value left out when the object is built keeps it. Text fields then read as
 * empty, not null, but the lists, payNo, carrierCheckMoney and consignorUserId stay null and need
 * checks. checkBoxShowFlag and updateUploadFlag default to true, the other flags to false. Money
 * and weights are strings and must be parsed before arithmetic.
 */
data class RspConfirmReceiveGoodsDetail(
    //运单 id
    var orderId: String = "",

    //变更后装货重量
    var deliverWeight: String = "",

    //签收重量 【支付油品转换油费】
    var receiveWeight: String = "",

    //货物类别
    var cargoCategory: String = "",

    //运费单位 id
    var detailId: String = "",

    //运费单位ID
    var shipId: String = "",

    //托运人
    var shipName: String = "",

    //运费 信息 gone/visible
    var otherMoneyFlag: String = "",

    //转换燃油费用
    var oilMoney: String = "",

    //其他费用
    var otherMoney: String = "",

    //总费用（元）
    var taxPayMoney: String = "",

    //货物类型列表
    var cargoList: List<String>? = null,

    //签收小票
    var receiptFileList: List<String>? = null,

    //本次结算合计金额
    var settleAllMoney: String = "",

    //本次结算合计金额（剔除其他费用）
    var settleAllNoOtherMoney: String = "",

    //不含其他费用：承运不含税运费总额
    var pbCarrierNotaxMoney: String = "",

    //不含其他费用：承运不含税单价
    var pbCarrierNotaxUnitMoney: String = "",

    //结算方式
    var freightType: String = "",

    //付款单申请类型
    var payApplyType: String = "",

    //备注
    var remark: String = "",

    //承运人类型  CLEncodeEnum.CARRIER_USER_TYPE_SIGN
    var carrierUserType: String = "",

    //是否显示申请付款的金额
    var showApplyPayMoneyFlag: Boolean = false,

    //核对否，【true 代表核对】
    var checkBoxShowFlag: Boolean = true,

    //是否默认勾选核对
    var checkBoxValue: Boolean = false,

    //是否展示上传滞期证明
    var showDemurrageProveFlag: Boolean = false,

    //滞期证明文件
    var demurrageProveFileList: List<String>? = null,

    //是否更新上传标记【如果上传过了就不在更新上传，没有的话更新上传】
    var updateUploadFlag: Boolean = true,

    /**
     *  支付油品
     *  00 支付油费
     *  01 支付油品
     *  02 支付等额代油券
     *  04 支付2%折扣油品(不可提)
     */
    var oilFlag: String = "",

    //付款单号，判断从运单过来的还是付款单过来的,详情
    var payNo: String? = null,

    //上报装货重量变更 附加油品
    var addOilButton: Boolean = false,

    //签收小票视图集合
    var receiptFileArrayList: List<ImageUrl>? = null,

    //装货小票视图集合
    var deliverFileArrayList: List<ImageUrl>? = null,

    //承运人核对金额
    var carrierCheckMoney: String? = null,

    var consignorUserId: String? = null
) : ResultData()
