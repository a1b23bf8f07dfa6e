/*
 * Request for a carrier's answer to a change request. Its public fields carry the remarks, the
 * agree flag ("1" to agree, "0" to refuse) and the change id. The constructor fixes the endpoint,
 * and the reply is a BaseRsp wrapping ResultData.
 */
package com.zalravo.shipping.waybill.module.changeManage.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 变更申请-首页-处理
 * changeInfo
 */
public class ReqFranchiseChangeHandle extends BaseNewRequest<BaseRsp<ResultData>> {

    /**
     * 承运方处理备注
     */
    public String carrierHandleRemarks;
    /**
     * 承运方是否同意:1 同意  0 拒绝
     */
    public String carrierAgreeResult;
    /**
     * 变更信息id
     */
    public String changeId;

    public ReqFranchiseChangeHandle() {
        super("/ship-app/shipOrder/change/changeInfo");
    }

}
