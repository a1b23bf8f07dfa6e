/*
 * Shows one bond record passed in from the list screen, without any request of its own. onCreate
 * reads the RspSettleBond Parcelable extra under the key set by startContentUI, binds the views,
 * and then fills them. The amount line is built from financeType, which picks a prefix, a sign and
 * a colour.
 */
package com.zalravo.plugin.wisdom.settle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.modle.settle.WisdomSettleBondDetailModle;
import com.zalravo.plugin.wisdom.rsp.settle.RspSettleBond;

/**
 * 保证金详情Activity
 */
public class WisdomSettleBondDetailActivity extends AbstractLifecycleActivity<WisdomSettleBondDetailModle> {
    private AppToolber appToolber;
    private TextView tvMoneyBill,tvSerialNumber,tvType,tvAbstract,tvTime,tvRemark;
    /**
     * The extra key must match the one read in onCreate.
     */
    public static void startContentUI(Context context , RspSettleBond rspSettleBond){
        Intent intent = new Intent(context,WisdomSettleBondDetailActivity.class);
        intent.putExtra("rspSettleBond",rspSettleBond);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_settle_bond_detail_activity);
        RspSettleBond rspSettleBond = getIntent().getParcelableExtra("rspSettleBond");
        initView();
        // Runs after initView so the TextViews are already bound.
        onSettleBondDetailSuccess(rspSettleBond);
    }

    private void initView(){
        appToolber = findViewById(R.id.appToolber);
        tvMoneyBill = findViewById(R.id.tv_money_bill);
        tvSerialNumber = findViewById(R.id.tv_serial_number);
        tvType = findViewById(R.id.tv_type);
        tvAbstract = findViewById(R.id.tv_abstract);
        tvTime = findViewById(R.id.tv_time);
        tvRemark = findViewById(R.id.tv_remark);
    }


    private void onSettleBondDetailSuccess(RspSettleBond data){
        // A missing extra leaves every view with its layout text.
        if(data == null){return;}
        tvSerialNumber.setText(data.getFreezeImei());
        tvType.setText(data.getTitle());
        tvAbstract.setText(data.getAbstractRemark());
        tvTime.setText(data.getCreateTime());
        tvRemark.setText(data.getRemark());
        //冻结支付：+1300
        //释放：-1300
        String moneyBill = data.getMoney();

        // Example with money "1300": type "1" shows "冻结 +1300元" and type "2" shows "释放 -1300元".
        // Any other type shows the raw "1300" in the layout's text colour.
        if(TextUtils.equals(data.getFinanceType(),"1")){
            moneyBill = "冻结 +"+data.getMoney()+"元";
            tvMoneyBill.setTextColor(getResources().getColor(R.color.color_ff602e));
        }else if(TextUtils.equals(data.getFinanceType(),"2")){
            moneyBill = "释放 -"+data.getMoney()+"元";
            tvMoneyBill.setTextColor(getResources().getColor(R.color.color_2dab02));
        }
        tvMoneyBill.setText(moneyBill);

    }
}
