/*
 * Shows the history of changes as a paged list. initData sets up the list and starts the first
 * load. Each page request goes to ChangeManagerModel.fetchChangeHistoryList, and the answer comes
 * back through fetchChangeHistoryListSuccess, which hands the rows to the list, or through
 * fetchChangeHistoryListError. Tapping a row sends no request.
 */
package com.zalravo.shipping.changemanager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.zalravo.certificate.R;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.changemanager.adapter.ChangeHistoryAdapter;
import com.zalravo.shipping.changemanager.model.AgreeChangeResp;
import com.zalravo.shipping.changemanager.model.ChangeHistoryReq;
import com.zalravo.shipping.changemanager.model.ChangeHistoryResp;
import com.zalravo.shipping.changemanager.model.ChangeManagerModel;

/**
 *变更历史
 */
public class ChangeHistoryFragment extends AbstractLifecycleFragment<ChangeManagerModel> {
    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;

    @Override
    public void initData(View rootView) {
        // The list view id comes from com.zalravo.certificate.R, while the layouts and empty view
        // come from com.zalravo.shipping.R.
        swipeRefreshMoreLayout = rootView.findViewById(R.id.swipeRefreshMoreLayout);
        ChangeHistoryAdapter changeHistoryAdapter=new ChangeHistoryAdapter();
        swipeRefreshMoreLayout.setAdapter(changeHistoryAdapter,true);
        swipeRefreshMoreLayout.addItemDecorationSize(20);
        swipeRefreshMoreLayout.setEmptyView(com.zalravo.shipping.R.layout.order_empty_page_view);
        swipeRefreshMoreLayout.setLayoutManager(new LinearLayoutManager(
                getContext()));
        // The layout passes the page to fetch, and getChangeHistoryListData asks for it with 10
        // rows per page.
        swipeRefreshMoreLayout.setOnLoadListener2(new OnLoadingListener2() {
            @Override
            public void onLoadUI(int nowPage) {
                getChangeHistoryListData(nowPage);
            }
        });

        swipeRefreshMoreLayout.addOnItemListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        swipeRefreshMoreLayout.addOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AgreeChangeResp item = (AgreeChangeResp) adapter.getData().get(position);
            }
        });
        // Triggers the first load right away through onLoadUI.
        swipeRefreshMoreLayout.onAutoRefresh();
    }

    /**
     * Builds the request for one page of 10 rows; nowPage is whatever page the layout asks for.
     */
    private void getChangeHistoryListData(int nowPage) {
        ChangeHistoryReq changeHistoryReq=new ChangeHistoryReq();
        changeHistoryReq.nowPage = nowPage;
        changeHistoryReq.pageSize = 10;
        getViewModel(ChangeManagerModel.class).fetchChangeHistoryList(changeHistoryReq);
    }

    private final static String ARG_PARAM1 = "param1";
    private final static String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Stores both strings in the arguments bundle for onCreate to read back. ChangeManagerActivity
     * uses the plain constructor, so these fields remain null there.
     */
    public static ChangeHistoryFragment newInstance(String param1, String param2) {
        ChangeHistoryFragment fragment = new ChangeHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getLayout() {
        return com.zalravo.shipping.R.layout.fragment_change_history;
    }

    /**
     * Wraps the response's rootArray in a PageList so the layout can show the page.
     */
    @LiveDataMatch
    public void fetchChangeHistoryListSuccess(ChangeHistoryResp changeHistoryResp) {
        PageList pageList = new PageList();
        pageList.setRootArray(changeHistoryResp.rootArray);
        swipeRefreshMoreLayout.onRefreshCompale(pageList);
    }

    /**
     * Tells the layout that the load failed; no message is shown here.
     */
    @LiveDataMatch
    public void fetchChangeHistoryListError() {
        swipeRefreshMoreLayout.onLoadMoreFail();
    }
}
