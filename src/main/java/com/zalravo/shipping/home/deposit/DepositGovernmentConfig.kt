/*
 * Holds a provincial platform company name and its deposit label, both empty by default.
 */
package com.zalravo.shipping.home.deposit

data class DepositGovernmentConfig(
    /**
     * 省平台实用户对应企业名称
     */
    val companyName: String = "",
    /**
     * 缴纳省平台保证金指代名称
     */
    val nameDefinition: String = "",
)
