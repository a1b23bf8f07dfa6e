/*
 * Shows a paged list of oil records for one card type, using OilOrdModel's queryOrderNoList.
 * newFragmnet stores the card type in the arguments, and initData reads it back, wires the
 * adapter, empty view and load listener, then starts an automatic refresh. Refresh and load-more
 * both send the requested page number to the view model, and each page delivered to
 * onOilRecordListSuccess is handed to the layout.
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
import com.zalravo.shipping.oil.adapter.OilRecordListEndAdapter;
import com.zalravo.shipping.oil.entity.EOilOrdRecord;
import com.zalravo.shipping.oil.model.OilOrdModel;

public class OilRecordListEndFragment extends AbstractLifecycleFragment<OilOrdModel> implements OnLoadingListener {

    private String oilCardType;
    SwipeRefreshMoreLayout oilRecordListRefreshMoreLayout;
    private OilRecordListEndAdapter mAdapter;

    /**
     * A fragment built any other way has no arguments, and the getArguments() call in initData
     * would then throw a NullPointerException.
     */
    public static OilRecordListEndFragment newFragmnet(String oilCardType) {
        OilRecordListEndFragment fragment = new OilRecordListEndFragment();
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
        mAdapter = new OilRecordListEndAdapter();
        oilRecordListRefreshMoreLayout.addItemDecorationSize(20);
        oilRecordListRefreshMoreLayout.setAdapter(mAdapter, true);
        View emptyView = View.inflate(getContext(), R.layout.driver_oilrecord_empty, null);
        emptyView.findViewById(R.id.tv_add_oilCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plugin server may be absent, in which case the tap does nothing.
                AMainServer pluginServer = AMainServer.getPluginServer();
                if(pluginServer != null){
                    pluginServer.changeMenu(getActivity(), 3);
                }
            }
        });
        oilRecordListRefreshMoreLayout.setEmptyView(emptyView);
        // Registered before onAutoRefresh is called, so any load the auto refresh starts is routed
        // to onRefreshUI.
        oilRecordListRefreshMoreLayout.setOnLoadListener(this);
        oilRecordListRefreshMoreLayout.onAutoRefresh();
    }

    /**
     * Returns a fixed label rather than anything derived from oilCardType.
     */
    public String getName() {
        return "实体卡";
    }

    @Override
    public void onRefreshUI(int page) {
        getViewModel().queryOrderNoList(oilCardType,page);
    }


    @Override
    public void onLoadMoreUI(int page) {
        getViewModel().queryOrderNoList(oilCardType,page);
    }

    @LiveDataMatch
    public void onOilRecordListSuccess(PageList<EOilOrdRecord> values) {
        oilRecordListRefreshMoreLayout.onRefreshCompale(values);
    }

}
