/*
 * Shows a recharge success screen from two Intent extras put by startContentUI: type becomes the
 * bank detail text and money the amount with a 元 suffix. onCreate reads both extras before
 * initView binds the views. onQueryCashResultSuccess can later overwrite both texts from an
 * RspCashResult, and the commit button closes the screen.
 */
package com.zalravo.plugin.wisdom.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.rsp.cash.RspCashResult;

/**
 * 充值成功
 */
public class WisdomRechargeSuccessActivity extends AbstractLifecycleActivity implements View.OnClickListener {
    private AppToolber appToolber;
    private TextView tvBankDetail;
    private TextView tvCashMoney;
    private TextView tvCommit;
    private String type;
    private String money;

    public static void startContentUI(Context context, String type, String money){
        Intent intent = new Intent(context, WisdomRechargeSuccessActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("money",money);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_recharge_success_activity);


        type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");
        initView();
        // A missing money extra shows as "null元", since concatenation turns null into text.
        tvCashMoney.setText(money + "元");
        tvBankDetail.setText(type);
    }

    private void initView() {
        appToolber = findViewById(R.id.appToolber);
        // The layout is shared with the take-out success screen, whose title it carries.
        appToolber.setTitle("充值成功");
        tvBankDetail = findViewById(R.id.tv_bank_detail);
        tvCashMoney = findViewById(R.id.tv_cash_money);
        tvCommit = findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(this);
    }

    @LiveDataMatch
    public void onQueryCashResultSuccess(RspCashResult result) {
        // Replaces the type from the extra with the bank name, two spaces, 尾号 and the number from
        // result.
        tvBankDetail.setText(result.getBankName() + "  尾号" + result.getBankNo());
        tvCashMoney.setText(result.getMoney() + "元");
    }

    @Override
    public void onClick(View v) {
        // Only the commit view is registered, so this is the sole way this listener closes the
        // screen.
        if (v.getId() == R.id.tv_commit){
            finish();
        }
    }
}
