/*
 * Full-screen waiting Activity shown while a plugin loads, closed either by a tap on its content
 * or by a broadcast. startUI opens it on the UI thread. actionDismiss sends ACTION_INTENT_FILTER
 * through the application context. Any live instance picks that up through the receiver registered
 * in onCreate and removed in onDestroy.
 */
package com.zalravo.version.sdk.plugin.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.zalravo.plugin.sdk.R;
import com.zalravo.version.sdk.utils.threads.UI_I;

public class LoadProgressDialog extends Activity {

    public static final String ACTION_INTENT_FILTER = "action_dismiss_LoadProgressDialog";

    public static void startUI(Context context) {
        if (UI_I.isMainUI()) {
            Intent intent = new Intent(context, LoadProgressDialog.class);
            // Combined with NEW_TASK, CLEAR_TASK clears the target task before this Activity
            // starts in it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {
            UI_I.threadUI(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, LoadProgressDialog.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    public static void actionDismiss(Context context) {
        // A dismiss sent before onCreate has registered the receiver is not received, so the
        // screen then stays until it is tapped.
        context.getApplicationContext().sendBroadcast(new Intent(ACTION_INTENT_FILTER));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_sdk_plugin_wait_dialog);
        findViewById(R.id.fy_conetnt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        registerReceiver(receiver, new IntentFilter(ACTION_INTENT_FILTER));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The isFinishing check stops a second dismiss broadcast from calling finish again on
            // a screen that is already closing.
            if (!isFinishing()) {
                finish();
            }
        }
    };
}
