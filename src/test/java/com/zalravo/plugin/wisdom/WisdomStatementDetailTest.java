package com.zalravo.plugin.wisdom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalravo.comm.http.HttpBaseConfig;
import com.zalravo.plugin.wisdom.budget.WisdomCashDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Job: the income and expense statement, a take-out row opened from it. The detail screen asks the
 * backend for the row and shows its bank, state and amount.
 */
@RunWith(RobolectricTestRunner.class)
public class WisdomStatementDetailTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(HttpBaseConfig.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(HttpBaseConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void takeOutRowShowsBankStateAndAmount() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"msg\":\"成功\",\"data\":{\"resultCode\":\"0000\","
                + "\"tradeImei\":\"T20240501\",\"tradingState\":\"2\",\"money\":\"-300.00\",\"createTime\":\"2024-05-01 10:00\","
                + "\"depositInfo\":{\"depositBankName\":\"工商银行(1234)\"}}}"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomCashDetailActivity.class)
                .putExtra("ordId", "r2").putExtra("ordType", "2");
        Activity activity = Robolectric.buildActivity(WisdomCashDetailActivity.class, intent).setup().get();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/pps-app/account/finance/queryDepositDetail", request.getPath());
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("r2", body.get("ordId").getAsString());

        TextView bank = activity.findViewById(R.id.tv_bank);
        for (int i = 0; i < 100 && bank.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("工商银行(1234)", bank.getText().toString());
        assertEquals("失败", ((TextView) activity.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("-300.00", ((TextView) activity.findViewById(R.id.tv_money_bill)).getText().toString());
    }
}
