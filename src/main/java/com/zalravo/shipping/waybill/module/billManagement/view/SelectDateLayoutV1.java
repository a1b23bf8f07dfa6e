/*
 * Works the same way as the other date header, but inflates budget_list_header_v1 instead. The
 * date label and the calendar icon both send their taps to a single OnSelectListener. The owner
 * shows its chosen text through setTvSelectDate. No date logic or stored date lives here.
 */
package com.zalravo.shipping.waybill.module.billManagement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalravo.shipping.waybill.R;

public class SelectDateLayoutV1 extends LinearLayout implements View.OnClickListener {

    private OnSelectListener onSelectListener;
    private Context context;
    private TextView tv_select_date;
    private ImageView ivCalendarV1;

    public SelectDateLayoutV1(Context context) {
        this(context, null);
    }

    public SelectDateLayoutV1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the header is built the same way from code or from XML.
     */
    public SelectDateLayoutV1(Context context, AttributeSet attrs, int defStyle) {
       super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // The v1 layout must still contain both tv_select_date and ivCalendarV1, because both are
        // looked up and wired straight away.
        inflate(getContext(), R.layout.budget_list_header_v1, this);
        tv_select_date = (TextView) findViewById(R.id.tv_select_date);
        ivCalendarV1 = (ImageView)findViewById(R.id.ivCalendarV1);
        tv_select_date.setOnClickListener(this);
        ivCalendarV1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both views route through this one handler. The id test keeps the callback to those two.
        if (v.getId() == R.id.ivCalendarV1 || v.getId() == R.id.tv_select_date) {
            // If no listener has been set, the click is dropped.
            if (onSelectListener == null) return;
            onSelectListener.onDateSelectListener();
        }
    }

    public void setTvSelectDate(String date) {
        if (tv_select_date == null) return;
        tv_select_date.setText(date);
    }

    public interface OnSelectListener {
        void onDateSelectListener();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener){
        this.onSelectListener = onSelectListener;
    }

}
