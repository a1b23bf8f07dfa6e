package com.zalravo.comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The title bar of the screens: back on the left (finishes the screen unless
 * setLeftOnClickListener replaces it), the title in the middle, an action on the right.
 * The bar itself is the one in certificate.shipmanage.wight; this adds the listener type the
 * screens hand to it.
 */
public class AppToolber extends com.zalravo.certificate.shipmanage.wight.AppToolber {

    public AppToolber(@NonNull Context context) {
        super(context);
    }

    public AppToolber(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppToolber(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Click of the left or right part of the bar. */
    public interface ImageOnClickListener extends View.OnClickListener {
    }
}
