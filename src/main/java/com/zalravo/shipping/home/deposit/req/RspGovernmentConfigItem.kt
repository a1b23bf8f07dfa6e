/*
 * One government config entry: a company name and its name definition, both nullable.
 */
package com.zalravo.shipping.home.deposit.req

import com.zalravo.comm.http.entity.ResultData

data class RspGovernmentConfigItem(
    var companyName: String? = null,                        // 公司名称
    var nameDefinition: String? = null,                     // 名称定义
) : ResultData()
