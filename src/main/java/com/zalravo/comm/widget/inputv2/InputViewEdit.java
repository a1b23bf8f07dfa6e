/*
 * Sets up the row in two phases. initAttrs reads the hint, unit text and input type from layout
 * attributes into fields while the base constructor runs, then bindView applies them to the
 * inflated views and falls back to the default hint. Every edit, including one made by setContent,
 * reaches onTextChanged untrimmed, while getContent returns the text trimmed.
 */
package com.zalravo.comm.widget.inputv2;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalravo.comm.R;

/**
 * Form row with a title and a one-line text field. The content is read trimmed.
 */
public class InputViewEdit extends BaseInputView<InputViewEdit.Listener> {

    private EditText editText;
    private TextView tvRight;
    /**
     * initAttrs and bindView set these during the base constructor, before this class's field
     * initializers run. An initializer here would overwrite those values once super() returns.
     */
    private String mHintStr;
    private String mRightStr;
    /** The keyboard from the row's android:inputType; 0 keeps the text keyboard. */
    private int mInputType;

    public InputViewEdit(Context context) {
        super(context);
    }

    public InputViewEdit(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InputViewEdit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(AttributeSet attrs) {
        // Rows built in code have no attributes, so bindView later applies the default hint.
        if (attrs == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.InputViewEditV2);
        String hint = array.getString(R.styleable.InputViewEditV2_input_edit_content_hint);
        boolean hideHint = array.getBoolean(R.styleable.InputViewEditV2_input_edit_hide_content_hint, false);
        mRightStr = array.getString(R.styleable.InputViewEditV2_input_right_str);
        mInputType = array.getInt(R.styleable.InputViewEditV2_android_inputType, 0);
        array.recycle();
        if (!TextUtils.isEmpty(hint)) {
            mHintStr = hint;
        }
        // hide_content_hint wins over a given hint, and the empty string (not null) keeps bindView
        // from putting the default back.
        if (hideHint) {
            mHintStr = "";
        }
    }

    @Override
    public int getInflateLayout() {
        return R.layout.comm_input_view_edit;
    }

    @Override
    protected void bindView() {
        editText = findViewById(R.id.et_input);
        tvRight = findViewById(R.id.tvRight);
        if (mHintStr == null) {
            mHintStr = "请输入";
        }
        editText.setHint(mHintStr);
        // Zero means the attribute was absent, so the field keeps its layout's own input type.
        if (mInputType != 0) {
            editText.setInputType(mInputType);
        }
        setRightText(mRightStr);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the full untrimmed text after each change.
                if (mListener != null) {
                    mListener.onTextChanged(getId(), InputViewEdit.this, s.toString());
                }
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the row alone would leave the inner field editable, so the field is disabled
        // too.
        editText.setEnabled(enabled);
    }

    public void setContent(String content) {
        // Trims before showing, so "  12 " appears as "12", and null clears the field.
        editText.setText(content == null ? "" : content.trim());
    }

    public String getContent() {
        return editText.getText().toString().trim();
    }

    public void setContentHint(String hint) {
        mHintStr = hint;
        editText.setHint(hint);
    }

    /** Unit text at the right end, e.g. "元"; null or empty hides it. */
    public InputViewEdit setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    /**
     * A note shown right after the title (e.g. the most that may be entered); empty shows the
     * title alone.
     */
    public InputViewEdit setTitle2(String title2) {
        String title = mTitleStr == null ? "" : mTitleStr;
        // Joins without a separator: the title "Amount" and the note "(max 100)" show as
        // "Amount(max 100)" and keep the asterisk. mTitleStr is unchanged, so setTitle2(null)
        // brings back the plain title.
        InputHelp.setTitle(tvTitle, title2 == null || title2.isEmpty() ? title : title + title2, mAsterisk);
        return this;
    }

    public InputViewEdit setMaxLength(int length) {
        // Replaces every filter the field had with this one length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        return this;
    }

    /** Numbers with decimals, no sign. */
    public InputViewEdit setTypeNum() {
        // Overrides any android:inputType from the layout.
        return setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public InputViewEdit setInputType(int type) {
        editText.setInputType(type);
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    public static abstract class Listener extends BaseListener<InputViewEdit> {

        public abstract void onTextChanged(int viewId, InputViewEdit view, String content);
    }
}
