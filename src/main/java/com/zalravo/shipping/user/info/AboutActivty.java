/*
 * Shows the about screen and opens documents in the in-app web page: two policy pages built from
 * the configured web base URL, and the public ICP filing site. Each tap starts a new
 * X5WebActivity, and the screen keeps no state beyond its three click listeners.
 */
package com.zalravo.shipping.user.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.x5.X5WebActivity;
import com.zalravo.shipping.R;

public class AboutActivty extends FragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivty.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activty);
        UtilStatus.initStatus(this, Color.WHITE);

        TextView tv_servillse = findViewById(R.id.servillse);

        TextView contascte = findViewById(R.id.contascte);

        TextView tvIcp = findViewById(R.id.tv_icp);

        //用户授权协议
        tv_servillse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getWebUrl receives the relative path as an argument here, so HttpURLConfig joins
                // the base and the path.
                String url =HttpURLConfig.getWebUrl("form_h5/documents/authorize.html");
                X5WebActivity.start(AboutActivty.this,url,"用户授权协议");
            }
        });

        contascte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url =HttpURLConfig.getWebUrl("form_h5/documents/doubleList/zczyShipPrivacyList.html");
                X5WebActivity.start(AboutActivty.this,url,"隐私政策");
            }
        });

        // The filing site is a fixed absolute address rather than a path under the configured
        // base, and it opens with an empty title.
        tvIcp.setOnClickListener(view -> X5WebActivity.start(this,"https://beian.miit.gov.cn/",""));
    }
}
