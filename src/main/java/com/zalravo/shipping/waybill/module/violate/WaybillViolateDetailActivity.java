/*
 * Shows one breach application as a header of its fields, a list of its processing log, and a
 * bottom bar whose buttons retract, reject or agree to it. onCreate wires the buttons and asks the
 * view model for the detail. The detail arrives in onDetail, which builds the header, loads the
 * log and picks the visible buttons from buttonState. Each button click sends the same
 * breachApplyId to the view model. onSubmitSuccess returns RESULT_OK to the caller and closes the
 * screen, and the list screen uses that result to reload.
 */
package com.zalravo.shipping.waybill.module.violate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.detail.WaybillDetailCommActivity;
import com.zalravo.shipping.waybill.module.violate.adapter.WaybillViolateDetailAdapter;

public class WaybillViolateDetailActivity extends AbstractLifecycleActivity<WaybillViolateListModel> {

    /**
     * WaybillViolateListActivity.onActivityResult checks for this code and refreshes its list only
     * when it arrives with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1000;

    /**
     * This takes an Activity rather than a Context because the screen is opened with
     * startActivityForResult, which lets its result reach the caller.
     */
    public static void startContentUI(Activity context, String breachApplyId) {
        Intent starter = new Intent(context, WaybillViolateDetailActivity.class);
        starter.putExtra("breachApplyId", breachApplyId);
        context.startActivityForResult(starter, REQUEST_CODE);
    }

    FrameLayout fy_option;

    WaybillViolateDetailAdapter adapter;
    String breachApplyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waybill_violate_detail_activity);
        fy_option = findViewById(R.id.fy_option);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WaybillViolateDetailAdapter();
        adapter.bindToRecyclerView(recyclerView);

        // The click handlers read breachApplyId at tap time, not when they are registered, so
        // setting the field later in onCreate still gives them the right id.
        findViewById(R.id.tv_cancel_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewModel(WaybillViolateListModel.class).retractBreachApply(breachApplyId);
            }
        });

        findViewById(R.id.tv_cancel_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewModel(WaybillViolateListModel.class).rejectBreachApply(breachApplyId);
            }
        });

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewModel(WaybillViolateListModel.class).agreeBreachApply(breachApplyId);
            }
        });

        // The id must be set before the query below, which needs it. If the extra is missing, the
        // field stays null and null is passed to the view model.
        breachApplyId = getIntent().getStringExtra("breachApplyId");
        getViewModel(WaybillViolateListModel.class).queryBreachDetail(breachApplyId);
    }

    @LiveDataMatch
    public void onDetail(ViolateDetail detail) {
        // A new header is inflated and added each time this runs, and its text comes straight from
        // the detail's getters.
        View inflate = View.inflate(this, com.zalravo.shipping.waybill.R.layout.waybill_violate_detail_top_view, null);
        TextView tv_toast = inflate.findViewById(R.id.tv_toast);
        TextView tv_order_no = inflate.findViewById(R.id.tv_order_no);
        TextView tv_user = inflate.findViewById(R.id.tv_user);
        TextView tv_violate_no = inflate.findViewById(R.id.tv_violate_no);
        TextView tv_violate_people = inflate.findViewById(R.id.tv_violate_people);
        TextView tv_violate_type = inflate.findViewById(R.id.tv_violate_type);
        TextView tv_violate_money = inflate.findViewById(R.id.tv_violate_money);
        TextView tv_violate_stop = inflate.findViewById(R.id.tv_violate_stop);

        // getStatueTxt returns an empty string for an unknown status, so the banner can be blank.
        tv_toast.setText(detail.getStatueTxt());
        tv_order_no.setText(detail.getOrderId());
        tv_user.setText(detail.getApplyUserName());
        tv_violate_no.setText(detail.getBreachApplyNumber());
        tv_violate_people.setText(detail.getBreachUserName());
        tv_violate_type.setText(detail.getLeafBreachTypeName());
        // Only the exact text "1" shows 是. Null, "0" or any other value shows 否.
        tv_violate_money.setText(TextUtils.equals("1", detail.getBreachMoneyFlag()) ? "是" : "否");
        tv_violate_stop.setText(TextUtils.equals("1", detail.getStopFlag()) ? "是" : "否");
        tv_order_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the waybill detail for the order id shown in this field.
                WaybillDetailCommActivity.Companion.start(WaybillViolateDetailActivity.this, detail.getOrderId());
            }
        });
        adapter.addHeaderView(inflate);


        adapter.setNewData(detail.getShipBreachApplyLogRespList());
        adapter.notifyDataSetChanged();

        // When buttonState is "1", the bar shows only tv_cancel_1. When it is "2", the fy_two
        // group is shown and tv_cancel_1 is hidden. Any other value, including null, hides the
        // whole bar.
        if (TextUtils.equals("1", detail.getButtonState())) {
            fy_option.setVisibility(View.VISIBLE);
            findViewById(R.id.fy_two).setVisibility(View.GONE);
            findViewById(R.id.tv_cancel_1).setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", detail.getButtonState())) {
            fy_option.setVisibility(View.VISIBLE);
            findViewById(R.id.fy_two).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_cancel_1).setVisibility(View.GONE);
        } else {
            fy_option.setVisibility(View.GONE);
        }
    }

    @LiveDataMatch
    public void onSubmitSuccess() {
        // The caller's onActivityResult sees RESULT_OK with REQUEST_CODE and reloads its list.
        setResult(RESULT_OK);
        finish();
    }
}
