package com.zalravo.certificate.shipmanage.req;

import com.zalravo.certificate.shipmanage.bean.VehicleExamineTypeCount;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

/**
 * 船舶审核各个状态数量
 */
public class ReqShipCount extends BaseNewRequest<BaseRsp<VehicleExamineTypeCount>> {
    /**
     * No parameters are set. The response is read as VehicleExamineTypeCount.
     */
    public ReqShipCount() {
        super("mms-app/shipping/getUserShippingCount");
    }
}
