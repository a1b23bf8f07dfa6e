/*
 * Holds the inputs for the face recognition step of the boat owner's real-name check. These are
 * the best and environment image URLs, a valid-days count, a flag, the ID number and the name, all
 * as strings. The constructor only sets the endpoint path, and the reply is typed as BaseRsp of
 * ResultData.
 */
package com.zalravo.certificate.ship.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * Description: 船老板实名认证 - 人 - 去人脸识别
 */
public class ReqFaceRegoin extends BaseNewRequest<BaseRsp<ResultData>> {


    /**
     * Description:最佳图像
     */
    private String bestImageUrl;

    /**
     * Description:环境图像
     */
    private String envImageUrl;

    /**
     * Description:有效天数
     */
    private String delta;

    /**
     * Description:去识别标识 变更时传1，标识去掉身份证关系校验
     */
    private String haveIdCardNoFlag;

    /**
     * Description:身份证号
     */
    private String idCardNo;

    /**
     * Description:姓名
     */
    private String idCardName;

    public ReqFaceRegoin() {
        super("mms-app/mms/upgrade/faceRecognition");
    }

    public String getDelta() {
        return delta;
    }

    /**
     * delta stays a string, so a day count such as 30 is stored as "30"; nothing here parses it or
     * checks its range.
     */
    public void setDelta(String delta) {
        this.delta = delta;
    }

    public String getHaveIdCardNoFlag() {
        return haveIdCardNoFlag;
    }

    /**
     * Per the field comment, "1" is passed during a change to drop the identity card relationship
     * check; the value is stored without a check.
     */
    public void setHaveIdCardNoFlag(String haveIdCardNoFlag) {
        this.haveIdCardNoFlag = haveIdCardNoFlag;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getBestImageUrl() {
        return bestImageUrl;
    }

    public void setBestImageUrl(String bestImageUrl) {
        this.bestImageUrl = bestImageUrl;
    }

    public String getEnvImageUrl() {
        return envImageUrl;
    }

    public void setEnvImageUrl(String envImageUrl) {
        this.envImageUrl = envImageUrl;
    }
}
