/*
 * Shows the same close-only dialog as ExamptImageDialog and differs only in inflating the
 * exampt_dialog_v1 layout. The close icon dismisses it with state loss allowed.
 */
package com.zalravo.shipping.overdue.widget;

import android.os.Bundle;
import android.view.View;

import com.zalravo.comm.ui.BaseDialog;
import com.zalravo.ui.R;

public class ExamptImageDialogV1 extends BaseDialog implements View.OnClickListener {

    View.OnClickListener onClickListener;

    public ExamptImageDialogV1 setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected String getDialogTag() {
        // This tag string is the same as ExamptImageDialog's, so both dialogs report an identical
        // tag.
        return "ToastDialog";
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        // The close icon id comes from the shared ui module's R, while the layout comes from the
        // shipping module's R.
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected int getDialogLayout() {
        return com.zalravo.shipping.R.layout.exampt_dialog_v1;
    }
}
