/*
 * Sends each bill-management request through execute, with a callback that checks rsp.success().
 * On success it publishes a value with setValue under a string key. The key is the name of the
 * receiving screen method, for example "onBillConfirmSuccess" matches the fragment's
 * @LiveDataMatch handler. A business failure shows rsp.msg and a request failure shows e.msg, both
 * through showDialogToast, so nothing is published on failure. Query methods publish rsp.data,
 * confirm and reject publish rsp.msg, and sendBill publishes data?.resultMsg.
 */
package com.zalravo.shipping.waybill.module.billManagement.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillConfirm
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillManagementDetail
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillManagementInfo
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillManagementList
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillReject
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillSend
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillSendApplyRecordList
import com.zalravo.shipping.waybill.module.billManagement.req.ReqInvoiceSubsidiaryInfoDto
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillManagementDetail
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillManagementInfo
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillManagementList
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillSendApplyRecordList
import com.zalravo.shipping.waybill.module.billManagement.req.RspInvoiceSubsidiaryInfoDto

class BillManagementViewModel : BaseViewModel() {

    /**
     * Publishes the whole PageList, which the list fragment passes to its refresh layout.
     */
    fun queryBillManagementList(req: ReqBillManagementList) {
        execute(req, object : IResult<BaseRsp<PageList<RspBillManagementList>>> {
            override fun onSuccess(rsp: BaseRsp<PageList<RspBillManagementList>>) {
                // A response can arrive and still not count as success. In that case the server's
                // message is shown instead of publishing a value.
                if (rsp.success()) {
                    setValue("onQueryBillManagementListSuccess", rsp.data)
                } else {
                    showDialogToast(rsp.msg)
                }
            }

            // Request failures only reach the user as a dialog toast. The screen gets no callback,
            // so any refresh state it shows is left as it is.
            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }
        })
    }

    /**
     * Publishes a single RspBillManagementInfo under "onQueryBillManagementInfoSuccess".
     */
    fun queryBillManagementInfo(req: ReqBillManagementInfo) {
        execute(req, object : IResult<BaseRsp<RspBillManagementInfo>> {
            override fun onSuccess(rsp: BaseRsp<RspBillManagementInfo>) {
                if (rsp.success()) {
                    setValue("onQueryBillManagementInfoSuccess", rsp.data)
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
     * Returns detail rows as a PageList, so callers can page them the same way as the main list.
     */
    fun queryBillManagementDetail(req: ReqBillManagementDetail) {
        execute(req, object : IResult<BaseRsp<PageList<RspBillManagementDetail>>> {
            override fun onSuccess(rsp: BaseRsp<PageList<RspBillManagementDetail>>) {
                if (rsp.success()) {
                    setValue("onQueryBillManagementDetailSuccess", rsp.data)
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
     * Publishes the invoice subsidiary info under "onQueryInvoiceSubsidiaryInfoDtoSuccess", with
     * the same success and failure split as the other queries.
     */
    fun queryInvoiceSubsidiaryInfoDto(req: ReqInvoiceSubsidiaryInfoDto) {
        execute(req, object : IResult<BaseRsp<RspInvoiceSubsidiaryInfoDto>> {
            override fun onSuccess(rsp: BaseRsp<RspInvoiceSubsidiaryInfoDto>) {
                if (rsp.success()) {
                    setValue("onQueryInvoiceSubsidiaryInfoDtoSuccess", rsp.data)
                } else {
                    showDialogToast(rsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }
        })
    }

    // 账单核对
    fun billConfirm(req: ReqBillConfirm) {
        execute(req, object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(rsp: BaseRsp<ResultData>) {
                if (rsp.success()) {
                    // Publishes the response message rather than its data, because the fragment
                    // shows this text directly before refreshing.
                    setValue("onBillConfirmSuccess", rsp.msg)
                } else {
                    showDialogToast(rsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }
        })
    }

    // 账单驳回
    fun billReject(req: ReqBillReject) {
        execute(req, object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(rsp: BaseRsp<ResultData>) {
                if (rsp.success()) {
                    // Like confirm, a successful reject publishes rsp.msg, which the fragment uses
                    // as its toast text.
                    setValue("onBillRejectSuccess", rsp.msg)
                } else {
                    showDialogToast(rsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }
        })
    }

    // 查询账单发送申请记录
    fun queryBillSendApplyRecordList(req: ReqBillSendApplyRecordList) {
        // The apply records come back as a PageList, so they can be shown with the same paging as
        // the bill list.
        execute(req, object : IResult<BaseRsp<PageList<RspBillSendApplyRecordList>>> {
            override fun onSuccess(rsp: BaseRsp<PageList<RspBillSendApplyRecordList>>) {
                if (rsp.success()) {
                    setValue("onQueryBillSendApplyRecordListSuccess", rsp.data)
                } else {
                    showDialogToast(rsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }
        })
    }

    fun sendBill(req: ReqBillSend) {
        execute(req, object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(rsp: BaseRsp<ResultData>) {
                if (rsp.success()) {
                    // Publishes resultMsg from the ResultData body instead of rsp.msg. If data is
                    // null, the published value is null.
                    setValue("onSendBillSuccess", rsp.data?.resultMsg)
                } else {
                    showDialogToast(rsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }
        })
    }
}
