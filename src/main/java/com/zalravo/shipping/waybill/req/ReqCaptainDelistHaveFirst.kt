/*
 * Declares a request with no fields for the captain delist query path, typed to be answered by
 * RspCaptainDelistHaveFirst.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqCaptainDelistHaveFirst :
    BaseNewRequest<BaseRsp<RspCaptainDelistHaveFirst>>("ship-app/shipOrder/clinch/queryCaptainDelistHaveFirst")
