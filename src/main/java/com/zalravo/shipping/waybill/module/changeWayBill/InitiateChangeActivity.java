/*
 * Shows one order's changeable waybill properties, lets the user pick new ship or port values for
 * them and submits the edited list as a change request. `start` passes the order id, `initView`
 * reads it and `initData` queries the change info. The response fills the order header and builds
 * the adapter whose `requsetPropertyList` holds the values to submit. A row's child click stores
 * the row position and its value view in `pos` and `tv`, then starts a picker. `onActivityResult`
 * writes the picked values into that row's request entry and its view. Submit sends the list only
 * when `haveChange` is set.
 */
package com.zalravo.shipping.waybill.module.changeWayBill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.bean.EShipping;
import com.zalravo.shipping.waybill.module.changeWayBill.adapter.InitiateChangeAadpter;
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCarrierChangeApply;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryCarrierChangeInfo;
import com.zalravo.comm.ui.widget.bean.EPort;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeInfo;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeInfoChangeInfo;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeInfoOrderInfo;
import com.zalravo.shipping.waybill.module.pick.WaybillPickChooseShipActivity;

import java.util.List;

public class InitiateChangeActivity extends AbstractLifecycleActivity<ChangeWayBillModel> {

    /**
     * The order id travels under the key "orderId", which `initView` reads back, so both keys must
     * stay identical.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, InitiateChangeActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    private AppToolber appToolber;
    private TextView tv_order_id_value;
    private TextView tv_order_time_value;
    private TextView tv_order_start_address_value;
    private TextView tv_order_end_address_value;
    private TextView tv_order_name_value;
    private RecyclerView recyclerView;
    private TextView tv_empty;
    private TextView tv_submit;
    private TextView tv;
    /**
     * `pos` and `tv` are set together in the row child-click handler and read in
     * `onActivityResult`. Between them they route a picker's result to the row that opened it.
     */
    private int pos;
    private String orderId;
    private InitiateChangeAadpter adpter;
    /**
     * True only when the latest query returned a non-empty change list. Submit checks it before
     * building the request.
     */
    private boolean haveChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initiate_change);
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg));
        StatusBarUtil.setLightMode(InitiateChangeActivity.this);
        // `initView` must run first because it reads `orderId` from the intent, and `initData`
        // sends that id in the query.
        initView();
        initData();
    }

    private void initData() {
        ReqQueryCarrierChangeInfo para = new ReqQueryCarrierChangeInfo();
        para.orderId = orderId;
        // The response comes back through the `@LiveDataMatch` method
        // `queryCarrierChangeInfoSuccess`, which fills the screen and builds the adapter.
        getViewModel(ChangeWayBillModel.class).queryCarrierChangeInfo(para);
    }

    private void initView() {
        orderId = getIntent().getStringExtra("orderId");
        appToolber = findViewById(R.id.appToolber);
        tv_order_id_value = findViewById(R.id.tv_order_id_value);
        tv_order_time_value = findViewById(R.id.tv_order_time_value);
        tv_order_start_address_value = findViewById(R.id.tv_order_start_address_value);
        tv_order_end_address_value = findViewById(R.id.tv_order_end_address_value);
        tv_order_name_value = findViewById(R.id.tv_order_name_value);
        recyclerView = findViewById(R.id.recyclerView);
        tv_empty = findViewById(R.id.tv_empty);
        tv_submit = findViewById(R.id.tv_submit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The click listener is attached to the RecyclerView rather than to an adapter. So it
        // keeps working when each query response replaces the adapter.
        recyclerView.addOnItemTouchListener(onRecommendTouchListener);
        appToolber.setRightOnClickListener(view -> ChangeWaybillActivity.start(this));
        tv_submit.setOnClickListener(view -> {
            if (haveChange) {
                ReqCarrierChangeApply applyPara = new ReqCarrierChangeApply();
                applyPara.orderId = orderId;
                // The adapter's request list is sent as-is, and `onActivityResult` edits it in
                // place, so every value picked before submit is included.
                applyPara.changeInfo = adpter.requsetPropertyList;
                getViewModel(ChangeWayBillModel.class).carrierChangeApply(applyPara);
            } else {
                showDialogToast("无可变更内容");
            }
        });
    }

    @LiveDataMatch
    public void queryCarrierChangeInfoSuccess(RspQueryCarrierChangeInfo rsp) {
        showBasicData(rsp.orderInfo);
        // A null list and an empty list both take the empty branch: the list is hidden, the empty
        // text is shown and submit is disabled through `haveChange`.
        if (rsp.changeInfo != null && rsp.changeInfo.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
            haveChange = true;
        } else {
            recyclerView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
            haveChange = false;
        }
        // The adapter is built even for an empty or null list and replaces any earlier one. Picks
        // stored in the old adapter's request list are discarded.
        adpter = new InitiateChangeAadpter(rsp.changeInfo, this);
        recyclerView.setAdapter(adpter);
    }

    @LiveDataMatch
    public void carrierChangeApplySuccess(ResultData data) {
        // On success a blocking dialog leads away from this screen. On failure only the message is
        // shown, and the screen stays open so the user can submit again.
        if (data.success()) {
            showResultDialog(data.getResultMsg());
        } else {
            showDialogToast(data.getResultMsg());
        }
    }

    /**
     * Copies five order fields into the header views, one field per view.
     */
    private void showBasicData(RspQueryCarrierChangeInfoOrderInfo orderInfo) {
        tv_order_id_value.setText(orderInfo.orderId);
        tv_order_time_value.setText(orderInfo.delistTime);
        tv_order_start_address_value.setText(orderInfo.despatchAddress);
        tv_order_end_address_value.setText(orderInfo.deliverAddress);
        tv_order_name_value.setText(orderInfo.allCargoName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the row and the text unchanged, as does a result reaching a
        // screen recreated while the picker was open (no row of it has been tapped).
        if (RESULT_OK != resultCode || tv == null) {
            return;
        }
        // 10000 is the request code the click handler passes when it starts the ship picker.
        // `obtain` extracts the chosen ship from the result intent.
        if (requestCode == 10000) {
            EShipping eShipping = WaybillPickChooseShipActivity.obtain(data);
            String name = eShipping.getShippingNm();
            tv.setText(name);
            // For example, tapping the row at position 2 sets `pos` to 2. The ship's name and id
            // then land in `item1Name` and `item1Id` of `requsetPropertyList.get(2)`.
            adpter.requsetPropertyList.get(pos).item1Name = name;
            adpter.requsetPropertyList.get(pos).item1Id = eShipping.getShippingId();
        } else if (requestCode == 10001) {
            // 10001 is the request code `onGetPortInfoList` passes to `SelectPortActivity`, which
            // returns the chosen ports under the key "port".
            List<EPort> ports = (List<EPort>) data.getSerializableExtra("port");
            StringBuilder stringBuilder = new StringBuilder();
            // Each branch nulls the slots beyond the number of chosen ports. For example, picking
            // 2 ports after an earlier pick of 3 clears `item3Name` and `item3Id`, so the old
            // third port is not submitted.
            if (ports.size() == 1) {
                adpter.requsetPropertyList.get(pos).item1Name = ports.get(0).getPortName();
                adpter.requsetPropertyList.get(pos).item1Id = ports.get(0).getPortCode();
                adpter.requsetPropertyList.get(pos).item2Name = null;
                adpter.requsetPropertyList.get(pos).item2Id = null;
                adpter.requsetPropertyList.get(pos).item3Name = null;
                adpter.requsetPropertyList.get(pos).item3Id = null;
            } else if (ports.size() == 2) {
                adpter.requsetPropertyList.get(pos).item1Name = ports.get(0).getPortName();
                adpter.requsetPropertyList.get(pos).item1Id = ports.get(0).getPortCode();
                adpter.requsetPropertyList.get(pos).item2Name = ports.get(1).getPortName();
                adpter.requsetPropertyList.get(pos).item2Id = ports.get(1).getPortCode();
                adpter.requsetPropertyList.get(pos).item3Name = null;
                adpter.requsetPropertyList.get(pos).item3Id = null;
            } else if (ports.size() == 3) {
                adpter.requsetPropertyList.get(pos).item1Name = ports.get(0).getPortName();
                adpter.requsetPropertyList.get(pos).item1Id = ports.get(0).getPortCode();
                adpter.requsetPropertyList.get(pos).item2Name = ports.get(1).getPortName();
                adpter.requsetPropertyList.get(pos).item2Id = ports.get(1).getPortCode();
                adpter.requsetPropertyList.get(pos).item3Name = ports.get(2).getPortName();
                adpter.requsetPropertyList.get(pos).item3Id = ports.get(2).getPortCode();
            }
            // The row text joins the port names with no separator, so ports named "A" and "B"
            // display as "AB".
            for (int i = 0; i < ports.size(); i++) {
                stringBuilder.append(ports.get(i).getPortName());
            }
            tv.setText(stringBuilder.toString());
        }
    }

    /**
     * Only child clicks drive picking; simple item clicks do nothing. The handler stores the
     * tapped row's value view and position before starting a picker, so the result can be written
     * back to that row.
     */
    private RecyclerView.OnItemTouchListener onRecommendTouchListener = new OnItemClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            RspQueryCarrierChangeInfoChangeInfo item = (RspQueryCarrierChangeInfoChangeInfo) adapter.getData().get(position);
            tv = view.findViewById(R.id.tv_value);
            pos = position;
            // Rows whose name contains the cargo-name label start nothing. Rows whose name is
            // neither the ship label nor one of the two port labels start nothing either.
            if (!item.properName.contains("货物名称")) {
                if (TextUtils.equals(item.properName, "船名")) {
                    WaybillPickChooseShipActivity.start(InitiateChangeActivity.this, 10000);
                } else if (TextUtils.equals(item.properName, "装货港") || TextUtils.equals(item.properName, "卸货港")) {
                    // Port rows do not open a picker directly. They first fetch the port list, and
                    // `onGetPortInfoList` then opens `SelectPortActivity` with request code 10001.
                    getViewModel(ChangeWayBillModel.class).getPortInfoList();
                }
            }
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

        }
    };

    @LiveDataMatch
    public void onGetPortInfoList(List<EPort> portList) {
        // The third argument becomes the request code, which ties this picker's result to the port
        // branch of `onActivityResult`.
        SelectPortActivity.srart(this, portList, 10001);
    }

    /**
     * The dialog cannot be cancelled and has only an OK button. OK opens `ChangeWaybillActivity`
     * with the clear-top flag and finishes this screen, so the user cannot return to the submitted
     * form.
     */
    private void showResultDialog(String data) {
        DialogBuilder builder = new DialogBuilder();
        builder.setCancelable(false);
        builder.setHideCancel(true);
        builder.setTitle("提示");
        builder.setOKTextColor("确定", R.color.text_blue);
        builder.setMessageGravity(data, Gravity.CENTER);
        builder.setOkListener((dialog, which) -> {
            dialog.dismiss();
            ChangeWaybillActivity.start(InitiateChangeActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
        });
        showDialog(builder);
    }
}
