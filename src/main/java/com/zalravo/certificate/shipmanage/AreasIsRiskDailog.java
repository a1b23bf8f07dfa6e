/*
 * Shows a prompt dialog whose title, message or custom view, and one or two buttons are filled
 * from a DialogBuilder passed to show. show opens the window first, which runs onCreate and binds
 * the views, and only then calls showUIData to apply the builder. The builder is kept in data
 * until dismiss clears it. Button taps in onClick go to the builder's cancel or ok listener, or
 * dismiss the dialog when that listener is null.
 */
package com.zalravo.certificate.shipmanage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.R;

public class AreasIsRiskDailog extends AlertDialog implements View.OnClickListener, DialogBuilder.DialogInterface {

    public static AreasIsRiskDailog newToastDialog(Context context) {
        return new AreasIsRiskDailog(context);
    }

    public TextView tvTitle, tvContent, tvLeftClick, tvRightClick;
    public FrameLayout fyContent;
    public View vLine;
    /**
     * Builder of the content currently on screen; it is null before show and after dismiss, and
     * onClick treats null as a plain dismiss.
     */
    private DialogBuilder data;

    protected AreasIsRiskDailog(Context context) {
        super(context, R.style.dialogToast);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.areas_risk_toast_dialog);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvLeftClick = findViewById(R.id.tvLeftClick);
        tvRightClick = findViewById(R.id.tvRightClick);
        fyContent = findViewById(R.id.fyContent);
        vLine = findViewById(R.id.vLine);
        tvLeftClick.setOnClickListener(this);
        tvRightClick.setOnClickListener(this);
        // Lets ClickableSpan text in the message, such as the dialable number built by
        // ShipDetailsActivity, react to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Clearing this flag lets an input method be shown for text fields placed in the custom
        // content area.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public void show(DialogBuilder data) {
        Context context = getContext();
        if (context == null)
            return;
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        // The window is shown before the data is applied because super.show() is what runs
        // onCreate on first display, and the view fields are null until then.
        super.show();
        showUIData(data);
    }

    private void showUIData(DialogBuilder data) {
        this.data = data;
        if (data == null)
            return;
        // 单击空白区域自动关闭
        setCancelable(data.isCancelable());
        // 标题
        if (TextUtils.isEmpty(data.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(data.getTitle());
        }
        // 自定义的View 没有就要显示消息
        fyContent.removeAllViews();
        // A custom view replaces the message: when present, tvContent is hidden and the view goes
        // into the frame; otherwise the frame is hidden and the message is styled. fyContent is
        // emptied just above so a reused dialog drops content from an earlier builder.
        View fyContentView = data.getView();
        if (fyContentView != null) {
            tvContent.setVisibility(View.GONE);
            fyContent.setVisibility(View.VISIBLE);
            fyContent.addView(fyContentView);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            fyContent.setVisibility(View.GONE);
            tvContent.setGravity(data.getGravity());
            setTextViewStyle(tvContent, data.getMessage(), data.getMessageTextColor(), data.getMessageTextSize());
        }
        // 按钮
        if (data.isHideCancel()) {
            tvLeftClick.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            tvLeftClick.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            // 取消
            setTextViewStyle(tvLeftClick, data.getCancelText(), data.getCancelTextColor(), data.getCancelTextSize());
        }
        // 确认
        setTextViewStyle(tvRightClick, data.getOkText(), data.getOkTextColor(), data.getOkTextSize());
    }

    private void setTextViewStyle(TextView tvTitle, CharSequence text, int textColor, int textSize) {
        if (TextUtils.isEmpty(text)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(text);
            // textColor and textSize are resource ids, not raw values, and 0 or less keeps the
            // layout's colour or size; an empty text hides the view instead.
            if (textColor > 0) {
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), textColor));
            }
            if (textSize > 0) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(textSize));
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        data = null;
    }

    @Override
    public void onClick(View v) {
        if (data == null) {
            dismiss();
            return;
        }
        if (v == tvLeftClick) {
            if (data.getCancelListener() == null) {
                dismiss();
            } else {
                // The listener receives this dialog and the view id and must dismiss the dialog
                // itself if it should close.
                data.getCancelListener().onClick(this, v.getId());
            }
        } else if (v == tvRightClick) {
            if (data.getOkListener() == null) {
                dismiss();
            } else {
                data.getOkListener().onClick(this, v.getId());
            }
        }
    }

}
