package com.zalravo.shipping.user.message.model.rsp

import com.zalravo.comm.http.entity.ResultData

/**
 * 未读消息数量, 每项为字符串, 没有时为空
 */
class RspAllMsgCount : ResultData() {
    /** 资金消息 */
    var balanceMsgNum: String? = null
    /** 推荐消息 */
    var recommendMsgNum: String? = null
    /** 系统消息 */
    var systemMsgNum: String? = null
    /** 运单消息 */
    var waybillMsgNum: String? = null
}
