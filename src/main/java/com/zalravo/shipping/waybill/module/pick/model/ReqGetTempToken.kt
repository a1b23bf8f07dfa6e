package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * TOKEN跳转H5
 * @property tenantCode String 租户编码
 * @property systemFlag String 系统标识（指定三方系统功能按钮34）
 */
class ReqGetTempToken(
    var tenantCode: String? = "ZCZY",
    var systemFlag: String? = "34"
) :
        BaseNewRequest<BaseRsp<RspGetTempToken>>("/mms-app/mms/login/getTempToken"){

        }
