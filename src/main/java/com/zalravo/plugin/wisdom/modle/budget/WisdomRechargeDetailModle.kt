/*
 * Loads one recharge's detail and publishes it under onRechargeDetailSuccess. An unsuccessful
 * answer shows its message in a dialog toast instead. The answer uses the same RspBudgetDetail
 * type as the cash and budget details.
 */
package com.zalravo.plugin.wisdom.modle.budget

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.req.budget.ReqRechargeDetail
import com.zalravo.plugin.wisdom.rsp.budget.RspBudgetDetail

class WisdomRechargeDetailModle : BaseViewModel() {

    /**
     * 充值详情
     */
    fun querySettleBondDetail(req: ReqRechargeDetail) {
        // hideLoading runs before the branch, so it runs for both outcomes.
        execute(true, req) { rsp: BaseRsp<RspBudgetDetail> ->
            hideLoading()
            if (rsp.success()) {
                setValue("onRechargeDetailSuccess", rsp.data)
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }
}
