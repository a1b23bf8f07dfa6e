/*
 * Hosts a two-tab screen for exception handling, with the pending tab first and the confirmed tab
 * second, each backed by its own fragment in the ViewPager. The toolbar's right button opens
 * SelectWayBillActivity. The first tab's title shows a badge, updated when the RxBus event "获取角标数"
 * delivers a page of exception records; the badge uses that page's total size.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.calvidor.lib.event.RxBusEvent;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeWayBill.SelectWayBillActivity;
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel;
import com.zalravo.shipping.waybill.module.exceptionHandle.fragment.ExceptionHandledFragment;
import com.zalravo.shipping.waybill.module.exceptionHandle.fragment.ExceptionToHandleFragment;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp.RspQueryExceptionList;

import java.util.ArrayList;

/**
 * 异常处理
 */
public class ExceptionHandleActivity extends AbstractLifecycleActivity<ChangeWayBillModel> {

    private SlidingTabLayout stl_tab_layout;
    private ViewPager vp_changelist;
    private String[] titles;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExceptionHandleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception_handle);
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg));
        // Turns the status bar icons dark so they stay visible over the title background colour
        // set above.
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        AppToolber toolber = findViewById(R.id.appToolber);
        toolber.setRightOnClickListener(
                v -> SelectWayBillActivity.start(ExceptionHandleActivity.this)
        );


        stl_tab_layout = findViewById(R.id.stl_tab_layout);
        vp_changelist = findViewById(R.id.vp_changelist);
        // The titles must match the order of the fragments added below, because showMsg indexes
        // this array by tab position.
        titles = new String[]{"待处理", "已确认"};
        // Gives both tabs the same width instead of sizing each one to its text.
        stl_tab_layout.setTabSpaceEqual(true);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ExceptionToHandleFragment());
        fragments.add(new ExceptionHandledFragment());

        //加载页面
        stl_tab_layout.setViewPager(vp_changelist, titles, this, fragments);

    }

    private void showMsg(int index, int count) {
        TextView titleView = stl_tab_layout.getTitleView(index);
        if (count > 0) {
            // A count of 12 shows "待处理(12)", and anything over 99 shows "待处理(99+)".
            titleView.setText(String.format("%s(%s)", titles[index], count > 99 ? "99+" : count));
        } else {
            titleView.setText(titles[index]);
        }
    }

    @RxBusEvent(from = "获取角标数")
    public void getListCount(PageList<RspQueryExceptionList> data) {
        if (data != null) {
            // Uses getTotalSize rather than the rows in this page, so the badge counts all pending
            // records and not just one page.
            showMsg(0, data.getTotalSize());
        }
    }

}
