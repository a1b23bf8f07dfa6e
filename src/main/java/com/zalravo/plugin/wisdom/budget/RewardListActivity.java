/*
 * Shows a paged reward list in a pull-to-refresh layout with a default empty view. Each load,
 * whether refresh or more, asks WisdomBudgetListModle for the page number the layout supplies. The
 * returned PageList reaches the layout only through onListSuccess, which carries the LiveDataMatch
 * annotation. The first load is started at the end of init.
 */
package com.zalravo.plugin.wisdom.budget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.budget.adapter.RewardAdapter;
import com.zalravo.plugin.wisdom.modle.budget.WisdomBudgetListModle;
import com.zalravo.plugin.wisdom.req.budget.ReqQueryReward;
import com.zalravo.plugin.wisdom.rsp.budget.RspReward;

public class RewardListActivity extends AbstractLifecycleActivity<BaseViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, RewardListActivity.class);
        context.startActivity(intent);
    }

    private SwipeRefreshMoreLayout moreLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_list_activity);
        init();
    }

    private void init(){
        moreLayout = findViewById(R.id.swipe_refresh_more_layout);
        moreLayout.setAdapter(new RewardAdapter(), true);
        moreLayout.setEmptyView(CommEmptyView.creatorDef(this));
        moreLayout.setOnLoadListener2(new OnLoadingListener2() {
            @Override
            public void onLoadUI(int page) {
                // The view model is looked up on every load rather than stored in a field.
                WisdomBudgetListModle model = getViewModel(WisdomBudgetListModle.class);
                // Only the page number goes into ReqQueryReward; the layout supplies it, so a
                // refresh and a load-more differ only in that value.
                model.queryRewardList(new ReqQueryReward(page));
            }
        });
        // Starts the first load straight away, so the list fills without a pull from the user.
        moreLayout.onAutoRefresh();
    }

    @LiveDataMatch
    public void onListSuccess(PageList<RspReward> r){
        // Hands the page to the layout, which fills the adapter and ends the refresh or load-more
        // state.
        moreLayout.onRefreshCompale(r);
    }
}
