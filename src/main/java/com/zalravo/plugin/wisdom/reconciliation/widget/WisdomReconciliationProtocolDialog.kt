/*
 * Shows the confirmation step for settling the selected reconciliation statements. It prints the
 * total that sumSelectMoneyV1 derives from data, and shows the protocol check only when
 * transferFlag is true. On confirm it calls the registered Listener's onPay, then dismisses.
 * bindView reads data and the click handlers read listener, so both should be set before the
 * dialog is shown and tapped.
 */
package com.zalravo.plugin.wisdom.reconciliation.widget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.BaseCheckProtocolView
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.home.WisdomX5WebActivity
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.sumSelectMoneyV1

/**
 * data may be null; every read below goes through a safe call, so a null data leaves the statement
 * id and flag null instead of throwing.
 */
class WisdomReconciliationProtocolDialog(var data: RspConfirmStatement? = null) : BaseDialog() {

    /**
     * The confirm button's callback; onPay runs only after the protocol rule below passes.
     */
    abstract class Listener {
        abstract fun onPay()
    }

    override fun bindView(view: View, bundle: Bundle?) {

        // With a null data, the safe call yields null, which string concatenation prints as the
        // text null inside the sentence.
        view.findViewById<TextView>(R.id.inputView1)?.text = "您所选择对账单合计金额为" + (data?.sumSelectMoneyV1()) + "元,系统将汇总结算,不需要进行资金支付"
        view.findViewById<BaseCheckProtocolView>(R.id.protocolView)?.setOnClickContentListener(object : BaseCheckProtocolView.OnClickCheckListener {
            override fun onClickContent() {
                // If the dialog is no longer attached, context is null and tapping the protocol
                // text does nothing.
                this@WisdomReconciliationProtocolDialog.context?.let { context ->
                    val time = CommServer.getCacheServer().systemTime
                    // The cached system time goes into _t, and statementIdStr follows the # so the
                    // entrust page receives the selected statements.
                    val h5 = HttpURLConfig.getWebUrl() + "form_h5/h5_inner/index.html?_t=${time}#/entrust?statementIdStr=${data?.statementIdStr}"
                    WisdomX5WebActivity.startContentUI(context, h5)
                }
            }
        })

        view.findViewById<TextView>(R.id.tvLeft)?.setOnClickListener {
            dialog?.dismiss()
        }

        // The same transferFlag test guards confirmation below, so a hidden protocol never blocks
        // it.
        if (StringUtil.isTrue(data?.transferFlag)) {
            ViewUtil.setVisible(view.findViewById<BaseCheckProtocolView>(R.id.protocolView), true)
        } else {
            ViewUtil.setVisible(view.findViewById<BaseCheckProtocolView>(R.id.protocolView), false)
        }
        view.findViewById<TextView>(R.id.tvRight)?.setOnClickListener {
            // Confirmation stops only when transferFlag is true and the box is unchecked; with
            // transferFlag false it goes ahead whatever the box state.
            if (!view.findViewById<BaseCheckProtocolView>(R.id.protocolView).check && StringUtil.isTrue(data?.transferFlag)) {
                Toast.makeText(this@WisdomReconciliationProtocolDialog.context, "请阅读并同意协议!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Without a listener, confirming only closes the dialog and no payment step runs.
            listener?.onPay()
            dialog?.dismiss()
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.base_common_toast_dialog_v1
    }

    override fun getDialogType(): DialogType {
        return DialogType.full
    }

    override fun getDialogLayout(): Int {
        return R.layout.wisdom_reconciliation_protocol_dialog
    }

    private var msg: String = ""

    fun setMsg(str: String): WisdomReconciliationProtocolDialog {
        msg = str
        return this
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener): WisdomReconciliationProtocolDialog {
        this.listener = listener
        return this
    }

    override fun getDialogTag(): String {
        return "WisdomReconciliationDialog"
    }
}
