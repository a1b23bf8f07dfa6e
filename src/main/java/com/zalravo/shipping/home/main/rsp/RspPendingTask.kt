/*
 * Describes one pending task; every field defaults to empty except data, the Expire list, which
 * callers must pass.
 */
package com.zalravo.shipping.home.main.rsp

data class RspPendingTask(
    var taskTitle: String = "",
    var taskType: String = "",
    var taskIndex: String = "", //第几个任务
    var taskCount: String = "", //任务数量
    var data: MutableList<Expire>,
    var shippingId: String = "" //单号

)
