/*
 * Adds a records list of dictionary entries to ResultData.
 */
package com.zalravo.certificate.ship.req

import com.zalravo.comm.http.entity.ResultData

/**
 * 公共数据字典
 */
class RspDictConfigV1 : ResultData() {
    /**
     * Starts as an empty list, so callers get an empty list rather than null.
     */
    var records: MutableList<RspDictConfig> = ArrayList()
}
