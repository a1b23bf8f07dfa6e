package com.zalravo.plugin.wisdom

import com.zalravo.comm.http.entity.BaseNewRequest

/**
 * Base of the wallet requests: the request is posted to the API address + path like any
 * BaseNewRequest, and the answer parsed into T.
 */
open class BaseWisdomRequest<T>(path: String?) : BaseNewRequest<T>(path)
