/*
 * Shows a centred notice whose only action is a confirm button that closes it. bindView binds the
 * generated view binding, sizes the window and wires the button, all inside the window block; if
 * the dialog or its window is null, the button gets no handler.
 */
package com.zalravo.plugin.wisdom.reconciliation.widget

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.zalravo.comm.ui.BaseDialog
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.databinding.WisdomReconciliationStatementingRemindDialogBinding

class WisdomReconciliationStatementingRemindDialog : BaseDialog() {

    companion object {
        const val DIALOG_TAG = "WisdomReconciliationStatementingRemindDialog"
    }

    private lateinit var binding: WisdomReconciliationStatementingRemindDialogBinding

    override fun bindView(view: View, bundle: Bundle?) {
        binding = WisdomReconciliationStatementingRemindDialogBinding.bind(view)
        dialog?.window?.apply {
            // The width is 80% of the screen, cut down to an int, e.g. 1080 px gives 864 px; the
            // height wraps the content.
            setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)

            binding.btnConfirm.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getDialogLayout(): Int {
        return R.layout.wisdom_reconciliation_statementing_remind_dialog
    }

    override fun getDialogType(): DialogType {
        return DialogType.mid
    }

    override fun getDialogTag(): String {
        return DIALOG_TAG
    }
}
