// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date/time picker of up to six wheels
// (year, month, day, hour, minute, second) under a header (the caller's layout or a title bar with
// cancel and confirm), shown in a given container, in a dialog, or over the activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final View contentView;
    private final ViewGroup rootView;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar current = Calendar.getInstance();
    private boolean keyBackCancelable = true;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.options = builder;
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(builder.bgColor);
        content.setClickable(true);
        if (builder.layoutRes != 0) {
            View header = LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false);
            content.addView(header);
            if (builder.customListener != null) {
                builder.customListener.customLayout(header);
            }
        } else {
            content.addView(defaultHeader());
        }
        LinearLayout wheelRow = new LinearLayout(builder.context);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(builder.context);
            wheel.setLabel(builder.labels[i]);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener((picker, data, position) -> onWheelSelected(field, (Integer) data));
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        content.addView(wheelRow);
        contentView = content;

        FrameLayout root = new FrameLayout(builder.context);
        if (builder.outSideColor != -1) {
            root.setBackgroundColor(builder.outSideColor);
        }
        root.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(contentView, lp);
        rootView = root;
        setDate(builder.date);
    }

    private View defaultHeader() {
        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(options.context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(options.context);
        title.setText(options.titleText == null ? "" : options.titleText);
        title.setGravity(Gravity.CENTER);
        TextView submit = new TextView(options.context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        int pad = (int) (15 * options.context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        submit.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        return bar;
    }

    private void onWheelSelected(int field, int value) {
        if (field == 1) {
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(Calendar.MONTH, value - 1);
        } else {
            current.set(FIELDS[field], value);
        }
        setDate(current);
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    /** Turns the wheels to this date, kept inside the range given to the builder. */
    public void setDate(Calendar date) {
        Calendar target = Calendar.getInstance();
        if (date != null) {
            target.setTimeInMillis(date.getTimeInMillis());
        }
        if (options.startDate != null && target.before(options.startDate)) {
            target.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && target.after(options.endDate)) {
            target.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        current.setTimeInMillis(target.getTimeInMillis());
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        fill(0, startYear, endYear, current.get(Calendar.YEAR));
        fill(1, 1, 12, current.get(Calendar.MONTH) + 1);
        fill(2, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, current.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, current.get(Calendar.MINUTE));
        fill(5, 0, 59, current.get(Calendar.SECOND));
    }

    private void fill(int wheel, int from, int to, int selected) {
        List<Integer> values = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            values.add(v);
        }
        wheels[wheel].setData(values);
        wheels[wheel].setSelectedItemPosition(selected - from, false);
    }

    /**
     * Here the flag only reaches a dialog, through setCancelable, and only if it is set before
     * show. Android-PickerView also sets a back-key listener on its root view, so back can dismiss
     * it when it is not a dialog.
     */
    public void setKeyBackCancelable(boolean isCancelable) {
        this.keyBackCancelable = isCancelable;
    }

    /** Hands the time on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            // The View handed on is always the whole picker content. Android-PickerView passes the
            // view that was clicked to confirm.
            options.timeSelectListener.onTimeSelect(new Date(current.getTimeInMillis()), contentView);
        }
    }

    public void show() {
        show(true);
    }

    /**
     * withAnim is ignored here, and the picker is added or shown at once. Android-PickerView plays
     * its in-animation when it is true, and dismiss plays an out-animation before removing the
     * view.
     */
    public void show(boolean withAnim) {
        if (isShowing()) {
            return;
        }
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setCancelable(keyBackCancelable);
            dialog.setContentView(rootView);
            dialog.show();
            return;
        }
        ViewGroup parent = options.decorView;
        if (parent == null && options.context instanceof Activity) {
            parent = ((Activity) options.context).findViewById(android.R.id.content);
        }
        if (parent != null) {
            parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
