/*
 * Send-success callback passing OPERTION_TYPE_2, the value that OperationCommit maps to the
 * settlement apply page.
 */
package com.zalravo.plugin.wisdom.home

/**
 * 认证短信发送成功回调，操作类型 2
 */
class WisdomHomeFragmentSettlementApplySendCode(private val fragment: WisdomHomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.onSendAuthenticationCodeSuccess(WisdomHomeFragment.OPERTION_TYPE_2)
    }
}
