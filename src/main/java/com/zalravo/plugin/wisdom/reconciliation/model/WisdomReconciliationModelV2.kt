/*
 * Sends reconciliation list, in-progress list, re-reconciliation and version-check requests
 * through execute and reports results under string keys via setValue. Both list queries show a
 * toast and post an error key on failure. The re-reconciliation call shows a dialog on business
 * failure and a toast on transport failure. The version check posts only when the server's result
 * code is "500".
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
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementShow
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryStatementingList
import com.zalravo.plugin.wisdom.reconciliation.req.ReqReconciliationV2
import com.zalravo.plugin.wisdom.reconciliation.req.ReqStatementCheckVersion
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementingList
import com.zalravo.plugin.wisdom.reconciliation.req.RspReconciliationV2

class WisdomReconciliationModelV2:BaseViewModel() {

    /**
     * 查询对账信息列表
     */
    fun queryList(req: ReqReconciliationV2) {
        execute(req, object : IResult<BaseRsp<PageList<RspReconciliationV2>>> {
            override fun onSuccess(b: BaseRsp<PageList<RspReconciliationV2>>) {
                if (b.success()) {
                    setValue("onListSuccess", b.data)
                } else {
                    showDialogToast(b.msg)
                    // The error key carries no payload and fires for both failure paths, giving
                    // the observer one signal.
                    setValue("onListError")
                }
            }

            override fun onFail(e: HandleException?) {
                showDialogToast(e?.msg)
                setValue("onListError")
            }
        })
    }

    /**
     * 正在对账列表
     */
    fun queryStatementingList(req: ReqQueryStatementingList) {
        execute(req, object : IResult<BaseRsp<PageList<RspQueryStatementingList>>> {
            override fun onSuccess(b: BaseRsp<PageList<RspQueryStatementingList>>) {
                if (b.success()) {
                    setValue("queryStatementingListSuccess", b.data)
                } else {
                    showDialogToast(b.msg)
                    // The same failure handling as queryList: a toast plus a payload-less error
                    // key.
                    setValue("queryStatementingListError")
                }
            }

            override fun onFail(e: HandleException?) {
                showDialogToast(e?.msg)
                setValue("queryStatementingListError")
            }
        })
    }

    /**
     * 重新对账
     */
    fun againStatementShow(req: ReqAgainStatementShow,context: Context?) {
        // Returns the same RspConfirmStatement type as V1's confirmStatement but does not call
        // hideLoading or handleNoReceiptNoPaymentResult.
        execute(req, object : IResult<BaseRsp<RspConfirmStatement>> {
            override fun onSuccess(rsp: BaseRsp<RspConfirmStatement>) {
                if (rsp.success()) {
                    setValue("onAgainStatementShowSuccess", rsp.data)
                } else {
                    showDealErrorMsg(rsp.msg, context)
                }
            }

            override fun onFail(e: HandleException?) {
                // A transport failure gets a toast, not the dialog used for a business failure.
                showDialogToast(e?.msg)
            }
        })
    }

    /**
     * 检查版本
     */
    fun statementCheckVersion() {
        // rsp.success() is not consulted; only data.resultCode decides, and null data makes the
        // comparison false, so nothing is posted.
        execute(ReqStatementCheckVersion()) { rsp: BaseRsp<ResultData?> ->
            if (TextUtils.equals(rsp.data?.resultCode, "500")) {
                // Example: resultCode "500" with resultMsg set posts that message under
                // statementCheckVersion, while any other code posts nothing.
                setValue("statementCheckVersion", rsp.data?.resultMsg)
            }
        }
    }


    /**
     * Internal rather than private, so other code in the module can reuse it; the cancel button is
     * hidden, and the view listener dismisses and opens the plugin server's line service.
     */
    internal fun showDealErrorMsg(msg:String?,context: Context?) {
        val builder = DialogBuilder()
        builder.setTitle("提示")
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
