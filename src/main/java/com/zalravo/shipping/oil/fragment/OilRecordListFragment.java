/*
 * Shows a paged list of oil records for one card type through OilOrdModel's queryOrderList.
 * newFragmnet puts the card type in the arguments under "DATA", and initData reads it, attaches
 * the adapter, decoration, load listener and an empty view, then triggers an automatic refresh.
 * Both refresh and load-more pass their page number to the same query, and the resulting page
 * comes back through onOilRecordListSuccess into the layout.
 */
package com.zalravo.shipping.oil.fragment;

import android.os.Bundle;
import android.view.View;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.pluginserver.AMainServer;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.adapter.OilRecordListAdapter;
import com.zalravo.shipping.oil.entity.EOilOrdRecord;
import com.zalravo.shipping.oil.model.OilOrdModel;

public class OilRecordListFragment extends AbstractLifecycleFragment<OilOrdModel> implements OnLoadingListener {
    private String oilCardType;
    private SwipeRefreshMoreLayout oilRecordListRefreshMoreLayout;
    private OilRecordListAdapter mAdapter;

    /**
     * The arguments are this fragment's source of oilCardType, so create it through this factory;
     * initData calls getArguments() without a null check.
     */
    public static OilRecordListFragment newFragmnet(String oilCardType) {
        OilRecordListFragment fragment = new OilRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DATA", oilCardType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.driver_oilrecord_apply_list_fragment;
    }

    @Override
    public void initData(View view) {
        oilRecordListRefreshMoreLayout = view.findViewById(R.id.lvContent);
        oilCardType = getArguments().getString("DATA");
        mAdapter = new OilRecordListAdapter();
        oilRecordListRefreshMoreLayout.setAdapter(mAdapter, true);
        oilRecordListRefreshMoreLayout.addItemDecorationSize(20);
        oilRecordListRefreshMoreLayout.setOnLoadListener(this);

        View emptyView = View.inflate(getContext(), R.layout.driver_oilrecord_empty, null);
        emptyView.findViewById(R.id.tv_add_oilCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on tap when no plugin server is registered.
                AMainServer pluginServer = AMainServer.getPluginServer();
                if(pluginServer != null){
                    pluginServer.changeMenu(getActivity(), 3);
                }
            }
        });
        oilRecordListRefreshMoreLayout.setEmptyView(emptyView);
        // The load listener was set earlier in this method, so the refresh started here is routed
        // to onRefreshUI.
        oilRecordListRefreshMoreLayout.onAutoRefresh();
    }

    @Override
    public void onRefreshUI(int i) {
        getViewModel().queryOrderList(oilCardType, i);
    }


    @Override
    public void onLoadMoreUI(int page) {
        getViewModel().queryOrderList(oilCardType, page);
    }

    @LiveDataMatch
    public void onOilRecordListSuccess(PageList<EOilOrdRecord> values) {
        oilRecordListRefreshMoreLayout.onRefreshCompale(values);
    }

}
