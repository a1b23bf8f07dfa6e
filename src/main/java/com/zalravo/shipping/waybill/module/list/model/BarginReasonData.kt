/*
 * Mutable holder pairing two optional text values with a selection flag.
 */
package com.zalravo.shipping.waybill.module.list.model

class BarginReasonData(var value: String? = null,
                       var acValue: String? = null,
                       var isSelect: Boolean = false)
