/*
 * Request with no parameters that asks whether earnest can be configured, with its reply typed as
 * RspVerifyEarenstCanConfig.
 */
package com.zalravo.shipping.waybill.module.pick.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

public class ReqVerifyEarenstCanConfig extends BaseNewRequest<BaseRsp<RspVerifyEarenstCanConfig>> {

    public ReqVerifyEarenstCanConfig() {
        super("pps-app/earnestManage/verifyEarnestCanConfig");
    }
}
