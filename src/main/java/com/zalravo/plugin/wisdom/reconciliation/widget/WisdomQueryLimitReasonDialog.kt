/*
 * A mid-screen dialog that lists the credit-limit reasons held in data; bindView reads data to
 * build the text.
 */
package com.zalravo.plugin.wisdom.reconciliation.widget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.req.RspQQueryLimitReason

/**
 * 授信限制原因: one line per reason, each with its note.
 */
class WisdomQueryLimitReasonDialog(var data: RspQQueryLimitReason? = null) : BaseDialog() {

    override fun bindView(view: View, bundle: Bundle?) {
        view.findViewById<TextView>(R.id.tvTitle).text = "授信限制原因"
        // Each reason becomes one line. A reason with an empty notice shows its remark alone;
        // otherwise the remark and notice are joined by a full-width colon. A null data or a null
        // list gives an empty message.
        view.findViewById<TextView>(R.id.tvMsg).text = data?.limitReasonList?.joinToString("\n") {
            if (it.auditTypeRemarkNotice.isEmpty()) it.auditTypeRemark else "${it.auditTypeRemark}：${it.auditTypeRemarkNotice}"
        } ?: ""
        // The only button just closes the dialog.
        view.findViewById<TextView>(R.id.tvOk).setOnClickListener { dismiss() }
    }

    override fun getDialogLayout(): Int = R.layout.wisdom_reconciliation_msg_dialog

    override fun getDialogType(): DialogType = DialogType.mid

    override fun getDialogTag(): String = "WisdomQueryLimitReasonDialog"
}
