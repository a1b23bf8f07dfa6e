package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 修改个人船舶关系
 */
class ReqChangePersonShipRelation :
    BaseNewRequest<BaseRsp<ResultData>>("mms-app/mms/unitShip/changePersonShipRelation")
