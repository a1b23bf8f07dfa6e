/*
 * Immutable evaluation payload holding only a nullable state string.
 */
package com.zalravo.shipping.waybill.module.list.req

data class RspQueryBusinessEvaluation(val state:String? = null)
