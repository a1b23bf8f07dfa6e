/*
 * Request to the delShipOwner endpoint that removes a ship owner relation. It carries only the
 * relId, copied from the given EShipowner when the request is built.
 */
package com.zalravo.shipping.shipowner;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

public class ReqShipownerDel extends BaseNewRequest<BaseRsp<ResultData>> {

    public ReqShipownerDel(EShipowner eShipowner) {
        super("/mms-app/mms/unitShip/delShipOwner");
        this.relId = eShipowner.getRelId();
    }

    String relId;

}
