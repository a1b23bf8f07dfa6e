/*
 * Builds the request that uploads location data in batches, tagged with a business type, and sends
 * it to the location URL.
 */
package com.zalravo.shipping.location;

import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

/**
 * 批量上传 位置信息
 */
public class ReqLocationBatch extends BaseNewRequest<BaseRsp> {

    int businessType;
    Object lbsData;

    /**
     *
     * @param businessType 业务类型
     * @param locationInfo 定位信息
     */
    public ReqLocationBatch(int businessType, Object locationInfo) {
        // The "shipCollectData" name is passed on to the base request.
        super("shipCollectData");
        this.businessType = businessType;
        this.lbsData = locationInfo;
    }

    @Override
    public Object buildParam() {
        // The parameters come entirely from the base class.
        return super.buildParam();
    }

    @Override
    public String getUrl(String key) {
        // The key is ignored, so every call returns the same location URL.
        return HttpURLConfig.getLocationUrl();
    }

}
