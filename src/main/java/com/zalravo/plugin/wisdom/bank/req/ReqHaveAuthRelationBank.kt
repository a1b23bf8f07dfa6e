package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 *  判断是否认证过
 */
class ReqHaveAuthRelationBank : BaseWisdomRequest<BaseRsp<ResultData>>(
    "pps-app/account/bankRelative/isHaveAuth")
