/*
 * Declares a body-less request for the signing-user check, and extensions that map the response's
 * sign-state codes to display text and colours.
 */
@file:JvmName("ReqCheckEletcSignContractKt")

package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 查询签约用户信息
 */
class ReqCheckEletcSignContract :
    BaseNewRequest<BaseRsp<RspDataCheckEletcSignContract>>("ship-app/shipOrder/contract/checkEletcSignContract") {
}

/**
 * 货主认证状态 0 未认证 1 已认证
 */
fun RspDataCheckEletcSignContract.getCustomerSignStateStr(): String {
    // Null or any code besides "0" and "1" yields an empty string.
    return when (customerSignState) {
        "0" -> "未认证"
        "1" -> "已认证"
        else -> ""
    }
}

fun RspDataCheckEletcSignContract.getCustomerSignStateStrColor(): String {
    // Unrecognised or null states fall back to "#999999".
    return when (customerSignState) {
        "0" -> "#727F9E"
        "1" -> "#11AF41"
        else -> "#999999"
    }
}

/**
 * 合同签署状态 0 待签署 1 已签署 2 临期
 */
fun RspDataCheckEletcSignContract.getContractSignStateStr(): String {
    // Null or unlisted codes give an empty string.
    return when (contractSignState) {
        "0" -> "待签署"
        "1" -> "已签署"
        "2" -> "临期"
        else -> ""
    }
}
