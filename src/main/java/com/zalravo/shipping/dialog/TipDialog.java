/*
 * Shows a fixed tip layout whose OK view dismisses it. Back presses and outside taps are disabled,
 * so the user closes the dialog through that view.
 */
package com.zalravo.shipping.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalravo.comm.ui.BaseDialog;
import com.zalravo.shipping.R;

public class TipDialog extends BaseDialog {

  @Override
  protected void bindView(View view, Bundle savedInstanceState) {

    TextView tvOk = view.findViewById(R.id.tvOk);
    tvOk.setOnClickListener(v -> dismiss());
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
  protected int getDialogLayout() {
    return R.layout.dialog_tip;
  }

  @Override protected String getDialogTag() {
    return "TipDialog";
  }
}
