/*
 * Shows the face-check failure screen for a caller that waits on a result. The single button sets
 * RESULT_OK and closes the screen, and the caller decides what to do next from that result.
 * Leaving by Back keeps Android's default RESULT_CANCELED.
 */
package com.zalravo.plugin.wisdom.bank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.plugin.wisdom.R;

public class WisdomFaceFailedActivity extends AbstractLifecycleActivity {

    /**
     * Needs an Activity rather than any Context, because startActivityForResult is an Activity
     * method and the result comes back to it under requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, WisdomFaceFailedActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_bank_failed_activity);
        UtilStatus.initStatus(this, Color.WHITE);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_carowner_reface).setOnClickListener(v -> {
            // 重新认证：关闭本页并告知调用方重新发起认证
            setResult(Activity.RESULT_OK);
            finish();
        });
    }
}
