/*
 * One row of the reward list; every field is nullable text, including money and fianceType.
 */
package com.zalravo.plugin.wisdom.rsp.budget

/**
 * One reward row; fianceType "1" income, "2" expense.
 */
class RspReward {
    var title: String? = null
    var money: String? = null
    var company: String? = null
    var order: String? = null
    var time: String? = null
    var state: String? = null
    var businessTypeStr: String? = null
    var fianceType: String? = null
}
