package com.zalravo.cargo_owner.deliver.address.consignor.req

import com.zalravo.comm.data.entity.ECity
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 按关键字查询省市区树
 */
class ReqGetAreaTreeListByParam(
    var areaName: String? = null
) : BaseNewRequest<BaseRsp<PageList<ECity>>>("mms-app/area/getAreaTreeListByParam")
