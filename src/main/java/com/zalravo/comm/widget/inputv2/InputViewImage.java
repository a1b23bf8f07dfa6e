package com.zalravo.comm.widget.inputv2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zalravo.comm.R;

import java.io.File;

/**
 * Form row holding one picture (a licence, an ID card side...): title and image. A tap on the
 * image goes to Listener.onClickImg; the screen picks or previews a picture and shows it with
 * setImgUrl / setImgFile. setImgRes puts a placeholder back and empties the row.
 * setWarning marks a row that must still be filled.
 */
public class InputViewImage extends BaseInputView<InputViewImage.Listener> {

    private ImageView ivImage;
    private TextView tvWarning;
    private String url = "";
    private int titleColor;

    public InputViewImage(Context context) {
        super(context);
    }

    public InputViewImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InputViewImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getInflateLayout() {
        return R.layout.comm_input_view_image;
    }

    @Override
    protected void bindView() {
        ivImage = findViewById(R.id.iv_image);
        tvWarning = findViewById(R.id.tv_warning);
        ivImage.setOnClickListener(this);
        if (tvTitle != null) {
            titleColor = tvTitle.getCurrentTextColor();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == ivImage && isEnabled() && mListener != null) {
            mListener.onClickImg(getId(), this);
        }
    }

    /** Shows a picture from the server; an empty url empties the row. */
    public void setImgUrl(String url) {
        this.url = url == null ? "" : url;
        if (TextUtils.isEmpty(this.url)) {
            Glide.with(getContext()).clear(ivImage);
            ivImage.setImageDrawable(null);
            return;
        }
        setWarning(false);
        Glide.with(getContext()).load(this.url).into(ivImage);
    }

    /** Shows a local picture, e.g. one just taken. */
    public void setImgFile(String path) {
        this.url = path == null ? "" : path;
        if (TextUtils.isEmpty(this.url)) {
            Glide.with(getContext()).clear(ivImage);
            ivImage.setImageDrawable(null);
            return;
        }
        setWarning(false);
        Glide.with(getContext()).load(new File(this.url)).into(ivImage);
    }

    /** Shows a placeholder; the row counts as empty again. */
    public void setImgRes(int resId) {
        this.url = "";
        Glide.with(getContext()).clear(ivImage);
        ivImage.setImageResource(resId);
    }

    public String getUrl() {
        return url;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(url);
    }

    public ImageView getImageView() {
        return ivImage;
    }

    /** true: title in red and the warning line shown, for a picture that is missing or refused. */
    public void setWarning(boolean warning) {
        if (tvTitle != null) {
            tvTitle.setTextColor(warning ? Color.parseColor("#FFFF5B5B") : titleColor);
        }
        tvWarning.setVisibility(warning ? VISIBLE : GONE);
    }

    public boolean isWarning() {
        return tvWarning.getVisibility() == VISIBLE;
    }

    public static abstract class Listener extends BaseListener<InputViewImage> {

        public abstract void onClickImg(int viewId, InputViewImage view);
    }
}
