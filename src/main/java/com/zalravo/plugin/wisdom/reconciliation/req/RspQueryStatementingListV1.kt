package com.zalravo.plugin.wisdom.reconciliation.req

//账单对账列表(对账中)细目
public data class RspQueryStatementingListV1 (

         //对账说明
     val settleInfo : String? = null,
     //金额
     val tradeMoney : String? = null,
     //业务子公司名称
     val busiSubsidiaryName : String? = null,
     //交易备注 说明
     val tradeRemark : String? = null,
     //支付时间
     val payTime : String? = null,
     //支付状态
     val state : String? = null,
     //支付状态文字说明,前台直接显示
     val stateStr : String? = null,
     //交易记录标识
     val progressFlag : String? = null,
     //保证金进度流水
     val depositProgress : String? = null,
     //财务类型
     val financeType : String? = null,
     //支付类型
     val payType : String? = null

     )
