/*
 * Shows the details of one withdrawal order, identified by the order id and type passed in the
 * launching intent. onCreate reads both extras, binds the text views, and only then sends the
 * detail request through the view model, so the views exist before any result is handled. The
 * result comes back into onCashDetailSuccess, marked for live data matching, which copies the
 * response fields into the views.
 */
package com.zalravo.plugin.wisdom.budget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.modle.budget.WisdomCashDetailModle;
import com.zalravo.plugin.wisdom.req.budget.ReqCashDetail;
import com.zalravo.plugin.wisdom.rsp.budget.RspBudgetDetail;
import com.zalravo.plugin.wisdom.rsp.budget.RspCashDetail;

/**
 * @des 提现详情
 */
public class WisdomCashDetailActivity extends AbstractLifecycleActivity<WisdomCashDetailModle> {

    private AppToolber appToolber;

    private TextView tvMoneyBill;

    private TextView tvSerialNumber;

    private TextView tvChanle;

    private TextView tvBank;

    private TextView tvState;

    private TextView tvTime;

    private TextView tvRemark;

    private String ordId;
    private String ordType;

    /**
     * The extra keys must match the ones read back in onCreate.
     */
    public static void startContentUI(Context context, String ordId, String ordType) {
        Intent intent = new Intent(context, WisdomCashDetailActivity.class);
        intent.putExtra("ordId", ordId);
        intent.putExtra("ordType", ordType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_cash_detail_activity);
        // An absent extra yields null, which is passed on to the request unchanged.
        ordId = getIntent().getStringExtra("ordId");
        ordType = getIntent().getStringExtra("ordType");
        initView();
        ReqCashDetail reqCashDetail = new ReqCashDetail();
        reqCashDetail.setOrdId(ordId);
        reqCashDetail.setOrdType(ordType);
        getViewModel().querySettleBondDetail(reqCashDetail);
    }

    private void initView() {
        appToolber = findViewById(R.id.appToolber);
        tvMoneyBill = findViewById(R.id.tv_money_bill);
        tvSerialNumber = findViewById(R.id.tv_serial_number);
        tvChanle = findViewById(R.id.tv_chanle);
        tvBank = findViewById(R.id.tv_bank);
        tvState = findViewById(R.id.tv_state);
        tvTime = findViewById(R.id.tv_time);
        tvRemark = findViewById(R.id.tv_remark);
    }

    @LiveDataMatch
    public void onCashDetailSuccess(RspBudgetDetail rspBudgetDetail) {
        // A null response leaves every field showing its layout default.
        if (rspBudgetDetail == null) {
            return;
        }
        // Only the bank name comes from the nested deposit info; every other value is read from
        // the top-level detail.
        RspCashDetail depositBean = rspBudgetDetail.getDepositInfo();
        tvSerialNumber.setText(rspBudgetDetail.getTradeImei());
        String state = rspBudgetDetail.getTradingState();
        // Maps the trading state: "1" shows submitted and pending review, "2" shows failed, and
        // anything else, such as "3" or null, shows success.
        if (TextUtils.equals("1", state)) {
            tvState.setText("已提交待审核");
        } else if (TextUtils.equals("2", state)) {
            tvState.setText("失败");
        } else {
            tvState.setText("成功");
        }
        tvChanle.setText(rspBudgetDetail.getAbstractRemark());
        tvBank.setText(depositBean.getDepositBankName());
        tvTime.setText(rspBudgetDetail.getCreateTime());
        tvRemark.setText(rspBudgetDetail.getRemark());
        tvMoneyBill.setText(rspBudgetDetail.getMoney());
    }
}
