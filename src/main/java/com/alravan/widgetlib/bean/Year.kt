/*
 * Holds a single year value kept as a string.
 */
package com.alravan.widgetlib.bean

data class Year(val year: String)
