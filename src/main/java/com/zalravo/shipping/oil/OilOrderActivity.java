/*
 * Lists the user's oil orders in a pull-to-refresh, load-more list backed by OilOrderModel. The
 * layout asks for pages through onRefreshUI and onLoadMoreUI, and both call queryOrderList with
 * the index the layout supplies. Results come back through the LiveDataMatch methods, which either
 * hand a page to the layout or mark loading as failed. Tapping a row opens OilOrderDetailActivity.
 * Tapping a row's tv_plan child asks the model for a phone number, which is then opened in the
 * dialer.
 */
package com.zalravo.shipping.oil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.adapter.OilOrderListAdapter;
import com.zalravo.shipping.oil.entity.EOilOrder;
import com.zalravo.shipping.oil.model.OilOrderModel;
import com.zalravo.shipping.oil.model.request.RspQueryOrderBizMobile;

public class OilOrderActivity extends AbstractLifecycleActivity<OilOrderModel> implements OnLoadingListener {

    public static void startContentUI(Context context) {
        Intent intent = new Intent(context, OilOrderActivity.class);
        context.startActivity(intent);
    }

    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;
    private OilOrderListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_oil_order_list_activity);
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg));
        initView();
    }

    private void initView() {
        // The id comes from the certificate module's R class, so this layout must contain a view
        // with that id.
        swipeRefreshMoreLayout =  findViewById(com.zalravo.certificate.R.id.swipeRefreshMoreLayout);

        mAdapter = new OilOrderListAdapter(this);
        swipeRefreshMoreLayout.setAdapter(mAdapter, true);
        swipeRefreshMoreLayout.addItemDecorationSize(15);
        // Registered before onAutoRefresh at the end of initView, so the first load has a listener
        // to call.
        swipeRefreshMoreLayout.setOnLoadListener(this);
        swipeRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(this));

        swipeRefreshMoreLayout.addOnItemListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EOilOrder item = mAdapter.getItem(position);
                // The detail screen receives both the order id and its card type.
                OilOrderDetailActivity.startContentUI(OilOrderActivity.this,item.getId(),item.getOilcardType());
            }
        });

        swipeRefreshMoreLayout.addOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_plan) {
                    EOilOrder item = mAdapter.getItem(position);
                    // Only the order id is sent; the number arrives later in
                    // onQueryOrderBizMobileSuccess.
                    OilOrderModel model = getViewModel(OilOrderModel.class);
                    model.queryOrderBizMobile(item.getId());
                }
            }
        });


        swipeRefreshMoreLayout.onAutoRefresh();
    }


    @LiveDataMatch
    public void onOilRecordListSuccess(PageList<EOilOrder> pageList) {
        swipeRefreshMoreLayout.onRefreshCompale(pageList);
    }

    @LiveDataMatch
    public void onOilRecordListError() {
        // Every list failure, including a failed refresh, is reported through onLoadMoreFail.
        swipeRefreshMoreLayout.onLoadMoreFail();
    }

    @LiveDataMatch
    public void onQueryOrderBizMobileSuccess(RspQueryOrderBizMobile data) {
        // A null response or a blank mobile shows a toast and stops without opening the dialer.
        if (data == null || TextUtils.isEmpty(data.getMobile())) {
            showDialogToast("未获取到手机号");
            return;
        }
        String mobile = data.getMobile().trim();
        // ACTION_DIAL only prefills the dialer and places no call itself; trim removes surrounding
        // spaces before the number goes into the tel: URI.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    @Override
    public void onRefreshUI(int index) {
        OilOrderModel model = getViewModel(OilOrderModel.class);
        // Refresh and load-more send the same request; only the index passed by the layout decides
        // which page is fetched.
        model.queryOrderList(index);
    }

    @Override
    public void onLoadMoreUI(int index) {

        OilOrderModel model = getViewModel(OilOrderModel.class);
        model.queryOrderList(index);
    }
}
