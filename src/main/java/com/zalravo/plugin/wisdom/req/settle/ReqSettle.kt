/*
 * Holds the paging and filter values for a settled-list query, and binds them to a fixed endpoint
 * path and a response type of paged RspSettle records.
 */
package com.zalravo.plugin.wisdom.req.settle

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * Paging starts at page 1 with 10 rows per page, and every filter defaults to null. Money and date
 * bounds are kept as strings, not numbers.
 */
class ReqSettle(var nowPage: Int = 1,//当前页
                var pageSize: Int = 10,//每页条数
                var settleMonth: String? = null,//结算月份
                var settleDateS: String? = null,//结算日期开始
                var settleDateE: String? = null,//结算日期结束
                var cargoName: String? = null,//货名
                var orderId: String? = null,//订单号
                var driverName: String? = null,//司机名称
                var plateNumber: String? = null,//车牌号
                var settleMoneyL: String? = null,//结算金额L
                var settleMoneyR: String? = null//结算金额R
) : BaseWisdomRequest<BaseRsp<PageList<RspSettle>>>("ams-app/settlement/shipcarrier/querySettledList")
