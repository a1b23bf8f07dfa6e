/*
 * Response giving a statement count and two reconciliation amounts, each held as nullable text.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Subclasses ResultData; any field left unset stays null.
 */
data class RspQueryNoStatementCount(

    /**
     * 账单数
     */
    val count: String? = null,

    /**
     * 对账金额（含运抵未锁车数据）
     */
    var totalMoney: String? = null,

    /**
     * 对账金额（去除运抵未锁车数据）
     */
    var notStatementMoney: String? = null,
) : ResultData()
