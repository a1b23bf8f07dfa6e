// Stand-in for the UnionPay payment SDK (com.unionpay). There is no UnionPay here: no wallet is
// installed, and a payment is never made; startPay answers the activity (request code 10, as the
// SDK does) with Pay_result "cancel".
package com.unionpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    public static final int REQUEST_CODE_PAY = 10;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        Intent result = new Intent().putExtra("Pay_result", "cancel");
        try {
            activity.createPendingResult(REQUEST_CODE_PAY, result, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                    .send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException ignored) {
        }
        return 0;
    }

    public static boolean checkWalletInstalled(Context context) {
        return false;
    }
}
