package com.zalravo.plugin.wisdom.req.bank

import com.zalravo.comm.http.entity.ResultData

/**
 * 添加银行卡 answer: the new card's id; checkState "1" means the user must pass face
 * recognition first (resultMsg says why).
 */
class RspAddBank : ResultData() {
    var cardId: String? = null
    var checkState: String? = null
}
