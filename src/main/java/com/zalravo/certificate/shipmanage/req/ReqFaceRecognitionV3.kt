/*
 * Request model for the face recognition call. It carries the order, the identity card name and
 * number, and the calling module.
 */
package com.zalravo.certificate.shipmanage.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * from defaults to "ship". functionType defaults to empty.
 */
data class ReqFaceRecognitionV3(
    var orderNo: String? = "",//订单ID
    var idCardName: String? = "",//姓名
    var idCardNo: String? = "",//身份证号
    var from: String = "ship",//功能来源 ship船证模块 carlicense 车证模块
    var functionType: String = "",//人脸使用功能
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/getBackAccount/faceRecognitionV2")
