package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspAcquireTotalEarenst

/**
 * 诚意金总额, frozen amount and order counts.
 */
class ReqAcquireTotalEarenst : BaseNewRequest<BaseRsp<RspAcquireTotalEarenst>>("pps-app/earnestManage/acquireTotalEarnest")
