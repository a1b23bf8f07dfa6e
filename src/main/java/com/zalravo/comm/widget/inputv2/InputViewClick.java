package com.zalravo.comm.widget.inputv2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalravo.comm.R;

/**
 * Form row chosen by a tap: title, the chosen content (or a hint while empty) and an arrow.
 * A tap on the row goes to Listener.onClick with the current content; the screen opens its
 * chooser and writes the result back with setContent.
 */
public class InputViewClick extends BaseInputView<InputViewClick.Listener> {

    private TextView tvContent;
    private ImageView imgRight;
    private String mContent = "";

    public InputViewClick(Context context) {
        super(context);
    }

    public InputViewClick(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InputViewClick(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getInflateLayout() {
        return R.layout.comm_input_view_click;
    }

    @Override
    protected void bindView() {
        tvContent = findViewById(R.id.tv_content);
        imgRight = findViewById(R.id.img_right);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == this && isEnabled() && mListener != null) {
            mListener.onClick(getId(), this, getContent());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled row shows its value without the arrow.
        imgRight.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Shows the chosen value; null or empty brings the hint back.
     */
    public void setContent(String content) {
        mContent = content == null ? "" : content;
        tvContent.setText(mContent);
    }

    public String getContent() {
        return mContent;
    }

    public void setContentHint(String hint) {
        tvContent.setHint(hint);
    }

    /**
     * Shows or hides the arrow alone; the row stays clickable either way.
     */
    public void setArrowVisible(boolean visible) {
        imgRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getTvContent() {
        return tvContent;
    }

    /** True when nothing has been chosen yet. */
    public boolean isEmpty() {
        return TextUtils.isEmpty(mContent);
    }

    public static abstract class Listener extends BaseListener<InputViewClick> {

        public abstract void onClick(int viewId, InputViewClick view, String content);
    }
}
