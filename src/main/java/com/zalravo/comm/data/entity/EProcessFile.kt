package com.zalravo.comm.data.entity

/**
 * One cell of ImageSelectProgressView: the local files being uploaded ([tag], and [image2Tag]
 * for a second copy such as the original of a watermarked photo) and, once uploaded, their
 * server addresses ([imagUrl], [image2Url]). A new cell is [loading].
 */
class EProcessFile {
    var tag: String = ""
    var image2Tag: String = ""
    var imagUrl: String = ""
    var image2Url: String = ""
    var loading: Boolean = true
    var fail: Boolean = false

    fun setSuccess() {
        loading = false
        fail = false
    }

    fun setError() {
        loading = false
        fail = true
    }
}
