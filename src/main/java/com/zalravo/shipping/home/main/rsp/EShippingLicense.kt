package com.zalravo.shipping.home.main.rsp

import com.zalravo.comm.http.entity.ResultData

/**
 * 船舶证件过期标识, "1" 表示该证件已过期
 */
class EShippingLicense : ResultData() {
    /** 船舶检验证书 */
    var shipCheckFlag: String? = null
    /** 船舶国籍证书 */
    var shipHangFlag: String? = null
    /** 水路运输许可证(营运证) */
    var shipOperateFlag: String? = null
    /** 船舶所有权证书 */
    var shipProvFlag: String? = null
}
