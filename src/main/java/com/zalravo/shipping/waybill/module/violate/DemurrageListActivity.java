/*
 * Shows a pull-to-refresh, paged list of demurrage records and opens a demurrage payment screen
 * for a tapped record. The layout reports the page number it wants through the load listener. The
 * activity asks the view model for that page, and the page that comes back through
 * onQueryDemurrageListSuccess is handed back to the layout. The list is reloaded when the screen
 * starts, each time it resumes, and when an OK result with request code 1 comes back.
 */
package com.zalravo.shipping.waybill.module.violate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.ResUtil;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.unload.WaybillPayDemurrageShenQingActivity;
import com.zalravo.shipping.waybill.module.violate.adapter.DemurrageListAdapter;
import com.zalravo.shipping.waybill.req.DemurrageListBean;

public class DemurrageListActivity extends AbstractLifecycleActivity<WaybillViolateListModel> {
    String orderId;
    SwipeRefreshMoreLayout swipeRefreshMoreLayout;

    public static void startContentUI(Context context) {
        context.startActivity(new Intent(context, DemurrageListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demurrage_list_activity);
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg));
        orderId = getIntent().getStringExtra("orderId");
        swipeRefreshMoreLayout = findViewById(R.id.swipe_refresh_more_layout);
        swipeRefreshMoreLayout.setAdapter(new DemurrageListAdapter(), true);
        swipeRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(this));
        swipeRefreshMoreLayout.addItemDecorationSize(ResUtil.dp2px(7));
        // Only clicks on child views inside an item lead here. The tapped row's record supplies
        // the payment-apply id, node type, order id, start and end ports and cargo name, which are
        // passed in that order to the payment screen.
        swipeRefreshMoreLayout.addOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DemurrageListBean violateListBean = (DemurrageListBean) adapter.getItem(position);
                WaybillPayDemurrageShenQingActivity.start(DemurrageListActivity.this,
                        violateListBean.getPayApplyId(),
                        violateListBean.getPayNodeType(),
                        violateListBean.getOrderId(),
                        violateListBean.getStartPort(),
                        violateListBean.getEndPort(),
                        violateListBean.getCargoName()
                );
            }
        });
        // The page number chosen by the layout is sent to the view model as a string, so page 2 is
        // sent as "2".
        swipeRefreshMoreLayout.setOnLoadListener2(page -> {
            getViewModel().queryDemurrageList(String.valueOf(page));
        });
        swipeRefreshMoreLayout.onAutoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled result or any other request code leaves the
        // list as it is.
        if (resultCode == RESULT_OK && requestCode == 1) {
            swipeRefreshMoreLayout.onAutoRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so on first launch the list is asked to refresh
        // from both places. After that it refreshes each time the user returns to this screen,
        // which picks up changes made on other screens.
        swipeRefreshMoreLayout.onAutoRefresh();
    }

    @LiveDataMatch(tag = "分页")
    public void onQueryDemurrageListSuccess(PageList<DemurrageListBean> pageList) {
        // Passes the page of records from the view model back to the layout for display.
        swipeRefreshMoreLayout.onRefreshCompale(pageList);
    }
}
