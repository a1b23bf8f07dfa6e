/*
 * Response payload for a pay application's demurrage days, money and file list.
 */
package com.zalravo.shipping.waybill.module.unload.model

import com.zalravo.comm.http.entity.ResultData

/**
 * Days and money stay strings; defaults are empty strings and a null list.
 */
data class PayMoneyDetail(
    var payApplyId: String? = "",
    var demurrageDays: String? = "",
    var demurrageMoney: String? = "",
    var demurrageFileList: MutableList<String>? = null,
):ResultData(){

}
