package com.zalravo.comm.data.entity

import java.io.Serializable

/**
 * One picture of an image grid: a local file ([path]), a server file key ([imageId], shown through
 * HttpURLConfig.getUrlImage) or a full address ([netUrl]). [tempDatFlag] marks the "add" cell.
 * Server keys also arrive as certPath, file or url; they are kept as imageId.
 */
class EImage @JvmOverloads constructor(
    path: String? = "",
    imageId: String? = "",
    netUrl: String? = "",
    var tempDatFlag: Boolean = false,
    var bgColor: String? = null,
    var pictureType: String? = null,
    certPath: String? = null,
    file: String? = null,
    url: String? = null
) : Serializable {

    @set:JvmName("setPathValue")
    var path: String = path ?: ""
    @set:JvmName("setImageIdValue")
    var imageId: String = imageId?.takeIf { it.isNotEmpty() } ?: certPath ?: file ?: url ?: ""
    @set:JvmName("setNetUrlValue")
    var netUrl: String = netUrl ?: ""

    /** Java callers may pass null, which is kept as "". */
    fun setPath(path: String?) {
        this.path = path ?: ""
    }

    fun setImageId(imageId: String?) {
        this.imageId = imageId ?: ""
    }

    fun setNetUrl(netUrl: String?) {
        this.netUrl = netUrl ?: ""
    }

    /** No picture in any of the three sources. */
    fun isEmpty(): Boolean = path.isEmpty() && imageId.isEmpty() && netUrl.isEmpty()
}
