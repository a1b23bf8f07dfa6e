/*
 * Declares five callbacks for waybill actions: four receive an EWaybill, and three of those also
 * get a button label or flag string.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.shipping.waybill.bean.EWaybill

interface CallwkBack {
    fun callbackConsignorApplyToCarrier(data: EWaybill)
    fun callbackCheckSignState(item: EWaybill, btn: String)
    fun updateShipAttention(item: EWaybill, attentionFlag: String)
    fun callwkback(adjustmentContent: String, orderId: String)
    fun callbackLimit(item: EWaybill, btn: String)
}
