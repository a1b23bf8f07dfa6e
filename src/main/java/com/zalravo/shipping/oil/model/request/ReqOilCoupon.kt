package com.zalravo.shipping.oil.model.request

import com.google.gson.annotations.Expose
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 优惠券
 */
class ReqOilCoupon(
    var queryType: Int = 1,
    var couponTypeId: Int = 5,
    var current: Int = 1,
    var size: Int = 10,
    var userId: String = "",
    var usedTypes: String = "4",
    var consumptionAmount: String = "0.0",// 加油金额
    var merchantId: String? = null,
    @Transient @Expose
    var appComputeCount: Boolean = true,
    var stationId: String? = null
) :
    BaseNewRequest<BaseRsp<PageList<RspOilCoupon>>>("mms-app/coupon/queryUserCouponList") {
    /**
     * When logged in, userId is always overwritten from the login, and a boss login also
     * overwrites usedTypes with "11", so caller-set values are replaced.
     */
    override fun buildParam(): Any {
        val login = CommServer.getUserServer().login
        if (null != login) {
            userId = login.userId
            if (login.relation.isBoss) {
                usedTypes = "11"
            }
        }
        return super.buildParam()
    }

    /**
     * On success with appComputeCount on, totalSize becomes the count of usable coupons whose
     * minMoney is empty or at most consumptionAmount. Example: amount "200" with minMoney "100",
     * "300", "" gives 2. A non-numeric amount or minMoney throws.
     */
    override fun cacheResponse(data: BaseRsp<PageList<RspOilCoupon>>) {
        super.cacheResponse(data)
        if (data.success() && appComputeCount) {
            var count = 0
            data.data?.rootArray?.map {
                if (it.userOK() && (it.minMoney.isNullOrEmpty() || consumptionAmount.toDouble() >= it.minMoney.toDouble())) {
                    count++
                }
            }
            data.data?.totalSize = count
        }
    }
}
