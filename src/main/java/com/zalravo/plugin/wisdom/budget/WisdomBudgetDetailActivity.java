/*
 * Shows a single income or expenditure record. startContentUI passes the record id and type as
 * "ordId" and "ordType" extras, and onCreate reads them back, finds the views and asks the view
 * model for the detail. The success callback copies the returned fields into the text views and
 * sets the toolbar title.
 */
package com.zalravo.plugin.wisdom.budget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.modle.budget.WisdomBudgetDetailModle;
import com.zalravo.plugin.wisdom.rsp.budget.RspBudgetDetail;

/**
 * 收支详情
 */
public class WisdomBudgetDetailActivity extends AbstractLifecycleActivity<WisdomBudgetDetailModle> {

    /**
     * Used by the list screen for any record type other than "1" and "2".
     */
    public static void startContentUI(Context context,String ordId ,String ordType) {
        Intent intent = new Intent(context, WisdomBudgetDetailActivity.class);
        intent.putExtra("ordId",ordId);
        intent.putExtra("ordType",ordType);
        context.startActivity(intent);
    }

    //编号
    private String ordId;
    // 类型
    private String ordType;

    private AppToolber appToolber;
    private TextView tvSerialNumber;
    private TextView tvType;
    private TextView tvAbstract;
    private TextView tvMoney;
    private TextView tvTime;
    private TextView tvRemark;
    private TextView tvMoneyBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_budget_detail_activity);

        // These are null when the extras were not supplied, and they are passed to the query
        // unchanged.
        ordId = getIntent().getStringExtra("ordId");
        ordType = getIntent().getStringExtra("ordType");

        // Views are looked up before the query is issued, so the success callback finds them
        // assigned.
        initView();

        initData();

    }

    private void initData() {
        getViewModel().querySettleDetail(ordId,ordType);
    }

    private void initView() {
        appToolber = findViewById(R.id.appToolber);

        tvSerialNumber = findViewById(R.id.tv_serial_number);
        tvType = findViewById(R.id.tv_type);
        tvAbstract = findViewById(R.id.tv_abstract);
        tvMoney = findViewById(R.id.tv_money);
        tvTime = findViewById(R.id.tv_time);
        tvRemark = findViewById(R.id.tv_remark);
        tvMoneyBill = findViewById(R.id.tv_money_bill);
    }

    @LiveDataMatch
    public void onBudgetDetailSuccess(RspBudgetDetail rspBudgetDetail) {
        // A null response leaves every field and the toolbar title as the layout defines them.
        if (rspBudgetDetail == null){
            return;
        }
        // 流水单号
        tvSerialNumber.setText(rspBudgetDetail.getTradeImei());
        // 类型
        tvType.setText(rspBudgetDetail.getOrdTypeDesc());
        // 摘要
        tvAbstract.setText(rspBudgetDetail.getAbstractRemark());

        // 总金额
        tvMoney.setText(rspBudgetDetail.getSumMoney());
        // 创建时间
        tvTime.setText(rspBudgetDetail.getCreateTime());
        // 备注
        tvRemark.setText(rspBudgetDetail.getRemark());
        // 金额
        tvMoneyBill.setText(rspBudgetDetail.getMoney());

        //标题
        appToolber.setTitle(rspBudgetDetail.getTitle());

    }



}
