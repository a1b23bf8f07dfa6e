/*
 * Holds one fuel station's detail fields on top of whatever ResultData carries. Nearly every field
 * is a nullable string with no parsing or logic.
 */
package com.zalravo.plugin.driver.oil.entity

import com.zalravo.comm.http.entity.ResultData

class EOilStationDetail : ResultData() {

    /**
     * 油站ID
     */
    var stationId: String? = null

    var stationSource: String? = null
    var stationName: String? = null
    /**
     * Coordinates stay as strings, so map code must parse them before use.
     */
    var stationLatAmap: String? = null
    var stationLngAmap: String? = null

    var stationDistance: String? = null
    /**
     * Unlike its neighbours this defaults to an empty string, never null.
     */
    var stationHeadpic: String = ""
    var stationMarkPlan: String? = null

    /**
     * Prices and discount percentages are strings too; arithmetic needs conversion first.
     */
    var oilMinOriginalPrice: String? = null
    var oilMinPrice: String? = null
    var activeDiscountPercent: String? = null
    var discountPercent: String? = null
    var stationDiscountPercent: String? = null

    var stationSpace: String? = null

    var merchantId: String? = null
    var favoritesFlag: String? = null

    var enableActiveCouponCumulation: String? = null
    /**
     * 加油次数
     */
    var consumeTimes: Int = 0
    /**
     * 支付方式
     */
    var tradeWays: String? = null
    /**
     * 更多服务
     */
    var moreService: String? = null
}
