/*
 * Lists the permission kinds the app uses; tapping any of the six rows opens the system permission
 * settings through PermissionUtil, with no per-row handling.
 */
package com.zalravo.shipping.user.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.permission.PermissionUtil;
import com.zalravo.shipping.R;

public class PrivacySettingActivity extends AbstractLifecycleActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivacySettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_privacy_setting_activity);
        // The rows are not kept in fields because onClick does not need to tell them apart.
        findViewById(R.id.tv_lbs).setOnClickListener(this);
        findViewById(R.id.tv_caren).setOnClickListener(this);
        findViewById(R.id.tv_call).setOnClickListener(this);
        findViewById(R.id.tv_sdcard).setOnClickListener(this);
        findViewById(R.id.tv_txl).setOnClickListener(this);
        findViewById(R.id.tv_sms).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // v is ignored, so every row leads to the same settings screen.
        PermissionUtil.startSettingPermissionActivity(this);
    }
}
