package com.zalravo.plugin.wisdom.home

/**
 * 认证短信发送成功回调，操作类型 1
 */
class WisdomHomeFragmentCashStatementSendCode(private val fragment: WisdomHomeFragment) : () -> Unit {

    override fun invoke() {
        // OPERTION_TYPE_1 is "1", which OperationCommit treats as the cash-page jump.
        fragment.onSendAuthenticationCodeSuccess(WisdomHomeFragment.OPERTION_TYPE_1)
    }
}
