/*
 * Query request for the queryDictConfig path, expecting BaseRsp<RspDictConfigV1>; dictCode starts
 * empty until set.
 */
package com.zalravo.certificate.ship.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**字典配置查询
 * */
class ReqDictConfig : BaseNewRequest<BaseRsp<RspDictConfigV1>>("mms-app/dictConfig/queryDictConfig") {
    var dictCode = ""
}
