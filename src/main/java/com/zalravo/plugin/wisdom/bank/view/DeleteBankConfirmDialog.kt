package com.zalravo.plugin.wisdom.bank.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.plugin.wisdom.R

/**
 * Asked before a bank card is removed, from the card's current state (queryBankOrder code):
 * "0000" the card is free, removal is confirmed here; any other code means the card still carries
 * business (orders, withdrawals, the only default card), so it cannot be removed now: the user can
 * call the service line, or add another card first.
 */
class DeleteBankConfirmDialog(
    private val resultCode: String?,
    private val onCallService: () -> Unit,
    private val onAddBank: () -> Unit,
    private val onDelete: () -> Unit
) : BaseDialog() {

    /**
     * For the system, which rebuilds a shown dialog after a rotation or restore; bindView closes
     * that copy, as the caller's callbacks are gone.
     */
    constructor() : this(null, {}, {}, {})

    override fun getDialogLayout(): Int = R.layout.wisdom_delete_bank_confirm_dialog

    override fun getDialogTag(): String = "DeleteBankConfirmDialog"

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Rebuilt by the system: closes at once, and the delete can be tapped again.
            dismissAllowingStateLoss()
            return
        }
        val tvMsg = view.findViewById<TextView>(R.id.tv_delete_bank_msg)
        val tvLeft = view.findViewById<TextView>(R.id.tv_delete_bank_left)
        val tvRight = view.findViewById<TextView>(R.id.tv_delete_bank_right)
        if (resultCode == "0000") {
            tvMsg.text = "确定删除该银行卡？"
            tvLeft.text = "取消"
            tvLeft.setOnClickListener { dismiss() }
            tvRight.text = "删除"
            tvRight.setOnClickListener {
                dismiss()
                onDelete()
            }
        } else {
            tvMsg.text = "该银行卡存在未完成的业务，暂不能删除。您可以先添加新的银行卡，或联系客服处理"
            tvLeft.text = "联系客服"
            tvLeft.setOnClickListener {
                dismiss()
                onCallService()
            }
            tvRight.text = "添加银行卡"
            tvRight.setOnClickListener {
                dismiss()
                onAddBank()
            }
        }
    }
}
