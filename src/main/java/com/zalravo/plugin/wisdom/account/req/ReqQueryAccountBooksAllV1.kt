/*
 * Request for all account books, answered as a BaseRsp whose data holds the account list.
 */
package com.zalravo.plugin.wisdom.account.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 查询全部账本 (the user's accounts, one per subsidiary).
 */
class ReqQueryAccountBooksAllV1 :
    BaseWisdomRequest<BaseRsp<RspQueryAccountBooksAllV1>>("pps-app/account/accountBook/queryAccountBooksAll")

/**
 * accountList starts as an empty list.
 */
class RspQueryAccountBooksAllV1 : ResultData() {
    var accountList: MutableList<RspQueryAccountBooksAllV2> = ArrayList()
}
