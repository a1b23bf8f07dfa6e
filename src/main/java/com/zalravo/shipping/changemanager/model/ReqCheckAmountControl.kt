package com.zalravo.shipping.changemanager.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 风控卡控
 */
class ReqCheckAmountControl(

    // 订单号
    var orderId: String = "",

    //操作 ChangeInfoOptation
    var operation: String = "",

    /**
     * 承运商用户id
     */
    var carrierUserId: String? = "",

    /**
     * 指派外证类型
     */
    var appointUserType: String? = "",

    /**
     * 变更id
     */
    var changeId: String? = "",

     //记录id
    var recordId:String? = "",
    var shipNameNew:String? = ""
) : BaseNewRequest<BaseRsp<RspCheckAmountControl>>("/ship-app/ship/change/manage/checkAmountControl")
