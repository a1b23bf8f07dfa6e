/*
 * Member-type response, carrying the type in the non-null string resultData.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.ResultData

class QueryMemberTypeResp : ResultData() {

    var resultData: String = ""

}
