/*
 * Shows a paged list of earnest-money freeze and unfreeze records in a pull-to-refresh layout.
 * Loading begins with an automatic refresh, and each load asks the view model for the list. The
 * success handler passes the page list to the layout. The error handler toasts the message and
 * reports the load to the layout as failed.
 */
package com.zalravo.plugin.wisdom.earnest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.earnest.adapter.WisdomEarnesrForzenAdapter;
import com.zalravo.plugin.wisdom.earnest.modle.WisdomEarnserModle;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspQueryFreezeAndUnfreezeList;

public class WisdomEarnesrForzenActivity extends AbstractLifecycleActivity<WisdomEarnserModle> {


    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;
    private WisdomEarnesrForzenAdapter windowsEarnesrForzenAdapter;

    public static void startContentUI(Context context) {
        Intent intent = new Intent(context, WisdomEarnesrForzenActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wisdom_earnser_bond_activity);

        initView();

        initData();
    }

    private void initData() {

        // Must follow initView, since the adapter, empty view and load listener are set up there.
        swipeRefreshMoreLayout.onAutoRefresh();


    }

    private void initView() {

        windowsEarnesrForzenAdapter = new WisdomEarnesrForzenAdapter();
        swipeRefreshMoreLayout = findViewById(R.id.swipeRefreshMoreLayout);
        // The adapter, empty view, 15-unit item spacing and load listener are all in place before
        // the first refresh.
        swipeRefreshMoreLayout.setAdapter(windowsEarnesrForzenAdapter, true);
        swipeRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(this));
        swipeRefreshMoreLayout.addItemDecorationSize(15);
        swipeRefreshMoreLayout.setOnLoadListener2(page -> {
            getViewModel().queryFreezeAndUnfreezeList();
        });

    }

    @LiveDataMatch()
    public void onQueryFreezeAndUnfreezeListSuccess(PageList<RspQueryFreezeAndUnfreezeList> pageList) {
        swipeRefreshMoreLayout.onRefreshCompale(pageList);
    }

    @LiveDataMatch()
    public void onQueryFreezeAndUnfreezeListError(String errorMsg) {
        showDialogToast(errorMsg);
        swipeRefreshMoreLayout.onLoadMoreFail();
    }


}
