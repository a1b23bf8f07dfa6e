/*
 * Request to the party-member confirmation endpoint, expecting a BaseRsp that wraps
 * UserCenterPartyMemberStateResp.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

data class UserCenterPartyMemberStateReq(
    var userId: String = "",
    var examineType: String = ""
) : BaseNewRequest<BaseRsp<UserCenterPartyMemberStateResp>>("mms-app/platform/party/confirmWhetherPartyMember") {
    override fun buildParam(): Any {
        // Overwrites both constructor values from the login before calling super.buildParam();
        // without a login, both become empty strings.
        userId = CommServer.getUserServer().login?.userId ?: ""
        examineType = CommServer.getUserServer().login?.examineType ?: ""
        return super.buildParam()
    }
}
