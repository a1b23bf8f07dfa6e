package com.zalravo.plugin.wisdom.home

/**
 * 认证短信发送成功回调，操作类型 1
 */
class WisdomHomeFragmentCashStatementDialogSendCode(private val fragment: WisdomHomeFragment) : () -> Unit {

    override fun invoke() {
        // Hardcoded "1": OperationCommit treats "1" as the cash-page jump.
        fragment.onSendAuthenticationCodeSuccess("1")
    }
}
