/*
 * Holds one pending-work row; count stays mutable for in-place badge updates.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.adapter

data class PendingWaybillManageItem(
        val title: String,
        val iconRes: Int,
        val taskType: String? = null,
        var count: Int = 0
)
