/*
 * Shows the paged list of exception feedback records fetched with query type "1" (the 待处理 list)
 * and lets a row's btn_feedback open ExceptionFeedbackActivity for that record. Page loads go from
 * the SwipeRefreshMoreLayout listener into HandleExceptionBillModel.queryExceptionList, and the
 * returned page comes back through queryExceptionListSuccess. The list also reloads itself when a
 * matching string arrives through the event-bus handler.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvidor.lib.event.RxBusEvent;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.exceptionHandle.ExceptionFeedbackActivity;
import com.zalravo.shipping.waybill.module.exceptionHandle.adapter.ExceptionToHandleAdapter;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.HandleExceptionBillModel;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.req.ReqQueryExceptionList;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp.RspQueryExceptionList;

/**
 * <p>
 * 异常反馈 待处理
 */
public class ExceptionToHandleFragment extends AbstractLifecycleFragment<HandleExceptionBillModel>
        implements BaseQuickAdapter.OnItemChildClickListener {

    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;
    private ExceptionToHandleAdapter exceptionToHandleAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_waybill_handle_exception;
    }

    @Override
    public void initData(View view) {
        swipeRefreshMoreLayout = view.findViewById(R.id.swipeRefreshMoreLayout);
        swipeRefreshMoreLayout.addItemDecorationSize(20);
        exceptionToHandleAdapter = new ExceptionToHandleAdapter("0");
        swipeRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(getContext()));
        swipeRefreshMoreLayout.setAdapter(exceptionToHandleAdapter, true);
        swipeRefreshMoreLayout.setOnLoadListener2(new OnLoadingListener2() {
            @Override
            public void onLoadUI(int nowPage) {
                ReqQueryExceptionList reqQueryExceptionList = new ReqQueryExceptionList();
                reqQueryExceptionList.nowPage = nowPage;
                // Query type "1" also makes the model post each returned page on the event bus,
                // unlike the handled list's "2".
                reqQueryExceptionList.queryType = "1";
                getViewModel(HandleExceptionBillModel.class).queryExceptionList(reqQueryExceptionList);
            }
        });
        // Only child clicks reach this fragment: unlike ExceptionHandledFragment there is no
        // whole-row item listener.
        swipeRefreshMoreLayout.addOnItemChildClickListener(this);
        swipeRefreshMoreLayout.onAutoRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast before the id check, so any child click reads it. Only btn_feedback
        // then opens the feedback screen with its exceptionId.
        RspQueryExceptionList item = (RspQueryExceptionList) adapter.getItem(position);
        if (view.getId() == R.id.btn_feedback) {
            ExceptionFeedbackActivity.start(getContext(), item.exceptionId);
        }
    }

    /**
     * Named to match the key that queryExceptionList passes to setValue, and hands that page to
     * the layout.
     */
    @LiveDataMatch
    public void queryExceptionListSuccess(PageList<RspQueryExceptionList> result) {
        swipeRefreshMoreLayout.onRefreshCompale(result);
    }

    /**
    *  反馈成功后 刷新列表
    **/
    @RxBusEvent(from = "异常反馈成功")
    public void onFeedbackSuccess(String s){
        // Only the string "queryExceptionDetailSuccess" triggers a reload, and any other string
        // delivered here is ignored.
        if(TextUtils.equals("queryExceptionDetailSuccess",s)){
            // 刷新列表
            swipeRefreshMoreLayout.onAutoRefresh();
        }
    }
}
