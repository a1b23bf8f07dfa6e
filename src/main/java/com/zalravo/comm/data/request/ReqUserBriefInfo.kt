package com.zalravo.comm.data.request

import com.zalravo.comm.data.entity.EUser
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 用户简要信息 of the logged-in member.
 */
class ReqUserBriefInfo : BaseNewRequest<BaseRsp<EUser>>("mms-app/member/queryUserBriefInfo")
