package com.zalravo.certificate.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * @param * [type] 类型
 */
data class ReqQueryExpireDateLicense(
    var type: String = "1"
) : BaseNewRequest<BaseRsp<DataList<ExpireDate>>>("mms-app/member/queryExpireDateLicense")
