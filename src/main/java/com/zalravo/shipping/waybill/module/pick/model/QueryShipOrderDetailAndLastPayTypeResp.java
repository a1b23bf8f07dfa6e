/*
 * Response payload that extends ResultData and carries one nested delistBriefDetail describing the
 * order. Every field in it is a public String except mergeIntoTailFlag, a boolean, and
 * oilRateList, a list of strings.
 */
package com.zalravo.shipping.waybill.module.pick.model;

import com.zalravo.comm.http.entity.ResultData;

import java.util.ArrayList;

public class QueryShipOrderDetailAndLastPayTypeResp extends ResultData {

    public DelistBriefDetailDTO delistBriefDetail;

    /**
     * Codes and flags such as strongMatch, subsidiaryFlag and payType are held as strings, so
     * callers compare them as text rather than as numbers or booleans.
     */
    public static class DelistBriefDetailDTO {
        public String despatchConsMobile;
        public String despatchPort;
        public String despatchProvince;
        public String deliverConsMobile;
        public String despatchSpareMobile;
        public String despatchConsName;
        public String deliverSpareMobile;
        public String orderId;
        public String deliverPort;
        public String despatchWharf;
        public String deliverConsName;
        public String deliverConsDetailAddr;
        public String bigCarrierManageMoney;
        public String strongMatch;
        public String payType;
        public String deliverWharf;
        public String oilRate;
        public String money;
        public String weight;
        public String deliverProvince;
        public String logoPic;
        /**
         * The only boolean field, so when the value is never set it stays false rather than null.
         */
        public boolean mergeIntoTailFlag;
        public String keywordShowFlag;
        public String freightType;
        public String cardId;
        public String despatchConsDetailAddr;
        public String appointCarrierUserId;
        public String subsidiaryFlag;
        public String showPolicyWordFlag;
        public String cardType;
        public String readPayType;
        public String hasBingBankCardCode;
        public String hasBingBankCardMsg;
        public String allCargoName;
        public String bankNo;
        public String bankName;
        public ArrayList<String> oilRateList;
    }
}
