/*
 * Shows a full-screen consent dialog whose text links to the privacy policy and user authorization
 * pages, and reports the user's choice through LicenseOnClickListener. Back presses and outside
 * taps are turned off, so the dialog stays up until code dismisses it. Agree calls the listener
 * and then dismisses. Reject only calls the listener and leaves the dialog open.
 */
package com.zalravo.shipping.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.ui.BaseDialog;
import com.zalravo.comm.x5.X5WebActivity;
import com.zalravo.shipping.R;

public class LicenseDialog extends BaseDialog {

  private LicenseOnClickListener onClickListener;

  /**
   * Returns this so the call can be chained. With no listener set, neither button does anything,
   * and agree does not even dismiss the dialog.
   */
  public LicenseDialog setOnClickListener(LicenseOnClickListener onClickListener) {
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  protected void bindView(View view, Bundle savedInstanceState) {

    TextView tvDesc = view.findViewById(R.id.tvDesc);

    TextView btn_reject = view.findViewById(R.id.btn_reject);
    btn_reject.setOnClickListener(v -> {
      if (onClickListener != null) {
        onClickListener.reject();
      }
    });
    TextView btn_agree = view.findViewById(R.id.btn_agree);
    btn_agree.setOnClickListener(v -> {
      if (onClickListener != null) {
        onClickListener.agree();
        dismiss();
      }
    });

    // The span ranges below are hard-coded character offsets into this exact sentence: 0–3 is the
    // bold "请注意", 22–28 covers 《隐私政策》 and 28–36 covers 《用户授权协议》, brackets included. Changing the
    // wording shifts these offsets, and the numbers must be updated to match.
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    spannableStringBuilder.append("请注意 您点击同意即表示您已阅读并同意我们的《隐私政策》《用户授权协议》。我们将尽全力保护您的个人信息及合法权益，再次感谢您的信任!");
    ClickableSpan clickableSpan1 = new ClickableSpan() {
      @Override public void onClick(View widget) {
        X5WebActivity.startContentUI(getContext(), "隐私协议", HttpURLConfig.getWebUrl("/form_h5/documents/app_documents/ship_carrier/privacy.html?sceneCode=137&plateType=4"));
      }

      // Overriding without calling super drops both the underline and the default link colour,
      // which is why separate ForegroundColorSpans supply the blue below.
      @Override public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
      }
    };
    StyleSpan span = new StyleSpan(Typeface.BOLD);
    spannableStringBuilder.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    spannableStringBuilder.setSpan(clickableSpan1, 22, 28, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    ClickableSpan clickableSpan2 = new ClickableSpan() {
      @Override public void onClick(View widget) {
        X5WebActivity.startContentUI(getContext(), "用户授权协议", HttpURLConfig.getWebUrl("/form_h5/documents/app_documents/ship_carrier/authorization.html?sceneCode=137&plateType=3"));
      }

      @Override public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
      }
    };
    spannableStringBuilder.setSpan(clickableSpan2, 28, 36, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    // Two span objects are needed because setting the same span instance again only moves it to
    // the new range.
    ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#5086FC"));
    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#5086FC"));
    spannableStringBuilder.setSpan(foregroundColorSpan1, 22, 28, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    spannableStringBuilder.setSpan(foregroundColorSpan2, 28, 36, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    tvDesc.setText(spannableStringBuilder);
    // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links render
    // but do not respond.
    tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public boolean isCancelable() {
    return false;
  }

  @Override
  protected boolean isCancelableOnTouchOutside() {
    return false;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Stretches the window to fill the screen in both directions and clears the decor padding so
    // the layout reaches the edges; setLayout(-1, -1) repeats the MATCH_PARENT size.
    Window dialogWindow = getDialog().getWindow();
    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.CENTER;
    dialogWindow.setAttributes(lp);
    dialogWindow.setGravity(Gravity.CENTER);
    ColorDrawable dw = new ColorDrawable();
    dw.setAlpha(125);
    dialogWindow.setBackgroundDrawable(dw);
    dialogWindow.setLayout(-1, -1);
  }

  @Override
  protected int getDialogLayout() {
    return R.layout.dialog_license;
  }

  @Override
  protected int getDialogStyle() {
    // The full-screen, no-title theme matches the window sizing done in onViewCreated.
    return android.R.style.Theme_Light_NoTitleBar_Fullscreen;
  }

  @Override protected String getDialogTag() {
    return "LicenseDialog";
  }

  public interface LicenseOnClickListener {
    void agree();
    void reject();
  }
}
