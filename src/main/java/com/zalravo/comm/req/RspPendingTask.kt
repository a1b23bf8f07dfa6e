package com.zalravo.comm.req

/**
 * A pending-task count as the socket's "handle" messages store it (UriMatcherType.HandleCountAdd).
 */
data class RspPendingTask(
    var taskType: String? = null,
    var taskValue: String? = null,
    var taskCount: Int = 0,
    var taskShow: Boolean = false
)
