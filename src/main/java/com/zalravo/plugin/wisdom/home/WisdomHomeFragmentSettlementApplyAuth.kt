/*
 * Boolean callback for settlement apply; unlike the cash callbacks, a true value opens the
 * settlement apply page directly instead of reporting an error.
 */
package com.zalravo.plugin.wisdom.home

import com.zalravo.plugin.wisdom.settlement.WisdomSettlementApplyActivity

/**
 * 授权设备校验回调：true 时进入结算申请页，false 时发送认证短信
 */
class WisdomHomeFragmentSettlementApplyAuth(private val fragment: WisdomHomeFragment) : (Boolean) -> Unit {

    override fun invoke(isExit: Boolean) {
        if (isExit) {
            WisdomSettlementApplyActivity.jumpPage(fragment.context)
        } else {
            // The success callback passed here carries OPERTION_TYPE_2 onward.
            fragment.viewModel?.sendAuthenticationSMS(WisdomHomeFragmentSettlementApplySendCode(fragment))
        }
    }
}
