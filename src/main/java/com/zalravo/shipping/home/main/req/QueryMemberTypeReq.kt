/*
 * Request for the user's member type; buildParam fills userId from the current login when one
 * exists, then delegates to the base builder.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 获取会员类型接口
 */
data class QueryMemberTypeReq(var userId: String = "") : BaseNewRequest<BaseRsp<QueryMemberTypeResp>>("mms-app/platform/party/queryMemberType") {
    override fun buildParam(): Any {
        val login = CommServer.getUserServer()?.login
        // With no user server or no login, userId keeps whatever the constructor gave it.
        if (login != null) {
            userId = login.userId
        }
        return super.buildParam()

    }
}
