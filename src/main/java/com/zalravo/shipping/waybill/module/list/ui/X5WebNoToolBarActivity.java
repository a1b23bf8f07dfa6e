/*
 * Opens X5WebActivity's web screen with its title bar hidden by default. The static starters pass
 * the URL, and optionally a title and a flag, as extras that bindView reads after the parent's
 * bindView has run.
 */
package com.zalravo.shipping.waybill.module.list.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalravo.comm.x5.X5WebActivity;

/**
 * An H5 page shown full screen: the same web screen as X5WebActivity, without its title bar
 * (the page brings its own).
 */
public class X5WebNoToolBarActivity extends X5WebActivity {

    public static void startContentUI(Context context, String url) {
        Intent intent = new Intent(context, X5WebNoToolBarActivity.class);
        intent.putExtra("extra_url", url);
        // A non-Activity context has no task to join, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** With [showTitle] the title bar stays, showing [title]. */
    public static void startContentUI(Context context, String url, String title, boolean showTitle) {
        Intent intent = new Intent(context, X5WebNoToolBarActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_show_title", showTitle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void bindView(@Nullable Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        // The one-argument starter never sets extra_show_title, so its default false hides the
        // bar.
        if (!getIntent().getBooleanExtra("extra_show_title", false)) {
            toolber.setVisibility(View.GONE);
        }
    }
}
