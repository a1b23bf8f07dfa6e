/*
 * Builds the paged message-list request sent to mms-app/tips/tipsInfoNew, whose reply is a BaseRsp
 * wrapping RspUserMessageList; it defaults to page 1 of 10 with the 全部 read filter.
 */
package com.zalravo.shipping.user.message.model.req

import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.user.message.model.UserMessageType
import com.zalravo.shipping.user.message.model.rsp.RspUserMessageList

class ReqTipsInfo(
    var sysType: String = "1",
    var nowPage: Int = 1,
    var userId: String = "594244",
    var pageSize: Int = 10,
    var informType: Int = UserMessageType.系统消息.type,
    var readState: Int = UserMessageReadType.全部.type
) :
    BaseNewRequest<BaseRsp<RspUserMessageList>>("mms-app/tips/tipsInfoNew") {

    override fun buildParam(): Any {
        // The userId is overwritten with the logged-in user's id before super.buildParam() runs,
        // so any value set earlier is replaced.
        userId = CommServer.getUserServer().login.userId
        return super.buildParam()
    }
}
