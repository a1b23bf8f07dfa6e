package com.zalravo.comm.ui.widget.bean

import com.google.gson.annotations.SerializedName
import com.zalravo.comm.http.entity.ResultData

/**
 * @param searchResult 搜索结果
 */
data class RspSearchPortList(
    @SerializedName("rootArray")
    var searchResult: MutableList<ESearchPort>? = null
) : ResultData()
