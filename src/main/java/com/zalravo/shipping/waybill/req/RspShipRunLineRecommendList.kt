/*
 * Response wrapping recommended ship run lines in rootArray, which defaults to null.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

data class RspShipRunLineRecommendList(var rootArray: List<RspShipRunLineRecommend>? = null) : ResultData()
