/*
 * Request that posts a relId and a useState to the updateStatus path. Both default to empty
 * strings rather than null when omitted.
 */
package com.zalravo.shipping.shipowner

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqUpdateStatus : BaseNewRequest<BaseRsp<ResultData>> {
    //1正常 :0禁用
    var useState: String? = ""

    var relId: String? = ""

    constructor(relId: String? = "", useState: String? = "") : super("mms-app/mms/unitShip/updateStatus") {
        this.relId = relId
        this.useState = useState
    }
}
