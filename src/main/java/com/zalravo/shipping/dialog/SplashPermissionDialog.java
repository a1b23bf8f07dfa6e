/*
 * Shows a full-screen, non-cancellable first-launch dialog that explains what personal information
 * the app collects. It offers two bold links, to the privacy and authorization pages, along with
 * cancel and accept buttons. onCreate builds the text and handlers, and both buttons pass the
 * dialog itself to the LicenseOnClickListener given to the constructor.
 */
package com.zalravo.shipping.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.ui.SysWebActivity;
import com.zalravo.shipping.R;

public class SplashPermissionDialog extends AlertDialog {
    /**
     * May be null; both button handlers check it, so with no listener cancel does nothing and
     * accept only closes the dialog.
     */
    LicenseOnClickListener listener;

    public SplashPermissionDialog(Context context, LicenseOnClickListener listener) {
        super(context, R.style.dialog_Fullscreen);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_permission_dialog2);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Cancel does not dismiss: the listener receives the dialog and decides whether to close
        // it.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (listener != null) listener.reject(this);
        });
        // Accept dismisses first and then calls agree, so the listener runs after the dialog has
        // started closing.
        findViewById(R.id.btn_accept).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.agree(this);
        });
        TextView textView = findViewById(R.id.tv_content);
        // Required for the ClickableSpans appended below to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("感谢您信任并使用示例物流！我们依据最新法律要求，更新了隐私政策，请您仔细阅读并充分了解我们对您个人信息的处理规则，" +
                "其中的重点条款已为您标注，方便您了解自己的权利。");

        ssb.append("为了提供优质的服务,应用启动需要联网，当您开始使用本软件时，为保证相关产品功能正常体验，" +
                "在使用过程中可能会收据您以下信息:" +
                "位置信息(提供附近运单、货源信息和周边服务、推送专属运单、货源与优惠)、" +
                "存储(保存图片、评价上传图片/视频)、设备信息(保障账号风控与交易安全)等信息，您有权拒绝与取消授权。");

        // The two paragraphs above carry no spans; only the titles appended after this lead-in are
        // clickable.
        ssb.append("\n\n" + "在您使用App之前，请您阅读并充分理解");
        //隐私政策
        SpannableString sp1 = new SpannableString("《隐私政策》");
        sp1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // getContext() is the dialog's own context, and SysWebActivity opens the page that
                // HttpURLConfig.getWebUrl builds from this path.
                SysWebActivity.startContentUI(getContext(), "隐私协议",
                        HttpURLConfig.getWebUrl("/form_h5/documents/doubleList/zczyShipPrivacyList.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                ds.setColor(Color.parseColor("#5086FC"));
            }
        }, 0, sp1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(sp1);

        //用户授权协议
        SpannableString sp2 = new SpannableString("《用户授权协议》");
        sp2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SysWebActivity.startContentUI(getContext(), "用户授权协议",
                        HttpURLConfig.getWebUrl("/form_h5/documents/app_documents/ship_carrier/authorization.html?sceneCode=137&plateType=3"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                ds.setColor(Color.parseColor("#5086FC"));
            }
        }, 0, sp2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(sp2);

        ssb.append("。如您同意以上内容，请点击“同意”并开始使用我们的产品与服务。" +
                "\n\n" +
                "我们将尽全力保护您的个人信息及合法权益，再次感谢您的信任!");
        textView.setText(ssb);
    }


    /**
     * Both methods receive the dialog so the caller can dismiss it, which reject needs because
     * cancel leaves the dialog open.
     */
    public interface LicenseOnClickListener {
        void reject(Dialog dialog);

        void agree(Dialog dialog);
    }
}
