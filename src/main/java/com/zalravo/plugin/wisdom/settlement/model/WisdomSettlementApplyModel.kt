/*
 * Runs the settlement-apply screen's server calls and turns each result into a keyed value for
 * observers, a callback, a toast or an error dialog. Every public method passes a request to the
 * inherited execute with an IResult listener. Each listener's onSuccess checks success() on the
 * BaseRsp envelope before it uses data. The list and detail queries report failure by publishing
 * null under their key and toasting the message. The apply, confirm and bank-list calls send
 * failures to showDealErrorMsg, and the two loading-aware calls pair showLoading with hideLoading
 * in both callbacks.
 */
package com.zalravo.plugin.wisdom.settlement.model

import android.content.Context
import android.text.TextUtils
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.plugin.wisdom.dealErrorMsg
import com.zalravo.plugin.wisdom.handleNoReceiptNoPaymentResult
import com.zalravo.plugin.wisdom.reconciliation.req.ReqCheckBankCardDepositeStateSettle
import com.zalravo.plugin.wisdom.reconciliation.req.RspCheckBankCardDepositeState
import com.zalravo.plugin.wisdom.req.RspCheckCustomerTotalDebt
import com.zalravo.plugin.wisdom.req.cash.ReqCashBank
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList
import com.zalravo.plugin.wisdom.settlement.req.ReqConfirmSettleSubmit
import com.zalravo.plugin.wisdom.settlement.req.ReqQueryAlreadSettleList
import com.zalravo.plugin.wisdom.settlement.req.ReqQueryNoSettleList
import com.zalravo.plugin.wisdom.settlement.req.ReqQuerySettleRecordDetailList
import com.zalravo.plugin.wisdom.settlement.req.ReqQuerySettleRecordList
import com.zalravo.plugin.wisdom.settlement.req.ReqQuerySubsidiaryListWithNoSettle
import com.zalravo.plugin.wisdom.settlement.req.ReqSettleApplyPre
import com.zalravo.plugin.wisdom.settlement.req.RspQueryNoSettleList
import com.zalravo.plugin.wisdom.settlement.req.RspQuerySettleRecordDetailList
import com.zalravo.plugin.wisdom.settlement.req.RspQuerySubsidiaryListWithNoSettle
import com.zalravo.plugin.wisdom.settlement.req.RspSettleApplyPreV1

/**
 * 结算申请
 */
class WisdomSettlementApplyModel : BaseViewModel() {

    /**
     * Queries the unsettled list. This method and the two overloads below all publish under the
     * one key "onQueryList" with the same page type, so an observer sees their results alike and
     * cannot tell which request a value came from.
     */
    fun queryList(req: ReqQueryNoSettleList) {
        execute(req, object : IResult<BaseRsp<PageList<RspQueryNoSettleList>>> {
            override fun onSuccess(t: BaseRsp<PageList<RspQueryNoSettleList>>) {

                if (t.success())
                    setValue("onQueryList", t.data)
                else {
                    // Null is published on a rejected response, so the observer receives a value
                    // on every outcome, with null marking failure.
                    setValue("onQueryList", null)
                    this@WisdomSettlementApplyModel.showToast(t.msg)
                }

            }

            override fun onFail(e: HandleException?) {
                setValue("onQueryList", null)
                // Transport failures take the same null-plus-toast path as a rejected response.
                // When e is null, the toast message is null too.
                this@WisdomSettlementApplyModel.showToast(e?.message)
            }
        })
    }


    /**
     * 已结算
     */
    fun queryList(req: ReqQuerySettleRecordList) {
        execute(req, object : IResult<BaseRsp<PageList<RspQueryNoSettleList>>> {
            override fun onSuccess(t: BaseRsp<PageList<RspQueryNoSettleList>>) {

                if (t.success())
                    setValue("onQueryList", t.data)
                else {
                    setValue("onQueryList", null)
                    this@WisdomSettlementApplyModel.showToast(t.msg)
                }

            }

            override fun onFail(e: HandleException?) {
                setValue("onQueryList", null)
                this@WisdomSettlementApplyModel.showToast(e?.message)
            }
        })
    }

    /**
     * Follows the same flow as the two overloads above. Only the request type differs, and that
     * type decides which overload the caller reaches.
     */
    fun queryList(req: ReqQueryAlreadSettleList) {
        execute(req, object : IResult<BaseRsp<PageList<RspQueryNoSettleList>>> {
            override fun onSuccess(t: BaseRsp<PageList<RspQueryNoSettleList>>) {

                if (t.success())
                    setValue("onQueryList", t.data)
                else {
                    setValue("onQueryList", null)
                    this@WisdomSettlementApplyModel.showToast(t.msg)
                }

            }

            override fun onFail(e: HandleException?) {
                setValue("onQueryList", null)
                this@WisdomSettlementApplyModel.showToast(e?.message)
            }
        })
    }

    /**
     * 发起结算前用户选择结算平台
     */
    fun queryPlatFormList(req: ReqQuerySubsidiaryListWithNoSettle, click: Boolean = false) {
        // The click flag is forwarded unchanged with every setValue, failures included, so the
        // observer always gets the caller's flag back alongside the data or the null.
        execute(req, object : IResult<BaseRsp<PageList<RspQuerySubsidiaryListWithNoSettle>>> {
            override fun onSuccess(t: BaseRsp<PageList<RspQuerySubsidiaryListWithNoSettle>>) {
                if (t.success())
                    setValue("onQueryPlatFormList", t.data, click)
                else {
                    setValue("onQueryPlatFormList", null, click)
                    this@WisdomSettlementApplyModel.showToast(t.msg)
                }

            }

            override fun onFail(e: HandleException?) {
                setValue("onQueryPlatFormList", null, click)
                this@WisdomSettlementApplyModel.showToast(e?.message)
            }
        })
    }


    /**
     * 结算申请前置
     */
    fun queryWisdomSettlementApplySubmit(req: ReqSettleApplyPre, context: Context?) {
        execute(req, object : IResult<BaseRsp<RspSettleApplyPreV1>> {
            override fun onSuccess(t: BaseRsp<RspSettleApplyPreV1>) {
                // The no-receipt/no-payment check runs before success(). When it returns true, the
                // response counts as handled and nothing else happens, not even the error dialog.
                if (this@WisdomSettlementApplyModel.handleNoReceiptNoPaymentResult(
                        t.data,
                        t.msg,
                        context
                    )
                ) return
                if (t.success())
                    setValue("onWisdomSettlementApplySubmit", t.data)
                else {
                    // Unlike the list queries, a failure publishes nothing under
                    // "onWisdomSettlementApplySubmit". The user only sees the dialog from
                    // showDealErrorMsg.
                    showDealErrorMsg(t.msg, context)
                }
            }

            override fun onFail(e: HandleException) {
                showDealErrorMsg(e.msg, context)
            }
        })
    }

    /**
     * 确认结算
     */
    fun confirmSettleSubmit(
        req: ReqConfirmSettleSubmit,
        context: Context?,
        block: (isShowDialog: Boolean, list: List<RspCheckCustomerTotalDebt>?, msg: String?) -> Unit
    ) {
        // There are four outcomes. A success with an empty checkState publishes the server
        // message. A success with any checkState shows the error dialog. A failure with resultCode
        // "0004" and a limitFlag that StringUtil.isTrue accepts calls block. Any other failure
        // shows the dialog.
        execute(req, object : IResult<BaseRsp<RspSettleApplyPreV1>> {
            override fun onSuccess(t: BaseRsp<RspSettleApplyPreV1>) {
                if (this@WisdomSettlementApplyModel.handleNoReceiptNoPaymentResult(
                        t.data,
                        t.msg,
                        context
                    )
                ) return
                if (t.success()) {
                    // TextUtils.isEmpty treats a null data or a null checkState as empty, so a
                    // successful response without data still counts as confirmed.
                    if (TextUtils.isEmpty(t.data?.checkState))
                        setValue("onConfirmSettleSubmitSuccess", t.msg)
                    else showDealErrorMsg(t.msg, context)
                } else {
                    // Both conditions must hold. For example, resultCode "0004" with a limitFlag
                    // that isTrue rejects falls to the dialog branch. Block is only invoked here,
                    // always with true, the server message and the debt list, which may be null.
                    if (TextUtils.equals("0004", t.data?.resultCode) && StringUtil.isTrue(
                            t.data?.limitFlag
                        )
                    ) {
                        block.invoke(true, t.data?.debtList, t.msg)
                    } else {
                        showDealErrorMsg(t.msg, context)
                    }
                }
            }

            // Failures reported by execute always end in the dialog and never reach block.
            override fun onFail(e: HandleException) {
                showDealErrorMsg(e.msg, context)
            }
        })
    }

    /**
     * 已结算详情信息
     */
    fun queryWisdomSettlementApplyDetail(req: ReqQuerySettleRecordDetailList) {
        execute(req, object : IResult<BaseRsp<PageList<RspQuerySettleRecordDetailList>>> {
            override fun onSuccess(t: BaseRsp<PageList<RspQuerySettleRecordDetailList>>) {
                if (t.success())
                    setValue("onWisdomSettlementApplyDetail", t.data)
                else {
                    setValue("onWisdomSettlementApplyDetail", null)
                    this@WisdomSettlementApplyModel.showToast(t.msg)
                }
            }

            override fun onFail(e: HandleException?) {
                setValue("onWisdomSettlementApplyDetail", null)
                this@WisdomSettlementApplyModel.showToast(e?.message)
            }
        })
    }


    fun getBankData(context: Context?) {
        // The loader is shown before the request and hidden first in both callbacks, so it is
        // dismissed whatever the outcome.
        showLoading(true)
        execute(ReqCashBank(), object : IResult<BaseRsp<PageList<RspBankList>>> {
            override fun onFail(e: HandleException) {
                hideLoading()
                showDealErrorMsg(e.msg, context)
            }

            override fun onSuccess(baseRsp: BaseRsp<PageList<RspBankList>>) {
                hideLoading()
                if (baseRsp.success()) {
                    // Only a success publishes. On failure, "onQueryBankListSuccess" gets no value
                    // and the dialog is shown instead.
                    setValue("onQueryBankListSuccess", baseRsp.data)
                } else {
                    showDealErrorMsg(baseRsp.msg, context)
                }
            }
        })
    }


    fun checkBankCardDepositeState(
        req: ReqCheckBankCardDepositeStateSettle,
        block: ((data: RspCheckBankCardDepositeState) -> Unit)
    ) {
        showLoading(true)
        execute(req, object : IResult<BaseRsp<RspCheckBankCardDepositeState>> {
            override fun onSuccess(baseRsp: BaseRsp<RspCheckBankCardDepositeState>) {
                hideLoading()
                if (baseRsp.success()) {
                    // The callback receives the data only on success. Failures go to
                    // showDialogToast with the message, and the block is never called.
                    block.invoke(baseRsp.data)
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

    /**
     * Runs the raw message through dealErrorMsg and shows the result in a dialog titled "提示" with
     * the cancel button hidden. The only action left is the OK button labelled "知道了".
     */
    private fun showDealErrorMsg(msg: String, context: Context?) {
        val realMsg = dealErrorMsg(msg)
        val dialogBuilder = DialogBuilder()
        dialogBuilder.setTitle("提示")
        dialogBuilder.setMessage(realMsg)
        dialogBuilder.setHideCancel(true)
        // The listener dismisses the dialog first. It then asks the plugin server, when
        // getPluginServer returns one, to openLineServerHaveParams with the caller's context,
        // which may be null.
        dialogBuilder.setViewListener { dialog, which ->
            dialog.dismiss()
            AMainServer.getPluginServer()?.openLineServerHaveParams(context)
        }
        dialogBuilder.setOKText("知道了")
        showDialog(dialogBuilder)
    }
}
