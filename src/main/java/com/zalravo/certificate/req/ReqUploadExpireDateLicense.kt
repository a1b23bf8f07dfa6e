/*
 * Same fields as ReqSaveLicenseExpire, a nullable picture list and target id, but aimed at the
 * member uploadExpireDateLicense path.
 */
package com.zalravo.certificate.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqUploadExpireDateLicense(
    var picUrlList: List<PicUrlBean>? = null,
    var targetId: String? = null
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/member/uploadExpireDateLicense")
