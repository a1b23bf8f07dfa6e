/*
 * Sends payment-apply requests through BaseViewModel.execute and reports results as values
 * published under string keys that observers match. Most methods pass a callback that publishes
 * the response data under an "on…" key on success and otherwise shows the server message in a
 * dialog toast. The two list queries also publish their key with no data on failure, so observers
 * hear back either way. The two check methods instead hand the caller's IResultSuccess straight to
 * execute, leaving success and failure handling to the caller.
 */
package com.zalravo.shipping.waybill.module.operate.model

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResultSuccess
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.shipping.waybill.module.unload.model.ReqCheckCarrierPayApplyDemurrageMoney
import com.zalravo.shipping.waybill.module.unload.model.ReqCheckDespatchAddressScope
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoney
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoneyDetail
import com.zalravo.shipping.waybill.req.ReqQueryOwnerCardList
import com.zalravo.shipping.waybill.req.ReqQueryPayMoneyApplyList
import com.zalravo.shipping.waybill.req.ReqWaybillPayApplyItem
import com.zalravo.shipping.waybill.req.RspBank

class WaybillFreeApplyModel : BaseViewModel() {
    /**
     * Bank selection kept on the model; queryBank publishes bank data without writing this field.
     */
    var selectData: RspBank = RspBank()

    fun commitFreeApply(req: ReqCarrierPayApplyMoney) {
        execute(false, req) { rsp ->
            if (rsp.success()) {
                setValue("onCommitFreeApplySuccess")
                // The safe call skips starting location when no plugin server is returned.
                AMainServer.getPluginServer()?.locationService()  // 开始上报定位
            } else
                showDialogToast(rsp.msg)
        }
    }

    fun carrierPayApplyMoneyDetail(
        detailId: String,
        payNodeType: String,
        payNo: String?,
        extraFlag: String?
    ) {
        // payNo and extraFlag may be null and go into the request unchanged.
        execute(
            true, ReqCarrierPayApplyMoneyDetail(
                detailId,
                payNodeType,
                payNo,
                extraFlag
            )
        ) { rsp ->
            if (rsp.success())
                setValue("onCarrierPayApplyMoneyDetail", rsp.data)
            else
                showDialogToast(rsp.msg)
        }
    }

    /**
     * 查询额外金额申请列表
     */
    fun queryFreeApplyList(detailId: String) {
        execute(ReqWaybillPayApplyItem(detailId)) { rsp ->
            if (rsp.success())
                setValue("onCarrierPayApplyList", rsp.data)
            else {
                showDialogToast(rsp.msg)
                // The key fires with no payload on failure, so observers of onCarrierPayApplyList
                // must handle missing data as well as a list.
                setValue("onCarrierPayApplyList")
            }
        }
    }

    /**
     * 查询列表信息
     */
    fun queryPayMoneyApplyList(orderId: String, shipId: String, hugeFlag: String) {
        execute(ReqQueryPayMoneyApplyList(orderId, shipId, hugeFlag)) { rsp ->
            if (rsp.success())
                setValue("onQueryPayMoneyApplyList", rsp.data)
            else {
                showDialogToast(rsp.msg)
                // Same failure pattern as the apply list: the key fires without data after the
                // toast.
                setValue("onQueryPayMoneyApplyList")
            }
        }
    }

    //检查货主是否允许承运商提交压车费申请
    fun checkCarrierPayApplyDemurrageMoney(
        orderId: String,
        resut: IResultSuccess<BaseRsp<ResultData>>
    ) {
        // No key is published here; the caller's callback receives the raw response and decides
        // what success means.
        execute(
            true,
            ReqCheckCarrierPayApplyDemurrageMoney(orderId), resut
        )
    }

    fun checkDespatchAddressScope(
        orderId: String,
        resut: IResultSuccess<BaseRsp<ResultData>>
    ) {
        // Same delegation as the demurrage check, with the response going straight to the caller.
        execute(
            true,
            ReqCheckDespatchAddressScope(orderId), resut
        )
    }

    /**
     * 获取银行账号信息
     */
    fun queryBank() {
        // Unlike the list queries, failure publishes nothing, so observers of onQueryBankSuccess
        // are only called on success.
        execute(true, ReqQueryOwnerCardList()) { rsp ->
            if (rsp.success())
                setValue("onQueryBankSuccess", rsp.data)
            else
                showDialogToast(rsp.msg)

        }
    }
}
