/*
 * Callback that receives one selected year as a string.
 */
package com.alravan.widgetlib.dialog.callback

interface BottomYearCallback {
    fun selectedYear(year: String)
}
