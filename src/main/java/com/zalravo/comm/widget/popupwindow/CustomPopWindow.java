/*
 * Wraps a focusable PopupWindow built from PopupWindowBuilder's fields: the content view at its
 * width and height, a transparent background and outside touch, so a tap outside closes it. Input
 * and soft-input modes and the dismiss listener are applied only when the builder set them. The
 * popup is shown with showAsDropDown or showAtLocation.
 */
package com.zalravo.comm.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow made by PopupWindowBuilder: a content view at the given size, closed by an
 * outside tap or dissmiss().
 */
public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindowBuilder builder, Context context) {
        // The last argument makes the popup focusable; width and height default to WRAP_CONTENT,
        // and setView must have been called.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // -1 means the builder left the mode unset, so the platform default stays.
        if (builder.inputMethodMode != -1) {
            popupWindow.setInputMethodMode(builder.inputMethodMode);
        }
        if (builder.softInputMode != -1) {
            popupWindow.setSoftInputMode(builder.softInputMode);
        }
        if (builder.onDismissListener != null) {
            popupWindow.setOnDismissListener(builder.onDismissListener);
        }
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        // The check makes a second call do nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public PopupWindow getPopupWindow() {
        // Gives access to PopupWindow settings the builder lacks.
        return popupWindow;
    }

    public static class PopupWindowBuilder {
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 marks both modes as not set.
         */
        private int inputMethodMode = -1;
        private int softInputMode = -1;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setInputMethodMode(int mode) {
            this.inputMethodMode = mode;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int mode) {
            this.softInputMode = mode;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create(Context context) {
            // Creating does not show the popup.
            return new CustomPopWindow(this, context);
        }
    }
}
