/*
 * Request that adds a member of the given memberType; buildParam replaces userId with the
 * logged-in user's id, then hands off to the base builder.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 添加会员，userId 取当前登录用户
 */
class AddMemberAppReq(
        var memberType: String = "",
        var userId: String = "") : BaseNewRequest<BaseRsp<AddMemberAppResp>>("mms-app/platform/party/addMemberApp") {
    override fun buildParam(): Any {
        // Any userId passed to the constructor is overwritten here, before super.buildParam runs.
        userId = CommServer.getUserServer().login.userId
        return super.buildParam()

    }
}
