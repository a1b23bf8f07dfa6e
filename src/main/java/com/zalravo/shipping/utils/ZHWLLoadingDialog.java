/*
 * A bare spinner dialog: a ProgressBar on a transparent window, built fresh by getInstance on each
 * call. Its show and showUnCancelable set cancelability right before showing, so one instance can
 * switch between the two.
 */
package com.zalravo.shipping.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * 旧版加载中对话框
 */
public class ZHWLLoadingDialog extends Dialog {

    private ZHWLLoadingDialog(Activity context) {
        super(context);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static ZHWLLoadingDialog getInstance(Activity context) {
        return new ZHWLLoadingDialog(context);
    }

    @Override
    public void show() {
        setCancelable(true);
        super.show();
    }

    public void showUnCancelable() {
        setCancelable(false);
        super.show();
    }
}
