/*
 * Paged request for government config names that sends businessType, defaulting to 2, and expects
 * a PageList of RspGovernmentConfigItem.
 */
package com.zalravo.shipping.home.deposit.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

class ReqQueryGovernmentConfigNames(
    var businessType: Int = 2,
) : BaseNewRequest<BaseRsp<PageList<RspGovernmentConfigItem>>>("ams-app/security/deposit/querySecurityDepositGovernmentConfigNames")
