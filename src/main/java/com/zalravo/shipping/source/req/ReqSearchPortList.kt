/*
 * Carries the search keyword, empty by default, to the port search endpoint, and parses the reply
 * as RspSearchPortList.
 */
package com.zalravo.shipping.source.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.ui.widget.bean.RspSearchPortList

class ReqSearchPortList(
    var keyword: String = ""
):
    BaseNewRequest<BaseRsp<RspSearchPortList>>("mms-app/shipPorts/queryPortsLike")
