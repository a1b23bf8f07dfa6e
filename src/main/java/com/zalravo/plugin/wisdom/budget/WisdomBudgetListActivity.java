/*
 * Builds a budget list screen with three tabs (all, income and expenditure), each backed by its
 * own fragment that the tab layout swaps into the fyContent container. onCreate inflates the
 * layout and then calls initView, which turns the toolbar's right-hand view into a search button
 * and registers the tabs. The search click reads the selected tab when it is clicked, so the
 * search screen receives index 0, 1 or 2 for whichever list is showing.
 */
package com.zalravo.plugin.wisdom.budget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.tablayout.CommonTabEntity;
import com.zalravo.plugin.wisdom.R;

import java.util.ArrayList;

/**
 * @des 预算列表
 */
public class WisdomBudgetListActivity extends AbstractLifecycleActivity<BaseViewModel> {

    private AppToolber appToolber;

    /**
     * Starts the screen with no extras, so it always opens on the first tab.
     */
    public static void startContentUI(Context context) {
        Intent intent = new Intent(context, WisdomBudgetListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_budget_list_activity);
        initView();
    }

    private void initView() {

        CommonTabLayout commonTabLayout = findViewById(R.id.common_tab_layout);
        appToolber = findViewById(R.id.appToolber);
        appToolber.getTvRight().setBackgroundResource(R.drawable.base_search_black);
        // The cast requires the right view's parent to be a FrameLayout; any other parent type
        // would throw ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) appToolber.getTvRight().getLayoutParams();
        // Adds 20 pixels to the existing right margin, so 0 becomes 20, and the params are set
        // back on the view so the change is laid out.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin + 20, layoutParams.bottomMargin);
        appToolber.getTvRight().setLayoutParams(layoutParams);
        appToolber.getTvRight().setVisibility(View.VISIBLE);
        appToolber.setRightOnClickListener(v -> {
            //搜索
            WisdomBudgetSearchActivity.start(WisdomBudgetListActivity.this, commonTabLayout.getCurrentTab());
        });
        ArrayList<Fragment> mFragments = new ArrayList<>(2);
        commonTabLayout.setVisibility(View.VISIBLE);
        WisdomBudgetAllFragment all = WisdomBudgetAllFragment.newFragmnet();
        WisdomBudgetIncomeFragment incomeFragment = WisdomBudgetIncomeFragment.newFragmnet();
        WisdomBudgetExpenditureFragment expenditureFragment = WisdomBudgetExpenditureFragment.newFragmnet();
        // Fragments are added in the same order as the tab entries below, because the tab layout
        // pairs each fragment with the tab at the same index.
        mFragments.add(all);
        mFragments.add(incomeFragment);
        mFragments.add(expenditureFragment);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(2);
        CommonTabEntity allTab = new CommonTabEntity();
        allTab.title = "全部";
        CommonTabEntity incomeTab = new CommonTabEntity();
        incomeTab.title = "收入";
        CommonTabEntity expenditureTab = new CommonTabEntity();
        expenditureTab.title = "支出";
        tabEntities.add(allTab);
        tabEntities.add(incomeTab);
        tabEntities.add(expenditureTab);
        commonTabLayout.setTabData(tabEntities, WisdomBudgetListActivity.this, R.id.fyContent, mFragments);
        // Selects the all tab explicitly so the first fragment is shown when the screen opens.
        commonTabLayout.setCurrentTab(0);
    }
}
