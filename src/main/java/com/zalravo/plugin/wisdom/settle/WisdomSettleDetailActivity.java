/*
 * Shows the settlement detail for one order line. startContentUI passes detailId and orderId as
 * extras, onCreate reads them, binds the views, and asks the ViewModel to query the detail. The
 * reply arrives in onSettleDetailSuccess. That method writes an RspSettleDetail into the views and
 * substitutes "--" or a fixed message for empty values, so the screen never shows blank address,
 * type or weight fields.
 */
package com.zalravo.plugin.wisdom.settle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.modle.settle.WisdomSettleDetailModle;
import com.zalravo.plugin.wisdom.rsp.settle.RspSettleDetail;

/**
 * 结算详情Activity
 */
public class WisdomSettleDetailActivity extends AbstractLifecycleActivity<WisdomSettleDetailModle> {
    private AppToolber appToolber;
    private TextView tvTime,tvOrder,tvStartAddress,tvEndAddress,tvDealType,planNum,tvBondMoney,tvReleaseMoney,tvActualNum,tvPlanMoney;
    private String detailId,orderId;

    /**
     * The extra keys must match the ones read in onCreate.
     */
    public static void startContentUI(Context context,String detailId,String orderId){
        Intent intent = new Intent(context,WisdomSettleDetailActivity.class);
        intent.putExtra("detailId",detailId);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_settle_detail_activity);
        detailId = getIntent().getStringExtra("detailId");
        orderId = getIntent().getStringExtra("orderId");
        initView();
        // The query is sent after initView so the result callback always finds the views bound.
        // Null ids are passed on unchanged.
        getViewModel().querySettleDetail(detailId,orderId);
    }

    private void initView(){
        appToolber = findViewById(R.id.appToolber);
        tvTime = findViewById(R.id.tv_time);
        tvOrder = findViewById(R.id.tv_order);
        tvStartAddress = findViewById(R.id.tv_start_address);
        tvEndAddress = findViewById(R.id.tv_end_address);
        tvDealType = findViewById(R.id.tv_deal_type);
        planNum = findViewById(R.id.plan_num);
        tvBondMoney = findViewById(R.id.tv_bond_money);
        tvReleaseMoney = findViewById(R.id.tv_release_money);
        tvActualNum = findViewById(R.id.tv_actual_num);
        tvPlanMoney = findViewById(R.id.tv_plan_money);
    }

    //订单结算详情
    @LiveDataMatch
    public void onSettleDetailSuccess(RspSettleDetail data){
        // A null result leaves every view as laid out.
        if(data == null){return;}
        tvTime.setText(data.getSettleTime());
        tvOrder.setText(data.getOrderId());
        // Each part is replaced separately. For example, city "A" with an empty district shows
        // "A--", and both empty show "----".
        String startCity = TextUtils.isEmpty(data.getDespatchCity()) ? "--" : data.getDespatchCity();
        String startDis = TextUtils.isEmpty(data.getDespatchDis()) ? "--" : data.getDespatchDis();
        tvStartAddress.setText(startCity+startDis);
        String endCity = TextUtils.isEmpty(data.getDeliverCity()) ? "--" : data.getDeliverCity();
        String endDis = TextUtils.isEmpty(data.getDeliverDis()) ? "--" : data.getDeliverDis();
        tvEndAddress.setText(endCity+endDis);
        String freightType = TextUtils.isEmpty(data.getFreightType()) ? "--" : data.getFreightType();
        tvDealType.setText(freightType);
        // For example, "30" and "吨" show "30吨". The replaced unit is also reused for the actual
        // quantity below.
        String weight = TextUtils.isEmpty(data.getWeight()) ? "--" : data.getWeight();
        String unit = TextUtils.isEmpty(data.getUnit()) ? "--" : data.getUnit();
        planNum.setText(weight + unit);

        // These amounts are shown as received. An empty value leaves the view blank, with no
        // placeholder.
        tvBondMoney.setText(data.getBondFreezeMoney());
        tvReleaseMoney.setText(data.getBondUnfreezeMoney());
        String load = data.getSlipLoad();
        // With no load the placeholder is shown. Otherwise the load takes the same unit as the
        // planned weight, so "25" becomes "25吨", or "25--" when the unit was empty.
        if(TextUtils.isEmpty(load)){
            tvActualNum.setText("未确认数量");
        }else {
            tvActualNum.setText(load + unit);
        }

        // The settlement amount is shown with 元 appended and no number formatting.
        tvPlanMoney.setText(data.getSettleMoney()+"元");
    }
}
