/*
 * Describes one breach application as non-null strings that default to empty, so unset fields read
 * as empty rather than null; extends ResultData.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

data class ViolateListBean(

    var breachApplyNumber: String = "",
    var breachType: String = "",
    var leafBreachTypeName: String = "",
    var handleState: String = "",
    var displayStatus: String = "",
    var orderId: String = "",
    var applyUserName: String = "",
    var breachApplyTime: String = "",
    var buttonState: String= "",
    var breachApplyId:String = ""


) : ResultData() {

}
