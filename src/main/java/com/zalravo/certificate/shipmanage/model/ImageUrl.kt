/*
 * Holds a picture URL together with the URL of its original image.
 */
package com.zalravo.certificate.shipmanage.model

data class ImageUrl(
    var picUrl: String? = "",
    var picOrgUrl: String? = ""// 原图地址
)
