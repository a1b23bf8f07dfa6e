package com.zalravo.plugin.wisdom.postdata;

/**
 * Bus event: a bank card was added (success true) from the add-card screens.
 */
public class RxAddBankSuccess {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
