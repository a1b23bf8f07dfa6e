package com.zalravo.certificate.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/** 根据公司名称分页查询公司信息 */
class ReqQueryCompanyInfo(
    /** 公司名称 */
    var companyName:String? = "",
    var pageSize:Int? = 20,
    var pageNum:Int? = 1
) : BaseNewRequest<BaseRsp<PageList<RespCompanyInfo>>>("mms-app/custMerge/queryCompanyInfo") {

}
