/*
 * Answers cross-component CC calls by action name, returning a new change-history or agree-change
 * fragment, or the logged-in user serialized as JSON. Each handled branch sends its result before
 * returning false, which tells CC that no later asynchronous result will follow. Any other action
 * name gets the unsupported-action error.
 */
package com.zalravo

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.billy.cc.core.component.annotation.AllProcess
import com.zalravo.comm.CommServer
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.shipping.changemanager.AgreeChangeFragment
import com.zalravo.shipping.changemanager.ChangeHistoryFragment

@AllProcess
class ComponentMain : IComponent {
    override fun getName(): String = "ComponentMain"

    override fun onCall(cc: CC): Boolean {

        when (cc.actionName) {

            "getChangeHistoryFragment" -> {
                // A fresh fragment is created for every call, so callers never share an instance.
                CC.sendCCResult(cc.callId, CCResult.success("key", ChangeHistoryFragment()))
                return false
            }

            "getAgreeChangeFragment" -> {
                CC.sendCCResult(cc.callId, CCResult.success("key", AgreeChangeFragment()))
                return false
            }


            "getELogin" -> {
                // The user is serialized only after the login check passes.
                if (CommServer.getUserServer().isLogin()) {
                    CC.sendCCResult(
                        cc.callId,
                        CCResult.success("data", JsonUtil.toJson(CommServer.getUserServer().login))
                    )
                }
                // When no user is logged in, this action sends no result at all, and the early
                // return also skips the unsupported-action error below.
                return false
            }
        }
        // Only action names that match none of the branches above reach this line.
        CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
        return false
    }
}
