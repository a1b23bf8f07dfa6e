/*
 * Declares the pairing-cargo search request, filtered by label type, ports, cargo type and
 * tonnage, plus two display helpers for a returned SourceSearchInfo.
 */
package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.zalravo.comm.utils.ex.toDoubleRoundDownString

class ReqPairingCargo(
    var labelType: String? = null,//标签类型  1意向货源 3配货
    var despatchStart: String? = null,//发货港口
    var despatchEnd: String? = null,//收货港口
    var layer1Name: String? = null,//货物类型
    var weight: String? = null//载重吨
) : BaseNewRequest<BaseRsp<SourceSearchInfoList>>(
    "/ship-app/shipOrder/carrier/pairing/pairingCargo"
)

fun SourceSearchInfo.formatPrice(color: Int = Color.parseColor("#d9676b")): CharSequence {
    val price = SpannableStringBuilder()
    SpannableString(this.price.toDoubleRoundDownString()).run {
        // The exclusive end keeps the colour from spreading onto the 元 appended right after.
        setSpan(
            ForegroundColorSpan(color),
            0,
            length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        setSpan(AbsoluteSizeSpan(17, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        price.append(this)
    }
    price.append("元")
    return price
}

fun SourceSearchInfo.formatFreightInvoice(): String {
    val stringBuild= StringBuilder()
    // freightType "0" gives 包船价 and "1" gives 单价; any other value, including null, gives an empty
    // string.
    when(freightType){
        "0"-> {
            stringBuild.append("包船价")
        }
        "1"-> {
            stringBuild.append("单价")
        }
    }
    return stringBuild.toString()
}
