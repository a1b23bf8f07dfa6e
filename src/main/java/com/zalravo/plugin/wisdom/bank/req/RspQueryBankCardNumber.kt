/*
 * Payload for ReqQueryBankCardNumber, adding a nullable bankCardNumber to ResultData.
 */
package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.ResultData

class RspQueryBankCardNumber:ResultData(){
    var bankCardNumber:String?=null
}
