/*
 * One payment-apply node: the adapter shows its name, state and number fields, and payApplyId
 * identifies the node in the withdraw request.
 */
package com.zalravo.shipping.waybill.module.withdraw.req

import com.zalravo.comm.http.entity.ResultData

data class RspBackApplyDetail(
        var orderId:String?=null,
        var payApplyId:String?=null,
        var payNodeType:String?=null,
        var payNodeTypeName:String?=null,
        var extraFlag:String?=null,
        var payNo:String?=null,//打款编号
        var payApplyStateName:String?=null,//打款状态名
        var applyUserTypeName:String?=null,//申请角色类型名
        var payNodeFlag:String?=null//打款节点标识
):ResultData()
