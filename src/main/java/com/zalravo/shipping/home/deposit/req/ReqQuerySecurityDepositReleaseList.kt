/*
 * Query for the paged security deposit release list, answered with PageList rows of
 * RspSecurityDepositReleaseItem, the type SecurityDepositCouponAdapter binds.
 */
package com.zalravo.shipping.home.deposit.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * The default ffStates expression runs on each construction, so every instance gets its own list
 * holding all three states.
 */
class ReqQuerySecurityDepositReleaseList(
    var nowPage: Int = 1,                               // 页码从1开始
    var pageSize: Int = 10,                             // 条数
    var startTime: String? = null,                      // 开始时间
    var endTime: String? = null,                        // 结束时间
    var userId: String? = null,                       // 账号ID
    var orderId: String? = null,                        // 订单号
    var ffStates: MutableList<Int> = mutableListOf(1, 2, 3),   // 保证金发放状态：1发放中、2发放成功、3发放失败
) : BaseNewRequest<BaseRsp<PageList<RspSecurityDepositReleaseItem>>>("ams-app/security/deposit/querySecurityDepositReleaseManageList")
