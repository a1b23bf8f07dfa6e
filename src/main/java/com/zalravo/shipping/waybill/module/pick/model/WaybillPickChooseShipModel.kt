/*
 * A view model for a screen that chooses a ship when picking a waybill. Each method sends one
 * request through the base class's execute and reports back in one of two ways: it posts a keyed
 * value with setValue for the observing view, or it shows a dialog or toast itself. The class
 * declares no fields, so calls share no state here and may be made in any order. Both certificate
 * checks take a callback that runs only when the server reports success. Otherwise they pick a
 * dialog by response code, and some dialog buttons open plugin screens through the given Context.
 */
package com.zalravo.shipping.waybill.module.pick.model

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
import com.zalravo.shipping.waybill.bean.EShipping
import com.zalravo.shipping.waybill.req.ReqCaptainDelistHaveFirst
import com.zalravo.shipping.waybill.req.ReqListUserShipping
import com.zalravo.shipping.waybill.req.RspCaptainDelistHaveFirst

class WaybillPickChooseShipModel : BaseViewModel() {

    /**
     * content and selectedUserId default to empty strings and are copied into shippingNm and
     * selectedUserId as they are. currentPage is passed through unchanged.
     */
    fun queryShipList(currentPage: Int, content: String = "", selectedUserId: String = "") {
        execute(
            ReqListUserShipping().apply {
                this.currentPage = currentPage
                this.shippingNm = content
                this.selectedUserId = selectedUserId
            },
            object : IResult<BaseRsp<PageList<EShipping>>> {
                override fun onSuccess(rsp: BaseRsp<PageList<EShipping>>) {
                    // A response that is not successful posts null under the same key as a failed
                    // call. The observer gets null in both cases, cannot tell them apart, and must
                    // accept null.
                    if (rsp.success()) {
                        setValue("onQueryListSuccess", rsp.data)
                    } else {
                        setValue("onQueryListSuccess", null)
                    }
                }

                override fun onFail(e: HandleException) {
                    setValue("onQueryListSuccess", null)
                }

            }
        )
    }

    /**
     * Success and failure are posted under separate keys. The failure key carries no value, so the
     * observer only learns that the query did not succeed.
     */
    fun queryCaptainDelistHaveFirst() {
        execute(
            ReqCaptainDelistHaveFirst(),
            object : IResult<BaseRsp<RspCaptainDelistHaveFirst>> {
                override fun onSuccess(rsp: BaseRsp<RspCaptainDelistHaveFirst>) {
                    if (rsp.success()) {
                        setValue("onQueryCaptainDelistHaveFirst", rsp.data)
                    } else {
                        setValue("onQueryCaptainDelistHaveFirstFail")
                    }
                }

                override fun onFail(e: HandleException) {
                    setValue("onQueryCaptainDelistHaveFirstFail")
                }
            }
        )
    }

    /**
     * block runs only when the server reports success. Every other outcome shows a message and
     * never calls block. The dialog chosen depends on both req.operateType and the response code.
     */
    fun queryExpiredCertificateForCarrierDelist(
        req: ReqQueryExpiredCertificateForCarrierDelist,
        context: Context,
        block: () -> Unit = {}
    ) {
        execute(
            req,
            object : IResult<BaseRsp<ResultData>> {
                // A failed call only toasts the exception message. No dialog is shown and block is
                // skipped.
                override fun onFail(e: HandleException) {
                    showDialogToast(e.msg)
                }

                override fun onSuccess(data: BaseRsp<ResultData>) {
                    if (data.success()) {
                        block()
                    } else {
                        // operateType "2" adds one case, SCM0000028, that the else branch below
                        // lacks. Any other operateType gets only the SCM0000005 special case.
                        if (TextUtils.equals("2", req.operateType)) {
                            // This dialog keeps its cancel button. Its OK button first dismisses
                            // the dialog, then opens the expired certificate management activity.
                            // If getPluginServer returns null, the safe call skips the navigation
                            // but the dialog still closes.
                            if (TextUtils.equals("SCM0000005", data.code)) {
                                showDialog(DialogBuilder().apply {
                                    title = "温馨提示"
                                    setMessage(data.msg)
                                    setOKTextListener("去完善") { dialog, _ ->
                                        dialog.dismiss()
                                        AMainServer.getPluginServer()
                                            ?.openCyrExpiredCertificateManagementActivity(context)
                                    }
                                })
                            } else if (TextUtils.equals("SCM0000028", data.code)) {
                                showDialog(DialogBuilder().apply {
                                    title = "温馨提示"
                                    setMessage(data.msg)
                                    setOKTextListener("去人脸识别") { dialog, _ ->
                                        dialog.dismiss()
                                        AMainServer.getPluginServer()
                                            ?.openPickVerificationActivity(context)
                                    }
                                })
                            } else {
                                // Any other failure code gets an OK-only dialog, with cancel
                                // hidden, whose button just dismisses it. data.msg is shown as the
                                // text.
                                showDialog(DialogBuilder().apply {
                                    title = "温馨提示"
                                    setMessage(data.msg)
                                    isHideCancel = true
                                    setOKTextListener("我知道了") { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                })
                            }
                        } else {
                            // This branch matches the operateType "2" branch minus the SCM0000028
                            // case. A change to the shared dialogs must be made in both places.
                            if (TextUtils.equals("SCM0000005", data.code)) {
                                showDialog(DialogBuilder().apply {
                                    title = "温馨提示"
                                    setMessage(data.msg)
                                    setOKTextListener("去完善") { dialog, _ ->
                                        dialog.dismiss()
                                        AMainServer.getPluginServer()
                                            ?.openCyrExpiredCertificateManagementActivity(context)
                                    }
                                })
                            } else {
                                showDialog(DialogBuilder().apply {
                                    title = "温馨提示"
                                    setMessage(data.msg)
                                    isHideCancel = true
                                    setOKTextListener("我知道了") { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                })
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Same success and failure flow as queryExpiredCertificateForCarrierDelist, but it ignores any
     * operate type. Only SCM0000005 gets a navigating button, and every other code gets the
     * dismiss-only dialog.
     */
    fun queryExpiredCertificateForCarrierChange(
        req: ReqQueryExpiredCertificateForCarrierChange,
        context: Context,
        block: () -> Unit = {}
    ) {
        execute(
            req,
            object : IResult<BaseRsp<ResultData>> {
                override fun onFail(e: HandleException) {
                    showDialogToast(e.msg)
                }

                override fun onSuccess(data: BaseRsp<ResultData>) {
                    if (data.success()) {
                        block()
                    } else {
                        if (TextUtils.equals("SCM0000005", data.code)) {
                            showDialog(DialogBuilder().apply {
                                title = "温馨提示"
                                setMessage(data.msg)
                                setOKTextListener("去完善") { dialog, _ ->
                                    dialog.dismiss()
                                    AMainServer.getPluginServer()
                                        ?.openCyrExpiredCertificateManagementActivity(context)
                                }
                            })
                        } else {
                            showDialog(DialogBuilder().apply {
                                title = "温馨提示"
                                setMessage(data.msg)
                                isHideCancel = true
                                setOKTextListener("我知道了") { dialog, _ ->
                                    dialog.dismiss()
                                }
                            })
                        }
                    }
                }
            }
        )
    }

    /**
     * Uses the execute overload that takes a leading true and a result lambda. A response that is
     * not successful is dropped silently, so the observer hears nothing on failure.
     */
    fun checkEletcSignContract() {
        execute(
            true,
            ReqCheckEletcSignContract()
        ) {
            // Unlike eletcSignContract, there is no toast here for an unsuccessful response.
            if (it.success()) {
                setValue("onCheckEletcSignContractSuccess", it.data)
            }
        }
    }

    /**
     * The caller builds req. A successful response's data is posted for the observer, and any
     * other response toasts its msg.
     */
    fun eletcSignContract(req: ReqEletcSignContract) {
        execute(
            true,
            req
        ) {
            if (it.success()) {
                setValue("onEletcSignContract", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    /**
     * url is not sent with the request. It is passed to setValue as an extra argument next to the
     * token data, so the observer receives both in one callback. It may be null.
     */
    fun getTempToken(url: String?) {
        execute(
            true,
            ReqGetTempToken()
        ) {
            if (it.success()) {
                setValue("onGetTempToken", it.data, url)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

}
