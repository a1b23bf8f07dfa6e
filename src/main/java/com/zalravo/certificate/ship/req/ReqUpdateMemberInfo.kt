/*
 * Request for the updateSeniorMemberInfo path, carrying URL fields, qualificateNo and vehicleId,
 * answered as BaseRsp<ResultData>.
 */
package com.zalravo.certificate.ship.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * All fourteen fields are non-null Strings defaulting to empty, so an unset field is an empty
 * string rather than null; as a data class, equality and copy cover every one of them.
 */
data class ReqUpdateMemberInfo(
    var frontIdCardUrl: String = "",
    var negativeIdCardUrl: String = "",
    var qualificateNo: String = "",
    var roadTransportPermitUrl: String = "",
    var driverLicUrl: String = "",
    var personCarUrl: String = "",
    var vehicleId: String = "",
    var plantainUrl: String = "",
    var triverPermitUrl: String = "",
    var trailerNewUrl: String = "",
    var driverLicUrlSupplement: String = "",
    var roadTransportPermitSupplement: String = "",
    var drivingLicenseSupplement: String = "",
    var carBodyDrivingLicenseSupplement: String = ""
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/member/updateSeniorMemberInfo")
