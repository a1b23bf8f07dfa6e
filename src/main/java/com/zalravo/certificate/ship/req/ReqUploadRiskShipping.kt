/*
 * Models a request that uploads a ship's risk-review pictures, sending the ship id, the picture
 * fields and an ownership flag together. The endpoint path and the BaseRsp<ResultData?> response
 * type are fixed by the superclass arguments.
 */
package com.zalravo.certificate.ship.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * Every property is a nullable String that defaults to empty, so an unset picture stays an empty
 * string unless it is explicitly assigned null.
 */
data class ReqUploadRiskShipping(
    //船id
    var shippingId: String? = "",

    //船舶尺寸图片
    var chicunPic: String? = "",

    //营运证图片
    var yingyunPic: String? = "",

    //船舶实行五证一单封面图片
    var shihangPic: String? = "",

    //近期年检图片
    var jianyanPic: String? = "",

    //船员随船资料图片、水手分卷图、甲级船按船级检要求上传相应的船舶证书
    var shirenPic: String? = "",

    // 2年年报查询，显示此年内船舶在港通航信息
    var nianshenPic: String? = "",

    //船舶正面照
    var shipFrontPic: String? = "",

    //租船资质证书 + 船公司合作协议/证明
    var rentPic: String? = "",

    //ais卫星定位图片
    var aisPic: String? = "",

    //自有
    var ownFlag: String? = ""
) : BaseNewRequest<BaseRsp<ResultData?>>("mms-app/shippingAudit/uploadRiskShipping") {
}
