/*
 * Success screen shown after a transfer-out. startContentUI packs the bank line and the amount
 * into the intent, and onCreate shows them on the recharge success layout with its headline
 * changed.
 */
package com.zalravo.plugin.wisdom.cash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.req.cash.RspCashConfirmDeposit;

/**
 * 转出成功: the bank and card tail the money went to and the sum; done closes the screen.
 */
public class WisdomCashSuccessActivity extends AbstractLifecycleActivity {

    public static void startContentUI(Context context, RspCashConfirmDeposit data) {
        Intent intent = new Intent(context, WisdomCashSuccessActivity.class);
        // With null data both extras are empty strings; otherwise the bank line is the name, two
        // spaces, then "尾号" and the card number field.
        intent.putExtra("bank", data == null ? "" : data.getBankName() + "  尾号" + data.getBankNo());
        intent.putExtra("money", data == null ? "" : data.getMoney());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_recharge_success_activity);
        ((TextView) findViewById(R.id.tv_headline)).setText("转出成功");
        ((TextView) findViewById(R.id.tv_bank_detail)).setText(getIntent().getStringExtra("bank"));
        ((TextView) findViewById(R.id.tv_cash_money)).setText(getIntent().getStringExtra("money") + "元");
        // Closing is the only action; no result goes back to the caller.
        findViewById(R.id.tv_commit).setOnClickListener(v -> finish());
    }
}
