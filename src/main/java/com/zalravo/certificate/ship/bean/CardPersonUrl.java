/*
 * Holds three photo address strings for a person's identity check on top of whatever the
 * ResultData parent carries, each read and written through a plain getter and setter.
 */
package com.zalravo.certificate.ship.bean;

import com.zalravo.comm.http.entity.ResultData;

public class CardPersonUrl extends ResultData {

    /**
     * None of the three fields is given a default or checked, so each getter returns null until
     * its setter runs, and any string, including an empty one, is accepted.
     */
    private String frontIdCardUrl; // 身份证正面
    private String negativeIdCardUrl; // 身份证反面
    private String personCarUrl; // 手持身份证照片

    public String getFrontIdCardUrl() {
        return frontIdCardUrl;
    }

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
