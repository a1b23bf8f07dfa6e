package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 判断是否有关联账户
 */
class ReqHaveRelative : BaseNewRequest<BaseRsp<ResultData>>("pps-app/account/bankRelative/isHaveRelative")
