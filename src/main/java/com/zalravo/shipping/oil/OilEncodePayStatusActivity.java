/*
 * Shows the result of an oil payment from a parcelled ROilEncodeResult and lets the user close the
 * screen or retry. startContentUI packs the result, its success flag, coordinates and merchant and
 * station ids into the intent. onCreate reads them back, fills the status, amount and phone views
 * according to whether payment succeeded, and wires the two buttons. On failure the main button
 * reopens OilEncodeActivity with the same merchant and station ids before finishing.
 */
package com.zalravo.shipping.oil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalravo.comm.utils.PhoneUtil;
import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.entity.ROilEncodeResult;

public class OilEncodePayStatusActivity extends FragmentActivity {

    /**
     * data must not be null, because isPaySuccess is called on it; null or empty merchant and
     * station ids are stored as "" so the retry path never receives null.
     */
    public static void startContentUI(Context context, ROilEncodeResult data, String merchantId, String stationId, String lat, String lng) {
        Intent intent = new Intent(context, OilEncodePayStatusActivity.class);
        intent.putExtra("data",(Parcelable) data);
        intent.putExtra("succcess",data.isPaySuccess());
        intent.putExtra("Lat",lat);
        intent.putExtra("Lng",lng);
        intent.putExtra("merchantId",TextUtils.isEmpty(merchantId)?"":merchantId);
        intent.putExtra("stationId",TextUtils.isEmpty(stationId)?"":stationId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oil_encode_success_activity);
        ImageView iv_status = (ImageView) findViewById(R.id.iv_status);
        TextView tv_status = (TextView) findViewById(R.id.tv_status);
        TextView tv_money = (TextView) findViewById(R.id.tv_money);
        TextView tv_phone = (TextView) findViewById(R.id.tv_phone);
        TextView tv_ok = (TextView) findViewById(com.zalravo.comm.R.id.tv_ok);

        // Defaults to true when the extra is absent, so a missing flag makes the main button just
        // finish.
        boolean succcess = getIntent().getBooleanExtra("succcess", true);
        ROilEncodeResult data = getIntent().getParcelableExtra("data");

        tv_status.setText(data.getPayResult());

        // The views follow the parcelled result, while the button follows the "succcess" extra;
        // startContentUI writes both from the same isPaySuccess value.
        if (data.isPaySuccess()) {
            if (!TextUtils.isEmpty(data.getDiscountMoney())) {
                TextView tv_total_money = (TextView) findViewById(R.id.tv_total_money);
                TextView tv_discount_money = (TextView) findViewById(R.id.tv_discount_money);
                tv_total_money.setText("￥" +data.getTotalMoney());
                // setFlags replaces every paint flag, which clears anti-aliasing, so the next line
                // turns it back on for the struck-through original price.
                tv_total_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_total_money.getPaint().setAntiAlias(true);
                tv_discount_money.setText("优惠"+data.getDiscountMoney());
            }
            iv_status.setImageResource(R.drawable.oil_encode_pay_success);
            tv_money.setText("￥" +data.getMoney());
            tv_ok.setText("完成");
            tv_phone.setVisibility(View.GONE);
        } else {
            iv_status.setImageResource(R.drawable.oil_encode_pay_fail);
            tv_ok.setText("重新支付");
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone.setText("客服：400-000-0000");
        }

        // The listener is set in both branches, but on success the view is GONE and cannot be
        // tapped.
        tv_phone.setOnClickListener(v -> PhoneUtil.callPhone(OilEncodePayStatusActivity.this,"400-000-0000"));
        tv_ok.setOnClickListener(v -> {
            if (!succcess){
                String lat = getIntent().getStringExtra("Lat");
                String lng = getIntent().getStringExtra("Lng");
                OilEncodeActivity.startContentUI(this,getIntent().getStringExtra("merchantId"),getIntent().getStringExtra("stationId"));
            }
            // Runs after any retry screen is started, so this status screen leaves the back stack
            // in either case.
            finish();
        });
    }
}
