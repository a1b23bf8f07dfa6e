/*
 * Requests payment book detail rows filtered by book type, book number, merchant and ship name,
 * answered as RspQueryPaymentBookSubsidiaryData.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**账簿明细*/
class ReqQueryPaymentBookSubsidiary(
    //账簿类型
    var bookType: String? = null,
    //账簿编号
    var bookNo: String? = null,
    //船运商id
    var merchantId: String? = null,
    //船名
    var shipName: String? = null,
) : BaseNewRequest<BaseRsp<RspQueryPaymentBookSubsidiaryData>>("oilcard-app/oilcard/queryPaymentBookSubsidiary") {
    /**
     * As with the book request, the caller's code is replaced by "oil" before the parent builds
     * the URL.
     */
    override fun getUrl(code: String?): String {
        return super.getUrl("oil")
    }
}
