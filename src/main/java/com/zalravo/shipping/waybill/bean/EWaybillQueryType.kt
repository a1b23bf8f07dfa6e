/*
 * Pairs each waybill query category with its string code in orderType.
 */
package com.zalravo.shipping.waybill.bean

/**
 * 订单查询类型
 */
enum class EWaybillQueryType(var orderType: String ) {
    推送("2"),
    待指派("3"),
    待装货("4"),
    待卸货("5"),
    待结算("8"),
    全部("1")
}
