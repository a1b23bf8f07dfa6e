/*
 * Edit text that replaces the system keyboard with a custom keyboard dialog, created on the first
 * show and reused after that. Gaining focus or any touch shows it, and losing focus dismisses it.
 * The dialog's callbacks insert keys at the cursor or delete the character before it. hideInput is
 * a separate call a host activity makes to keep the system soft keyboard from appearing too.
 */
package com.zalravo.certificate.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Method;

public class IDCardEditText extends AppCompatEditText {

    public IDCardEditText(Context context) {
        super(context);
    }

    public IDCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IDCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            show();
            requestFocus();
        } else {
            dismiss();
        }
    }

    private CustomKeyBoardDialog customKeyBoardDialog;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so the touch still places the cursor; returning true then consumes
        // every touch event.
        super.onTouchEvent(event);
        show();
        // Collapses any selected range to a cursor at its start.
        setSelection(getSelectionStart());
        requestFocus();
        return true;
    }

    private void dismiss() {
        if (customKeyBoardDialog != null) {
            customKeyBoardDialog.dismiss();
        }
    }

    private void show() {
        if (customKeyBoardDialog == null) {
            customKeyBoardDialog = new CustomKeyBoardDialog(getContext(), new CustomKeyBoardDialog.OnClickSubmitListener() {
                @Override
                public void onDelete() {
                    String keyCode = getText().toString();
                    if (TextUtils.isEmpty(keyCode)) {
                        return;
                    }

                    // Deletes the single character before the cursor: with "1234" and the cursor
                    // at 4, end is 3 and delete(3, 4) leaves "123". With the cursor at 0, end is
                    // -1, the bounds check fails and nothing is removed.
                    int start = getSelectionStart();
                    int end = start - 1;
                    if (start < end) {

                        return;
                    }
                    int length = keyCode.length();
                    boolean judge = end <= length && start <= length && end >= 0 && start >= 0;
                    if (judge) {
                        getText().delete(end, start);
                    }
                }

                @Override
                public void onClickNum(String text) {
                    // Inserts at the cursor without removing anything; text "12" with the cursor
                    // at 1 and key "5" becomes "152".
                    int start = getSelectionStart();
                    Editable value = getText();
                    value.insert(start, text);
                }
            });
        }
        customKeyBoardDialog.show(this);
    }

    public void hideInput(Activity activity) {
        // On API 10 and below, clearing the input type keeps the soft keyboard from opening.
        if (Build.VERSION.SDK_INT <= 10) {
            this.setInputType(InputType.TYPE_NULL);
        } else {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                // On newer platforms the window hides the soft keyboard, and
                // setShowSoftInputOnFocus, found by reflection, turns off showing it on focus. Any
                // failure is only printed, which leaves the system keyboard able to appear.
                Method setShowInputMethod = EditText.class.getMethod(
                        "setShowSoftInputOnFocus", boolean.class);
                setShowInputMethod.setAccessible(true);
                setShowInputMethod.invoke(this, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
