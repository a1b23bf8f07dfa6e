package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 删除诚意金记录
 */
class ReqDelReaenst(var earnestNo: String?) : BaseNewRequest<BaseRsp<ResultData>>("pps-app/earnestManage/delEarnest")
