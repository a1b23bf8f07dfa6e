/*
 * Callback receiving a selected year and month as strings, plus a back request.
 */
package com.alravan.widgetlib.dialog.callback

interface BottomYearMonthCallback {
    fun selectedYearMonth(year: String, month: String)

    fun goBack()
}
