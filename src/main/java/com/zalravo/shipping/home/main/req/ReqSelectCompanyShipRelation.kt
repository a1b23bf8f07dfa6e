package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 船东切换身份
 */
class ReqSelectCompanyShipRelation(var shipOwnerId: String? = null) :
    BaseNewRequest<BaseRsp<ResultData>>("mms-app/mms/unitShip/selectCompanyShipRelation")
