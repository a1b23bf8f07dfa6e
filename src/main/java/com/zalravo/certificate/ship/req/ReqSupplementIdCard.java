/*
 * Submits supplementary identity images for review when a vehicle is changed: the front and back
 * ID card URLs plus a person-with-vehicle picture URL. All three start null and are set through
 * setters, and the reply is typed as BaseRsp of ResultData.
 */
package com.zalravo.certificate.ship.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * Description: 更换车辆-人-补充认证（提交审核）
 */
public class ReqSupplementIdCard extends BaseNewRequest<BaseRsp<ResultData>> {


    /**
     * Description:前端身份证URL
     */
    private String frontIdCardUrl;

    /**
     * Description:后端身份证URL
     */
    private String negativeIdCardUrl;
    /**
     * Description:车人图片
     */
    private String personCarUrl;

    public ReqSupplementIdCard() {
        super("mms-app/mms/upgrade/supplementIdCardImage");
    }

    public String getFrontIdCardUrl() {
        return frontIdCardUrl;
    }

    /**
     * Takes the URL string of an image that has already been uploaded, as the other two setters
     * do; nothing here uploads or checks it.
     */
    public void setFrontIdCardUrl(String frontIdCardUrl) {
        this.frontIdCardUrl = frontIdCardUrl;
    }

    public String getNegativeIdCardUrl() {
        return negativeIdCardUrl;
    }

    public void setNegativeIdCardUrl(String negativeIdCardUrl) {
        this.negativeIdCardUrl = negativeIdCardUrl;
    }

    public String getPersonCarUrl() {
        return personCarUrl;
    }

    public void setPersonCarUrl(String personCarUrl) {
        this.personCarUrl = personCarUrl;
    }
}
