/*
 * Holds the inputs for an addShippingApply call. It is a BaseNewRequest subclass whose constructor
 * fixes the path and whose generic argument types the reply as BaseRsp<ResultData>. Callers
 * construct it and then fill the fields through setters. Unlike the other shipping requests here,
 * it carries certificates as two List<String> fields rather than one String per picture slot.
 */
package com.zalravo.certificate.shipmanage.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

import java.util.List;

public class ReqAddShippingApply extends BaseNewRequest<BaseRsp<ResultData>> {
    /**
     * This is the only constructor, so every instance carries the same fixed path string and the
     * target cannot vary from one call to the next.
     */
    public ReqAddShippingApply() {
        super("mms-app/shipping/addShippingApply");
    }
    /**
     * No field has an initializer and no setter checks its argument, so any field left unset, or
     * set to null or an empty string, keeps that value as given.
     */
    private String applyId;
    private String shippingId;
    private String shippingNm;
    private String shippingOwner;
    private String ownFlag;
    private String ownRelation;
    private String verifyType;
    private List<String> certList;
    private List<String> domesticRelationCertList;
    private String domesticRelation;

    public String getShippingId() {
        return shippingId;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }

    public String getDomesticRelation() {
        return domesticRelation;
    }

    public void setDomesticRelation(String domesticRelation) {
        this.domesticRelation = domesticRelation;
    }

    public List<String> getDomesticRelationCertList() {
        return domesticRelationCertList;
    }

    public void setDomesticRelationCertList(List<String> domesticRelationCertList) {
        this.domesticRelationCertList = domesticRelationCertList;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getShippingNm() {
        return shippingNm;
    }

    public void setShippingNm(String shippingNm) {
        this.shippingNm = shippingNm;
    }

    public String getShippingOwner() {
        return shippingOwner;
    }

    public void setShippingOwner(String shippingOwner) {
        this.shippingOwner = shippingOwner;
    }

    public String getOwnFlag() {
        return ownFlag;
    }

    public void setOwnFlag(String ownFlag) {
        this.ownFlag = ownFlag;
    }

    public String getOwnRelation() {
        return ownRelation;
    }

    public void setOwnRelation(String ownRelation) {
        this.ownRelation = ownRelation;
    }

    public List<String> getCertList() {
        return certList;
    }

    /**
     * The setter keeps the caller's list reference rather than a copy, so adding to or clearing
     * that list afterwards changes what this request holds; a null list is stored as null.
     */
    public void setCertList(List<String> certList) {
        this.certList = certList;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }
}
