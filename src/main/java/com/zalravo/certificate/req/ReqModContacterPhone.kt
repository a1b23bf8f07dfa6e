package com.zalravo.certificate.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/** 修改联系方式 */
class ReqModContacterPhone(
    /** 联系电话 */
    var contacterPhone: String = ""
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/mms/unitShip/modContacterPhone"){

}
