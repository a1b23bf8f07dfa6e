package com.zalravo.certificate.pickverification.req

import com.zalravo.certificate.pickverification.PickVerificationBean
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 查询摘单前人脸验证状态
 */
class ReqQueryVerifyStatus :
    BaseNewRequest<BaseRsp<PickVerificationBean>>("mms-app/member/queryVerifyStatus")
