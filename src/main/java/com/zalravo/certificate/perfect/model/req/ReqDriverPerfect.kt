/*
 * Request posted to the license-update path, carrying picture URLs and a target id;
 * DriverPerfectModel.submit sends it.
 */
package com.zalravo.certificate.perfect.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqDriverPerfect(var picUrlList: MutableList<DriverPicUrlBean>? = null) :
    BaseNewRequest<BaseRsp<ResultData?>>("mms-app/license/updateMemberLicense") {
    var targetId: String? = ""
}
