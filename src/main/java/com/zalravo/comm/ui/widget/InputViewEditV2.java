/*
 * Horizontal input row with a title (text with an optional asterisk, or an icon), a one-line hint
 * under it, an EditText using its own hint, and a right-hand unit label. Each constructor calls
 * initBaseView, which inflates the layout into this LinearLayout, reads the XML attributes, then
 * finds the views and applies title and unit text in bindView. The attributes must be read before
 * bindView, because bindView uses the values they set. Text changes go to the one Listener given
 * to setListener.
 */
package com.zalravo.comm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalravo.comm.R;
import com.zalravo.comm.utils.ex.ViewUtil;
import com.zalravo.comm.widget.inputv2.InputHelp;

public class InputViewEditV2 extends LinearLayout implements View.OnClickListener {

    private android.widget.EditText editText;
    private ImageView ivTitle;
    private TextView tvTitle, tvHintContent;
    private TextView tvRight;
    /**
     * Defaults for a view built without attributes; with attributes, mRightStr is replaced even by
     * null, which hides the unit label.
     */
    private String mTitleStr = "标题";
    private String mHintStr;
    private String mRightStr = "元";
    private boolean mAsterisk = false;
    /**
     * Chooses between the icon title and the text title; a change only takes effect on the next
     * setTitle call.
     */
    private boolean showIcon = false;
    private Listener mListener = null;

    public InputViewEditV2(Context context) {
        super(context);
        initBaseView(null);
    }

    public InputViewEditV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBaseView(attrs);
    }

    public InputViewEditV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBaseView(attrs);
    }


    public void initBaseView(AttributeSet attrs) {
        setBackgroundColor(Color.WHITE);
        setOrientation(HORIZONTAL);
        // The layout must be inflated before bindView looks up views, and initAttrs must run
        // before bindView since bindView applies mHintStr, mTitleStr, mAsterisk and mRightStr.
        inflate(getContext(), getInflateLayout(), this);
        initAttrs(attrs);
        bindView();
    }

    public void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InputViewEditV2);
            final String titleStr = typedArray.getString(R.styleable.InputViewEditV2_input_title);
            // A missing or empty title keeps the default.
            if (!TextUtils.isEmpty(titleStr)) {
                this.mTitleStr = titleStr;
            }
            this.mAsterisk = typedArray.getBoolean(R.styleable.InputViewEditV2_input_title_asterisk, false);
            // Unlike the title there is no fallback: a missing attribute gives null, and
            // setTvRight then hides the label.
            this.mRightStr = typedArray.getString(R.styleable.InputViewEditV2_input_right_str);
            this.showIcon = typedArray.getBoolean(R.styleable.InputViewEditV2_input_title_show_icon, false);

            final String hintStr = typedArray.getString(R.styleable.InputViewEditV2_input_edit_content_hint);
            final boolean hideHint = typedArray.getBoolean(R.styleable.InputViewEditV2_input_edit_hide_content_hint, false);
            typedArray.recycle();
            if (!TextUtils.isEmpty(hintStr)) {
                this.mHintStr = hintStr;
            } else {
                this.mHintStr = "请输入";
            }
            if (hideHint) {
                mHintStr = "";
            }
        }
    }

    protected void bindView() {
        initTitle();
        initEdit();
        initTvRight();
        setTitle(mTitleStr, mAsterisk);
        setTvRight(mRightStr);
    }


    public int getInflateLayout() {
        return R.layout.base_ui_input_view_3_edit;
    }

    private void initTitle() {
        tvTitle = findViewById(R.id.tv_title);
        ivTitle = findViewById(R.id.ivTitle);
        tvHintContent = findViewById(R.id.tvHintContent);
        tvTitle.setOnClickListener(this);
    }

    private void initEdit() {
        editText = findViewById(R.id.et_input);
        // Uses EditText's built-in hint, which is null when the view was built without attributes.
        editText.setHint(mHintStr);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.onTextChanged(getId(), InputViewEditV2.this, s.toString());
                }
            }
        });

    }

    private void initTvRight() {
        tvRight = findViewById(R.id.tvRight);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setTitle(String title) {
        ViewUtil.setVisible(ivTitle, showIcon);
        ViewUtil.setVisible(tvTitle, !showIcon);
        // The one-argument form always clears the asterisk.
        setTitle(title, false);
    }

    public void setTitle(String title, boolean mAsterisk) {
        // showIcon decides which of the two title views is visible; the asterisk flag is stored
        // and drawn through InputHelp.
        ViewUtil.setVisible(ivTitle, showIcon);
        ViewUtil.setVisible(tvTitle, !showIcon);
        this.mAsterisk = mAsterisk;
        InputHelp.setTitle(tvTitle, title, mAsterisk);
    }

    public void setTitle(int resId) {
        ViewUtil.setVisible(ivTitle, showIcon);
        ViewUtil.setVisible(tvTitle, !showIcon);
        // The icon is set as the view's background, and it shows only if showIcon is true.
        ivTitle.setBackgroundResource(resId);
    }

    public void setTvHintContent(String hint) {
        // A null or empty hint hides the line entirely.
        ViewUtil.setVisible(tvHintContent, !TextUtils.isEmpty(hint));
        tvHintContent.setText(hint);
    }

    /**
     * 设置输入框最大字符
     */
    public InputViewEditV2 setMaxLength(int length) {
        editText.setFilters((new InputFilter[]{new InputFilter.LengthFilter(length)}));
        return this;
    }

    /**
     * 设置输入框内容只能输入数字
     */
    public InputViewEditV2 setTypeNum() {
        setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_DECIMAL
        );
        return this;
    }

    public InputViewEditV2 setInputType(int type) {
        editText.setInputType(type);
        return this;
    }

    public InputViewEditV2 setTvRight(String text) {
        tvRight.setText(text);
        // Null or empty text hides the label, as when the unit attribute is absent.
        ViewUtil.setVisible(tvRight, !TextUtils.isEmpty(text));
        return this;
    }

    /**
     * 设置输入框内容
     */
    public void setContent(String content) {
        // Leading and trailing whitespace is dropped, matching the trimmed value getContent
        // returns.
        String cutStr = content.trim();
        editText.setText(cutStr);
    }

    public void setContentHint(String mHintStr) {
        this.mHintStr = mHintStr;
        editText.setHint(mHintStr);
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
    public static abstract class Listener {

        /**
         * Called after every change with the untrimmed text; setListener keeps only one listener,
         * replacing any earlier one.
         */
        public abstract void onTextChanged(int id, InputViewEditV2 view, String content);

    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public android.widget.EditText getEditText() {
        return editText;
    }

    /**
     * Registered on the title text view in initTitle, but a tap there has no effect.
     */
    @Override
    public void onClick(View view) {

    }
}
