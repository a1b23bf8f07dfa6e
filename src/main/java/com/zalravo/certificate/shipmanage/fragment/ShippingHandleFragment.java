/*
 * Shows the current user's paged list of ship applications and opens ShipApplyHandleActivity for a
 * row. initData first takes the user id from the login, then wires the adapter, empty view and
 * listener and starts an automatic refresh. onRefreshUI and onLoadMoreUI send that id with the
 * page number to ShippingModel. The PageList delivered to queryListShippingApply goes to the
 * layout, and bus events for a cancelled or successful application trigger a reload.
 */
package com.zalravo.certificate.shipmanage.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvidor.lib.event.RxBusEvent;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.zalravo.certificate.R;
import com.zalravo.certificate.shipmanage.ShipApplyHandleActivity;
import com.zalravo.certificate.shipmanage.adapter.ShipManagerHandleAdapter;
import com.zalravo.certificate.shipmanage.bean.ShippingHandleBean;
import com.zalravo.certificate.shipmanage.model.ShippingModel;
import com.zalravo.certificate.shipmanage.req.ReqListShippingApply;
import com.zalravo.certificate.shipmanage.rxevent.ShipApplyEvent;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.utils.ResUtil;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;

/**
 * 船舶申请处理预览
 */
public class ShippingHandleFragment extends AbstractLifecycleFragment<ShippingModel> implements OnLoadingListener {
    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;
    /**
     * Starts empty and stays empty when no login is available. In that case every request carries
     * an empty applyUserId.
     */
    private String userid = "";

    public static ShippingHandleFragment newInstance() {
        return new ShippingHandleFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.vehicle_management_fragment;
    }

    @Override
    public void initData(View view) {
        // Read before the auto refresh, so the first request already has the user id. It is not
        // read again, so a login change after initData is not picked up.
        ELogin login = CommServer.getUserServer().getLogin();
        if (login!=null){
            userid= login.getUserId();
        }
        swipeRefreshMoreLayout = view.findViewById(R.id.swipe_refresh_more_layout);
        ShipManagerHandleAdapter adapter = new ShipManagerHandleAdapter();
        swipeRefreshMoreLayout.setAdapter(adapter, true);
        swipeRefreshMoreLayout.addItemDecorationSize(ResUtil.dp2px(7));
        View emptyView = CommEmptyView.creator(getContext(), R.drawable.management_noship, R.string.driver_management_novehicle);
        swipeRefreshMoreLayout.setEmptyView(emptyView);
        swipeRefreshMoreLayout.setOnLoadListener(this);
        initListener();

        swipeRefreshMoreLayout.onAutoRefresh();
    }

    private void initListener() {
        swipeRefreshMoreLayout.addOnItemListener(new OnItemClickListener() {
            // Tapping the row itself does nothing; only its child views react.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Every child view of the row opens the same screen, since the view id is not
                // checked. The applyId, shippingId and applyState of the tapped row are passed
                // along.
                ShippingHandleBean bean=  (ShippingHandleBean) adapter.getData().get(position);
                String applyId=bean.getApplyId();
                String shippingId=bean.getShippingId();
                String applyState=bean.getApplyState();
                ShipApplyHandleActivity.start(getActivity(),applyId,shippingId,applyState);
            }
        });
    }



    @Override
    public void onRefreshUI(int page) {
        ReqListShippingApply req=new ReqListShippingApply();
        // This request sets pageNum rather than currentPage, with a page size of "10". Refresh and
        // load-more build identical requests apart from the page.
        req.setPageNum(String.valueOf(page));
        req.setPageSize("10");
        req.setApplyUserId(userid);
        getViewModel().queryListShippingApply(req);
    }

    @Override
    public void onLoadMoreUI(int page) {
        ReqListShippingApply req=new ReqListShippingApply();
        req.setPageNum(String.valueOf(page));
        req.setPageSize("10");
        req.setApplyUserId(userid);
        getViewModel().queryListShippingApply(req);
    }

    /**
     * 船舶申请处理
     *
     * @param vehicleManagerLiveData 数据
     */
    @LiveDataMatch
    public void queryListShippingApply(PageList<ShippingHandleBean> vehicleManagerLiveData) {
        // First pages and later pages both arrive here and go straight to the layout.
        swipeRefreshMoreLayout.onRefreshCompale(vehicleManagerLiveData);
    }




    /**
     * 取消船舶申请后刷新页面
     */
    @RxBusEvent(from = "取消船舶申请")
    public void onCancelShippingApply(String string) {
        // The bus delivers a plain string here. The list reloads only for exactly
        // "onCancelShippingApply", and any other string, or null, is ignored.
        if (TextUtils.equals("onCancelShippingApply",string)){
            swipeRefreshMoreLayout.onAutoRefresh();
        }

    }

    /**
     * 船舶申请成功刷新页面
     */
    @RxBusEvent(from = "船舶申请")
    public void onRxEventApplySuccess(ShipApplyEvent shipApplyEvent) {
        // Reloads only when the event's isRefresh() returns true.
        if (shipApplyEvent.isRefresh()){
            swipeRefreshMoreLayout.onAutoRefresh();
        }
    }

}
