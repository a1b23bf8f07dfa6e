// Stand-in for the CCB payment SDK (com.ccb.ccbnetpay). There is no CCB payment here: starting a
// payment closes the wait dialog and reports the payment as cancelled to the activity when it listens
// (SyncMessageReminder.OnSyncMessageReceivedListener). Nothing is ever paid.
package com.ccb.ccbnetpay;

import android.app.Activity;

import com.ccb.ccbnetpay.dialog.CCBProgressDialog;
import com.ccb.ccbnetpay.util.SyncMessageReminder;

public class CcbNetPay {

    public static final int TYPE_CANCELLED = 1;

    private final Activity activity;
    private final CCBProgressDialog dialog;

    public CcbNetPay(Activity activity, CCBProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void doStartH5(String params) {
        activity.runOnUiThread(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (activity instanceof SyncMessageReminder.OnSyncMessageReceivedListener) {
                ((SyncMessageReminder.OnSyncMessageReceivedListener) activity).receivedMessage(TYPE_CANCELLED, "支付已取消");
            }
        });
    }
}
