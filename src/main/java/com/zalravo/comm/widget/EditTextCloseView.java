/*
 * The clear button is the right compound drawable. updateClose shows it only while the field is
 * enabled, focused and not empty, and it runs again on every focus change and every text change;
 * the field registers itself as its own TextWatcher to catch the text changes. onTouchEvent treats
 * an up event over the button's area as a tap on the button.
 */
package com.zalravo.comm.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zalravo.comm.R;

/**
 * Text field with a clear button at its right end, shown while it has focus and holds text.
 * A tap on the button empties the field.
 */
public class EditTextCloseView extends AppCompatEditText implements TextWatcher {

    private Drawable closeIcon;

    public EditTextCloseView(Context context) {
        super(context);
        init();
    }

    public EditTextCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        closeIcon = ContextCompat.getDrawable(getContext(), R.drawable.comm_edit_close);
        if (closeIcon != null) {
            // setCompoundDrawables draws each drawable with its own bounds, so the bounds are set
            // once here.
            closeIcon.setBounds(0, 0, closeIcon.getIntrinsicWidth(), closeIcon.getIntrinsicHeight());
        }
        addTextChangedListener(this);
        showClose(false);
    }

    private void showClose(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables stay as they are; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? closeIcon : null, drawables[3]);
    }

    private void updateClose() {
        showClose(isEnabled() && hasFocus() && !TextUtils.isEmpty(getText()));
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // When the icon could not be loaded, the button never appears.
        if (closeIcon != null) {
            updateClose();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from the icon's left edge to the view's right side, padding
            // included. Example: width 600, right padding 20 and an icon 40 wide clear the field
            // for x at 540 or more.
            int left = getWidth() - getPaddingRight() - closeIcon.getBounds().width();
            if (event.getX() >= left) {
                // Emptying the text runs afterTextChanged, which hides the button. Returning true
                // keeps the up event from reaching the text field.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (closeIcon != null) {
            updateClose();
        }
    }
}
