/*
 * Shows the paged list of exception feedback records fetched with query type "2" (the 已处理 list)
 * and opens a record's detail screen when a row is tapped. initData wires the
 * SwipeRefreshMoreLayout so each page load builds a ReqQueryExceptionList and passes it to
 * HandleExceptionBillModel.queryExceptionList. The returned page comes back through
 * queryExceptionListSuccess and is handed to the layout. initData must run before the callbacks,
 * since they use swipeRefreshMoreLayout.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvidor.lib.event.RxBusEventManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.exceptionHandle.ExceptionFeedbackDetailActivity;
import com.zalravo.shipping.waybill.module.exceptionHandle.adapter.ExceptionToHandleAdapter;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.HandleExceptionBillModel;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.req.ReqQueryExceptionList;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp.RspQueryExceptionList;

/**
 * <p>
 * 异常反馈 已处理
 */
public class ExceptionHandledFragment extends AbstractLifecycleFragment<HandleExceptionBillModel>
        implements BaseQuickAdapter.OnItemChildClickListener {

    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;
    private ExceptionToHandleAdapter exceptionToHandleAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_waybill_handled_exception;
    }

    @Override
    public void initData(View view) {
        swipeRefreshMoreLayout = view.findViewById(R.id.swipeRefreshMoreLayout);
        swipeRefreshMoreLayout.addItemDecorationSize(20);
        exceptionToHandleAdapter = new ExceptionToHandleAdapter("1");
        swipeRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(getContext()));
        swipeRefreshMoreLayout.setAdapter(exceptionToHandleAdapter, true);
        swipeRefreshMoreLayout.setOnLoadListener2(new OnLoadingListener2() {
            @Override
            public void onLoadUI(int nowPage) {
                ReqQueryExceptionList reqQueryExceptionList = new ReqQueryExceptionList();
                reqQueryExceptionList.nowPage = nowPage;
                // Query type "2" selects this list, while the pending list sends "1". The model
                // posts the page on the event bus only for "1", so loads here send no bus event.
                reqQueryExceptionList.queryType = "2";
                getViewModel(HandleExceptionBillModel.class).queryExceptionList(reqQueryExceptionList);
            }
        });
        swipeRefreshMoreLayout.addOnItemChildClickListener(this);
        swipeRefreshMoreLayout.addOnItemListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast straight to RspQueryExceptionList, so every adapter item must
                // be that type, and its exceptionId keys the detail screen.
                RspQueryExceptionList item = (RspQueryExceptionList) adapter.getItem(position);
                ExceptionFeedbackDetailActivity.start(getContext(), item.exceptionId);
            }
        });
        // Starts the first refresh once the listener is set, so the list loads without a user
        // pull.
        swipeRefreshMoreLayout.onAutoRefresh();
    }

    @LiveDataMatch
    public void queryExceptionListSuccess(PageList<RspQueryExceptionList> result) {
        swipeRefreshMoreLayout.onRefreshCompale(result);
    }

    /**
     * Shows the message, reloads the list, then broadcasts "onChangeHandelSuccess" on the event
     * bus for other listeners.
     */
    @LiveDataMatch
    public void queryCarrierChangeHandleSuccess(String msg) {
        showDialogToast(msg);
        swipeRefreshMoreLayout.onAutoRefresh();
        RxBusEventManager.postEvent("onChangeHandelSuccess");
    }

    /**
     * Child clicks are registered in initData but do nothing in this list, so row taps rely on the
     * item listener.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
