/*
 * Holds the logged-in member's fields as parsed from the login answer; the accessors only copy
 * values, and getRelation derives the role by passing this object to Relation.builder. Codes such
 * as examineType, readProtocol and wheterChangePassword stay as the server's text, so callers
 * compare strings. subType, childId, signId, mac and the flag fields have getters only, so they
 * change only when the whole object is parsed again and put back into the cache.
 */
package com.zalravo.comm.data.entity;

import com.zalravo.comm.data.role.IRelation;
import com.zalravo.comm.data.role.Relation;
import com.zalravo.comm.http.entity.ResultData;

/**
 * The logged-in member as the login answer gives it. CommServer.getUserServer() keeps it in the
 * persistent cache under LOGIN_KEY.
 */
public class ELogin extends ResultData {

    /**
     * UserServer.isLogin counts this login only while this is non-empty.
     */
    private String userId;
    private String userName;
    private String memberName;
    /** 身份证号 */
    private String idCardNo;
    private String mobile;
    /** 用户类型 */
    private String userType;
    /** 认证状态 0 审核中 1 通过 2 未通过 */
    private String examineType;
    /** 子账号类型,非空即子账号 */
    private String subType;
    private String childId;
    private String ssoTokenId;
    private String signId;
    /** 设备标识 */
    private String mac;
    /** 1: 需阅读协议 */
    private String readProtocol;
    /** 1: 尚未选择用户类型 */
    private String notUserType;
    /** 1: 需强制修改密码 */
    private String wheterChangePassword;

    /** true: 账号已注销 */
    private boolean exitsAndDel;
    /** true: 货主账号 */
    private boolean hZAccunt;

    /**
     * Both boolean flags stay false when the answer leaves them out, since primitives default to
     * false.
     */
    public boolean isExitsAndDel() {
        return exitsAndDel;
    }

    public boolean isHZAccunt() {
        return hZAccunt;
    }

    public IRelation getRelation() {
        // Built from the current userType on every call, so a switched type shows at once.
        return Relation.builder(this);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Relation maps this code to a role; null is read as "", which matches no role list.
     */
    public String getUserType() {
        return userType;
    }

    /**
     * A Relation copies the type when it is built, so one obtained before this call keeps
     * reporting the old role; only later getRelation calls see the change.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getExamineType() {
        return examineType;
    }

    public void setExamineType(String examineType) {
        this.examineType = examineType;
    }

    public String getSubType() {
        return subType;
    }

    public String getChildId() {
        return childId;
    }

    public String getSsoTokenId() {
        return ssoTokenId;
    }

    public void setSsoTokenId(String ssoTokenId) {
        this.ssoTokenId = ssoTokenId;
    }

    public String getSignId() {
        return signId;
    }

    public String getMac() {
        return mac;
    }

    public String getReadProtocol() {
        return readProtocol;
    }

    public String getNotUserType() {
        return notUserType;
    }

    public String getWheterChangePassword() {
        return wheterChangePassword;
    }
}
