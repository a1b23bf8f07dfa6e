/*
 * Shows a dialog built from the shipping module's exampt_dialog layout. Its only wired control is
 * the close icon, and tapping it dismisses the dialog.
 */
package com.zalravo.shipping.overdue.widget;

import android.os.Bundle;
import android.view.View;

import com.zalravo.comm.ui.BaseDialog;
import com.zalravo.ui.R;

public class ExamptImageDialog extends BaseDialog implements View.OnClickListener {

    View.OnClickListener onClickListener;

    /**
     * Stores the listener and returns this, so the call can be chained onto construction.
     */
    public ExamptImageDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected String getDialogTag() {
        return "ToastDialog";
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // Allowing state loss lets the dismiss go through even after the host has saved its
            // instance state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected int getDialogLayout() {
        return com.zalravo.shipping.R.layout.exampt_dialog;
    }
}
