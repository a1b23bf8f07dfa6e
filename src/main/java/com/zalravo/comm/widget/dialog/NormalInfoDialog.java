/*
 * Builds a centred notice dialog whose setters can be chained before or after it is shown. Each
 * setter stores its value and calls showValues, which does nothing until bindView has saved the
 * inflated root. bindView then draws every stored value at once, so values set earlier are kept.
 * Button taps go to the listener when one is set, and otherwise dismiss.
 */
package com.zalravo.comm.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalravo.comm.R;
import com.zalravo.comm.ui.BaseDialog;

/**
 * Centred notice: a title, an optional message line under it, any content view, and one or two
 * buttons (the left one only when setLeftBtn gave it a text). Without a listener a button just
 * closes the dialog.
 */
public class NormalInfoDialog extends BaseDialog {

    /**
     * Callback for the two buttons; only the right button must be implemented, and the left one
     * dismisses by default.
     */
    public interface NormalInfoDialogListener {

        void onClickDefRightBtn(NormalInfoDialog dialog);

        default void onClickLeftBtn(NormalInfoDialog dialog) {
            dialog.dismiss();
        }
    }

    private String title;
    private String titleMessage;
    private String rightText = "确定";
    private String leftText;
    private View contentView;
    private NormalInfoDialogListener listener;
    /**
     * Stays null until bindView runs; showValues treats null as the sign that no views exist yet.
     */
    private View root;

    public NormalInfoDialog setTitle(String title) {
        this.title = title;
        showValues();
        return this;
    }

    public NormalInfoDialog setTitleMessage(String titleMessage) {
        this.titleMessage = titleMessage;
        showValues();
        return this;
    }

    public NormalInfoDialog setContentView(View contentView) {
        this.contentView = contentView;
        showValues();
        return this;
    }

    public NormalInfoDialog setDefRightBtn(String text) {
        this.rightText = text;
        showValues();
        return this;
    }

    public NormalInfoDialog setLeftBtn(String text) {
        this.leftText = text;
        showValues();
        return this;
    }

    public NormalInfoDialog setListener(NormalInfoDialogListener listener) {
        this.listener = listener;
        // No redraw is needed, because the click handlers read this field at tap time, so a
        // listener set after showing still takes effect.
        return this;
    }

    public NormalInfoDialog setNormalInfoDialogListener(NormalInfoDialogListener listener) {
        return setListener(listener);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.comm_normal_info_dialog;
    }

    @Override
    protected String getDialogTag() {
        return "NormalInfoDialog";
    }

    @Override
    protected void bindView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        root = view;
        view.findViewById(R.id.tv_right_btn).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickDefRightBtn(this);
            } else {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_left_btn).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickLeftBtn(this);
            } else {
                dismiss();
            }
        });
        // Draws the values that were set before the view existed.
        showValues();
    }

    private void showValues() {
        if (root == null) {
            return;
        }
        TextView tvTitle = root.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // A null or empty title hides its line, and the message line and the left button follow
        // the same rule.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView tvMessage = root.findViewById(R.id.tv_title_message);
        tvMessage.setText(titleMessage);
        tvMessage.setVisibility(TextUtils.isEmpty(titleMessage) ? View.GONE : View.VISIBLE);
        ((TextView) root.findViewById(R.id.tv_right_btn)).setText(rightText);
        TextView tvLeft = root.findViewById(R.id.tv_left_btn);
        tvLeft.setText(leftText);
        tvLeft.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        FrameLayout content = root.findViewById(R.id.fl_content);
        // The content view moves only when it is not already in fl_content, so the showValues call
        // from each setter doesn't detach and re-add it. It leaves any other parent first, since
        // addView throws for a child that already has a parent.
        if (contentView != null && contentView.getParent() != content) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            // Clears earlier content so fl_content holds only this one view.
            content.removeAllViews();
            content.addView(contentView);
        }
    }
}
