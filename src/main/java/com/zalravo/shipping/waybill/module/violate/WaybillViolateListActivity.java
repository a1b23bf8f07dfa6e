/*
 * Shows a paged list of breach applications split into two tabs, whose type codes are "1" and "2".
 * The current tab is kept in tabType, and every page request made through the load listener or a
 * tab switch carries it. Each response comes with a tab code, and a response for a tab other than
 * the current one is dropped, so a late reply cannot overwrite the new tab's list. Tapping a row
 * or one of its child views opens the detail screen, and an OK result from that screen reloads the
 * list.
 */
package com.zalravo.shipping.waybill.module.violate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.ResUtil;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.comm.widget.tablayout.CommonTabEntity;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.violate.adapter.WaybillViolateAdapterApply;
import com.zalravo.shipping.waybill.req.ViolateListBean;

import java.util.ArrayList;

public class WaybillViolateListActivity extends AbstractLifecycleActivity<WaybillViolateListModel> {
    String orderId;
    SwipeRefreshMoreLayout swipeRefreshMoreLayout;
    private WaybillViolateAdapterApply adapter;
    /**
     * Starts as "1", the code of the first tab. "2" is the code of the second tab.
     */
    private String tabType = "1";

    public static void startContentUI(Context context, String orderId) {
        Intent intent = new Intent(context, WaybillViolateListActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waybill_violate_list_activity);
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg));
        orderId = getIntent().getStringExtra("orderId");
        swipeRefreshMoreLayout = findViewById(R.id.swipe_refresh_more_layout);
        adapter = new WaybillViolateAdapterApply();
        swipeRefreshMoreLayout.setAdapter(adapter, true);
        swipeRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(this));
        swipeRefreshMoreLayout.addItemDecorationSize(ResUtil.dp2px(7));
        // A tap on the row and a tap on one of its child views both open the same detail screen
        // for the row's breachApplyId.
        swipeRefreshMoreLayout.addOnItemListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ViolateListBean violateListBean = (ViolateListBean) adapter.getItem(position);
                WaybillViolateDetailActivity.startContentUI(WaybillViolateListActivity.this, violateListBean.getBreachApplyId());
            }
        });

        swipeRefreshMoreLayout.addOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ViolateListBean violateListBean = (ViolateListBean) adapter.getItem(position);
                WaybillViolateDetailActivity.startContentUI(WaybillViolateListActivity.this, violateListBean.getBreachApplyId());
            }
        });
        // The page number is sent as a string together with the current tab code, so page 3 on the
        // second tab gives ("3", "2").
        swipeRefreshMoreLayout.setOnLoadListener2(page -> {
            getViewModel().queryViolateList(String.valueOf(page), tabType);
        });
        initTab();
        swipeRefreshMoreLayout.onAutoRefresh();
    }

    private void initTab() {
        CommonTabLayout tabLayout = findViewById(R.id.common_tab_layout);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>(2);
        CommonTabEntity mTabEntity1 = new CommonTabEntity();
        mTabEntity1.title = "申请中";

        CommonTabEntity mTabEntity2 = new CommonTabEntity();
        mTabEntity2.title = "历史记录";

        mTabEntities.add(mTabEntity1);
        mTabEntities.add(mTabEntity2);
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 maps to "1", and any other position maps to "2". If that code equals
                // the current tab, nothing is cleared or reloaded.
                String clickType = position == 0 ? "1" : "2";
                if (TextUtils.equals(clickType, tabType)) {
                    return;
                }
                tabType = clickType;
                // The old tab's rows are cleared before the request so they do not stay on screen
                // under the new tab while page "1" loads.
                adapter.setNewData(null);
                getViewModel().queryViolateList("1", tabType);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is WaybillViolateDetailActivity.REQUEST_CODE, and that screen sets RESULT_OK in
        // onSubmitSuccess before closing, so the list reloads to show the change.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            swipeRefreshMoreLayout.onAutoRefresh();
        }
    }


    @LiveDataMatch(tag = "分页")
    public void onQueryViolateListSuccess(PageList<ViolateListBean> pageList, String tabType) {
        // The tabType argument arrives with the response. Example: a user switches from "1" to
        // "2", then a late page for "1" arrives. Comparing "2" with "1" fails, so that page is
        // discarded.
        if (!TextUtils.equals(this.tabType, tabType)) {
            return;
        }
        swipeRefreshMoreLayout.onRefreshCompale(pageList);
    }
}
