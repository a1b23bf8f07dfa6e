package com.zalravo.comm.event

/**
 * Event payload holding one integer type, which is 0 when not given.
 */
data class EventWaybillChangeList(var type: Int = 0)
