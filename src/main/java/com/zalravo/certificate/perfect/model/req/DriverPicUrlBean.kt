package com.zalravo.certificate.perfect.model.req

/**
 * 完善资料的证件图片：证件类型与其图片地址（多张时以逗号连接）
 */
data class DriverPicUrlBean(var licenseType: String? = "", var licenseUrl: String? = "")
