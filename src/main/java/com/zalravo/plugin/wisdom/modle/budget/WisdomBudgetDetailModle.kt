/*
 * Loads the income and expense detail of one trade by order id and order type, and publishes it
 * under onBudgetDetailSuccess. An unsuccessful answer shows its message in a dialog toast and
 * publishes nothing.
 */
package com.zalravo.plugin.wisdom.modle.budget

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.budget.RspBudgetDetail

class WisdomBudgetDetailModle : BaseViewModel() {

    /**
     * 收支详情 of one trade.
     */
    fun querySettleDetail(ordId: String?, ordType: String?) {
        // hideLoading runs before the branch, so it runs for both a successful and an unsuccessful
        // answer.
        execute(true, ReqBudgetDetail(ordId, ordType)) { rsp: BaseRsp<RspBudgetDetail> ->
            hideLoading()
            if (rsp.success()) {
                setValue("onBudgetDetailSuccess", rsp.data)
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }
}

/**
 * Carries ordId and ordType to the finance detail query.
 */
class ReqBudgetDetail(var ordId: String?, var ordType: String?) :
    BaseWisdomRequest<BaseRsp<RspBudgetDetail>>("pps-app/account/finance/queryFinanceDetail")
