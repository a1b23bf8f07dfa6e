/*
 * Holds one waybill record as mutable fields, mostly strings that default to empty, and derives
 * display text and a fee from them through extension functions. getItemType lets a multi-type list
 * adapter choose a layout per record. The port getters blank the placeholder "无" before the
 * province and port strings are joined. calcBigCarrierManageMoney parses the stored fee, scales it
 * by weight for one freight type, and rounds the result.
 */
package com.zalravo.shipping.waybill.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.RoundingMode

data class EWaybill(
    var orderId: String = "",//运单ID
    var detailId: String = "",//详情ID
    var consignorUserId: String = "",//货主ID
    var despatchProvince: String = "",//发货省
    var despatchPort: String = "",//发货港
    var despatchWharf: String = "",//发货港(详细)
    var deliverProvince: String = "",//收货省
    var deliverPort: String = "",//收货港
    var deliverWharf: String = "",//收货港(详细)
    var deliverConsDetailAddr: String = "",// 收货详细地址
    var allCargoName: String = "",//货物名称
    var shipName: String = "",//船舶名称
    var weight: String = "",//重量
    var goodsDescription: String = "",//货物说明
    var money: String = "",//运费
    var validityPeriod: String = "",//剩余时间
    var distance: String = "",//货物距离
    var consignorCompany: String = "",//生成人
    var despatchDateStr: String = "",//发货日期
    var receiveDateStr: String = "",//收货日期
    var freightType: String = "",//运单类型
    var orderModel: String = "",// 订单模式
    var orderCurrentState: String = "",//运单状态
    var orderCurrentStateId: String = "",//运单状态ID
    var orderQueryType: String = "",//标识运单来源（100已推送,200搜索;300托运单;400延时;500继续托运）
    var buttonDto: EWaybillButton? = null,//按钮
    var haveInvoice: String = "",//是否已开发票
    var breachFlagState: String = "",//承运人完善详情标志
    var breachFlag: String = "",//是否已经违约
    var timeOutFlag: String = "",//是否已经超时
    var backReason: String = "",//发布方退回原因
    var handleContent: String = "",//承运人违约原因
    var payType: String? = "",// 支付方式
    var bankNo: String? = "",//账号
    var bankName: String? = "",// 开户行
    var cardType: String? = "",// 银行卡类型（仅针对账户类型不是银承保函）
    var cardId: String?= "",//银行卡id
    var adjustmentContent: String? = "",// 最后操作的调整金额内容
    var bigCarrierManageMoney: String = "",//平台方管理费
    var enterprisesManageFee: String = "",//企业管理费
    var payApplyType: String?= "",// 支付状态 0无支付1申请付款2等待打款3打款成功
    var payApplyState: String?= "",// 主单支付状态 1待提交请款申请2请款申请中3请款申请失败4请款申请成功
    var insuredFlag: String?= "",// 是否投保 0是 1否
    var selected: Boolean = false,// 是否选中
    var despatchStart: String? = "",// 装货开始时间
    var despatchEnd: String? = "",//装货截止时间
    var receiveStart: String? = "",// 卸货开始时间
    var receiveEnd: String? = "",//卸货截止时间
    var remainWeight: String? = "",//剩余重量
    var hugeFlag: String? = "",//是否超限超重 1是
    var cargoCategory: String? = "", //货物类型 1正常货物 2超限货物
    var oilIncludeFlag: String? = "",//是否包含燃油费0是1否
    var changeTag: String? = "",//0 无变更;  1 有变更; 2 同业交易  运输价变更标识
    var changeTagType: String? = "",// 0 表示点击修改运输价;  1表示点击使用短信验证码修改运输价
    var payNodeTypeName: String? = "",// 走货单展示点按钮文案， 11:付款发起     12:收款发起
    var instantPaymentSwitch: String? = "",// 拒绝二次确认是否展示即时收款
    var consignorApplyToCarrierConfirmContent: String? = "",// 发布方修改运费调整内容
    var shipId: String? = "",// 船舶id
    var payNo: String? = null,
    var keywordShowFlag: String? = "",
    var orderMark:String? = null
) : MultiItemEntity {
    override fun getItemType(): Int {
        // Returns 1 only when orderQueryType equals the orderType of EWaybillQueryType.推送, and 0
        // for any other value, including an empty string.
        return if (orderQueryType == EWaybillQueryType.推送.orderType) 1 else 0
    }
}

/**
 * 获取详细地址
 */
fun EWaybill.showAddress(): String {
    // Joins the parts with no separator and does not filter "无", so a placeholder port appears in
    // the text as it is stored.
    return deliverProvince + deliverPort + deliverWharf + deliverConsDetailAddr
}

/**
 * 是否显示关键提示 0：显示
 */
fun EWaybill.isShowKeyMsg(): Boolean {
    // TextUtils.equals accepts null, so a null or empty flag gives false and only "0" gives true.
    return TextUtils.equals("0", keywordShowFlag)
}

/**
 * 获取发货地址信息
 */
fun EWaybill.getDispatchProvincePort(): String {
    // A space always separates the two parts, so a "无" port leaves a trailing space, for example
    // "A ".
    return "$despatchProvince ${getDespatchPort()}"
}
fun EWaybill.getDespatchPort(): String {
    return if (TextUtils.equals("无", despatchPort)) {
        ""
    } else {
        despatchPort
    }
}

/**
 * 获取目的地址
 */
fun EWaybill.getDeliverProvincePort(): String {
    return "$deliverProvince ${getDeliverPort()}"
}
fun EWaybill.getDeliverPort(): String {
    return if (TextUtils.equals("无", deliverPort)) {
        ""
    } else {
        deliverPort
    }
}

/**
 * 计算大承运管理费
 */
fun EWaybill?.calcBigCarrierManageMoney(weight: String): String {
    if (this == null) {
        return ""
    }
    // Commas are stripped so "1,234.5" parses. A blank or unparsable fee returns "" rather than
    // throwing an exception.
    var bigDecimal = bigCarrierManageMoney.trim().replace(",", "").toBigDecimalOrNull() ?: return ""
    // The weight argument is used only when freightType is "1". For any other type, the stored fee
    // is returned as it is.
    if (TextUtils.equals("1", freightType)) {
        // An unparsable weight also yields "". For example, fee "12.5" and weight "3.333" multiply
        // to 41.6625.
        val weightDecimal = weight.trim().replace(",", "").toBigDecimalOrNull() ?: return ""
        bigDecimal = bigDecimal.multiply(weightDecimal)
    }
    // Applying HALF_UP at scale 2 turns 41.6625 into "41.66" and 0.125 into "0.13". toPlainString
    // keeps the output out of exponent notation.
    return bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString()
}
