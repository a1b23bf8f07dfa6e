package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 查询货主开票信息
 */
class ReqInvoiceSubsidiaryInfoDto(var subsidiaryId: String? = null) :
    BaseNewRequest<BaseRsp<RspInvoiceSubsidiaryInfoDto>>("ams-app/accountCheckPackingApp/InvoiceSubsidiaryInfoDto") {


}
