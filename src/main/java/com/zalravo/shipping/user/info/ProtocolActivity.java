/*
 * Lists the platform's agreements and, on tap, opens each as a web page built from the configured
 * base URL plus a document path; the last row starts the personal-data download flow instead.
 * bindView wires five rows to this activity, and onClick picks the target by view id.
 */
package com.zalravo.shipping.user.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.ui.BaseActivity;
import com.zalravo.comm.x5.X5WebActivity;
import com.zalravo.shipping.R;

/**
 * describe: 服务协议
 */
public class ProtocolActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProtocolActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.protocol_activty;
    }

    @Override
    protected void bindView(@Nullable Bundle savedInstanceState) {
        TextView tvProtocol1 = findViewById(R.id.tvProtocol1);
        TextView tvProtocol2 = findViewById(R.id.tvProtocol2);
        TextView tvProtocol3 = findViewById(R.id.tvProtocol3);
        TextView tvProtocol4 = findViewById(R.id.tvProtocol4);
        TextView tvProtocol7 = findViewById(R.id.tvProtocol7);
        tvProtocol1.setOnClickListener(this);
        tvProtocol2.setOnClickListener(this);
        tvProtocol3.setOnClickListener(this);
        tvProtocol4.setOnClickListener(this);
        tvProtocol7.setOnClickListener(this);
    }

    /**
     * Nothing is loaded; the screen is static.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, not else-ifs, but a view has one id, so at most one branch
        // runs per click.
        if (v.getId() == R.id.tvProtocol1) {
            // Here the base URL and the relative path are joined by string concatenation, and the
            // title comes before the URL.
            X5WebActivity.startContentUI(this, "云途平台交易规则", HttpURLConfig.getWebUrl() + "form_h5/documents/acceptChk1_cyr_h5.html");
        }
        if (v.getId() == R.id.tvProtocol2) {
            X5WebActivity.startContentUI(this, "云途服务协议", HttpURLConfig.getWebUrl() + "form_h5/documents/zczyService.html");
        }
        if (v.getId() == R.id.tvProtocol3) {
            X5WebActivity.startContentUI(this, "隐私协议", HttpURLConfig.getWebUrl() + "form_h5/documents/doubleList/zczyShipPrivacyList.html");
        }
        if (v.getId() == R.id.tvProtocol4) {
            X5WebActivity.startContentUI(this, "授权协议", HttpURLConfig.getWebUrl() + "form_h5/documents/authorize.html");
        }
        if (v.getId() == R.id.tvProtocol7) {
            // Starts the verification step, whose start method also sets FLAG_ACTIVITY_NEW_TASK.
            PersonDownLoadActivity.startUI(this);
        }
    }
}
