package com.zalravo.plugin.wisdom.earnest.modle.resp

import com.zalravo.comm.http.entity.ResultData

/**
 * 诚意金退款结果 (resultCode / resultMsg).
 */
class RspDrawbackEarnest : ResultData() {
}
