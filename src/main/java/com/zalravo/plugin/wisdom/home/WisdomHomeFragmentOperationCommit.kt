/*
 * Callback for submitting the code dialog: it closes the dialog, then opens the page for the
 * stored operation type.
 */
package com.zalravo.plugin.wisdom.home

import com.zalravo.plugin.wisdom.settlement.WisdomSettlementApplyActivity

/**
 * 认证码弹框提交回调，按操作类型跳转
 */
class WisdomHomeFragmentOperationCommit(private val fragment: WisdomHomeFragment, operationType: String) : () -> Unit {

    private val operationType = operationType
    override fun invoke() {
        // If the fragment has no activity, the block never runs and the dialog stays open.
        fragment.activity?.runOnUiThread {
            fragment.authenticationDialog.dismiss()
            // Types other than OPERTION_TYPE_1 and OPERTION_TYPE_2 only dismiss the dialog.
            if (operationType == WisdomHomeFragment.OPERTION_TYPE_1) {
                fragment.jumpCashPage()
            } else if (operationType == WisdomHomeFragment.OPERTION_TYPE_2) {//结算申请
                WisdomSettlementApplyActivity.jumpPage(fragment.context)
            }
        }
    }
}
