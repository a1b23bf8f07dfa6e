/*
 * Posts to the same path as ReqQueryAccountBooksAllV1 and reads the same list shape;
 * WisdomCutAccountModule.queryData sends it.
 */
package com.zalravo.plugin.wisdom.account.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 切换账户: the accounts the user can switch between.
 */
class ReqWisdomCutAccount :
    BaseWisdomRequest<BaseRsp<RspWisdomCutAccountV1>>("pps-app/account/accountBook/queryAccountBooksAll")

/**
 * accountList starts as an empty list.
 */
class RspWisdomCutAccountV1 : ResultData() {
    var accountList: MutableList<RspQueryAccountBooksAllV2> = ArrayList()
}
