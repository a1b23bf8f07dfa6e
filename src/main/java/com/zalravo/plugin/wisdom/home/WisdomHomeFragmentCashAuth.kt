/*
 * Function object taking one Boolean and routing it either to the fragment's MAC error report or
 * to an SMS request.
 */
package com.zalravo.plugin.wisdom.home

/**
 * 授权设备校验回调：true 时提示校验失败，false 时发送认证短信
 */
class WisdomHomeFragmentCashAuth(private val fragment: WisdomHomeFragment) : (Boolean) -> Unit {

    override fun invoke(isExit: Boolean) {
        if (isExit) {
            fragment.onCheckAuthenticationMacError()
        } else {
            // Nothing happens when viewModel is null.
            fragment.viewModel?.sendAuthenticationSMS(WisdomHomeFragmentCashSendCode(fragment))
        }
    }
}
