// Stand-in for the CCB payment SDK (com.ccb.ccbnetpay): the "please wait" dialog shown while a
// payment starts.
package com.ccb.ccbnetpay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

public class CCBProgressDialog extends Dialog {

    public CCBProgressDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setCancelable(false);
    }

    public void showDialog() {
        show();
    }
}
