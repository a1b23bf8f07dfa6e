package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 查询资质证照认证状态
 */
class ReqQualificationLicenseStateV1 : BaseNewRequest<BaseRsp<EQualificationLicenseState>>("/mms-app/mms/selfCenter/queryQualificateLicenseState") {
}
