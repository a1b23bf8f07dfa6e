/*
 * Lists the waybills the logged-in user can pick for a change request, lets the user choose one,
 * and checks it with the server before opening InitiateChangeNewActivity. The pull-to-refresh
 * layout asks for each page through the load listener. The listener calls the view model with a
 * request whose path depends on the user type, and the returned page comes back into
 * querychooseCarrierChangeList. Row taps and checkbox taps both store the chosen orderId and move
 * the single selection kept in the adapter's mSelectedPos. Submit sends that orderId for checking,
 * and queryCarrierChangeInfoSuccess then opens the next screen or shows the server message.
 */
package com.zalravo.shipping.waybill.module.changeWayBill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeWayBill.adapter.SelectWayBillAdapter;
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqChooseCarrierChangeList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryCarrierChangeInfo;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspChooseCarrierChangeList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeInfo;

/**
 * 选择运单
 */
public class SelectWayBillActivity extends AbstractLifecycleActivity<ChangeWayBillModel> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private SwipeRefreshMoreLayout swipe_refresh_more_layout;
    private TextView tv_submit;
    private SelectWayBillAdapter selectWayBillAdapter;
    /**
     * Order id of the chosen row. It stays null until a row or its checkbox is tapped, and submit
     * will not proceed while it is empty.
     */
    private String orderId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectWayBillActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_waybill);
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg));
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        swipe_refresh_more_layout = findViewById(R.id.swipe_refresh_more_layout);
        swipe_refresh_more_layout.addItemDecorationSize(20);
        selectWayBillAdapter = new SelectWayBillAdapter();
        swipe_refresh_more_layout.setAdapter(selectWayBillAdapter, true);
        swipe_refresh_more_layout.setEmptyView(CommEmptyView.creatorDef(this));
        // Runs for every page the layout asks for, on refresh and on load more, and copies nowPage
        // into the request.
        swipe_refresh_more_layout.setOnLoadListener2(nowPage -> {
            ReqChooseCarrierChangeList req = new ReqChooseCarrierChangeList();
            // User types "16" and "5" use the bigCarrier endpoints. Any other type, including
            // null, which TextUtils.equals treats as unequal, takes the regular carrier path.
            boolean isBigCarrier = TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType()) ||
                    TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType());
            if (isBigCarrier) {
                req.setPath("ship-app/ship/bigCarrier/change/manage/chooseBigCarrierChangeList");
            } else {
                req.setPath("ship-app/ship/change/manage/chooseCarrierChangeList");
            }
            req.nowPage = nowPage;
            getViewModel(ChangeWayBillModel.class).chooseCarrierChangeList(req);
        });
        swipe_refresh_more_layout.addOnItemListener(this);
        swipe_refresh_more_layout.addOnItemChildClickListener(this);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(view -> {
            // The server check needs an order id, so submit stops here until a row has been
            // picked.
            if (TextUtils.isEmpty(orderId)) {
                showDialogToast("请先选择运单");
                return;
            }

            ReqQueryCarrierChangeInfo req = new ReqQueryCarrierChangeInfo();
            boolean isBigCarrier = TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType()) ||
                    TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType());
            if (isBigCarrier) {
                req.setPath("ship-app/ship/bigCarrier/change/manage/checkBigCarrierChangeInfo");
            } else {
                req.setPath("/ship-app/ship/change/manage/queryCarrierChangeInfo");
            }
            req.orderId = orderId;
            getViewModel(ChangeWayBillModel.class).queryCarrierChangeInfo(req);
        });
        // Starts the first load. It must run after setOnLoadListener2 so that the listener is in
        // place when the refresh asks for data.
        swipe_refresh_more_layout.onAutoRefresh();

    }

    @LiveDataMatch
    public void queryCarrierChangeInfoSuccess(RspQueryCarrierChangeInfo rspQueryCarrierChangeInfo) {
        // On success, the orderId chosen earlier is passed on to the next screen. On failure, the
        // server's result message is shown and the user stays on this list.
        if (rspQueryCarrierChangeInfo.success()) {
            InitiateChangeNewActivity.start(this, orderId);
        } else {
            showDialogToast(rspQueryCarrierChangeInfo.getResultMsg());
        }
    }

    @LiveDataMatch
    public void querychooseCarrierChangeList(PageList<RspChooseCarrierChangeList> listPageList) {
        // Passes the returned page to the layout, which ends the refresh or load started by the
        // load listener.
        swipe_refresh_more_layout.onRefreshCompale(listPageList);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        RspChooseCarrierChangeList change = (RspChooseCarrierChangeList) adapter.getItem(position);
        // SelectWayBillAdapter registers only the checkbox as a child click target. This check
        // still ignores any other child id.
        if (view.getId() == R.id.iv_cb) {
            // The clicked view is the checkbox itself, and findViewById returns the view itself
            // when its own id matches.
            ImageView iv_cb = view.findViewById(R.id.iv_cb);
            // orderId is set even when the same row is tapped again, so a second tap never clears
            // the selection.
            orderId = change.orderId;
            // Only one row can be selected. The new box is checked at once and the old row is
            // asked to rebind. That rebind runs on a later layout pass, after mSelectedPos has
            // moved, so convert draws the old box unchecked. Example: with row 2 selected, tapping
            // row 5 checks row 5, notifies row 2, and stores 5.
            if (selectWayBillAdapter.mSelectedPos != position) {
                iv_cb.setSelected(true);
                if (selectWayBillAdapter.mSelectedPos != -1) {
                    adapter.notifyItemChanged(selectWayBillAdapter.mSelectedPos, Integer.valueOf(0));
                }
                selectWayBillAdapter.mSelectedPos = position;
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        RspChooseCarrierChangeList change = (RspChooseCarrierChangeList) adapter.getItem(position);
        // Here the view is the whole row, so the checkbox is looked up inside it. The rest mirrors
        // the checkbox handler, so a tap anywhere on the row selects it.
        ImageView iv_cb = view.findViewById(R.id.iv_cb);
        orderId = change.orderId;
        if (selectWayBillAdapter.mSelectedPos != position) {
            iv_cb.setSelected(true);
            if (selectWayBillAdapter.mSelectedPos != -1) {
                adapter.notifyItemChanged(selectWayBillAdapter.mSelectedPos, Integer.valueOf(0));
            }
            selectWayBillAdapter.mSelectedPos = position;
        }
    }
}
