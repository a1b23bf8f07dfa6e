package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspApplyEarenst

/**
 * 购买诚意金: the pay channel (wx "9", zfb "8", bank "1"), the unit price and the count bought.
 */
class ReqApplyEarenst(var payType: String?, var earnestMoney: String?, var amountCount: String?) : BaseNewRequest<BaseRsp<RspApplyEarenst>>("pps-app/earnestManage/applyEarnest")
