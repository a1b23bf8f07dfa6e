/*
 * Shows one paged list of evaluations, and the same class serves both tabs, switched by the
 * "isEvaluation" argument: EVALUATE ("0") for pending and EVALUATED ("1") for done.
 * SwipeRefreshMoreLayout calls onRefreshUI or onLoadMoreUI with a page number. Those build a
 * request through the view model, and the page comes back to getEvaluateListSuccess through
 * @LiveDataMatch. A refresh also asks for the count of orders not yet evaluated. The "添加评论成功"
 * RxBus event reloads the list after a new evaluation.
 */
package com.zalravo.shipping.waybill.module.evaluate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvidor.lib.event.RxBusEvent;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.utils.ResUtil;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.evaluate.EvaluateActivityV1;
import com.zalravo.shipping.waybill.module.evaluate.EvaluateDetailActivityV1;
import com.zalravo.shipping.waybill.module.evaluate.adapter.EvaluateAdapter;
import com.zalravo.shipping.waybill.module.evaluate.bean.EvaluationBean;
import com.zalravo.shipping.waybill.module.evaluate.model.EvaluateModel;
import com.zalravo.shipping.waybill.module.evaluate.req.ReqEvaluationList;
import com.zalravo.shipping.waybill.module.evaluate.req.ReqQueryNotEvaluationCount;
import com.zalravo.shipping.waybill.module.evaluate.req.RxEvaluate;

public class EvaluateManagementFragment extends AbstractLifecycleFragment<EvaluateModel> implements OnLoadingListener {
    private static final String TAG = "CarrierVehicleManagementFragment";
    /**
     * Read once when the fragment is constructed; its user id scopes every list request to the
     * current user.
     */
    private final ELogin login = CommServer.getUserServer().getLogin();

    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;

    /**
     * These values are sent as the request state and also compared in the click handler to pick
     * the page to open.
     */
    public static final String EVALUATE = "0";
    public static final String EVALUATED = "1";
    private String isEvaluation;

    @Override
    public int getLayout() {
        return R.layout.evaluate_management_fragment;
    }

    @Override
    public void initData(View view) {
        // Only set through newInstance, so a fragment created any other way has no arguments to
        // read here.
        isEvaluation = getArguments().getString("isEvaluation");

        swipeRefreshMoreLayout = view.findViewById(R.id.swipe_refresh_more_layout);
        // The adapter takes the mode, so the mode must be read before the adapter is built.
        swipeRefreshMoreLayout.setAdapter(new EvaluateAdapter(isEvaluation), true);
        swipeRefreshMoreLayout.addItemDecorationSize(ResUtil.dp2px(7));
        View emptyView = CommEmptyView.creator(getContext(), R.drawable.waybill_list_empty_ic, "没有找到相关信息");
        swipeRefreshMoreLayout.setEmptyView(emptyView);
        swipeRefreshMoreLayout.setOnLoadListener(this);

        // Listeners are attached before the first automatic refresh so early results and clicks
        // are handled.
        initListener();

        swipeRefreshMoreLayout.onAutoRefresh();
    }

    private void initListener() {
        swipeRefreshMoreLayout.addOnItemListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the tv_evalutate child reacts: in pending mode it opens the screen to write
                // an evaluation, and in done mode it opens the evaluation detail, both by the
                // order id.
                if (view.getId() == R.id.tv_evalutate) {
                    EvaluationBean bean = (EvaluationBean) adapter.getItem(position);
                    if (TextUtils.equals(isEvaluation, EVALUATE)) {
                        EvaluateActivityV1.start(getContext(), bean.getOrderId());
                    } else if (TextUtils.equals(isEvaluation, EVALUATED)) {
                        EvaluateDetailActivityV1.start(getContext(), bean.getOrderId());
                    }
                }
            }
        });
    }

    /**
     * 成功返回的列表
     */
    @LiveDataMatch
    public void getEvaluateListSuccess(PageList<EvaluationBean> getEvaluationBeans) {
        // A null page is handled as a failed load, while any non-null page, even an empty one,
        // goes to onRefreshCompale.
        if (getEvaluationBeans == null) {
            swipeRefreshMoreLayout.onLoadMoreFail();
        } else {
            swipeRefreshMoreLayout.onRefreshCompale(getEvaluationBeans);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    /**
     * Keeping the mode in the arguments Bundle lets Android restore it when it recreates the
     * fragment, which a constructor parameter would not survive.
     */
    public static EvaluateManagementFragment newInstance(String isEvaluation) {
        EvaluateManagementFragment evaluateManagementFragment = new EvaluateManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("isEvaluation", isEvaluation);
        evaluateManagementFragment.setArguments(bundle);
        return evaluateManagementFragment;
    }

    // 添加评价成功
    @RxBusEvent(from = "添加评论成功")
    public void toEvaluationEventSuccess(RxEvaluate rxEvaluate) {
        // The list is reloaded only when the event reports success.
        if (rxEvaluate.getSuccess()) {
            swipeRefreshMoreLayout.onAutoRefresh();
        }
    }

    @Override
    public void onRefreshUI(int page) {
        ReqEvaluationList reqEvaluationList = new ReqEvaluationList();
        reqEvaluationList.setState(isEvaluation);
        // The page number and the fixed page size of 10 are sent as strings.
        reqEvaluationList.setNowPage(String.valueOf(page));
        reqEvaluationList.setPageSize("10");
        reqEvaluationList.setEvaluateUserId(login.getUserId());
        getViewModel().getEvaluateList(reqEvaluationList);

        ReqQueryNotEvaluationCount reqQueryNotEvaluationCount = new ReqQueryNotEvaluationCount();
        // The count is only requested on a refresh, not on each further page.
        getViewModel().queryNotEvaluationCount(reqQueryNotEvaluationCount);
    }

    @Override
    public void onLoadMoreUI(int page) {
        // Builds the same request as onRefreshUI for the given page, but leaves out the count
        // query.
        ReqEvaluationList reqEvaluationList = new ReqEvaluationList();
        reqEvaluationList.setState(isEvaluation);
        reqEvaluationList.setNowPage(String.valueOf(page));
        reqEvaluationList.setPageSize("10");
        reqEvaluationList.setEvaluateUserId(login.getUserId());
        getViewModel().getEvaluateList(reqEvaluationList);
    }
}
