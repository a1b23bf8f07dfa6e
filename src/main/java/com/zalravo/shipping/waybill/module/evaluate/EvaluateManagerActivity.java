/*
 * Hosts a two-tab screen: the first tab lists orders still waiting for an evaluation and the
 * second lists orders already evaluated. onCreate binds the views first and then builds one
 * EvaluateManagementFragment per tab in the ViewPager, so the tabs only work in that order. The
 * first tab's title shows a count badge, updated whenever the RxBus event "未评价数量" delivers the
 * number of orders not yet evaluated. mTitles and mFragmentList must stay in the same order,
 * because the tab index chooses both the title and the page.
 */
package com.zalravo.shipping.waybill.module.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvidor.lib.event.RxBusEvent;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.evaluate.fragment.EvaluateManagementFragment;
import com.zalravo.shipping.waybill.module.evaluate.model.EvaluateModel;
import com.zalravo.shipping.waybill.module.evaluate.req.RspQueryNotEvaluationCount;

import java.util.ArrayList;
import java.util.List;

public class EvaluateManagerActivity extends AbstractLifecycleActivity<EvaluateModel> {
    public static void start(Context context) {
        Intent intent = new Intent(context, EvaluateManagerActivity.class);
        context.startActivity(intent);
    }

    private SlidingTabLayout tabLayout;
    private ViewPager viwepager;
    private AppToolber appToolber;

    /**
     * The title index matches the fragment index in mFragmentList, and showMsg reads the plain
     * title back from here when it rebuilds the tab label.
     */
    private final String[] mTitles = {
            "待评价",
            "已评价"
    };
    private List<Fragment> mFragmentList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avaluate_management_activity);
        UtilStatus.initStatus(this, -1);
        // initFragment uses tabLayout and viwepager, so initView must run first or both would
        // still be null.
        initView();
        initFragment();
    }

    private void initView() {
        appToolber = findViewById(R.id.appToolber);

        tabLayout = findViewById(R.id.tab_layout);
        viwepager = findViewById(R.id.viwepager);

    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();

        EvaluateManagementFragment evaluate = EvaluateManagementFragment.newInstance(EvaluateManagementFragment.EVALUATE);
        EvaluateManagementFragment evaluated = EvaluateManagementFragment.newInstance(EvaluateManagementFragment.EVALUATED);

        mFragmentList.add(evaluate);
        mFragmentList.add(evaluated);

        // The cast holds because mFragmentList was created as an ArrayList just above.
        tabLayout.setViewPager(viwepager, mTitles, this, (ArrayList<Fragment>) mFragmentList);

        viwepager.setCurrentItem(0);
    }

    private void showMsg(int index, int count) {
        TextView titleView = tabLayout.getTitleView(index);
        if (count > 0) {
            // A count of 5 shows "待评价(5)", and 150 is capped to "待评价(99+)" to keep the tab short.
            titleView.setText(String.format("%s(%s)", mTitles[index], count > 99 ? "99+" : count));
        } else {
            // A count of zero or less restores the bare title, which clears any badge left from an
            // earlier update.
            titleView.setText(mTitles[index]);
        }
    }

    @RxBusEvent(from = "未评价数量")
    public void queryNotEvaluationCountSuccess(RspQueryNotEvaluationCount notEvaluationCount) {
        if (notEvaluationCount != null && notEvaluationCount.getData() != null) {
            // An empty data string counts as 0, so the badge is cleared rather than left stale.
            int count = Integer.parseInt(TextUtils.isEmpty(notEvaluationCount.getData()) ? "0" : notEvaluationCount.getData());
            showMsg(0, count);
        }
    }
}
