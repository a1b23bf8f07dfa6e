/*
 * Runs two page queries and reports each result under its own keys. The statement query posts the
 * page under getBudgetRecordListSuccess, or the server message under getBudgetRecordListError and
 * leaves it to the observer. The reward query posts onListSuccess with the page, or shows a toast
 * and then posts onListError with no value.
 */
package com.zalravo.plugin.wisdom.modle.budget

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.req.budget.ReqQueryBudget
import com.zalravo.plugin.wisdom.req.budget.ReqQueryReward
import com.zalravo.plugin.wisdom.rsp.PageListOrd
import com.zalravo.plugin.wisdom.rsp.budget.RspBudgetIncome
import com.zalravo.plugin.wisdom.rsp.budget.RspReward

/**
 * The income and expense statement tabs and the reward list.
 */
class WisdomBudgetListModle : BaseViewModel() {

    fun queryBudget(req: ReqQueryBudget) {
        execute(req) { rsp: BaseRsp<PageListOrd<RspBudgetIncome>> ->
            if (rsp.success()) {
                setValue("getBudgetRecordListSuccess", rsp.data)
            } else {
                // The message itself is posted instead of a toast, so the observer decides how to
                // show it.
                setValue("getBudgetRecordListError", rsp.msg)
            }
        }
    }

    fun queryRewardList(req: ReqQueryReward) {
        execute(req) { rsp: BaseRsp<PageList<RspReward>> ->
            if (rsp.success()) {
                setValue("onListSuccess", rsp.data)
            } else {
                showToast(rsp.msg)
                // The error key carries no value, because the message has already been shown as a
                // toast.
                setValue("onListError")
            }
        }
    }
}
