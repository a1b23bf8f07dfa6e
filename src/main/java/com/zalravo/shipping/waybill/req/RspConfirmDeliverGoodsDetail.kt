/*
 * Holds the loading-confirmation detail for one waybill: cargo, uploaded images, demurrage proof
 * and payment-mode flags, with payment choices kept as coded strings.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Every field except deliverAddress has a default, so the address must always be passed when
 * constructing; the class extends ResultData.
 */
data class RspConfirmDeliverGoodsDetail(
    var orderId: String = "",// 运单id
    var cargoList: List<Cargo>? = null, //装货货物信息列表
    var deliverFileList: MutableList<String>? = null,//装货环节上传的图片
    var showDemurrageProveFlag: Boolean = false,//是否上传滞纳金凭证
    var demurrageProveFileList: MutableList<String>? = null,//滞纳金凭证url
    var updateUploadFlag: Boolean = true,//是否可以修改装卸货图片
    var showPayType: String = "",//payType出现的方式(1-必须支付货款 2-可以选择不支付)
    var readPayType: String = "",//是否必须支付
    var payType: String = "",//支付方式(1-支付货款 2-不支付货款)
    var subsidiaryFlag: String = "",//是否显示子母件滞纳金(1-是 0-否)
    var deliverFileArrayList: MutableList<ImageUrl>? = null,
    var deliverAddress: String //装卸货地址
): ResultData()
