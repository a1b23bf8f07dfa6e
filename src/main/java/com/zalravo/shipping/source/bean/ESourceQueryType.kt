/*
 * Lists three source query kinds, each with its own orderType code.
 */
package com.zalravo.shipping.source.bean

enum class ESourceQueryType(var orderType: String) { 普通货("1"), 批量货("2"), 已关注货主("3") }
