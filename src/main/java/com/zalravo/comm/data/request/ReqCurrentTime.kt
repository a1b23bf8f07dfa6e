/*
 * Fetches the server clock and, on a successful answer, passes it to the cache server before the
 * caller sees it.
 */
package com.zalravo.comm.data.request

import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.ECommTime
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 服务器当前时间. Each answer also corrects CommServer.getCacheServer().systemTime.
 */
class ReqCurrentTime : BaseNewRequest<BaseRsp<ECommTime>>("mms-app/platform/getCurrentTime") {

    override fun cacheResponse(data: BaseRsp<ECommTime>) {
        super.cacheResponse(data)
        if (data.success()) {
            // A time that is missing or not a whole number, e.g. "" or "12.5", leaves the stored
            // server time unchanged.
            data.data?.time?.toLongOrNull()?.let { CommServer.getCacheServer().setServerTime(it) }
        }
    }
}
