package com.zalravo.plugin.wisdom.bank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalravo.comm.x5.X5WebActivity;

/**
 * The relatives' card H5 page (why a take-out goes to a relative's card), shown in the app's web
 * screen under the page's own title.
 */
public class WisdomFamilyX5WebActivity extends X5WebActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WisdomFamilyX5WebActivity.class);
        intent.putExtra("extra_url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
