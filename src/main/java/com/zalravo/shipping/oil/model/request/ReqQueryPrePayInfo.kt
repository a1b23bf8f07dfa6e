package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.driver.oil.model.request.RspQueryPrePayInfo

/**油电面板信息*/
class ReqQueryPrePayInfo(
    var stationId: String = "",//油站id
    var merchantId: String = "",//供应链ID
) : BaseNewRequest<BaseRsp<RspQueryPrePayInfo>>("/oilcard-app/oilcard/trd/queryPrePayInfo")
