package com.zalravo.certification.carrier.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * The logged-in user's profile for the personal-data download: name, mobile, avatar and the summary
 * of the data the download holds (content).
 */
class QueryPersonalInfoByUserId(
    var customerName: String? = "",
    var mobile: String? = "",
    var headUrl: String? = "",
    var content: String? = ""
) : ResultData()

/** 个人信息下载：查询本人信息 */
class ReqQueryPersonalInfoByUserId(var userId: String? = "") :
    BaseNewRequest<BaseRsp<QueryPersonalInfoByUserId>>("mms-app/member/queryPersonalInfoByUserId")

/** 个人信息下载：提交下载申请，链接发往邮箱 */
class ReqSubmitPersonalDownLoad(
    var source: String? = "",
    var email: String? = "",
    var customerName: String? = "",
    var mobile: String? = "",
    var content: String? = ""
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/member/submitPersonalDownLoad")
