/*
 * Drives the reconciliation payment screen. Each method sends one request through the inherited
 * execute, then reports the outcome either by posting a named value through setValue or by showing
 * a dialog. The submit and confirm handlers hide the loading indicator first. They then let
 * handleNoReceiptNoPaymentResult claim the response before checking success, and when it returns
 * true nothing else is posted. Errors appear either as a plain toast dialog or, for statement
 * confirmation and re-display, through showDealErrorMsg, whose button opens the line service with
 * the caller's context.
 */
package com.zalravo.plugin.wisdom.reconciliation.model

import android.content.Context
import android.text.SpannableStringBuilder
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.plugin.wisdom.dealErrorMsg
import com.zalravo.plugin.wisdom.handleNoReceiptNoPaymentResult
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementRechargeSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementShow
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.ReqConfirmStatementRechargeSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.ReqNegativePortionRechargeSubmit
import com.zalravo.plugin.wisdom.reconciliation.req.ReqNegativeRechargeShut
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatementSubmit
import com.zalravo.plugin.wisdom.req.ReqQueryAccount

class WisdomReconciliationRechargeModel : BaseViewModel() {


    /**
     * 显示余额
     */
    val homeAccount: Unit
        get() {
            // Every read of this property sends a fresh account query and yields Unit; the result
            // only arrives as onQueryHomeSuccess with the account data or onQueryHomeError with no
            // payload.
            execute(ReqQueryAccount()) {
                val rspAccount = it
                if (rspAccount.success()) {
                    setValue("onQueryHomeSuccess", rspAccount.data)
                } else {
                    setValue("onQueryHomeError")
                }
            }
        }


    /**
     * 定金提交
     */
    fun confirmStatementSubmit(
        reqPayment: ReqConfirmStatementRechargeSubmit,
        context: Context?
    ) {

        execute(reqPayment) {
            val baseRsp =
                it
            hideLoading()
            // The data is cast with as?, so a payload that is not ResultData reaches the helper as
            // null; a true return ends the handler with no value posted and no toast shown.
            if (handleNoReceiptNoPaymentResult(baseRsp.data as? ResultData,baseRsp.msg,context)) return@execute
            if (baseRsp.success()) {
                setValue("onConfirmStatementSubmitSuccess", baseRsp.data)
            } else {
                showDialogToast(baseRsp.msg)
            }
        }
    }

    /**
     * 提交
     */
    fun negativePortionRechargeSubmit(
        req: ReqNegativePortionRechargeSubmit,
        context: Context?
    ) {

        execute(req) {
            val baseRsp =
                it
            hideLoading()
            if (handleNoReceiptNoPaymentResult(baseRsp.data as? ResultData,baseRsp.msg,context)) return@execute
            if (baseRsp.success()) {
                // Posts under the same key as confirmStatementSubmit, so an observer of
                // onConfirmStatementSubmitSuccess cannot tell which of the two submissions
                // finished.
                setValue("onConfirmStatementSubmitSuccess", baseRsp.data)
            } else {
                showDialogToast(baseRsp.msg)
            }
        }
    }

    /**
     * 尾款提交
     */
    fun againStatementRechargeSubmit(
        reqPayment: ReqAgainStatementRechargeSubmit,
        context: Context?
    ) {
        // Uses an explicit IResult so the failure case is handled here, where onFail shows a toast
        // with the exception message, which may be null.
        execute(
            reqPayment,
            object : IResult<BaseRsp<RspConfirmStatementSubmit>> {
                override fun onSuccess(t: BaseRsp<RspConfirmStatementSubmit>) {
                    hideLoading()
                    if (handleNoReceiptNoPaymentResult(t.data,t.msg,context)) return
                   if(t.success()) {
                       setValue("onAgainStatementSubmitSuccess", t.data)
                   }else{
                       showDialogToast(t.msg)
                   }
                }

                override fun onFail(resultError: HandleException?) {
                    showDialogToast(resultError?.msg)
                }
            }
        )
    }
    /**
     * 查询结清状态
     */
    fun queryCloseUserRecharge(tradeImei: String) {
        var request = ReqNegativeRechargeShut()
        request.tradeImei = tradeImei
        // The leading false is passed straight to execute, and neither branch calls hideLoading.
        // Both the unsuccessful response and onFail post onQueryCloseError, carrying the server
        // message or the exception message, so the observer handles a single error key.
        execute(false, request, object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(baseRsp: BaseRsp<ResultData>) {
                if (baseRsp.success()) {
                    setValue("onQueryCloseSuccess", baseRsp.msg)
                } else {
                    setValue("onQueryCloseError", baseRsp.msg)
                }
            }

            override fun onFail(resultError: HandleException) {
                setValue("onQueryCloseError", resultError.msg)
            }
        })
    }

    /**
     * 确定对账单
     */
    fun confirmStatement(req: ReqConfirmStatement, context: Context?) {
        execute(req) {
            val baseRsp =
                it
            hideLoading()
            if (handleNoReceiptNoPaymentResult(baseRsp.data as? ResultData,baseRsp.msg,context)) return@execute
            if (baseRsp.success()) {
                // The request's statementIdStr is copied onto the response so the observer
                // receives the statement id with the result; when data is null nothing is copied
                // and null is posted.
                var rsp: RspConfirmStatement? = baseRsp.data
                rsp?.statementIdStr = req.statementIdStr
                setValue("onConfirmStatementSuccess", rsp)
            } else {
                showDealErrorMsg(baseRsp.msg,context)
            }
        }
    }


    /**
     * 尾款支付--再次对账
     */
    fun againStatementShow(req: ReqAgainStatementShow, context: Context?) {
        execute(req, object : IResult<BaseRsp<RspConfirmStatement>> {
            override fun onSuccess(t: BaseRsp<RspConfirmStatement>) {
               // Unlike the submit handlers, this one neither hides loading nor consults
               // handleNoReceiptNoPaymentResult; an unsuccessful response goes to the dialog with
               // the line-service button.
               if(t.success()){
                   setValue("onAgainStatementShowSuccess", t.data)
               }else{
                   showDealErrorMsg(t.msg, context)
               }
            }

            override fun onFail(resultError: HandleException?) {
                showDialogToast(resultError?.msg)
            }
        })
    }

    /**
     * Builds a single-button dialog from the text formatted by dealErrorMsg. Pressing the button
     * dismisses the dialog and asks the main plugin server, if one is returned, to open the line
     * service with the given context, which may be null.
     */
    private fun showDealErrorMsg(msg:String?,context: Context?){
        val spannableStringBuilder: SpannableStringBuilder = dealErrorMsg(msg)
        DialogBuilder().run {
            setTitle("提示")
            setMessage(spannableStringBuilder)
            setHideCancel(true)
            setViewListener { v, dialog ->
                v.dismiss()
                AMainServer.getPluginServer()?.openLineServerHaveParams(context)
            }
            setOKText("知道了")
            showDialog(this)
        }
    }
}
