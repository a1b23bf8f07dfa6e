package com.zalravo.plugin.wisdom.req.budget

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.PageListOrd
import com.zalravo.plugin.wisdom.rsp.budget.RspBudgetIncome

/**
 * 收支明细, one page: financeType "" all, else income or expense; a month or a day range.
 */
class ReqQueryBudget : BaseWisdomRequest<BaseRsp<PageListOrd<RspBudgetIncome>>>("pps-app/account/finance/queryFinanceList") {
    var nowPage: Int = 1
    var pageSize: Int = 10
    var financeType: String? = null
    var financeMonth: String? = null
    var financeDateS: String? = null
    var financeDateE: String? = null
    var plateNumber: String? = null
}
