/*
 * Result of a negotiated-price check, carrying the consignor application item and the check flags;
 * every flag defaults to true, and the class is Parcelable so it can travel between Android
 * components.
 */
package com.zalravo.shipping.waybill.module.unload.model

import android.os.Parcelable
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain
import kotlinx.parcelize.Parcelize

@Parcelize
data class RspCheckNegotiatedPrice (
        var item: RspConsignorApplyToCaptain = RspConsignorApplyToCaptain(),
        val isNegotiated: Boolean = true,
        val checkPriceFlag: Boolean = true,
        val checkWeightFlag: Boolean = true,
        val checkAddressFlag: Boolean = true,
        val feedBackReasonList: List<String>? = null
) : ResultData(), Parcelable
