package com.zalravo.plugin.wisdom.reconciliation.req

/**
 * Bus event from the reconciliation filter screen: type "1" 待对账, "2" 已对账. Blank fields
 * are null. The time filter is a month (selectTimeType "1") or a start/end pair ("2").
 */
class RxReconciliationFilter {
    var type: String? = null
    var orderId: String? = null
    var carrierCustomerName: String? = null
    var plateNumber: String? = null
    var goodsName: String? = null
    var batchNumber: String? = null
    var selectTimeType: String? = null
    var timeMonth: String? = null
    var timeStart: String? = null
    var timeEnd: String? = null
}
