/*
 * Holds a pair of picture URLs; both fields are nullable but start as empty strings.
 */
package com.zalravo.shipping.waybill.req

data class ImageUrl(
    var picUrl:String? = "",
    var picOrgUrl:String? = ""
)
