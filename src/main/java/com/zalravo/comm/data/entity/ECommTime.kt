package com.zalravo.comm.data.entity

import com.zalravo.comm.http.entity.ResultData

/**
 * The server's clock, in milliseconds since 1970, as text.
 */
class ECommTime(var time: String = "") : ResultData()
