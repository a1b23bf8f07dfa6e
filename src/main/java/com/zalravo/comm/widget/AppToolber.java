package com.zalravo.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalravo.comm.R;

/**
 * The title bar of the screens: back on the left (finishes the screen unless
 * setLeftOnClickListener replaces it), the title in the middle, an action on the right.
 * The bar itself is the one in certificate.shipmanage.wight; this adds the listener type the
 * screens hand to it.
 */
public class AppToolber extends com.zalravo.certificate.shipmanage.wight.AppToolber {

    public AppToolber(@NonNull Context context) {
        this(context, null);
    }

    public AppToolber(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppToolber(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A bar given showLeft false (a main tab's bar, with no screen to go back from) has no
        // left part; any other bar given neither a left icon nor a left text shows the back arrow.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AppToolberStyle);
        boolean showLeft = array.getBoolean(R.styleable.AppToolberStyle_showLeft, true);
        array.recycle();
        if (!showLeft) {
            getTvLeft().setVisibility(GONE);
        } else if (TextUtils.isEmpty(getTvLeft().getText()) && getTvLeft().getCompoundDrawables()[0] == null) {
            Drawable back = ContextCompat.getDrawable(context, R.drawable.comm_back);
            getTvLeft().setCompoundDrawablesWithIntrinsicBounds(back, null, null, null);
        }
    }

    /** Click of the left or right part of the bar. */
    public interface ImageOnClickListener extends View.OnClickListener {
    }
}
