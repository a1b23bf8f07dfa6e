/*
 * Wraps a nullable list of E as a ResultData response payload.
 */
package com.zalravo.certificate.req

import com.zalravo.comm.http.entity.ResultData

class DataList<E> : ResultData() {
    var data: List<E>? = null
}
