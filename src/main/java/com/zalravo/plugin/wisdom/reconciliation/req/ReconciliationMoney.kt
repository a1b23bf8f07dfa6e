package com.zalravo.plugin.wisdom.reconciliation.req

import java.math.BigDecimal

/**
 * Amounts of the reconciliation payment screens. Amounts are texts; blank or unreadable ones
 * count as 0.
 */
private fun String?.money(): BigDecimal = this?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

private fun List<RspConfirmStatementV1>.sumApplied(): BigDecimal =
    fold(BigDecimal.ZERO) { sum, row -> sum.add(row.amountOfThisApplication.money()) }

/**
 * Rows of a statement submitted again: each row starts with its unapplied rest as the amount of
 * this application.
 */
fun showNewTradeListInfoV1(data: RspConfirmStatement): List<RspConfirmStatementV1> {
    data.tradeListInfo.forEach { it.amountOfThisApplication = it.notApplyMoney }
    return data.tradeListInfo
}

/**
 * "¥" + the total of this application over all rows.
 */
fun showTotalMoneyV2(data: RspConfirmStatement): String = "¥" + data.tradeListInfo.sumApplied().toDouble()

/**
 * The statement total less what the rows apply for, once the rows hold their unapplied rest.
 */
fun showTotalMoneyV1(data: RspConfirmStatement): Double =
    data.sumSelectMoney.money().subtract(showNewTradeListInfoV1(data).sumApplied()).toDouble()

/**
 * The statement total less what the rows apply for now.
 */
fun showTotalMoneyV3(data: RspConfirmStatement): Double =
    data.sumSelectMoney.money().subtract(data.tradeListInfo.sumApplied()).toDouble()

/**
 * A row submitted again: its unapplied rest less the amount entered now.
 */
fun RspConfirmStatementV1.showNotApplyMoneyV1(): String =
    notApplyMoney.money().subtract(amountOfThisApplication.money()).toDouble().toString()

/**
 * A row: its company's statement amount less the amount entered now.
 */
fun RspConfirmStatementV1.showNotApplyMoney(): String =
    tradeMoney.money().subtract(amountOfThisApplication.money()).toDouble().toString()

/**
 * The selected total as a positive amount (a statement that nets to a debt is negative).
 */
fun RspConfirmStatement.sumSelectMoneyV1(): String = sumSelectMoney.money().abs().toPlainString()
