package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.comm.http.entity.ResultData

/**
 * 发送申请记录相关信息
 */
data class RspInvoiceSubsidiaryInfoDto(
    var invoiceSubsidiaryInfoDto: InvoiceSubsidiaryInfoDto? = null
) : ResultData()
