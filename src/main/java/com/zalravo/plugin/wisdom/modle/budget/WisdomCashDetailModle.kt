/*
 * Loads one cash withdrawal's detail and publishes it under onCashDetailSuccess. An unsuccessful
 * answer shows its message in a dialog toast instead. The answer uses the same RspBudgetDetail
 * type as the budget detail.
 */
package com.zalravo.plugin.wisdom.modle.budget

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.req.budget.ReqCashDetail
import com.zalravo.plugin.wisdom.rsp.budget.RspBudgetDetail

class WisdomCashDetailModle : BaseViewModel() {

    /**
     * 提现详情
     */
    fun querySettleBondDetail(req: ReqCashDetail) {
        // hideLoading runs before the branch, so it runs for both outcomes.
        execute(true, req) { rsp: BaseRsp<RspBudgetDetail> ->
            hideLoading()
            if (rsp.success()) {
                setValue("onCashDetailSuccess", rsp.data)
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }
}
