/*
 * Holds a year and month pair, both kept as strings.
 */
package com.alravan.widgetlib.bean

data class Month(val year: String, val month: String)
