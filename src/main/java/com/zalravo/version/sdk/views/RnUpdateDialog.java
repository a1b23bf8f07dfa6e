/*
 * Builds the dialogs shown around a module update: a progress dialog that the caller shows and
 * dismisses, and two update prompts that report the user's choice to an RnUpdateListener. None of
 * the three can be cancelled, so the user can leave a prompt only through its buttons.
 */
package com.zalravo.version.sdk.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

/**
 * RN 模块更新的提示框
 */
public final class RnUpdateDialog {

    private RnUpdateDialog() {
    }

    /**
     * 重载 Bundle 时的等待框（调用方负责 show / dismiss）
     */
    public static ProgressDialog showUpdateProgress(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("正在更新，请稍候...");
        // Back and outside taps can't dismiss it during the reload. It is returned without being
        // shown, so it appears only once the caller calls show.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 强制更新：只能同意
     */
    public static void showForceUpdateTip(Activity activity, RnUpdateListener listener) {
        // With no negative button and cancelling switched off, the update button is the only way
        // out, so this prompt calls onAgree and never calls onReject.
        new AlertDialog.Builder(activity)
                .setTitle("更新提示")
                .setMessage("当前模块有新版本，需要更新后才能继续使用")
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> listener.onAgree())
                .show();
    }

    public static void showUpdateTipDialog(Activity activity, RnUpdateListener listener) {
        // Cancelling is switched off, so the listener hears only from one of the two buttons,
        // never from the back key or an outside tap.
        new AlertDialog.Builder(activity)
                .setTitle("更新提示")
                .setMessage("当前模块有新版本，是否立即更新？")
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> listener.onAgree())
                .setNegativeButton("取消", (dialog, which) -> listener.onReject())
                .show();
    }
}
