package com.zalravo.certificate.req

/**
 * 证件图片：证件类型与其图片地址（多张时以逗号连接）
 */
data class PicUrlBean(var licenseType: String? = "", var licenseUrl: String? = "")
