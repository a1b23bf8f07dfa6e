package com.zalravo.comm.widget.pickerview;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalravo.comm.R;

/**
 * Picker bar for a time span: tabs "开始时间" (selected at first) and "结束时间" and a
 * "下一步" button. The screen handles btnNext itself: the first press keeps the start and
 * selects the end tab, the second press takes the end.
 */
public class StartEndTopBar extends BaseTopBar {

    private final TextView btnCancel;
    private final TextView titleView;
    private final TextView btnStart;
    private final TextView btnEnd;
    private final TextView btnNext;

    public StartEndTopBar(ViewGroup parent) {
        super(parent, R.layout.comm_picker_start_end_bar);
        btnCancel = topBarView.findViewById(R.id.picker_cancel);
        titleView = topBarView.findViewById(R.id.picker_title);
        btnStart = topBarView.findViewById(R.id.picker_start);
        btnEnd = topBarView.findViewById(R.id.picker_end);
        btnNext = topBarView.findViewById(R.id.picker_next);
        btnStart.setSelected(true);
    }

    @Override
    public TextView getBtnCancel() {
        return btnCancel;
    }

    /** None: btnNext is the screen's. */
    @Override
    public TextView getBtnConfirm() {
        return null;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getBtnStart() {
        return btnStart;
    }

    public TextView getBtnEnd() {
        return btnEnd;
    }

    public TextView getBtnNext() {
        return btnNext;
    }
}
