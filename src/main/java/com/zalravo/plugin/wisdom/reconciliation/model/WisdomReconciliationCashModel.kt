/*
 * Sends the reconciliation cash-out requests through BaseViewModel.execute and turns each reply
 * into either a keyed setValue event for the observing screen or a dialog. Bank list, statement
 * count, confirmation, submit and repeat-collection replies are posted under fixed string keys, so
 * observers must use the same names, and both submit paths share onConfirmStatementSubmitSuccess.
 * The confirm flow and both submit flows first pass the reply to handleNoReceiptNoPaymentResult
 * and stop when it returns true. Failure codes are routed to one of three private dialog builders,
 * and each of those dialogs can also open the plugin server's line service from its view listener.
 */
package com.zalravo.plugin.wisdom.reconciliation.model

import android.content.Context
import android.text.TextUtils
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.plugin.wisdom.dealErrorMsg
import com.zalravo.plugin.wisdom.handleNoReceiptNoPaymentResult
import com.zalravo.plugin.wisdom.password.WisdomCheckMobileActivity
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementPaymentSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementShow
import com.zalravo.plugin.wisdom.reconciliation.req.ReqCashBankV1
import com.zalravo.plugin.wisdom.reconciliation.req.ReqCheckBankCardDepositeStateStatement
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatementPaymentSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryStatementCount
import com.zalravo.plugin.wisdom.reconciliation.req.RspCheckBankCardDepositeState
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatement
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList
import com.zalravo.plugin.wisdom.util.WisdomAddBankUtil

/**
 * 根据对账单
 */
class WisdomReconciliationCashModel: BaseViewModel() {


    /**
     * 查询下单收款银行
     */
    fun getBankData() {
        // Loading is shown here and hidden on both success and failure before the reply is used.
        showLoading(true)
        execute(ReqCashBankV1(), object : IResult<BaseRsp<PageList<RspBankList>>> {
            override fun onFail(e: HandleException) {
                hideLoading()
                showDialogToast(e.msg)
            }

            override fun onSuccess(baseRsp: BaseRsp<PageList<RspBankList>>) {
                hideLoading()
                if (baseRsp.success()) {
                    // Only the page data is posted; a failed reply shows its msg in a toast dialog
                    // instead.
                    setValue("onQueryBankListSuccess", baseRsp.data)
                } else {
                    showDialogToast(baseRsp.msg)
                }
            }

        })
    }


    /**
     * 确认对账单
     */
    fun confirmStatement(req: ReqConfirmStatement, context: Context?) {
        execute(req) {
            // The callback value is cast to the expected reply type; its data may be null even on
            // success.
            val rsp = it as BaseRsp<RspConfirmStatement?>
            hideLoading()
            // Checked before success, so a reply that this helper handles produces neither an
            // event nor an error dialog.
            if (handleNoReceiptNoPaymentResult(rsp.data as? ResultData, rsp.msg, context)) {
                return@execute
            }
            if (rsp.success()) {
                // The request's statementIdStr is copied onto the reply data so that observers of
                // onConfirmStatementSuccess receive it with the result; when data is null, nothing
                // is copied and null is posted.
                rsp.data?.statementIdStr = req.statementIdStr
                setValue("onConfirmStatementSuccess", rsp.data)
            } else {
                showDealErrorMsg(rsp.msg, context)
            }
        }
    }

    /**
     * 查询对账单数量
     */
    fun queryCashCount() {
        // Only a successful count is posted; a failed reply is dropped without any dialog.
        execute(true, ReqQueryStatementCount()) {
            val rsp = it as BaseRsp<Int>
            hideLoading()
            if (rsp.success()) {
                setValue("onQueryCashCountSuccess", rsp.data)
            }
        }
    }

    /**
     * 提交对账单
     */
    fun confirmStatementSubmit(req: ReqConfirmStatementPaymentSubmit, context: Context?) {
        execute(req) {
            val rsp = it
            hideLoading()
            if (handleNoReceiptNoPaymentResult(rsp.data as? ResultData, rsp.msg, context)) {
                return@execute
            }
            if (rsp.success()) {
                setValue("onConfirmStatementSubmitSuccess", rsp.data)
            } else {
                // The failure code chooses the dialog: AST789 offers to add a bank card, PA109
                // offers retry or password recovery, and any other code shows the processed
                // message.
                if (TextUtils.equals("AST789", rsp.code)) {
                    toAddBank(rsp.msg, context)
                } else if (TextUtils.equals("PA109", rsp.code)) {
                    forgetPassWord(rsp.msg, context)
                } else {
                    showDealErrorMsg(rsp.msg, context)
                }
            }
        }
    }

    /**
     * Differs from confirmStatementSubmit only in lacking the AST789 branch, and posts under the
     * same success key so that one observer handles both submit paths.
     */
    fun againStatementPaymentSubmit(req: ReqAgainStatementPaymentSubmit, context: Context?) {
        execute(req) {
            val rsp = it
            hideLoading()
            if (handleNoReceiptNoPaymentResult(rsp.data as? ResultData, rsp.msg, context)) {
                return@execute
            }
            if (rsp.success()) {
                setValue("onConfirmStatementSubmitSuccess", rsp.data)
            } else {
                if (TextUtils.equals("PA109", rsp.code)) {
                    forgetPassWord(rsp.msg, context)
                } else {
                    showDealErrorMsg(rsp.msg, context)
                }
            }
        }
    }


    /**
     * 再次收款
     */
    fun againStatementShow(req: ReqAgainStatementShow, context: Context?) {
        // This call neither shows nor hides loading; a failed reply shows the processed message in
        // a dialog, while a request failure shows the exception message as a toast.
        execute(req, object : IResult<BaseRsp<RspConfirmStatement>> {
            override fun onSuccess(b: BaseRsp<RspConfirmStatement>) {
                if (b.success()) {
                    setValue("onAgainStatementShowSuccess", b.data)
                } else {
                    showDealErrorMsg(b.msg, context)
                }
            }

            override fun onFail(e: HandleException?) {
                showDialogToast(e?.msg)
            }

        })
    }

    /**
     * 当前选择的银行卡是否是有效的
     */
    fun checkBankCardDepositeState(req: ReqCheckBankCardDepositeStateStatement, block: (RspCheckBankCardDepositeState?) -> Unit) {
        showLoading(true)
        execute(req, object : IResult<BaseRsp<RspCheckBankCardDepositeState>> {
            override fun onSuccess(baseRsp: BaseRsp<RspCheckBankCardDepositeState>) {
                hideLoading()
                if (baseRsp.success()) {
                    // The caller's block runs only on a successful reply; on either failure path
                    // it is never called, so a flow waiting on it does not continue.
                    block(baseRsp.data)
                } else {
                    showDialogToast(baseRsp.msg)
                }
            }

            override fun onFail(e: HandleException?) {
                hideLoading()
                showDialogToast(e?.msg)
            }

        })
    }

    //可能添加银行卡
    private fun toAddBank(msg: String, context: Context?) {
        // In all three dialogs the message passes through dealErrorMsg, and the view listener
        // dismisses the dialog before asking the plugin server, when one exists, to open its line
        // service with this context.
        val builder = DialogBuilder()
        builder.setMessage(dealErrorMsg(msg))
        builder.setViewListener { di, _ ->
            di.dismiss()
            AMainServer.getPluginServer()?.openLineServerHaveParams(context)
        }
        // No listener is set for the cancel button, only its label.
        builder.setCancelText("取消对账")
        builder.setOKText("立即添加")
        builder.setOkListener { di, _ ->
            di.dismiss()
            WisdomAddBankUtil.addBank(context, "0")
        }
        showDialog(builder)
    }

    private fun forgetPassWord(msg: String, context: Context?) {
        val builder = DialogBuilder()
        builder.setTitle("提示")
        builder.setMessage(dealErrorMsg(msg))
        builder.setViewListener { di, _ ->
            di.dismiss()
            AMainServer.getPluginServer()?.openLineServerHaveParams(context)
        }
        // Retry only dismisses the dialog; the request is not sent again from here.
        builder.setOKTextListener("重试") { di, _ ->
            di.dismiss()
        }
        // The cancel slot is used for password recovery and opens WisdomCheckMobileActivity with
        // "2".
        builder.setCancelTextListener("忘记密码") { di, _ ->
            di.dismiss()
            WisdomCheckMobileActivity.startContentUI(context, "2")
        }
        showDialog(builder)
    }

    private fun showDealErrorMsg(msg: String, context: Context?) {
        val dealWithMsg = dealErrorMsg(msg)
        val builder = DialogBuilder()
        builder.setTitle("提示")
        builder.setMessage(dealWithMsg)
        // The cancel button is hidden, which leaves only the OK button, and no listener is set for
        // it.
        builder.setHideCancel(true)
        builder.setViewListener { di, _ ->
            di.dismiss()
            AMainServer.getPluginServer()?.openLineServerHaveParams(context)
        }
        builder.setOKText("知道了")
        showDialog(builder)
    }

}
