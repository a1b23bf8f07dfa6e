/*
 * Page item in ReqQueryCompanyInfo results; both fields default to empty strings.
 */
package com.zalravo.certificate.req

data class RespCompanyInfo(
    /** 营业执照名称 */
    var businessLicenseName: String? = "",
    /** 税号 */
    var taxId:String?=""
)
