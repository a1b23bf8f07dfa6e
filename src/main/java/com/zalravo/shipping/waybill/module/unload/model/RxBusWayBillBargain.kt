package com.zalravo.shipping.waybill.module.unload.model

import com.zalravo.comm.data.entity.EImage
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain

/**
 * Description: 发货方议价弹窗
 */
class RxBusWayBillBargain(
        var imgList: MutableList<EImage> = mutableListOf(),
        var operationType: String = "",
        var item: RspConsignorApplyToCaptain = RspConsignorApplyToCaptain(),
        //反馈原因 不含税抵扣油，滞期，
        var feedbackPriceReason: String? = null,
        var demurrageTime: MutableList<DemurrageTime>? = null,
        var otherFeedbackReason: String? = null
)
