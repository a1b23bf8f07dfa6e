/*
 * Routes component calls: the "sourceMainListFragment" action returns a SourceListMainFragment
 * under "key", and any other action gets an unsupported-action error.
 */
package com.zalravo.shipping.source

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent

class ComponentSource : IComponent {
    override fun getName(): String {
       return "ComponentSource"
    }

    override fun onCall(cc: CC): Boolean {
        if ("sourceMainListFragment" == cc.actionName) {
            CC.sendCCResult(cc.callId, CCResult.success("key", SourceListMainFragment.instance(cc.context)))
        }else{
            CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
        }
        // Returning false tells the component framework the result was already sent synchronously
        // above.
        return false
    }
}
