package com.zalravo.plugin.wisdom.earnest.modle.resp

import com.zalravo.comm.http.entity.ResultData

/**
 * 诚意金总额: total, frozen, and the valid / pending / all order counts.
 */
class RspAcquireTotalEarenst : ResultData() {
    var totalMoney: String? = null
    var freezeMoney: String? = null
    var validCount: String? = null
    var pendingCount: String? = null
    var allCount: String? = null
}
