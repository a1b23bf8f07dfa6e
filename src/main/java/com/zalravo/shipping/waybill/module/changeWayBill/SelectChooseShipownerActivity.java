/*
 * Shows a searchable, pull-to-refresh list of shipowners and returns the one the user taps to the
 * activity that started it for a result. Each refresh sends the search box text through
 * querylistUserShipping, and onQuerylistUserShipping passes the page list it receives to
 * SwipeRefreshMoreLayout. A tap first runs queryExpiredCertificateForCarrierChange for that
 * shipowner and the order. Its callback puts the shipowner as JSON in the "Shipowner" extra, sets
 * RESULT_OK and finishes; InitiateChangeNewActivity reads it under request code 1011.
 */
package com.zalravo.shipping.waybill.module.changeWayBill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.utils.json.JsonUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.pulltorefresh.IPageList;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeWayBill.adapter.SelectShipownerAdapter;
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel;
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqListUserShipping;
import com.zalravo.shipping.waybill.module.pick.model.EShipowner;
import com.zalravo.shipping.waybill.module.pick.model.ReqQueryExpiredCertificateForCarrierChange;

public class SelectChooseShipownerActivity extends AbstractLifecycleActivity<ChangeWayBillModel> {

    EditTextCloseView et_search;
    SwipeRefreshMoreLayout swipe_refresh_more_layout;
    /**
     * Starts as an empty string, but onCreate overwrites it with the extra, which is null if the
     * caller set none.
     */
    String orderId = "";

    /**
     * Started for a result, so the caller's onActivityResult receives the pick under the given
     * request code.
     */
    public static void start(Activity act, int requestCode, String orderId) {
        Intent intent = new Intent(act, SelectChooseShipownerActivity.class);
        intent.putExtra("orderId", orderId);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_choose_shipowner_activity);
        UtilStatus.initStatus(this, -1);
        // Keeps the keyboard hidden on entry, and pans the window instead of resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        SelectShipownerAdapter shipownerAdapter = new SelectShipownerAdapter();
        AppToolber appToolber = (AppToolber) findViewById(R.id.appToolber);
        appToolber.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's right action is handed to the adapter's showPhone.
                shipownerAdapter.showPhone();
            }
        });
        orderId = getIntent().getStringExtra("orderId");
        et_search = (EditTextCloseView) findViewById(R.id.et_search);
        swipe_refresh_more_layout = (SwipeRefreshMoreLayout) findViewById(R.id.swipe_refresh_more_layout);
        swipe_refresh_more_layout.addItemDecorationSize(10);
        swipe_refresh_more_layout.setAdapter(shipownerAdapter, true);
        swipe_refresh_more_layout.addOnItemListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is read before the check so the callback returns that same
                // shipowner. Change type "8" matches the shipowner change built in
                // InitiateChangeNewActivity, and the ship id argument is left empty.
                final EShipowner shipowner = (EShipowner) adapter.getItem(position);
                // Return the chosen shipowner only after the certificate check passes
                getViewModel(ChangeWayBillModel.class).queryExpiredCertificateForCarrierChange(
                        new ReqQueryExpiredCertificateForCarrierChange("8", "", shipowner.getShipOwnerId(), orderId), SelectChooseShipownerActivity.this,
                        () -> {
                            Intent intent = new Intent();
                            // Serialised to JSON because the caller parses the "Shipowner" extra
                            // back with JsonUtil.toJsonObject.
                            intent.putExtra("Shipowner", JsonUtil.toJson(shipowner));
                            setResult(RESULT_OK, intent);
                            finish();
                        });
            }
        });
        swipe_refresh_more_layout.setOnLoadListener2(new OnLoadingListener2() {
            @Override
            public void onLoadUI(int pageIndex) {
                // The query is built from the search text at load time, so the search button's
                // refresh picks up whatever was typed.
                ReqListUserShipping requestParam = new ReqListUserShipping();
                requestParam.setQueryParam(et_search.getText().toString());
                getViewModel(ChangeWayBillModel.class).querylistUserShipping(requestParam);
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard, then reloads the list from the start with the current search
                // text.
                UtilSoftKeyboard.hide(v);
                swipe_refresh_more_layout.onAutoRefresh();
            }
        });
        // First load on entry, with an empty search text.
        swipe_refresh_more_layout.onAutoRefresh();
    }

    @LiveDataMatch
    public void onQuerylistUserShipping(IPageList<EShipowner> pageList) {
        swipe_refresh_more_layout.onRefreshCompale(pageList);
    }
}
