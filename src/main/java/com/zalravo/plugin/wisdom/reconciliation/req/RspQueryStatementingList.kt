package com.zalravo.plugin.wisdom.reconciliation.req

//账单对账列表(对账中)
public data class RspQueryStatementingList (
        //批次号
        val packId : String? = null,
        //金额
        val money : String? = null,
        //账单批次号
         val batchNumber : String? = null,
        //账单类型
        val statementType : String? = null,
        //状态
         val state : String? = null,
        //账单对账-'下账'时间
        val statementTime : String? = null,
         //按钮标识
        val buttonFlag : String? = null,
        //总代付金额
        val sumNotApplyMoney : String? = null,
        //是否显示更多的隐藏数据
         var showMore : Boolean = false,
        //交易记录
        val tradeRecordList : List<RspQueryStatementingListV1> ? = null,
        //账单对账提示语
        val noticeMsg : String? = null

)
