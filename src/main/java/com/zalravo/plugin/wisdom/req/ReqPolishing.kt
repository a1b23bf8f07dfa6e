/*
 * Declares the request that sends personShipPic to addPersonShip and expects a plain ResultData
 * reply.
 */
package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqPolishing(
        var personShipPic: String = ""
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/shipping/addPersonShip")
