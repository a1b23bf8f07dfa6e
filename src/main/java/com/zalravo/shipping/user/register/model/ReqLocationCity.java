/*
 * Request for area codes from a location fix, replying with ELocationCity; setAddressTxt joins
 * province, city and district with @, e.g. "P@C@D".
 */
package com.zalravo.shipping.user.register.model;

import com.amap.api.location.AMapLocation;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

public class ReqLocationCity extends BaseNewRequest<BaseRsp<ELocationCity>> {

    String addressTxt;

    public ReqLocationCity() {
        super("mms-app/area/getAreaCodeByAddress");
    }

    public void setAddressTxt(AMapLocation aMapLocation) {
        this.addressTxt = aMapLocation.getProvince() + "@" + aMapLocation.getCity() + "@" + aMapLocation.getDistrict();
    }
}
