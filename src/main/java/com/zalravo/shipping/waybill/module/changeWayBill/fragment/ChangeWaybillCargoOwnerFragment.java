/*
 * Shows the change records sent with sourceFlag 1 for the logged-in user and lets them be
 * confirmed or sent back. Paging runs through SwipeRefreshMoreLayout, whose load callback builds a
 * request and sends it through ChangeWayBillModel; pages come back in
 * queryCarrierChangeListSuccess. A row tap opens the waybill detail screen. The child buttons show
 * the reason, confirm the change after a contract-state check (handleType 1), or send it back with
 * a typed reason (handleType 2). The field rsp keeps the last tapped record for the later
 * contract-state callbacks. A successful handle reloads the list and posts
 * "onChangeHandelSuccess".
 */
package com.zalravo.shipping.waybill.module.changeWayBill.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvidor.lib.event.RxBusEvent;
import com.calvidor.lib.event.RxBusEventManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeWayBill.adapter.ChangeWaybillMyAdapter;
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel;
import com.zalravo.shipping.waybill.module.changeWayBill.model.RxChangeSignEvent;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCarrierChangeHandle;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryCarrierChangeList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeList;
import com.zalravo.shipping.waybill.module.changeWayBill.widget.HandelDialog;
import com.zalravo.shipping.waybill.module.detail.WaybillDetailCommActivity;
import com.zalravo.shipping.waybill.module.list.req.ReqCheckSignContractState;
import com.zalravo.shipping.waybill.module.list.req.RspCheckSignContractState;
import com.zalravo.shipping.waybill.module.list.ui.WaybillContractWebActivity;

/**
 * 待处理变更运单页面
 **/
public class ChangeWaybillCargoOwnerFragment extends AbstractLifecycleFragment<ChangeWayBillModel> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set once in initData and used by every later callback, including the result handlers that
     * refresh or fill the list.
     */
    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;
    private ChangeWaybillMyAdapter changeWaybillMyAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_waybill_change_cargo_owner;
    }

    @Override
    public void initData(View rootView) {


        swipeRefreshMoreLayout = rootView.findViewById(R.id.swipeRefreshMoreLayout);
        swipeRefreshMoreLayout.addItemDecorationSize(20);
        changeWaybillMyAdapter = new ChangeWaybillMyAdapter();
        swipeRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(getContext()));
        // The layout gets the adapter here; rows arrive later, when queryCarrierChangeListSuccess
        // passes a page to onRefreshCompale.
        swipeRefreshMoreLayout.setAdapter(changeWaybillMyAdapter, true);
        // The layout calls this with the page number to load, and each call builds a fresh request
        // object.
        swipeRefreshMoreLayout.setOnLoadListener2(new OnLoadingListener2() {
            @Override
            public void onLoadUI(int nowPage) {
                ReqQueryCarrierChangeList reqQueryCarrierChangeList = new ReqQueryCarrierChangeList();
                reqQueryCarrierChangeList.nowPage = nowPage;
                // sourceFlag 1 is what separates this list from ChangeWaybillMyFragment, which
                // sends 3 to the same two endpoints.
                reqQueryCarrierChangeList.sourceFlag = 1;
                // User types "16" and "5" use the big-carrier list endpoint; any other type,
                // including null, falls to the ordinary carrier endpoint, because
                // "16".equals(null) is false.
                boolean isBigTruck = "16".equals(CommServer.getUserServer().getLogin().getUserType())
                        || "5".equals(CommServer.getUserServer().getLogin().getUserType());
                if (isBigTruck) {
                    reqQueryCarrierChangeList.setPath("/ship-app/ship/bigCarrier/change/manage/queryBigCarrierChangeList");
                }else{
                    reqQueryCarrierChangeList.setPath("/ship-app/ship/change/manage/queryCarrierChangeList");
                }
                getViewModel(ChangeWayBillModel.class).queryCarrierChangeList(reqQueryCarrierChangeList);
            }
        });

        // Taps on a row's child buttons go to onItemChildClick below, and taps elsewhere on the
        // row go to the listener that follows.
        swipeRefreshMoreLayout.addOnItemChildClickListener(this);
        swipeRefreshMoreLayout.addOnItemListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                RspQueryCarrierChangeList rsp = (RspQueryCarrierChangeList) adapter.getItem(position);
                // A null item from the adapter is ignored, so no detail screen opens without an
                // order id.
                if(rsp == null) {
                    return;
                }

                WaybillDetailCommActivity.start(getActivity(), rsp.orderId, rsp.hugeFlag);

            }
        });
        // Starts the first load as soon as the view is built, so the list fills without a manual
        // pull.
        swipeRefreshMoreLayout.onAutoRefresh();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // The record goes into the field rsp, not only a local variable, because
        // onCheckSignContractState and onCheckSignContractStateError read it later; each new tap
        // on any row overwrites it.
        rsp = (RspQueryCarrierChangeList) adapter.getItem(position);
        if (viewId == R.id.btn_reason) {
            showReasonDialog(rsp);
        } else if (viewId == R.id.btn_sure) {
            //确认变更的时候需先 查询合同状态再做处理
            ReqCheckSignContractState reqCheckSignContractState = new ReqCheckSignContractState();
            reqCheckSignContractState.setOrderId(rsp.orderId);
            // The confirm dialog does not open directly. The order's contract state is checked
            // first with the tag "1", and only the lambda opens showSureRepulseDialog;
            // onCheckSignContractStateError handles the failing case when it gets "1".
            getViewModel(ChangeWayBillModel.class).checkSignContractState(reqCheckSignContractState, "1", () -> showSureRepulseDialog(rsp));
        } else if (viewId == R.id.btn_repulse) {
            // Sending back needs a typed reason, so it uses HandelDialog with an input field
            // rather than a plain confirm dialog.
            showRepulseDialog(rsp); //打回
        }
    }

    /**
     * The last record whose child button was tapped. It stays null until the first tap, so the
     * RxBus handler and the contract-state error dialog depend on a tap having set it.
     */
    RspQueryCarrierChangeList rsp;

    /**
     * 查看原因Dialog
     */
    private void showReasonDialog(RspQueryCarrierChangeList rsp) {
        // The dialog shows rejectTypeName and reason joined by a colon; for example, type "A" and
        // reason "B" give "A:B", and a null field prints as "null".
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setTitle("查看原因");
        // It cannot be cancelled and has no cancel button, so the close button is the way out.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setHideCancel(true);
        dialogBuilder.setOKTextColor("关闭", R.color.text_blue);
        dialogBuilder.setMessage(rsp.rejectTypeName + ":" + rsp.reason);
        dialogBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                dialog.dismiss();
                // Closing this dialog also posts "onChangeHandelSuccess", the same event sent
                // after a successful handle.
                RxBusEventManager.postEvent("onChangeHandelSuccess");
            }
        });
        showDialog(dialogBuilder);

    }

    /**
     * 确认变更的Dialog  这里确认是调用的 打回的接口
     */
    private void showSureRepulseDialog(RspQueryCarrierChangeList rsp) {
        // Reached only through the contract-check callback. Its OK button sends handleType 1 for
        // the record, while the send-back flow sends 2 to the same endpoints.
        DialogBuilder repulseBuilder = new DialogBuilder();
        repulseBuilder.setTitle("提示");
        repulseBuilder.setMessage("是否确认变更？");
        repulseBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                dialog.dismiss();
                ReqCarrierChangeHandle handle = new ReqCarrierChangeHandle();
                handle.recordId = rsp.recordId;
                handle.handleType = 1;
                // This is the same user-type test as the list query; it picks the big-carrier or
                // the ordinary handle endpoint.
                boolean isBigTruck = "16".equals(CommServer.getUserServer().getLogin().getUserType())
                        || "5".equals(CommServer.getUserServer().getLogin().getUserType());
                if (isBigTruck) {
                    handle.setPath("ship-app/ship/bigCarrier/change/manage/bigCarrierChangeHandle");
                }else{
                    handle.setPath("/ship-app/ship/change/manage/carrierChangeHandle");
                }
                // A successful result is received by queryCarrierChangeHandleSuccess, which
                // reloads the list.
                getViewModel(ChangeWayBillModel.class).queryCarrierChangeHandle(handle);
            }
        });
        showDialog(repulseBuilder);
    }

    /**
     * 处理打回
     */
    private void showRepulseDialog(RspQueryCarrierChangeList rsp) {
        HandelDialog dialog = new HandelDialog(getContext(), R.style.MyDialog);
        dialog.setYesOnclickListener(new HandelDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                // Empty or null input shows a toast and returns, so the dialog stays open and no
                // request is sent without a reason.
                if (TextUtils.isEmpty(dialog.getEditText())) {
                    showToast("请填写打回原因");
                    return;
                }
                ReqCarrierChangeHandle handle = new ReqCarrierChangeHandle();
                handle.recordId = rsp.recordId;
                // handleType 2 marks a send-back, and the typed text is sent as the reason.
                handle.handleType = 2;
                handle.reason = dialog.getEditText();
                boolean isBigTruck = "16".equals(CommServer.getUserServer().getLogin().getUserType())
                        || "5".equals(CommServer.getUserServer().getLogin().getUserType());
                if (isBigTruck) {
                    handle.setPath("ship-app/ship/bigCarrier/change/manage/bigCarrierChangeHandle");
                }else{
                    handle.setPath("/ship-app/ship/change/manage/carrierChangeHandle");
                }
                getViewModel(ChangeWayBillModel.class).queryCarrierChangeHandle(handle);
                // The dialog closes only after the request is sent; the empty-input branch returns
                // before this point and leaves it open.
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener(new HandelDialog.onNoOnclickListener() {
            @Override
            public void onNoOnclick() {
                // Cancel only closes the dialog; no request is sent.
                dialog.dismiss();
            }

        });
        dialog.show();
    }


    /**
     * 查询变更列表成功
     *
     * @param page 列表
     */
    @LiveDataMatch
    public void queryCarrierChangeListSuccess(PageList<RspQueryCarrierChangeList> page) {
        // Page results from queryCarrierChangeList end here and go to the layout for display.
        swipeRefreshMoreLayout.onRefreshCompale(page);

    }

    /**
     * 变更处理成功
     *
     * @param msg 消息
     */
    @LiveDataMatch
    public void queryCarrierChangeHandleSuccess(String msg) {
        showDialogToast(msg);
        // Reloads the list so the handled record shows its new state, then tells other listeners
        // through "onChangeHandelSuccess".
        swipeRefreshMoreLayout.onAutoRefresh();
        RxBusEventManager.postEvent("onChangeHandelSuccess");

    }

    /**
     * 接收RxBusEvent后重新查询合同状态
     */
    @RxBusEvent(from = "onCheckSignContractState")
    public void onCheckSignContractState(RxChangeSignEvent rxChangeSignEvent) {
        // Only query type "1", the confirm flow, is handled. It repeats the contract check for the
        // record in rsp and opens the confirm dialog through the same callback as
        // onItemChildClick.
        if (TextUtils.equals("1", rxChangeSignEvent.getOrderQueryType())) {
            //确认变更的时候需先 查询合同状态再做处理
            ReqCheckSignContractState reqCheckSignContractState = new ReqCheckSignContractState();
            reqCheckSignContractState.setOrderId(rsp.orderId);
            getViewModel(ChangeWayBillModel.class).checkSignContractState(reqCheckSignContractState, "1", () -> showSureRepulseDialog(rsp));
        }
    }

    /**
     * 查询合同状态失败的 方法
     *
     * @param data 合同详细信息
     * @param msg  失败信息
     */
    @LiveDataMatch(tag = "查询合同状态")
    public void onCheckSignContractStateError(RspCheckSignContractState data, String msg) {
        // Only errors tagged "1", the tag the confirm flow passes to checkSignContractState, are
        // handled; any other msg is ignored.
        if (TextUtils.equals("1", msg)) {
            String errMsg = data.getResultMsg();
            String sure_txt = "去签署";
            String resultCode = data.getResultCode();
            // Result code SCM0000012 changes only the button text; both texts open the same
            // contract web page.
            if (TextUtils.equals("SCM0000012", resultCode)) {
                sure_txt = "去认证";
            }
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setTitle("提示").setMessage(errMsg).setOKTextListener(sure_txt, (dialog, which) -> {
                dialog.dismiss();
                // Opens the sign URL from the failed check for the order held in rsp, passing "3";
                // onCheckSignContractState can run the check again later.
                WaybillContractWebActivity.startContentUI(getContext(), data.getSignUrl(), rsp.orderId, "3");
            });
            showDialog(dialogBuilder);
        }
    }

}
