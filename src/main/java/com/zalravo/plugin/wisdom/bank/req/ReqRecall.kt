package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 撤回审核中的亲人卡申请
 */
class ReqRecall : BaseWisdomRequest<BaseRsp<ResultData>>("pps-app/account/bankRelative/recall")
