package com.zalravo.comm.utils.imageselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of zoomable pictures. A pinch that ends with one finger can hand the pager a pointer
 * index it no longer has; that touch is dropped instead of crashing.
 */
public class ImagePreviewViewPager extends ViewPager {

    public ImagePreviewViewPager(Context context) {
        super(context);
    }

    public ImagePreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
