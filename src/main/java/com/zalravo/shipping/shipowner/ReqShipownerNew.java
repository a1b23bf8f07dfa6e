/*
 * Request to the addShipOwnerV2 endpoint. The caller fills its public fields: the new owner's name
 * and mobile number, a verification code and its type, and the permission ids to grant.
 */
package com.zalravo.shipping.shipowner;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

import java.util.List;

public class ReqShipownerNew extends BaseNewRequest<BaseRsp<ResultData>> {

    public ReqShipownerNew() {
        super("/mms-app/mms/unitShip/addShipOwnerV2");
    }

    public String userName;
    public String mobile;
    public String verifyCode;
    public String verifyCodeType;
    public List<String> permissionIds;
}
