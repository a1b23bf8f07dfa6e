/*
 * Verify-code check reply; isSaas picks the model's onPhoneExist path over
 * onCheckVerifyCodeSuccess.
 */
package com.zalravo.shipping.user.register.model;

import com.zalravo.comm.http.entity.ResultData;

public class ERegisterCheckCode extends ResultData {

    boolean isSaas;

    public boolean isSaas() {
        return isSaas;
    }

    public void setSaas(boolean saas) {
        isSaas = saas;
    }
}
