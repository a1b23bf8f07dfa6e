/*
 * Request that sends the user and ID card details, plus a best-image URL, to the artificialExamine
 * path; every field defaults to an empty string.
 */
package com.zalravo.certificate.pickverification.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

data class ReqArtificialExamine(var userId:String = "",
                                var idCardNumber:String = "",
                                var idCardName:String = "",
                                var bestImageUrl:String = ""
):BaseNewRequest<BaseRsp<ResultData>>("mms-app/mms/upgrade/artificialExamine")
