package com.zalravo.shipping.waybill.bean

/**
 * 运单按钮控制
 * @property orderStatus Boolean 订单明细
 * @property paymentInfo Boolean 支付信息
 * @property deliverGoods Boolean 发货
 * @property receiveGoods Boolean 收货
 * @property backOrderConfirm Boolean 确认返单
 * @property breachApply Boolean 违约申请
 * @property deliverGoodsEdit Boolean 发货数量修改
 * @property receiveGoodsEdit Boolean 收货数量修改
 * @property changeButton Boolean 换单申请
 * @property payMoneyApplyButton Boolean 支付申请
 * @property consignorApplyToCarrierHandleMoney Boolean 改变接单价格
 * @property attentionFlagButton Boolean 重点关注
 * @property cancelAttentionFlagButton Boolean 取消重点关注
 * @property attentionFlag Boolean 重点关注
 * @property waitAppointFlag Boolean 待调度指派
 * @property payBackButton Boolean 申请退款
 * @property changeOrder 换单
 */
data class EWaybillButton(
    var orderStatus: Boolean = false,
    /**
     * 支付信息
     */
    var paymentInfo: Boolean = false,
    /**
     * 发货
     */
    var deliverGoods: Boolean = false,
    /**
     * 收货
     */
    var receiveGoods: Boolean = false,
    /**
     * 确认返单
     */
    var backOrderConfirm: Boolean = false,
    /**
     * 违约申请
     */
    var breachApply: Boolean = false,
    /**
     * 发货数量修改
     */
    var deliverGoodsEdit: Boolean = false,
    /**
     * 收货数量修改
     */
    var receiveGoodsEdit: Boolean = false,
    /**
     * 换单申请
     */
    var changeButton: Boolean = false,
    /**
     * 支付申请
     */
    var payMoneyApplyButton: Boolean = false,
    /**
     * 改变价格
     */
    var consignorApplyToCarrierHandleMoney: Boolean = false,
    /**
     * 重点关注
     */
    var attentionFlagButton: Boolean = false,
    /**
     * 取消重点关注
     */
    var cancelAttentionFlagButton :Boolean = false,
    /**
     * 关注状态
     */
    var attentionFlag:Boolean = false,
    /**
     * 待调度指派
     */
    var waitAppointFlag:Boolean = false,
    /*
     *  申请退款
     */
    var payBackButton :Boolean = false,
    /**
     * 换单
     */
    var changeOrder: Boolean = false
)
