package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspDrawbackEarnest

/**
 * 诚意金退款: the earnest number, the refund mode ("1" the original way, "2" to the card) and the card id.
 */
class ReqDrawbackEarnest(var earnestNo: String?, var isOriginalRoadDrawback: String?, var cid: String?) : BaseNewRequest<BaseRsp<RspDrawbackEarnest>>("pps-app/earnestManage/drawbackEarnest")
