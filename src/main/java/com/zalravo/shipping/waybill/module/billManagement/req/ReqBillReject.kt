/*
 * Sends a check ID and an operator name to the bill-reject endpoint. Both fields are nullable and
 * default to null.
 */
package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqBillReject(
    var checkId: String ? = null,
    var operateName:String ? = null
) : BaseNewRequest<BaseRsp<ResultData>>("ams-app/accountCheckPackingApp/billReject") {

}
