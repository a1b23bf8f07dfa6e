/*
 * Boolean callback bound to a single fragment.
 */
package com.zalravo.plugin.wisdom.home

/**
 * 授权设备校验回调：true 时进入提现页，false 时发送认证短信
 */
class WisdomHomeFragmentCashDialogAuth(private val fragment: WisdomHomeFragment) : (Boolean) -> Unit {

    override fun invoke(isExit: Boolean) {
        if (isExit) {
            // A true value only reports the MAC check error; no page is opened here.
            fragment.onCheckAuthenticationMacError()
        } else {
            fragment.viewModel?.sendAuthenticationSMS(WisdomHomeFragmentCashDialogSendCode(fragment))
        }
    }
}
