/*
 * Describes one demurrage list row, keeping amounts and the apply-date interval as plain Strings.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

/**
 * All ten fields are required and non-null; generated equals and copy use only them, not inherited
 * state.
 */
data class DemurrageListBean(var orderId:String, //订单id
                             var startEndPort:String, //始发港-目的港
                             var startPort:String, //始发港
                             var endPort:String, //目的港
                             var cargoName:String, //货名
                             var shipName:String, //船名
                             var noTaxMoneyAll:String, //不含税金额
                             var applyTime:String, //申请日期区间
                             var payApplyId:String, //支付申请ID
                             var payNodeType:String, //支付类型
):ResultData()
