/*
 * Text-input row built on BaseInputView: a separate hint label lies over an EditText and shows
 * only while the field is empty, and an optional right-hand image reports taps. initAttrs works
 * out the hint text from XML attributes, bindView looks up the views and attaches listeners, and
 * initData pushes the hint into its label and hides the image. initData relies on the views that
 * bindView looks up, so it must run after bindView. Text changes and right-image taps go to the
 * listener kept by the base class.
 */
package com.zalravo.comm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalravo.comm.R;
import com.zalravo.comm.widget.inputv2.BaseInputView;
import com.zalravo.comm.widget.inputv2.BaseListener;

/**
 * 文本输入组件
 */
public class InputViewEditV1 extends BaseInputView<InputViewEditV1.Listener> {

    /**
     * Null when no attributes were given; otherwise the XML hint, "请输入" as fallback, or empty when
     * the hide flag is set.
     */
    private String mHintStr;

    private EditText editText;

    private TextView tvTitle2;
    private TextView tvHint;
    private ImageView imgRight;

    public InputViewEditV1(Context context) {
        super(context);
    }

    public InputViewEditV1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InputViewEditV1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化属性
     */
    @Override
    public void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InputViewEdit);
            final String hintStr = typedArray.getString(R.styleable.InputViewEdit_input_edit_content_hint);
            final boolean hideHint = typedArray.getBoolean(R.styleable.InputViewEdit_input_edit_hide_content_hint, false);
            typedArray.recycle();
            if (!TextUtils.isEmpty(hintStr)) {
                this.mHintStr = hintStr;
            } else {
                this.mHintStr = "请输入";
            }
            // The hide flag overrides any hint text, including the default.
            if (hideHint) {
                mHintStr = "";
            }
        }
    }

    @Override
    protected void bindView() {
        initEdit();
        initImageRight();
    }

    @Override
    public int getInflateLayout() {
        return R.layout.base_ui_input_view_2_edit;
    }

    private void initEdit() {

        editText = findViewById(R.id.et_input);
        tvTitle2 = findViewById(R.id.tv_title_2);
        tvHint = findViewById(R.id.tv_hint);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The separate hint label stands in for EditText's own hint: visible while the
                // text is empty, gone as soon as a character is typed.
                if (TextUtils.isEmpty(s)) {
                    tvHint.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setVisibility(View.GONE);
                }
                if (mListener != null) {
                    // Passes the raw, untrimmed text; only getContent trims.
                    mListener.onTextChanged(getId(), InputViewEditV1.this, s.toString());
                }
            }
        });

    }

    private void initImageRight() {
        imgRight = findViewById(R.id.img_right);
        // The whole view is the click listener, and onClick tells the image apart by reference.
        imgRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // BaseInputView handles the click first, then the right image is checked.
        super.onClick(v);
        if (mListener != null
                && imgRight == v) {
            mListener.onClickRightImg(getId(), InputViewEditV1.this);
        }
    }

    @Override
    protected void initData() {
        tvHint.setText(mHintStr);
        // The right image starts hidden; setRightImg is what shows it.
        imgRight.setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }

    public void setTitle2(String title) {
        // title must not be null; an empty string hides the second title rather than leaving a
        // blank row.
        if (title.isEmpty()) {
            tvTitle2.setVisibility(GONE);
        } else {
            tvTitle2.setVisibility(VISIBLE);
        }
        tvTitle2.setText(title);
    }

    /**
     * 设置输入框最大字符
     */
    public InputViewEditV1 setMaxLength(int length) {
        // Replaces any existing input filters with this single length limit.
        editText.setFilters((new InputFilter[]{new InputFilter.LengthFilter(length)}));
        return this;
    }

    /**
     * 设置输入框内容只能输入数字
     */
    public InputViewEditV1 setTypeNum() {
        // Allows digits and a decimal point.
        setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_DECIMAL
        );
        return this;
    }

    public InputViewEditV1 setInputType(int type) {
        editText.setInputType(type);
        return this;
    }

    public InputViewEditV1 setRightImg(int resId) {
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(resId);
        return this;
    }

    /**
     * 设置输入框内容
     */
    public void setContent(String content) {
        // Leading and trailing whitespace is dropped before display, matching the trimmed value
        // getContent returns.
        String cutStr = content.trim();
        editText.setText(cutStr);
    }

    /**
     * 获取输入框内容
     */
    public String getContent() {
        return editText.getText().toString().trim();
    }

    /**
     * 自定义监听器，每当文本改变时需要拿到其中的内容时调用
     */
    public static abstract class Listener extends BaseListener<InputViewEditV1> {

        /**
         * Required callback, invoked after every text change with this view's id and the untrimmed
         * text.
         */
        public abstract void onTextChanged(int id, InputViewEditV1 view, String content);

        /**
         * Optional; empty by default, so subclasses override it only when they use the right
         * image.
         */
        public void onClickRightImg(int id, InputViewEditV1 view) {
        }

    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getTvHintTextView() {
        return tvHint;
    }

    public ImageView getImgRight() {
        return imgRight;
    }

}
