/*
 * Shows one paged, pull-to-refresh list of ships for the tab named by examineType and routes taps
 * to the matching ship screen. initData wires the adapter, empty view and listeners, reads
 * examineType from the arguments and starts an automatic refresh. The layout's onRefreshUI and
 * onLoadMoreUI callbacks ask ShippingModel for a page, and a PageList of ShippingBean delivered to
 * queryMemberVehicleList is handed back to the layout. Row and button taps read the row's status
 * strings to choose an activity. Several bus and live-data callbacks reload the list after edits
 * made elsewhere.
 */
package com.zalravo.certificate.shipmanage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvidor.lib.event.RxBusEvent;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.zalravo.certificate.R;
import com.zalravo.certificate.shipmanage.ShipApplyHandleActivity;
import com.zalravo.certificate.shipmanage.ShipAuditingActivity;
import com.zalravo.certificate.shipmanage.ShipDetailsActivity;
import com.zalravo.certificate.shipmanage.ShipSupplementActivity;
import com.zalravo.certificate.shipmanage.ShipVertifyNopassActivity;
import com.zalravo.certificate.shipmanage.adapter.ShipManagerAdapter;
import com.zalravo.certificate.shipmanage.bean.RXSubmitSupplementLicense;
import com.zalravo.certificate.shipmanage.bean.ShippingBean;
import com.zalravo.certificate.shipmanage.model.ShippingModel;
import com.zalravo.certificate.shipmanage.req.ReqShippingList;
import com.zalravo.certificate.shipmanage.rxevent.DriverCornerMarkerEvent;
import com.zalravo.certificate.shipmanage.rxevent.ShipDeleteVehicleEvent;
import com.zalravo.certificate.shipmanage.rxevent.ShipSaveOrUpdateVehicleEvent;
import com.zalravo.certificate.shipmanage.rxevent.ShipUpdateAttributeEvent;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.utils.ResUtil;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;

/**
 * 船管理的预览
 */
public class ShippingFragment extends AbstractLifecycleFragment<ShippingModel> implements OnLoadingListener {
    private static final String TAG = "ShippingFragment";
    /** 已审核 */
    public final static String AUDITED = "1";
    /** 审核中 */
    public final static String INAUDIT = "2";
    /** 审核不通过 */
    public final static String NOTPASS = "3";
    /** 完善资料 */
    public final static String PERFECT = "5";
    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;
    /** 列表类型 */
    private String examineType;

    /**
     * Stores the tab under the key "examineType", the same key initData reads back. initData needs
     * these arguments, so create the fragment through this method.
     */
    public static ShippingFragment newInstance(String examineType) {
        ShippingFragment vehicleFragment = new ShippingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("examineType", examineType);
        vehicleFragment.setArguments(bundle);
        return vehicleFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.vehicle_management_fragment;
    }

    @Override
    public void initData(View view) {
        swipeRefreshMoreLayout = view.findViewById(R.id.swipe_refresh_more_layout);
        ShipManagerAdapter adapter = new ShipManagerAdapter();
        swipeRefreshMoreLayout.setAdapter(adapter, true);
        swipeRefreshMoreLayout.addItemDecorationSize(ResUtil.dp2px(7));
        View emptyView = CommEmptyView.creator(getContext(), R.drawable.management_noship, R.string.driver_management_novehicle);
        swipeRefreshMoreLayout.setEmptyView(emptyView);
        swipeRefreshMoreLayout.setOnLoadListener(this);
        initListener();

        // examineType has to be read before the auto refresh below, because onRefreshUI puts it
        // into the request as the tab.
        Bundle bundle = getArguments();
        examineType = bundle.getString("examineType");
        swipeRefreshMoreLayout.onAutoRefresh();
    }

    private void initListener() {
        swipeRefreshMoreLayout.addOnItemListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShippingBean bean = (ShippingBean) adapter.getData().get(position);
                String shippingId = bean.getShippingId();
                String examineStatus = bean.getExamineStatus();
                String freezeType = bean.getFreezeType();
                String riskAudit = bean.getRiskAudit();
                String isShowBtn=bean.getIsShowBtn();
                // Routes by examineStatus: "0" to the auditing screen and "1" to details unless
                // riskAudit overrides it. "2" goes to the not-passed screen and "3" to
                // ShipApplyHandleActivity with "2" and true. Any other value does nothing.
                switch (examineStatus) {
                    case "0":
                        ShipAuditingActivity.start(getActivity(), shippingId);
                        break;
                    case "1":
                        // riskAudit "3" is checked before isShowBtn. Such a ship opens the
                        // auditing screen even though its examineStatus is "1".
                        if (TextUtils.equals(riskAudit, "3")) {// 检查风控审核是否为要求补充 需风控审核通过，否则不进入详情
                            ShipAuditingActivity.start(getActivity(), shippingId);
                            break;
                        }
                        // The two details calls differ only in the fourth argument: "0" when
                        // isShowBtn is "1", "1" otherwise. Both pass expireFlag through and leave
                        // the last four arguments empty.
                        if (TextUtils.equals(isShowBtn,"1")) {//如果运营数据过期需完善才能查看详情 完善跳转
                            ShipDetailsActivity.start(getActivity(), shippingId,bean.getExpireFlag(),"0","","","","");
                            break;
                        }
                        ShipDetailsActivity.start(getActivity(), shippingId,bean.getExpireFlag(),"1","","","","");
                        break;
                    case "2":
                        ShipVertifyNopassActivity.start(getActivity(), shippingId);
                        break;
                    case "3":
                        ShipApplyHandleActivity.start(getActivity(), shippingId,"2",true);
                        break;
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                ShippingBean bean = (ShippingBean) adapter.getData().get(position);
                String shippingId = bean.getShippingId();
                String examineStatus = bean.getExamineStatus();
                String freezeType = bean.getFreezeType();
                String riskAudit = bean.getRiskAudit();
                String isShowBtn=bean.getIsShowBtn();
                // Branches are checked top to bottom and only the first match runs. For
                // tvUrgeExamine, examineStatus "0" or riskAudit "3" wins over isShowBtn, so the
                // urge-audit query is sent instead of opening details.
                if (view.getId() == R.id.tvUrgeExamine && (TextUtils.equals(examineStatus, "0") || TextUtils.equals(riskAudit, "3"))) {//若审核中或要求补充则催审
                    getViewModel().queryUrgeAudit(shippingId);
                }else if (view.getId() == R.id.tvUrgeExamine && TextUtils.equals(isShowBtn,"1")){//如果运营数据过期需完善才能查看详情 完善跳转
                    ShipDetailsActivity.start(getActivity(), shippingId, bean.getExpireFlag(), "0", "", "", "", "");
                }else if ((view.getId() == R.id.tvUrgeExamine  && TextUtils.equals(isShowBtn,"1")) || view.getId() == R.id.tv_update){//更新资料按钮 进入详情
                    ShipDetailsActivity.start(getActivity(), shippingId, bean.getExpireFlag(), "0", "1", "", "", "");
                }else if (view.getId() == R.id.tvcxtj) {
                    ShipVertifyNopassActivity.start(getActivity(), shippingId);
                }else if (view.getId()==R.id.tv_perfect){
                    // tv_perfect opens the same screen, with the same arguments, as a tap on a row
                    // whose examineStatus is "3".
                    ShipApplyHandleActivity.start(getActivity(), shippingId,"2",true);
                }else if (view.getId()==R.id.tv_supplement){//补充资料
                    ShipSupplementActivity.start(getActivity(),shippingId);
                }
            }
        });
    }


    /**
     * 查询船舶列表数据
     *
     * @param pageList 数据
     */
    @LiveDataMatch
    public void queryMemberVehicleList(PageList<ShippingBean> pageList) {
        // Hands the page to the layout, then posts DriverCornerMarkerEvent(true) on every
        // delivery, first page and later pages alike.
        swipeRefreshMoreLayout.onRefreshCompale(pageList);
        postEvent(new DriverCornerMarkerEvent(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports ON_RESUME through handleLifecycleEvent after the framework's own onResume has
        // run.
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onRefreshUI(int page) {
        // Logs the tab together with the fragment's and view model's toString, which tells
        // separate instances of this fragment apart.
        Log.d(TAG,"examineType:" +examineType + " id:" + toString()+" ViewModel:"+getViewModel().toString() + " ");
        ReqShippingList req = new ReqShippingList();
        req.setTab(examineType);
        req.setCurrentPage(String.valueOf(page));
        // onRefreshUI and onLoadMoreUI build the same request. Only the page number supplied by
        // the layout differs, and the page size is always "10".
        req.setPageSize("10");
        getViewModel().queryShippingInfo(req);
    }

    @Override
    public void onLoadMoreUI(int page) {
        ReqShippingList req = new ReqShippingList();
        req.setTab(examineType);
        req.setCurrentPage(String.valueOf(page));
        req.setPageSize("10");
        getViewModel().queryShippingInfo(req);
    }

    /**
     * 删除成功刷新页面
     */
    @RxBusEvent(from = "删除发送消息成功")
    public void onRxEvnetDeleteSuccess(ShipDeleteVehicleEvent shipDeleteVehicleEvent) {
        // Reloads only when the event asks for it. The supplement and attribute events below
        // reload without any condition.
        if (shipDeleteVehicleEvent.isRefresh()){
            swipeRefreshMoreLayout.onAutoRefresh();
        }
    }

    /**
     * 信息修改成功刷新页面
     */
    @RxBusEvent(from = "更新车辆信息成功")
    public void onRxEventSaveUpdateSuccess(ShipSaveOrUpdateVehicleEvent shipSaveOrUpdateVehicleEvent) {
        if (shipSaveOrUpdateVehicleEvent.isRefresh()){
            swipeRefreshMoreLayout.onAutoRefresh();
        }
    }

    @RxBusEvent(from = "补充资料成功")
    public void onRXSubmitSupplementLicense(RXSubmitSupplementLicense rxSubmitSupplementLicense) {
        // Reloads on every supplement event, whatever the event carries.
        swipeRefreshMoreLayout.onAutoRefresh();
    }
    /**
     * 信息修改成功刷新页面
     */
    @LiveDataMatch
    public void onRxEventSaveUpdateSuccess() {
        // Takes no argument, so every match triggers a full reload.
        swipeRefreshMoreLayout.onAutoRefresh();
    }

    /**
     * Cte 检索数据修改成功刷新页面
     * */
    @LiveDataMatch
    public void onEventUpdateCteVehicleSuccess() {
        swipeRefreshMoreLayout.onAutoRefresh();
    }

    /**
     * 完善资料修改成功刷新页面
     */
    @RxBusEvent(from = "完善资料成功")
    public void onRxEventUpdateAttributeSuccess(ShipUpdateAttributeEvent shipUpdateAttributeEvent) {
        swipeRefreshMoreLayout.onAutoRefresh();
    }

}
