/*
 * The three fields have getters only; nothing in this class assigns them, so they are null until
 * filled from outside its code.
 */
package com.zalravo.certificate.ship.bean;

import com.zalravo.comm.http.entity.ResultData;

/**
 * 已认证的身份证信息：姓名、证件号与有效期，用于回填实名认证页。
 */
public class CardInfo extends ResultData {
    private String userName;
    private String cardNo;
    private String validity;

    public String getUserName() {
        return userName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getValidity() {
        return validity;
    }
}
