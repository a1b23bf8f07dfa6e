/*
 * Asks whether the supplement-license button should be shown; the reply is typed as
 * RspWhetherShowSupplementLicenseBtn.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqWhetherShowSupplementLicenseBtn : BaseNewRequest<BaseRsp<RspWhetherShowSupplementLicenseBtn>>("/mms-app/shipping/whetherShowSupplementLicenseBtn")
