package com.zalravo.comm.widget.pickerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Bar over the wheel columns of a picker, with a divider line under it. The picker wires
 * getBtnCancel and getBtnConfirm (when not null) to cancel and confirm.
 */
public abstract class BaseTopBar {

    protected final View topBarView;
    private final View divider;

    protected BaseTopBar(ViewGroup parent, int layoutRes) {
        topBarView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        divider = topBarView.findViewById(com.zalravo.comm.R.id.picker_divider);
    }

    public View getTopBarView() {
        return topBarView;
    }

    public abstract TextView getBtnCancel();

    public abstract TextView getBtnConfirm();

    /** Height of the divider in dp. */
    public BaseTopBar setDividerHeight(float dp) {
        Context context = divider.getContext();
        ViewGroup.LayoutParams params = divider.getLayoutParams();
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        divider.setLayoutParams(params);
        return this;
    }

    public BaseTopBar setDividerColor(int color) {
        divider.setBackgroundColor(color);
        return this;
    }
}
