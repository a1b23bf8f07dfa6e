package com.zalravo.comm.widget.inputv2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalravo.comm.R;

/**
 * Base of the form rows (click, edit, image, check): a title on the left and the row's own
 * content, inflated from getInflateLayout(). The title comes from the input_title and
 * input_title_asterisk attributes; a layout without tv_title simply has no title.
 * Order of set-up: inflate, attributes, title, bindView(), initData().
 */
public abstract class BaseInputView<L> extends LinearLayout implements View.OnClickListener {

    protected L mListener;

    protected TextView tvTitle;
    /** Optional image beside the title, for example a help icon. */
    protected ImageView imgTitleRight;

    protected String mTitleStr;
    protected boolean mAsterisk;

    public BaseInputView(Context context) {
        super(context);
        initBaseView(null);
    }

    public BaseInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBaseView(attrs);
    }

    public BaseInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBaseView(attrs);
    }

    private void initBaseView(AttributeSet attrs) {
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        inflate(getContext(), getInflateLayout(), this);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.InputViewEditV2);
            mTitleStr = array.getString(R.styleable.InputViewEditV2_input_title);
            mAsterisk = array.getBoolean(R.styleable.InputViewEditV2_input_title_asterisk, false);
            array.recycle();
        }
        initAttrs(attrs);
        tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            InputHelp.setTitle(tvTitle, mTitleStr, mAsterisk);
            tvTitle.setOnClickListener(this);
        }
        imgTitleRight = findViewById(R.id.img_title_right);
        if (imgTitleRight != null) {
            imgTitleRight.setOnClickListener(this);
        }
        bindView();
        initData();
    }

    /** Reads the row's own attributes; attrs is null when the row is built in code. */
    public void initAttrs(AttributeSet attrs) {
    }

    public abstract int getInflateLayout();

    protected abstract void bindView();

    protected void initData() {
    }

    public void setListener(L listener) {
        this.mListener = listener;
    }

    public void setTitle(String title) {
        setTitle(title, mAsterisk);
    }

    public void setTitle(String title, boolean asterisk) {
        this.mTitleStr = title;
        this.mAsterisk = asterisk;
        InputHelp.setTitle(tvTitle, title, asterisk);
    }

    public String getTitle() {
        return mTitleStr;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /** Shows the image beside the title; its clicks go to onClickTitleRight. */
    /**
     * Shows the given picture right of the title; null hides it.
     */
    public void setTitleRightImg(Drawable drawable) {
        if (imgTitleRight != null) {
            imgTitleRight.setImageDrawable(drawable);
            imgTitleRight.setVisibility(drawable == null ? GONE : VISIBLE);
        }
    }

    public void setTitleRightImg(int resId) {
        if (imgTitleRight != null) {
            imgTitleRight.setImageResource(resId);
            imgTitleRight.setVisibility(VISIBLE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        if (!(mListener instanceof BaseListener)) {
            return;
        }
        BaseListener<Object> listener = (BaseListener<Object>) mListener;
        if (v == tvTitle) {
            listener.onClickTitle(getId(), this);
        } else if (v != null && v == imgTitleRight) {
            listener.onClickTitleRight(getId(), this);
        }
    }
}
