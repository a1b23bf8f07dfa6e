package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 查询企业船舶与个人船舶的关系
 */
class ReqQueryCompanyShipPersonShipRelation :
    BaseNewRequest<BaseRsp<EUserIdentityList>>("mms-app/mms/unitShip/queryCompanyShipPersonShipRelation")
