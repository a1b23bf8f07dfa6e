package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * businessType	业务类型	   1-计划运输 2-执行运输 0-仓数仪设备
 * */
class ReqQueryNoReleaseManage(var businessType: String? = "2") :
    BaseNewRequest<BaseRsp<ReleaseManageCount>>("/ams-app/security/deposit/queryNoReleaseManage")
