package com.zalravo.plugin.wisdom.home

import com.zalravo.plugin.wisdom.settlement.WisdomSettlementApplyActivity

/**
 * 授权设备校验回调：true 时进入结算申请页，false 时发送认证短信
 */
class WisdomHomeFragmentCashDialogAuth(private val fragment: WisdomHomeFragment) : (Boolean) -> Unit {

    override fun invoke(isExit: Boolean) {
        // Unlike the other Cash callbacks, true goes straight to settlement apply rather than an
        // error.
        if (isExit) {
            WisdomSettlementApplyActivity.jumpPage(fragment.context)
        } else {
            fragment.viewModel?.sendAuthenticationSMS(WisdomHomeFragmentCashDialogSendCode(fragment))
        }
    }
}
