/*
 * Posts a detail id, a pay flag and two untaxed amounts to the carrierRetundOil path, expecting a
 * BaseRsp with plain ResultData.
 */
package com.zalravo.shipping.waybill.module.unload.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * All four fields are read-only and nullable with null defaults; amounts travel as strings, not
 * numbers.
 */
class ReqCarrierRetundOil (val detailId:String? = null,val payFlag:String? = null,
                           /** 不含税金额(货款) */
                           val noTaxPayMoney:String? = null,
                           /** 不含税金额(其他费用) */
                           val noTaxOtherMoney:String? = null,
                           ): BaseNewRequest<BaseRsp<ResultData>>(url = "ship-app/shipOrder/payApply/carrierRetundOil")
