/*
 * Shows a searchable, paged list of shipowners for one order and returns the chosen one to the
 * caller. start passes orderId in. Tapping a row stores that row in shipowner and asks
 * WaybillPickModel for a certificate check. The matching @LiveDataMatch success callback then puts
 * the shipowner into the result intent and finishes. Both paging and search go through
 * WaybillPickModel.page, whose result comes back into page.
 */
package com.zalravo.shipping.waybill.module.pick;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.pulltorefresh.IPageList;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.pick.model.EShipowner;
import com.zalravo.shipping.waybill.module.pick.model.ReqQueryExpiredCertificateForCarrierDelist;
import com.zalravo.shipping.waybill.module.pick.model.WaybillPickModel;
import com.zalravo.shipping.waybill.module.pick.widget.ShipownerAdapter;

public class WaybillChooseShipownerActivity extends AbstractLifecycleActivity<WaybillPickModel> {
    EditTextCloseView et_search;
    SwipeRefreshMoreLayout swipe_refresh_more_layout;

    /**
     * The caller gets the result in onActivityResult under the same requestCode; the "orderId"
     * extra key must match the one onCreate reads.
     */
    public static void start(Activity activity, int requestCode, String orderId) {
        Intent intent = new Intent(activity, WaybillChooseShipownerActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    String orderId;
    /**
     * Created once and filled only in the success callback, so a back press without a passed check
     * returns no "Shipowner" extra.
     */
    Intent data = new Intent();
    EShipowner shipowner = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waybill_choose_shipowner_activity);
        orderId = getIntent().getStringExtra("orderId");
        UtilStatus.initStatus(this, Color.WHITE);
        // Pan mode shifts the window rather than resizing the list, and the keyboard stays hidden
        // when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        et_search = findViewById(R.id.et_search);
        swipe_refresh_more_layout = findViewById(R.id.swipe_refresh_more_layout);
        swipe_refresh_more_layout.addItemDecorationSize(10);
        swipe_refresh_more_layout.setAdapter(new ShipownerAdapter(), true);
        swipe_refresh_more_layout.addOnItemListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The success callback returns this field once the check of this shipowner has
                // passed; a check answered for an earlier tap is passed over.
                shipowner = (EShipowner) adapter.getItem(position);
                // 选中船东前先校验证件是否过期
                getViewModel(WaybillPickModel.class).queryExpiredCertificateForCarrierDelist(new ReqQueryExpiredCertificateForCarrierDelist("4", "", shipowner.getShipOwnerId(), orderId), WaybillChooseShipownerActivity.this);
            }
        });

        swipe_refresh_more_layout.setOnLoadListener2(new OnLoadingListener2() {
            @Override
            public void onLoadUI(int pageIndex) {
                // Every page load reads the search field's current text, so text typed but not yet
                // searched still filters the next load-more page.
                getViewModel(WaybillPickModel.class).page(pageIndex, et_search.getText().toString());
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first, then refreshes the list so the new search text takes
                // effect.
                UtilSoftKeyboard.hide(v);
                swipe_refresh_more_layout.onAutoRefresh();
            }
        });
        // First load when the screen opens, using the field's initial text.
        swipe_refresh_more_layout.onAutoRefresh();
    }

    @LiveDataMatch
    public void page(IPageList<EShipowner> list) {
        swipe_refresh_more_layout.onRefreshCompale(list);
    }

    @LiveDataMatch
    public void queryExpiredCertificateForCarrierDelistSuccess(ResultData resultData, ReqQueryExpiredCertificateForCarrierDelist req) {
        // Returns with no result when no row has been tapped yet, or when the request's carrier
        // user id differs from the current shipowner's id.
        if (shipowner == null || !TextUtils.equals(req.getCarrierUserId(), shipowner.getShipOwnerId())) return;
        // The response content is ignored; only a successful check of the last tapped shipowner
        // leads to setting RESULT_OK with extra "Shipowner".
        data.putExtra("Shipowner", shipowner);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
