/*
 * Request carrying picture entries and a target id, both null by default, for saveLicenseExpire;
 * the reply holds ResultData.
 */
package com.zalravo.certificate.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqSaveLicenseExpire(
    var picUrlList: List<PicUrlBean>? = null,
    var targetId: String? = null
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/shipping/saveLicenseExpire")
