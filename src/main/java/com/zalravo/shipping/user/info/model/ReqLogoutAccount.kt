package com.zalravo.shipping.user.info.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 账户注销
 */
class ReqLogoutAccount : BaseNewRequest<BaseRsp<ResultData>>("mms-app/primaryMemberForApp/delPrimaryMember")
