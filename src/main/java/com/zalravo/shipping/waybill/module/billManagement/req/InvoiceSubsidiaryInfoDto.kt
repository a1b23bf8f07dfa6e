package com.zalravo.shipping.waybill.module.billManagement.req

/**
 * 公司发票抬头信息
 */
data class InvoiceSubsidiaryInfoDto(
    //公司名称
    var subsidiaryName: String = "",
    //纳税识别号
    var taxpayerIdentificationNumber: String = "",
    //公司地址
    var companyAddress: String = "",
    //公司电话
    var companyMobile: String = "",
    //发票开户行
    var companyBank: String = "",
    //发票银行账户
    var companyBankNumber: String = ""
)
