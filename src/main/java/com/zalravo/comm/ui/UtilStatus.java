/*
 * Paints a window's status bar a solid colour. From Android M on, it also switches the status
 * icons to dark on bright colours and back to light on dark ones.
 */
package com.zalravo.comm.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of a screen. On a light colour the status icons turn dark so they stay
 * readable.
 */
public class UtilStatus {

    public static void initStatus(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect with translucent status off and the window drawing
        // the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // Starts from the current flags so other system UI flags stay set.
            int flags = decor.getSystemUiVisibility();
            if (isLight(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    private static boolean isLight(int color) {
        // Weighted channel sum scaled to 0..1: white gives 1.0, pure red 0.299, and yellow
        // (255,255,0) about 0.886, so of these only white and yellow pass 0.7.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.7;
    }
}
