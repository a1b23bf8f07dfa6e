/*
 * Resend callback: on the UI thread, and only while the fragment has an activity, it repeats the
 * send-success handling with the stored operation type.
 */
package com.zalravo.plugin.wisdom.home

/**
 * 认证码弹框重新发送回调
 */
class WisdomHomeFragmentOperationReSendCode(private val fragment: WisdomHomeFragment, operationType: String) : () -> Unit {

    private val operationType = operationType

    override fun invoke() {
        fragment.activity?.runOnUiThread {
            fragment.onSendAuthenticationCodeSuccess(operationType)
        }
    }
}
