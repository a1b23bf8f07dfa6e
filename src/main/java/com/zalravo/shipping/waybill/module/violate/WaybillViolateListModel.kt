/*
 * Wraps the violation and demurrage requests in view-model calls. Each public method builds one
 * request object and hands it to execute with an IResult callback. The callback turns the BaseRsp
 * answer into either a setValue call under a string key or a toast. The two list queries send null
 * data under their success key on failure. The config and detail queries call setValue only on
 * success and show a dialog toast otherwise. Agree, reject and retract share the key
 * onSubmitSuccess, and they pass false as execute's first argument where the other calls pass
 * true.
 */
package com.zalravo.shipping.waybill.module.violate

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.shipping.waybill.req.ConfigInfo
import com.zalravo.shipping.waybill.req.DemurrageListBean
import com.zalravo.shipping.waybill.req.ReqAgreeBreachApply
import com.zalravo.shipping.waybill.req.ReqDemurrageList
import com.zalravo.shipping.waybill.req.ReqQueryBreachDetail
import com.zalravo.shipping.waybill.req.ReqRejectBreachApply
import com.zalravo.shipping.waybill.req.ReqRetractBreachApply
import com.zalravo.shipping.waybill.req.ReqViolateApply
import com.zalravo.shipping.waybill.req.ReqViolateConfigInfo
import com.zalravo.shipping.waybill.req.ReqViolateList
import com.zalravo.shipping.waybill.req.ViolateListBean

class WaybillViolateListModel : BaseViewModel() {

/**
 * tabType goes back with the data, so one listener can tell which tab's page arrived. page is
 * forwarded unchanged as a string.
 */
fun queryViolateList(page: String,
        tabType: String
                    ) {
        execute(true, ReqViolateList(page, tabType), object : IResult<BaseRsp<PageList<ViolateListBean>>> {
            override fun onSuccess(t: BaseRsp<PageList<ViolateListBean>>?) {
                setValue("onQueryViolateListSuccess", t?.data, tabType)
            }

            override fun onFail(e: HandleException?) {
                // Failure reuses the success key with null data, so the listener for this key is
                // called on both outcomes.
                setValue("onQueryViolateListSuccess", null, tabType)
            }
        })
    }

    /**
     * 滞期费申请列表
     */
    fun queryDemurrageList(page: String) {
        execute(true, ReqDemurrageList(page), object : IResult<BaseRsp<PageList<DemurrageListBean>>> {
            override fun onSuccess(t: BaseRsp<PageList<DemurrageListBean>>?) {
                // t?.data is null both when t is null and when the response carries no data. The
                // listener gets the same null on failure below.
                setValue("onQueryDemurrageListSuccess", t?.data)
            }

            override fun onFail(e: HandleException?) {
                setValue("onQueryDemurrageListSuccess", null)
            }
        })
    }

    /**
     * req is sent exactly as the caller built it. A response not flagged as success shows data's
     * resultMsg in a dialog and calls no setValue.
     */
    fun submitViolateApply(req: ReqViolateApply) {
        execute(true, req, object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(t: BaseRsp<ResultData>) {
                if (t.success()) {
                    // The whole response is passed on, not only its data.
                    setValue("onSubmitViolateApplySuccess", t)
                } else {
                    showDialogToast(t.data?.resultMsg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }
        })
    }

    /**
     * 发起查询运单违约、违法配置信息
     */
    fun queryConfigInfo(orderId: String) {
        execute(true, ReqViolateConfigInfo(orderId), object : IResult<BaseRsp<PageList<ConfigInfo>>> {
            override fun onSuccess(t: BaseRsp<PageList<ConfigInfo>>) {
                if (t.success()) {
                    setValue("onQueryConfigInfoSuccess", t.data)
                } else {
                    showDialogToast(t.data?.resultMsg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }
        })
    }

    /**
     * 查询违约详情
     */
    fun queryBreachDetail(breachApplyId: String) {
        // Unlike the other non-list calls, a response that is not a success shows the top-level
        // msg rather than data's resultMsg.
        execute(true, ReqQueryBreachDetail(breachApplyId), object : IResult<BaseRsp<ViolateDetail>> {
            override fun onSuccess(t: BaseRsp<ViolateDetail>) {
                if (t.success()) {
                    setValue("onDetail", t.data)
                } else {
                    showDialogToast(t.msg)
                }
            }

            override fun onFail(e: HandleException?) {
                showDialogToast(e?.message)
            }
        })
    }

    /**
     * 同意违约申请
     */
    fun agreeBreachApply(breachApplyId: String) {
        // The message is toasted before the success check, so it shows on both outcomes. Only
        // success triggers setValue, with the key alone and no payload.
        execute(false, ReqAgreeBreachApply(breachApplyId), object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(t: BaseRsp<ResultData>) {
                showToast(t.msg)
                if (t.success()) {
                    setValue("onSubmitSuccess")
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }
        })
    }

    /**
     * 拒绝
     */
    fun rejectBreachApply(breachApplyId: String) {
        // Same flow as agreeBreachApply. The shared onSubmitSuccess key means a listener cannot
        // tell which of the three actions succeeded.
        execute(false, ReqRejectBreachApply(breachApplyId), object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(t: BaseRsp<ResultData>) {
                showToast(t.msg)
                if (t.success()) {
                    setValue("onSubmitSuccess")
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }
        })
    }

    /**
     * 撤回
     */
    fun retractBreachApply(breachApplyId: String) {
        // Same flow as agreeBreachApply and rejectBreachApply, differing only in the request type.
        execute(false, ReqRetractBreachApply(breachApplyId), object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(t: BaseRsp<ResultData>) {
                showToast(t.msg)
                if (t.success()) {
                    setValue("onSubmitSuccess")
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }
        })
    }
}
