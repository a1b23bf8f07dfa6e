package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 添加意向站点
 */
class ReqAddOilStation(
        var stationName:String = "",
        var stationSpace:String = "",
        var stationMobile:String = "",
        var stationLng:String = "",
        var stationLat:String = "",
        var stationProvince:String = "",
        var stationCity:String = "",
        var stationDistrict:String = ""
) : BaseNewRequest<BaseRsp<ResultData>>("oilcard-app/oilcard/addWishOilStation")
