/*
 * Requests the user's expiring or expired certificates and adds display helpers to each list item
 * for its title and upload prompt.
 */
@file:JvmName("ReqQueryUserExpireLicenseKt")

package com.zalravo.shipping.overdue.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import android.text.TextUtils

/**
 * 船舶证件到期提醒：获取即将到期或已到期的证件
 */
class ReqQueryUserExpireLicense : BaseNewRequest<BaseRsp<RspQueryUserExpireLicenseA>>("mms-app/shipping/shipCertManageList")

/**
 * True only when title is neither null nor empty.
 */
fun RspQueryUserExpireLicenseB.showTitle1(): Boolean {
    return !TextUtils.isEmpty(title)
}

fun RspQueryUserExpireLicenseB.showLicenseTypeDes(): String {
    // A null licenseType or any unlisted code yields ""; "100003" and "100004" share one prompt.
    return when (licenseType ?: return "") {
        "100001" -> "上传本人身份证"
        "100003", "100004" -> "上传注册人身份证"
        "300001" -> "上传船舶营业运输证"
        "300003" -> "上传船舶适航证"
        "300005" -> "上传移动通信业务/AIS标识码证书"
        "300006" -> "上传船舶检验证书"
        "300007" -> "上传船舶检验证书-主要项目页"
        "300008" -> "上传船员适任证书"
        "400001" -> "营业执照"
        "400003" -> "上传水路运输许可证"
        "900001" -> "上传船舶照片"
        else -> ""
    }
}
