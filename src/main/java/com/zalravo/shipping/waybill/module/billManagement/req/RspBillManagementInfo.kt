package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.comm.http.entity.ResultData

data class RspBillManagementInfo(
    var accountConfirmingSumDto: AccountConfirmingSumDto? = null
) :
    ResultData()


/*
*   客户待确认=0,
客户审核通过=1，
客户驳回=2，
附带发票已上传（易票联）=3，
对账结束:则展示本身对账单状态
*
*
*
* */
interface ConstantBillManagement {
    /**
     * Both lists name the same six states in the same order, so one index means the same state in
     * either. A shows only the first three states; B shows every state except the first.
     */
    companion object {
        /**客户待确认     * 后台根据状态展示过滤 Pair<String,Boolean> 第一个名称，第二个是否展示*/
        @JvmStatic
        val typeAList = listOf(
            Pair("对账中", true),
            Pair("客户待确认", true),
            Pair("客户审核通过", true),
            Pair("客户驳回", false),
            Pair("附带发票已上传", false),
            Pair("对账结束", false),
        )
        /*客户审核通过=1，     * 后台根据状态展示过滤 Pair<String,Boolean> 第一个名称，第二个是否展示*/
        @JvmStatic
        val typeBList = listOf(
            Pair("对账中", false),
            Pair("客户待确认", true),
            Pair("客户审核通过", true),
            Pair("客户驳回", true),
            Pair("附带发票已上传", true),
            Pair("对账结束", true),
        )
    }
}

/**
 * Both totals are nullable but start as empty strings. (The list totals; the summary the bill
 * screens read is AccountConfirmingSumDto in its own file.)
 */
data class AccountConfirmingSumTotalDto(
    var settleMoneyTotal: String? = "",//	已核销总金额
    var totalAmountSumTotal: String? = ""//	用车金额总金额
) : ResultData()
