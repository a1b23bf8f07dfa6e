/*
 * Sends a check ID and an operator name to the bill-confirm endpoint, and expects a BaseRsp that
 * wraps ResultData.
 */
package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqBillConfirm(
    var checkId: String ? = null,
    var operateName:String ? = null
) : BaseNewRequest<BaseRsp<ResultData>>("ams-app/accountCheckPackingApp/billConfirm") {

}
