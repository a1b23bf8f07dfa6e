package com.zalravo.comm.data.entity

/**
 * One cell of ImageSelectProgressView: the local files being uploaded ([tag], and [image2Tag]
 * for a second copy such as the original of a watermarked photo) and, once uploaded, their
 * server addresses ([imagUrl], [image2Url]).
 */
class EProcessFile {
    var tag: String = ""
    var image2Tag: String = ""
    var imagUrl: String = ""
    var image2Url: String = ""

    /** Upload state: [STATE_LOADING], [STATE_SUCCESS] or [STATE_ERROR]. */
    var state: Int = STATE_LOADING

    fun setSuccess() {
        state = STATE_SUCCESS
    }

    fun setError() {
        state = STATE_ERROR
    }

    fun isSuccess(): Boolean = state == STATE_SUCCESS

    fun isError(): Boolean = state == STATE_ERROR

    companion object {
        const val STATE_LOADING = 0
        const val STATE_SUCCESS = 1
        const val STATE_ERROR = 2
    }
}
