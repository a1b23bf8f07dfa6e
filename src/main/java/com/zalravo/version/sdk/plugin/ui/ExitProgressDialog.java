/*
 * Activity that ends the app after plugin updates, either after the user confirms or at once.
 * startUI launches it from the manager's context on the UI thread, posting through UI_I when
 * called from another thread, and does nothing if that context is null. onCreate reads
 * SDKConfig.showExitDilaog to choose between showing the confirm layout and calling killAppProcess
 * directly. killAppProcess kills the app's other processes, relaunches the launcher Activity and
 * then kills the current process.
 */
package com.zalravo.version.sdk.plugin.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalravo.plugin.sdk.R;
import com.zalravo.version.sdk.SDKConfig;
import com.zalravo.version.sdk.ZVersionManager;
import com.zalravo.version.sdk.utils.threads.UI_I;

import java.util.List;

public class ExitProgressDialog extends Activity {

    public static void startUI() {
        if (UI_I.isMainUI()) {
            Context context = ZVersionManager.getInstance().getContext();
            if (context != null) {
                Intent intent = new Intent(context, ExitProgressDialog.class);
                // NEW_TASK is required because the context may not be an Activity. CLEAR_TOP
                // brings an existing instance of this screen to the front instead of stacking
                // another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // Off the UI thread the same launch is posted. The context is looked up when the
            // Runnable runs, not when it is posted.
            UI_I.threadUI(new Runnable() {
                @Override
                public void run() {
                    Context context = ZVersionManager.getInstance().getContext();
                    if (context != null) {
                        Intent intent = new Intent(context, ExitProgressDialog.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SDKConfig.showExitDilaog) {
            setContentView(R.layout.version_sdk_plugin_exit_dialog);
            findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only closes this screen and leaves every process running.
                    finish();
                }
            });
            findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    killAppProcess();
                }
            });
        } else {
            killAppProcess();
        }
    }

    private void killAppProcess() {
        android.app.ActivityManager mActivityManager = (android.app.ActivityManager) getSystemService(android.content.Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        // Every listed process except the current one is killed first, so the current process
        // lives long enough to send the relaunch Intent.
        for (android.app.ActivityManager.RunningAppProcessInfo process : mList) {
            if (process.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(process.pid);
            }
        }
        moveTaskToBack(true);
        Intent intent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The relaunch is requested before the app's own process is killed. CLEAR_TASK makes the
        // launcher Activity start in a fresh task.
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
