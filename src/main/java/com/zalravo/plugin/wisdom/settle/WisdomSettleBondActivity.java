/*
 * Shows a paged list of bond records that the user can switch between two versions through the
 * toolbar's right button. The field rightTxt is the only mode state. The load listener reads it to
 * choose the boolean passed to querySettle, and the adapter is told the same choice so it renders
 * rows to match. Each page request goes through the ViewModel, and its result comes back through
 * the two @LiveDataMatch methods, which hand the page or the failure to the refresh layout.
 * Tapping a row opens the detail screen with that row's object.
 */
package com.zalravo.plugin.wisdom.settle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.modle.settle.WisdomSettleBondModle;
import com.zalravo.plugin.wisdom.rsp.settle.RspSettleBond;
import com.zalravo.plugin.wisdom.settle.adpater.WisdomSettleBondAdapter;

/**
 * 保证金明细Activity
 */
public class WisdomSettleBondActivity extends AbstractLifecycleActivity<WisdomSettleBondModle> {
    /**
     * These labels are the button text and also the mode flag. When rightTxt equals NEW_VERSION,
     * the new version is loaded and the button offers the other one. OLD_VERSION means the
     * reverse.
     */
    private static final String NEW_VERSION = "切换老版本";
    private static final String OLD_VERSION = "切换新版本";
    private AppToolber appToolber;
    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;
    private WisdomSettleBondAdapter adapter;
    /**
     * The screen starts in the new-version mode, so the first load calls querySettle with true.
     */
    private String rightTxt = NEW_VERSION;

    public static void startContentUI(Context context){
        Intent intent = new Intent(context, WisdomSettleBondActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_settle_bond_activity);
        initView();
    }

    /**
     * Every listener is registered before the final onAutoRefresh, so the first load already
     * passes through the page listener below.
     */
    private void initView(){
        appToolber = findViewById(R.id.appToolber);
        swipeRefreshMoreLayout = findViewById(R.id.swipeRefreshMoreLayout);
        adapter = new WisdomSettleBondAdapter();
        swipeRefreshMoreLayout.setAdapter(adapter,true);
        swipeRefreshMoreLayout.addItemDecorationSize(15);
        // The page number is passed on unchanged. If rightTxt matched neither label, no request
        // would be sent.
        swipeRefreshMoreLayout.setOnLoadListener2(page -> {

            if(TextUtils.equals(NEW_VERSION,rightTxt)){
                getViewModel().querySettle(page,true);
            }else if(TextUtils.equals(OLD_VERSION,rightTxt)){
                getViewModel().querySettle(page,false);
            }

        });
        swipeRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(this));
        swipeRefreshMoreLayout.addOnItemListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only RspSettleBond items, which is what
                // onSettleBondSuccess supplies.
                RspSettleBond rspSettleBond = (RspSettleBond) adapter.getData().get(position);
                WisdomSettleBondDetailActivity.startContentUI(WisdomSettleBondActivity.this,rspSettleBond);
            }
        });

        // Flips the mode, tells the adapter which rendering to use, updates the button text, and
        // then refreshes. The refresh makes the list reload through the page listener with the new
        // flag.
        appToolber.setRightOnClickListener(view -> {
            if(TextUtils.equals(NEW_VERSION,rightTxt)){
                rightTxt = OLD_VERSION;
                adapter.setNewVersion(false);
            }else if(TextUtils.equals(OLD_VERSION,rightTxt)){
                rightTxt = NEW_VERSION;
                adapter.setNewVersion(true);
            }
            appToolber.getTvRight().setText(rightTxt);
            swipeRefreshMoreLayout.onAutoRefresh();
        });

        swipeRefreshMoreLayout.onAutoRefresh();
    }

    @LiveDataMatch
    public void onSettleBondSuccess(PageList<RspSettleBond> data){
        // Passes the loaded page to the layout, which fills the adapter and ends the refresh.
        swipeRefreshMoreLayout.onRefreshCompale(data);
    }
    @LiveDataMatch
    public void onSettleBondError(){
        // A failed request marks the layout's loading as failed.
        swipeRefreshMoreLayout.onLoadMoreFail();
    }

}
