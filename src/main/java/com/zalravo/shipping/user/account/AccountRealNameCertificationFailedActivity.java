/*
 * Shows the real-name certification failure screen, started for a result, whose only wired action
 * is the retry button.
 */
package com.zalravo.shipping.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.shipping.R;

public class AccountRealNameCertificationFailedActivity extends AbstractLifecycleActivity {

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AccountRealNameCertificationFailedActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_realname_certification_failed_activity);
        UtilStatus.initStatus(this, -1);
        initView();
    }

    private void initView() {
        TextView tvReface = findViewById(R.id.tv_carowner_reface);
        tvReface.setOnClickListener(view -> {
            // Retry reports RESULT_OK under the request code the caller passed to start, then
            // closes this screen.
            setResult(RESULT_OK);
            finish();
        });
    }
}
