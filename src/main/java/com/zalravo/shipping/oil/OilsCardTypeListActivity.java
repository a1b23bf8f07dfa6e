/*
 * Shows the user's oil cards in a refreshable list fed by OilCardModel. A refresh calls
 * queryOilCards, and the result arrives in onPageList, where it is shown as one complete page;
 * load-more does nothing. Tapping a card opens OilsRecordListActivityV1 for that card's type. The
 * empty view's button asks the main plugin server to switch menus and then closes this screen.
 */
package com.zalravo.shipping.oil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.adapter.OilsListAdapter;
import com.zalravo.shipping.oil.entity.EOilCrad;
import com.zalravo.shipping.oil.model.OilCardModel;

import java.util.List;

public class OilsCardTypeListActivity extends AbstractLifecycleActivity<OilCardModel> implements OnLoadingListener {

    public static void startContentUI(Context context) {
        Intent intent = new Intent(context, OilsCardTypeListActivity.class);
        context.startActivity(intent);
    }

    private SwipeRefreshMoreLayout mSwipeRefreshMoreLayout;
    private OilsListAdapter oilsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_oils_list_activity);
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg));
        initView();
    }

    private void initView() {

        mSwipeRefreshMoreLayout = (SwipeRefreshMoreLayout) findViewById(com.zalravo.certificate.R.id.swipeRefreshMoreLayout);
        oilsListAdapter  = new OilsListAdapter();
        mSwipeRefreshMoreLayout.setAdapter(oilsListAdapter, false);


        View emptyView = View.inflate(this, R.layout.driver_oilrecord_empty, null);
        emptyView.findViewById(R.id.tv_add_oilCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The plugin server may be null; in that case the button only finishes the
                // activity.
                AMainServer pluginServer = AMainServer.getPluginServer();
                if (pluginServer != null) {
                    pluginServer.changeMenu(OilsCardTypeListActivity.this, 3);
                }

                finish();
            }
        });
        mSwipeRefreshMoreLayout.setEmptyView(emptyView);


        mSwipeRefreshMoreLayout.addOnItemListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                EOilCrad item = oilsListAdapter.getItem(position);

                // Only the card type is passed on, not the card itself.
                OilsRecordListActivityV1.startContentUI(OilsCardTypeListActivity.this,item.getOilcardType());
            }
        });
        mSwipeRefreshMoreLayout.setOnLoadListener(this);
        mSwipeRefreshMoreLayout.onAutoRefresh();
    }


    @LiveDataMatch
    public void onPageList(List<EOilCrad> data) {
        // queryOilCards takes no index, so the whole list comes in one response and is handed to
        // the layout with fixed 1, 1 arguments as a single page.
        mSwipeRefreshMoreLayout.onRefreshCompale(1,1,data);
    }


    @Override
    public void onRefreshUI(int index) {
        OilCardModel model = getViewModel(OilCardModel.class);
        // The index is not used, because the card query is not paged.
        model.queryOilCards();
    }

    @Override
    public void onLoadMoreUI(int index) {

    }
}
