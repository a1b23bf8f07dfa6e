/*
 * None of the static start methods opens this activity. Each one redirects to
 * ChangeManageActivity. When the activity is created anyway, it builds tabbed change lists. A
 * login user type of "16" or "5" counts as company and gets two tabs; any other type gets three.
 * It asks the view model for pending counts on an endpoint chosen by that flag.
 * queryCarrierChangePendingCountSuccess then puts badges on the tabs, and the stored request is
 * sent again when an RxBus event reports a handled change.
 */
package com.zalravo.shipping.waybill.module.changeWayBill;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.calvidor.lib.event.RxBusEvent;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeManage.ChangeManageActivity;
import com.zalravo.shipping.waybill.module.changeWayBill.fragment.ChangeWaybillCargoOwnerFragment;
import com.zalravo.shipping.waybill.module.changeWayBill.fragment.ChangeWaybillMyFragment;
import com.zalravo.shipping.waybill.module.changeWayBill.fragment.ChangeWaybillOtherFragment;
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryCarrierChangePendingCount;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangePendingCount;

import java.util.ArrayList;

/**
 * 变更运单-启动入口转到 ChangeManageActivity
 */
public class ChangeWaybillActivity extends AbstractLifecycleActivity<ChangeWayBillModel> {

    private SlidingTabLayout stl_tab_layout;
    private ViewPager vp_changelist;
    private String[] titles;
    /**
     * Set once in initView. It decides the tab count, the count endpoint and the badge offsets, so
     * it must be set before any of those are used.
     */
    private boolean company;
    /**
     * Kept so that a refresh after a handled change reuses the same endpoint path.
     */
    private ReqQueryCarrierChangePendingCount req;

    /**
     * All three overloads hand off to ChangeManageActivity and never launch this class.
     */
    public static void start(Context context) {
        ChangeManageActivity.start(context);
    }

    public static void start(Context context, String fromTab) {
        ChangeManageActivity.startFromLegacyTab(context, fromTab);
    }

    public static void start(Context context, int flags) {
        ChangeManageActivity.startWithFlags(context, flags);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_waybill);
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg));
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        AppToolber appToolber = findViewById(R.id.appToolber);
        // The toolbar's right button opens SelectWayBillActivity.
        appToolber.setRightOnClickListener((v) -> {
            SelectWayBillActivity.start(this);
        });
        stl_tab_layout = findViewById(R.id.stl_tab_layout);
        vp_changelist = findViewById(R.id.vp_changelist);

        // User types "16" and "5" are treated as company. Every other value, including null, falls
        // into the three-tab branch.
        company = TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType()) || TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType());
        if (company){
            titles = new String[]{"我发起的", "货主发起的"};
            // With two tabs they share the width equally; with three, each tab is sized by its
            // text.
            stl_tab_layout.setTabSpaceEqual(true);
        }else {
            titles = new String[]{"我发起的", "货主发起的", "其他船东发起的"};
            stl_tab_layout.setTabSpaceEqual(false);
        }

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ChangeWaybillMyFragment changeWaybillMyFragment = new ChangeWaybillMyFragment();
        ChangeWaybillCargoOwnerFragment changeWaybillCargoOwnerFragment = new ChangeWaybillCargoOwnerFragment();
        ChangeWaybillOtherFragment changeWaybillOtherFragment = new ChangeWaybillOtherFragment();
        fragmentList.add(changeWaybillMyFragment);
        fragmentList.add(changeWaybillCargoOwnerFragment);
        // The fragment list must match titles in length and order. The third fragment is always
        // created but is only added for non-company users.
        if (!company){
            fragmentList.add(changeWaybillOtherFragment);
        }
        stl_tab_layout.setViewPager(vp_changelist, titles, this, fragmentList);

        req = new ReqQueryCarrierChangePendingCount();



        // Company and non-company users fetch pending counts from different endpoints. The count
        // request is sent before the initial tab is chosen.
        if (company){
            req.setPath("/ship-app/ship/bigCarrier/change/manage/queryBigCarrierChangePendingCount");
        }else {
            req.setPath("/ship-app/ship/change/manage/queryCarrierChangePendingCount");
        }
        getViewModel(ChangeWayBillModel.class).queryCarrierChangePendingCount(req);
        // The "tab" extra value "3" selects the first tab. Any other non-empty value selects the
        // second tab. A missing or empty extra selects the first tab.
        String tab = getIntent().getStringExtra("tab");
        if (!TextUtils.isEmpty(tab)) {
            if (TextUtils.equals("3", tab)) {
                stl_tab_layout.setCurrentTab(0);
            } else {//其他
                stl_tab_layout.setCurrentTab(1);
            }
        } else {
            stl_tab_layout.setCurrentTab(0);
        }
    }

    /**
     * A positive count shows a numbered badge and shifts it right by an offset per tab. The
     * offsets are: tab 0 gets 60; tab 1 gets 38 for company users and 6 otherwise; tab 2 gets 6;
     * any other index gets 0. For example, a non-company pendingCount of 3 shows "3" on tab 1 with
     * offset 6. A count of zero or less hides the badge.
     */
    private void showMsg(int position, int num){
        if (num > 0){
            stl_tab_layout.showMsg(position,num);
            float v = 6;

            if (position == 0){
                v = 60;
            }else if (position == 1){
                if (company){
                    v = 38;
                }else {
                    v = 6;
                }
            }else if (position == 2){
                v = 6;
            }else {
                v = 0;
            }
            stl_tab_layout.setMsgMargin(position, v, 0);
        }else {
            stl_tab_layout.hideMsg(position);
        }
    }

    @LiveDataMatch
    public void queryCarrierChangePendingCountSuccess(RspQueryCarrierChangePendingCount sp) {
        // The pending count always goes on tab 1. Tab 0 gets no badge here. otherCount is applied
        // only for non-company users, because tab 2 exists only for them.
        showMsg(1, sp.parseCount(sp.pendingCount));
        if (!company){
            showMsg(2, sp.parseCount(sp.otherCount));
        }
    }

    /**
     * 运单变更处理完成
     */
    @RxBusEvent(from = "运单变更处理完成")
    public void onChangeHandelSuccess(String msg) {
        // Only the exact message "onChangeHandelSuccess" triggers a recount. Any other string on
        // this event is ignored.
        if (TextUtils.equals("onChangeHandelSuccess", msg)) {
            getViewModel(ChangeWayBillModel.class).queryCarrierChangePendingCount(req);
        }
    }
}
