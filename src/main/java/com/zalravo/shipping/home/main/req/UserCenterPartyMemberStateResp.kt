/*
 * Party-member result with two Int flags defaulting to 0 and a Boolean defaulting to false.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.ResultData

class UserCenterPartyMemberStateResp : ResultData() {
    /**
     * 是否为退伍军人字段
     */
    var veteranFlag = 0

    /**
     * 是否为中华全国总工会字段
     */
    var unionFlag = 0

    /**
     * 是否为党员
     */
    var resultData = false
}
