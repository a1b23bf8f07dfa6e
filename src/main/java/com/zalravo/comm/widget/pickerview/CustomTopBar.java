/*
 * Builds the three-button bar: BaseTopBar inflates the layout, this class looks up cancel, title
 * and confirm in it, and BasePicker.setTopBar wires the two non-null buttons to cancel and
 * confirm.
 */
package com.zalravo.comm.widget.pickerview;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalravo.comm.R;

/**
 * Picker bar: cancel, title, confirm.
 */
public class CustomTopBar extends BaseTopBar {

    private final TextView btnCancel;
    private final TextView btnConfirm;
    private final TextView titleView;

    public CustomTopBar(ViewGroup parent) {
        // The layout must contain the divider and these three ids, or the lookups return null.
        super(parent, R.layout.comm_picker_top_bar);
        btnCancel = topBarView.findViewById(R.id.picker_cancel);
        btnConfirm = topBarView.findViewById(R.id.picker_confirm);
        titleView = topBarView.findViewById(R.id.picker_title);
    }

    @Override
    public TextView getBtnCancel() {
        return btnCancel;
    }

    @Override
    public TextView getBtnConfirm() {
        return btnConfirm;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
