/*
 * Describes the paged shipping-source square query, defaulting to page 1 with 20 items. It carries
 * coordinates as strings plus address, attention-flag and cargo-name filters. After a successful
 * response with data, it overwrites each item's taxType using the logged-in user's type.
 */
package com.zalravo.shipping.source.req

import android.text.TextUtils
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.source.bean.ESource

data class ReqQueryShipSourceSquareList(
    var nowPage: Int = 1,  // 当前页码
    var pageSize: Int = 20,  // 每页大小
    var longitude: String = "",
    var latitude: String = "",

    var despatchAddress: String = "", // 发货地
    var receiveAddress: String = "",  //收货地
    var attentionFlag: String? = "",  //关注状态
    var cargoNameLike: String? = "", //品名搜索
) :
    BaseNewRequest<BaseRsp<PageList<ESource>>>("ship-app/shipOrder/orderDisplay/queryShipSourceSquareList") {

    /**
     * 用户类型为 16 或 5 时标记 taxType 为 "1"，否则为 "0"
     */
    override fun cacheResponse(data: BaseRsp<PageList<ESource>>) {
        if (data.success()) {
            data.data?.let {
                // The type is read once for the whole page, so all items share one taxType. A null
                // user type fails both comparisons and yields "0".
                val userType = CommServer.userServer.login.userType
                for (item in it.rootArray) {
                    item.taxType =
                        if (TextUtils.equals("16", userType) || TextUtils.equals(
                                "5",
                                userType
                            )
                        ) "1" else "0"
                }
            }
        }
    }

}
