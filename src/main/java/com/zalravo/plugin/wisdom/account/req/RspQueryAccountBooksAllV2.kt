/*
 * One account book with its balances kept as strings; booleanSelect marks selection in the client.
 */
package com.zalravo.plugin.wisdom.account.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from these constructor properties, so booleanSelect is
 * parcelled too.
 */
@Parcelize
data class RspQueryAccountBooksAllV2(
    //账户id
    var accountId:String = "",
    var transactionType:String = "",
    //押金余额
    var depositMoney:String = "",
    //冻结金额
    var accountFreeze:String = "",
    var fundMode:String = "",
    var bookNo:String = "",
    //企业公司名
    var subsidiaryName:String = "",
    //企业id
    var subsidiaryId:String = "",
    var bookId:String = "",
    //运费余额
    var accountCredit:String = "",
    //角色性质
    var shortName:String = "",
    //该账户是否被选中
    var booleanSelect:Boolean = false,
):Parcelable
