/*
 * Response data for payMoneyRejectPrompt, with promptFlag defaulting to false.
 */
package com.zalravo.shipping.home.main.model

import com.zalravo.comm.http.entity.ResultData

data class RspPayMoneyRejectPrompt(
    var promptFlag: Boolean = false
) : ResultData()
