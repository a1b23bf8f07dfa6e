/*
 * Request that submits the carrier's answer to one change through
 * ChangeManagerModel.fetchChangeBtn. The constructor fixes its endpoint, and the reply parses as
 * BaseRsp<ChangeBtnResp>.
 */
package com.zalravo.shipping.changemanager.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

public class ChangeBtnReq extends BaseNewRequest<BaseRsp<ChangeBtnResp>> {
    public String changeId;
    /**
     * 同意或拒绝
     * YES： 同意
     * NO：  拒绝
     */
    public String carrierAgreeResult;
    /**
     * 拒绝提交的字段，自控非必填
     */
    public String carrierHandleRemarks;

    public ChangeBtnReq() {
        super("ship-app/shipOrder/change/changeInfo");
    }
}
