/*
 * Shows a full-screen popup that collects a six-digit trade password. The confirm button is
 * enabled only while the field holds exactly six characters. A click checks the length again, then
 * closes the popup and passes the text to the listener, while the close icon only dismisses.
 */
package com.zalravo.plugin.wisdom.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalravo.plugin.wisdom.R;

/**
 * Bottom sheet asking for the six-digit trade password. Confirm hands the typed password to the
 * caller and closes; it stays disabled until six digits are typed.
 */
public class InputPwdDialog extends PopupWindow {

    private static final int PWD_LENGTH = 6;

    public interface OnClickSubmitListener {
        void onClickSubmitListener(String pwd);
    }

    public InputPwdDialog(Context context, OnClickSubmitListener listener) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.wisdom_input_pwd_dialog, null, false);
        setContentView(root);
        // Setting a background lets the back key dismiss the popup on the platform versions that
        // require one for that.
        setBackgroundDrawable(new ColorDrawable());
        // Makes the popup focusable so the password field can take keyboard input.
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Resizes the popup when the soft keyboard opens, so the bottom content stays above the
        // keyboard.
        setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        EditText etPwd = root.findViewById(R.id.et_pwd);
        TextView tvSubmit = root.findViewById(R.id.tv_submit);
        tvSubmit.setEnabled(false);
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including pastes and deletions: five characters leave
                // confirm disabled, and six enable it.
                tvSubmit.setEnabled(s.length() == PWD_LENGTH);
            }
        });
        root.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        tvSubmit.setOnClickListener(v -> {
            String pwd = etPwd.getText().toString();
            // Checks the length again even though the button is disabled below six characters.
            if (pwd.length() != PWD_LENGTH) {
                return;
            }
            // Dismisses first, so the popup is already gone when the listener runs.
            dismiss();
            if (listener != null) {
                listener.onClickSubmitListener(pwd);
            }
        });
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
