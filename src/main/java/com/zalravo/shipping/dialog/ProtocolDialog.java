/*
 * Shows a full-screen consent dialog whose text names four agreements as tappable links and whose
 * two buttons report reject or agree to a listener the caller supplies. The caller attaches the
 * listener with setOnClickListener before showing the dialog. The base dialog then calls
 * getDialogLayout, bindView and onViewCreated. bindView fills the text from getProtocolStrV2 and
 * wires the buttons, and each link opens a web page in X5WebActivity using the context held in the
 * field.
 */
package com.zalravo.shipping.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.ui.BaseDialog;
import com.zalravo.comm.x5.X5WebActivity;
import com.zalravo.shipping.R;

public class ProtocolDialog extends BaseDialog {
    /**
     * Used to start the link pages; it is null after the no-argument constructor, and bindView
     * then fills it from the hosting activity.
     */
    private Context context;
    private ProtocolDialogOnClickListener onClickListener;

    public ProtocolDialog() {
        super();
    }

    public ProtocolDialog(Context context) {
        super();
        this.context = context;
    }

    /**
     * Returns this so it can be chained after the constructor; bindView needs the listener to be
     * set by the time the view is bound.
     */
    public ProtocolDialog setOnClickListener(ProtocolDialogOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected String getDialogTag() {
        return "ProtocolDialog";
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.protocol_license;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        if (context == null) {
            // Falls back to getActivity() so the link handlers still have a context to start
            // activities from.
            context = getActivity();
        }
        if (onClickListener == null) {
            // Rebuilt by the system after a rotation or restore: the caller's listener is gone, so
            // the dialog closes at once and the caller's step can be taken again.
            dismissAllowingStateLoss();
            return;
        }
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(getProtocolStrV2());
        // Without LinkMovementMethod the ClickableSpans in the text would draw but never receive
        // taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tvLeft = view.findViewById(R.id.btn_reject);
        TextView tvRight = view.findViewById(R.id.btn_agree);

        // The listener is called before dismiss, so the caller's handler runs while the dialog is
        // still showing; with no listener a tap does nothing.
        tvLeft.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.reject();
                dismiss();
            }
        });
        tvRight.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.agree();
                dismiss();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stretches the window to the whole screen and removes the decor view padding so the
        // layout is not inset from the edges; width and height are set through the attributes and
        // again with setLayout.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // A new ColorDrawable with alpha 125 of 255 replaces the theme's window background.
        ColorDrawable background = new ColorDrawable();
        background.setAlpha(125);
        window.setBackgroundDrawable(background);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected int getDialogStyle() {
        return android.R.style.Theme_Light_NoTitleBar_Fullscreen;
    }

    /**
     * Builds the body text from six segments appended in reading order: a grey lead-in, four
     * agreement titles that each carry their own ClickableSpan, and a grey closing sentence. Each
     * span covers its whole segment from 0 to length and is EXCLUSIVE_EXCLUSIVE, so text appended
     * next to it does not join the span.
     */
    private SpannableStringBuilder getProtocolStrV2() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        SpannableString spPrompt = new SpannableString("请您认真阅读");
        spPrompt.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, spPrompt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spProtocol = new SpannableString("《示例物流服务协议》");
        // Each link opens its page with a fixed title and a path that HttpURLConfig.getWebUrl
        // turns into the full address.
        spProtocol.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                X5WebActivity.startContentUI(context, "示例物流服务协议",
                        HttpURLConfig.getWebUrl("/form_h5/documents/app_documents/ship_carrier/service.html?sceneCode=137&plateType=1"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#5086fc"));
            }
        }, 0, spProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spTransactionRule = new SpannableString("《示例物流服务协议平台交易规则》");
        spTransactionRule.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                X5WebActivity.startContentUI(context, "示例物流平台交易规则",
                        HttpURLConfig.getWebUrl("/form_h5/documents/app_documents/ship_carrier/tradeRule.html?sceneCode=137&plateType=2"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#5086fc"));
            }
        }, 0, spTransactionRule.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString spTinMiPro = new SpannableString("《隐私政策》");
        spTinMiPro.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                X5WebActivity.startContentUI(context, "隐私协议",
                        HttpURLConfig.getWebUrl("/form_h5/documents/doubleList/zczyShipPrivacyList.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#5086fc"));
            }
        }, 0, spTinMiPro.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString spAuthorization = new SpannableString("《用户授权协议》");
        spAuthorization.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                X5WebActivity.startContentUI(context, "用户授权协议",
                        HttpURLConfig.getWebUrl("/form_h5/documents/app_documents/ship_carrier/authorization.html?sceneCode=137&plateType=3"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#5086fc"));
            }
        }, 0, spAuthorization.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString spAccept = new SpannableString("的全部条款，接受后可开始使用我们的服务。");
        spAccept.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, spAccept.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        stringBuilder.append(spPrompt)
                .append(spProtocol)
                .append(spTransactionRule)
                .append(spTinMiPro)
                .append(spAuthorization)
                .append(spAccept);

        return stringBuilder;
    }


    /**
     * Implemented by the caller; one method is called per button tap, just before the dialog is
     * dismissed.
     */
    public interface ProtocolDialogOnClickListener {
        void reject();

        void agree();
    }
}
