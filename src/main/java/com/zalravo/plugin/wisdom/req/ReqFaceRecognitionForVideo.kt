/*
 * Declares an open request that posts orderNo, faceSource and from (default "ship") to the
 * relation face-recognition endpoint. The reply is a FaceRegionBean.
 */
package com.zalravo.plugin.wisdom.req

import com.zalravo.certificate.pickverification.bean.FaceRegionBean
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

open class ReqFaceRecognitionForVideo(var orderNo: String? = "", var faceSource: String? = "", var from: String = "ship"):BaseNewRequest<BaseRsp<FaceRegionBean>>("mms-app/relation/faceRecognitionForRelation")
