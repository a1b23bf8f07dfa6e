/*
 * Sends each reconciliation request through execute and reports the outcome to observers under
 * fixed string keys via setValue, so a screen must listen for these exact keys. Failures take one
 * of three routes: the list queries show a toast and post an error key, the detail queries only
 * show a toast, and the two confirmation calls show a dialog. The confirmation calls hide the
 * loading indicator first and let handleNoReceiptNoPaymentResult take the response before checking
 * success. The three private dialog builders turn specific server codes into dialogs with
 * follow-up actions.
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
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.plugin.wisdom.dealErrorMsg
import com.zalravo.plugin.wisdom.handleNoReceiptNoPaymentResult
import com.zalravo.plugin.wisdom.password.WisdomCheckMobileActivity
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatementPaymentSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.ReqHasStatementingApplyableRecord
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryAlreadyPayRecordList
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryAlreadyStatementListNew
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryLimitReason
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryNoStatementCount
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryStatementDetailSmall
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryStatementPackDetailNew
import com.zalravo.plugin.wisdom.reconciliation.req.ReqReconciliationV1
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatementSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.RspHasStatementingApplyableRecord
import com.zalravo.plugin.wisdom.reconciliation.req.RspQQueryLimitReason
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryAlreadyPayRecordList
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryAlreadyStatementListNew
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryNoStatementCount
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementDetailSmall
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementPackDetailNew
import com.zalravo.plugin.wisdom.reconciliation.req.RspReconciliationV1
import com.zalravo.plugin.wisdom.util.WisdomAddBankUtil

class WisdomReconciliationModelV1 : BaseViewModel() {

    /**
     * 查询对账信息列表
     */
    fun queryList(req: ReqReconciliationV1) {
        execute(req, object : IResult<BaseRsp<PageList<RspReconciliationV1>>> {
            override fun onSuccess(b: BaseRsp<PageList<RspReconciliationV1>>) {
                if (b.success()) {
                    // The whole page object is posted; the observer tells success from failure
                    // only by which key fires.
                    setValue("onListSuccess", b.data)
                } else {
                    showDialogToast(b.msg)
                    // The error key carries no payload and is posted from both the
                    // business-failure and transport-failure branches, giving the observer one
                    // signal for either case.
                    setValue("onListError")
                }
            }

            override fun onFail(e: HandleException?) {
                // e is nullable in this callback, so a null exception passes a null message to
                // showDialogToast.
                showDialogToast(e?.msg)
                setValue("onListError")
            }
        })
    }

    /**
     * 获取已对账的待支付对账单
     */
    fun queryAlreadyPayRecordList(req: ReqQueryAlreadyPayRecordList) {
        execute(req, object : IResult<BaseRsp<RspQueryAlreadyPayRecordList>> {
            override fun onSuccess(b: BaseRsp<RspQueryAlreadyPayRecordList>) {
                if (b.success()) {
                    setValue("queryAlreadyPayRecordListSuccess", b.data)
                } else {
                    // No key is posted on failure, so an observer of
                    // queryAlreadyPayRecordListSuccess hears nothing; only the toast appears.
                    showDialogToast(b.msg)
                }
            }

            override fun onFail(e: HandleException?) {
                showDialogToast(e?.msg)
            }
        })
    }

    /**
     * 已对账列表
     */
    fun queryAlreadyStatementListNew(req: ReqQueryAlreadyStatementListNew) {
        execute(req, object : IResult<BaseRsp<PageList<RspQueryAlreadyStatementListNew>>> {
            override fun onSuccess(b: BaseRsp<PageList<RspQueryAlreadyStatementListNew>>) {
                if (b.success()) {
                    setValue("queryAlreadyStatementListNewSuccess", b.data)
                } else {
                    showDialogToast(b.msg)
                    // Like queryList, this paged query also posts an error key so the observer is
                    // told about failure.
                    setValue("queryAlreadyStatementListNewError")
                }
            }

            override fun onFail(e: HandleException?) {
                showDialogToast(e?.msg)
                setValue("queryAlreadyStatementListNewError")
            }
        })
    }

    /**
     * 获取对账单详细信息
     */
    fun queryStatementPackDetailNew(req: ReqQueryStatementPackDetailNew) {
        execute(req, object : IResult<BaseRsp<RspQueryStatementPackDetailNew>> {
            override fun onSuccess(b: BaseRsp<RspQueryStatementPackDetailNew>) {
                if (b.success()) {
                    setValue("queryStatementPackDetailNewSuccess", b.data)
                } else {
                    // Detail queries post no error key; the toast is the only feedback on failure.
                    showDialogToast(b.msg)
                }
            }

            override fun onFail(e: HandleException?) {
                showDialogToast(e?.msg)
            }
        })
    }

    /**
     * 未对账待支付数量
     */
    fun queryNoStatementCount(req: ReqQueryNoStatementCount) {
        execute(req, object : IResult<BaseRsp<RspQueryNoStatementCount>> {
            override fun onSuccess(b: BaseRsp<RspQueryNoStatementCount>) {
                if (b.success()) {
                    setValue("queryNoStatementCountSuccess", b.data)
                } else {
                    showDialogToast(b.msg)
                }
            }

            override fun onFail(e: HandleException?) {
                showDialogToast(e?.msg)
            }
        })
    }

    /**
     * 检测是否有正在对账中的待支付金额
     */
    fun hasStatementingApplyableRecord(req: ReqHasStatementingApplyableRecord) {
        execute(req, object : IResult<BaseRsp<RspHasStatementingApplyableRecord>> {
            override fun onSuccess(b: BaseRsp<RspHasStatementingApplyableRecord>) {
                if (b.success()) {
                    setValue("hasStatementingApplyableRecordSuccess", b.data)
                } else {
                    showDialogToast(b.msg)
                }
            }

            override fun onFail(e: HandleException?) {
                showDialogToast(e?.msg)
            }
        })
    }

    /**
     * 查询指定对账单详情
     */
    fun queryStatementDetailSmall(req: ReqQueryStatementDetailSmall) {
        execute(req, object : IResult<BaseRsp<RspQueryStatementDetailSmall>> {
            override fun onSuccess(rsp: BaseRsp<RspQueryStatementDetailSmall>) {
                if (rsp.success()) {
                    setValue("onQueryStatementDetailSmallSuccess", rsp.data)
                } else {
                    showDialogToast(rsp.msg)
                }
            }

            // This onFail takes a non-null HandleException, unlike the earlier callbacks, so msg
            // is read without a safe call.
            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }
        })
    }

    /**
     * 限制原因
     */
    fun queryLimitReason(req: ReqQueryLimitReason) {
        execute(req, object : IResult<BaseRsp<RspQQueryLimitReason>> {
            override fun onSuccess(rsp: BaseRsp<RspQQueryLimitReason>) {
                if (rsp.success()) {
                    setValue("onQueryLimitReasonSuccess", rsp.data)
                } else {
                    showDialogToast(rsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }
        })
    }

    /**
     * 确认对账
     */
    fun confirmStatement(req: ReqConfirmStatement, operateType: String, notApplyMoney: String? = null, context: Context?) {
        // The lambda form of execute receives only the response; no failure callback is supplied
        // for this call.
        execute(req) { rsp: BaseRsp<RspConfirmStatement> ->
            this.hideLoading()
            // Checked before success: when this returns true the response counts as handled, and
            // neither the success key nor the error dialog is produced.
            if (handleNoReceiptNoPaymentResult(rsp.data, rsp.msg,context)) {
                return@execute
            }
            if (rsp.success()) {
                // Copies the request's statementIdStr onto the response so observers know which
                // statement was confirmed; the safe call skips this when data is null.
                rsp.data?.statementIdStr = req.statementIdStr
                // operateType and notApplyMoney come back to the observer unchanged alongside the
                // data; notApplyMoney defaults to null.
                setValue("onConfirmStatementSuccess", rsp.data,operateType,notApplyMoney)
            } else {
                showDealErrorMsg(rsp.msg,context)
            }
        }
    }

    /**
     * 操作对账详情提交
     */
    fun confirmStatementSubmit(req: ReqConfirmStatementPaymentSubmit,context: Context?) {
        execute(req) { rsp: BaseRsp<RspConfirmStatementSubmit> ->
            this.hideLoading()
            if (handleNoReceiptNoPaymentResult(rsp.data, rsp.msg,context)) {
                return@execute
            }
            if (rsp.success()) {
                // On success the server message, not rsp.data, is posted.
                setValue("onConfirmStatementSubmitSuccess", rsp.msg)
            } else {
                // Codes are compared as exact strings; a null code matches neither literal and
                // falls through to the generic dialog.
                when {
                    // AST789 leads to the add-bank dialog, and PA109 leads to the password dialog.
                    TextUtils.equals("AST789", rsp.code) ->toAddBank(rsp.msg,context)
                    TextUtils.equals("PA109", rsp.code) -> forgetPassWord(rsp.msg,context)
                    else -> showDealErrorMsg(rsp.msg,context)
                }
            }
        }
    }

    /**
     * Add-bank dialog: OK dismisses and calls WisdomAddBankUtil.addBank with "0", and the cancel
     * button is labelled 取消对账.
     */
    private fun toAddBank(msg: String, context: Context?) {
        val builder = DialogBuilder()
        builder.setMessage(msg.dealErrorMsg())
        // The view listener dismisses the dialog and opens the plugin server's line service with
        // the context; when getPluginServer returns null, nothing opens.
        builder.setViewListener { di, _ ->
            di.dismiss()
            AMainServer.getPluginServer()?.openLineServerHaveParams(context)
        }
        builder.setCancelText("取消对账")
        builder.setOKText("立即添加")
        builder.setOkListener { di, _ ->
            di.dismiss()
            WisdomAddBankUtil.addBank(context, "0")
        }
        showDialog(builder)
    }

    /**
     * Password dialog: OK (重试) only dismisses, so the user can submit again, and cancel (忘记密码)
     * dismisses and starts WisdomCheckMobileActivity with "2".
     */
    private fun forgetPassWord(msg: String, context: Context?) {
        val builder = DialogBuilder()
        builder.setTitle("提示")
        builder.setMessage(msg.dealErrorMsg())
        builder.setViewListener { di, _ ->
            di.dismiss()
            AMainServer.getPluginServer()?.openLineServerHaveParams(context)
        }
        builder.setOKTextListener("重试") { di, _ -> di.dismiss() }
        builder.setCancelTextListener("忘记密码") { di, _ ->
            di.dismiss()
            WisdomCheckMobileActivity.startContentUI(context, "2")
        }
        showDialog(builder)
    }

    /**
     * Fallback dialog for both confirmation calls; the cancel button is hidden, so 知道了 is the only
     * button.
     */
    private fun showDealErrorMsg(msg: String?, context: Context?) {
        val builder = DialogBuilder()
        builder.setTitle("提示")
        // dealErrorMsg is called on a nullable String, so a null server message still reaches it.
        builder.setMessage(msg.dealErrorMsg())
        builder.setHideCancel(true)
        builder.setViewListener { di, _ ->
            di.dismiss()
            AMainServer.getPluginServer()?.openLineServerHaveParams(context)
        }
        builder.setOKText("知道了")
        showDialog(builder)
    }
}
