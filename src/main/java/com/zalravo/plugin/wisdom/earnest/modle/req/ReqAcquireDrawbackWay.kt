package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspAcquireDrawbackWay

/**
 * 诚意金退款方式
 */
class ReqAcquireDrawbackWay(var earnestNo: String?) : BaseNewRequest<BaseRsp<RspAcquireDrawbackWay>>("pps-app/earnestManage/acquireDrawbackWay")
