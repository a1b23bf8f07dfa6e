/*
 * Builds the paged shipping-list request from a tab, a name filter and a selected user id, and may
 * clear the selected user just before the parameters are built, depending on a cached mode value.
 */
package com.zalravo.shipping.waybill.req

import android.text.TextUtils
import com.calvidor.lib.AppCacheManager
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.waybill.bean.EShipping

/**
 * 运单列表
 */
data class ReqListUserShipping(
    var tab: String = "1",
    var currentPage: Int = 1,
    var pageSize: Int = 20,
    var shippingNm: String = "",
    //选中的用户Id
    var selectedUserId: String = ""
) : BaseNewRequest<BaseRsp<PageList<EShipping>>>("mms-app/shipping/listUserShippingDeal") {
    /**
     * The reset happens before super.buildParam() is called, and it changes this object's own
     * field, so the cleared id stays cleared after the call returns.
     */
    override fun buildParam(): Any {
        // model_self 为 "2" 时清空选中的用户Id
        AppCacheManager.getCache("model_self", String::class.java, "")?.let {
            // For example, when model_self is cached as "2", a selectedUserId of "u1" is blanked;
            // any other cached value leaves it unchanged.
            if (TextUtils.equals("2",it)){
                selectedUserId = ""
            }
        }
        return super.buildParam()
    }
}
