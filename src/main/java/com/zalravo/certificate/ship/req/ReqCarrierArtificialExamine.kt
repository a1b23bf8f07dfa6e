package com.zalravo.certificate.ship.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 人工审核提交
 */
class ReqCarrierArtificialExamine : BaseNewRequest<BaseRsp<ResultData>>("mms-app/mms/upgrade/artificialExamine") {
}
