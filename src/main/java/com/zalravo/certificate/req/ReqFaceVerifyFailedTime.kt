/*
 * Request with no fields of its own for the faceVerifyFailedTime path, typed to a BaseRsp of
 * ResultData.
 */
package com.zalravo.certificate.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqFaceVerifyFailedTime: BaseNewRequest<BaseRsp<ResultData>>("mms-app/mms/shipUpgrade/faceVerifyFailedTime"){

}
