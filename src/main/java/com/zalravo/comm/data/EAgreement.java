package com.zalravo.comm.data;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * One platform agreement as the treaty list gives it, and the key a screen looks agreements up
 * with (its supportFlag and the user type in targetScope).
 */
public class EAgreement {

    public String contentId;
    /** 协议名称 */
    public String contentDesc;
    /** 页面地址 */
    public String url;
    /** 业务场景 */
    public String supportFlag;
    /** 适用的用户类型, comma separated; empty means every type. */
    public String targetScope;
    /** 是否勾选展示 */
    public boolean hookShow;

    public static EAgreement newEAgreement(String supportFlag) {
        EAgreement agreement = new EAgreement();
        agreement.supportFlag = supportFlag;
        return agreement;
    }

    /**
     * True when this agreement fits [find]: the same supportFlag, if find names one, and a
     * targetScope that includes find's user type, if both name one.
     */
    public boolean query(EAgreement find) {
        if (find == null) {
            return true;
        }
        if (!TextUtils.isEmpty(find.supportFlag) && !TextUtils.equals(find.supportFlag, supportFlag)) {
            return false;
        }
        if (TextUtils.isEmpty(find.targetScope) || TextUtils.isEmpty(targetScope)) {
            return true;
        }
        return Arrays.asList(targetScope.split(",")).contains(find.targetScope);
    }

    public String getSupportFlag() {
        return supportFlag;
    }

    public void setSupportFlag(String supportFlag) {
        this.supportFlag = supportFlag;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isHookShow() {
        return hookShow;
    }

    public void setHookShow(boolean hookShow) {
        this.hookShow = hookShow;
    }

    public void setTargetScope(String targetScope) {
        this.targetScope = targetScope;
    }
}
