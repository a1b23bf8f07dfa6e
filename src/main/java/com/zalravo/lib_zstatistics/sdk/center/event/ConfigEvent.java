/*
 * Carries identity values set through chained setters and, when SDKCenter runs it, copies them
 * into the shared static fields of Const for other code to read. The account is stored encrypted
 * with the configured app secret. Nothing is copied unless a user id is present.
 */
package com.zalravo.lib_zstatistics.sdk.center.event;

import android.text.TextUtils;

import com.zalravo.lib_zstatistics.sdk.base.Event;
import com.zalravo.lib_zstatistics.sdk.center.Const;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.utils.AESUtils;

public class ConfigEvent implements Event {

    String udid;
    String account;
    String userId;

    public ConfigEvent setUdid(String udid) {
        this.udid = udid;
        return this;
    }

    public ConfigEvent setAccount(String account) {
        this.account = account;
        return this;
    }

    public ConfigEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ConfigEvent setUserId(String userId, String account) {
        this.userId = userId;
        this.account = account;
        return this;
    }

    @Override
    public boolean beforeTask(SDKCenter instance) throws Exception {
        if (!TextUtils.isEmpty(userId)) {
            Const.userId = userId;
            Const.account = AESUtils.encrypt(instance.getConfig().getAppSecret(), account);
            if (!TextUtils.isEmpty(udid)) {
                Const.udid = udid;
            }
        }
        return false;
    }
}
