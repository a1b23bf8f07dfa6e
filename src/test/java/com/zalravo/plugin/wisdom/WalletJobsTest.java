/*
 * Runs wallet screens under Robolectric against a MockWebServer whose dispatcher answers by
 * request path from the answers map. A test fills in the replies it needs before building a
 * screen, and any unlisted path gets a 404. setUp points the app's HTTP base at the server through
 * a system property, builds the cache manager and caches a logged-in user; tearDown removes every
 * window, clears the property and stops the server. take reads requests back, skipping other
 * paths, while await polls screen state; both idle the main looper. ShadowFix takes over the AMap
 * location client, which instrumentedPackages lets Robolectric shadow, so starting location
 * reports one city fix at once and records that it started.
 */
package com.zalravo.plugin.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.calvidor.lib.AppCacheManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.HttpBaseConfig;
import com.zalravo.plugin.wisdom.account.WisdomCutAccountActivity;
import com.zalravo.plugin.wisdom.bank.WisdomAddPersonBankActivity;
import com.zalravo.plugin.wisdom.bank.WisdomBankCheckMoneyActivity;
import com.zalravo.plugin.wisdom.bank.WisdomBankListActivity;
import com.zalravo.comm.ui.SysWebActivity;
import com.zalravo.plugin.wisdom.bond.WisdomBondListActivity;
import com.zalravo.plugin.wisdom.budget.WisdomBudgetListActivity;
import com.zalravo.plugin.wisdom.budget.WisdomCashDetailActivity;
import com.zalravo.plugin.wisdom.home.WisdomManageActivity;
import com.zalravo.plugin.wisdom.cash.WisdomCashActivity;
import com.zalravo.plugin.wisdom.cash.WisdomCashSuccessActivity;
import com.zalravo.plugin.wisdom.home.WisdomHomeFragment;
import com.zalravo.plugin.wisdom.settle.WisdomSettleBondActivity;
import com.zalravo.plugin.wisdom.settlement.WisdomSettlementApplyActivity;
import com.zalravo.plugin.wisdom.settlement.WisdomSettlementApplySubmitActivity;
import com.zalravo.plugin.wisdom.widget.WisdomCheckCustomerTotalDebtDialog;
import com.zalravo.plugin.wisdom.home.WisdomRechargeActivity;
import com.zalravo.plugin.wisdom.password.WisdomCheckMobileActivity;
import com.zalravo.plugin.wisdom.password.WisdomManagePwdActivity;
import com.zalravo.plugin.wisdom.util.Md5Util;
import com.zalravo.plugin.wisdom.reconciliation.WisdomPaymentRecordActivity;
import com.zalravo.plugin.wisdom.earnest.WisdomEarnesrActivity;
import com.zalravo.plugin.wisdom.earnest.EarnserSearchResultActivity;
import com.zalravo.plugin.wisdom.earnest.WisdomEarnesrBuyActivity;
import com.zalravo.plugin.wisdom.earnest.WisdomEarnserRefundActivity;
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationActivity;
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationCashActivityV2;
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationFilterActivity;
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationRechargeActivity;
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationCashActivityV1;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.plugin.wisdom.reconciliation.fragment.WisdomReconciliationFragmentV1;
import com.zalravo.plugin.wisdom.reconciliation.fragment.WisdomReconciliationFragmentV2;
import com.zalravo.plugin.wisdom.reconciliation.req.RspReconciliationV1;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.flyco.tablayout.SlidingTabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.zalravo.plugin.wisdom.settle.WisdomSettleActivity;
import com.zalravo.plugin.wisdom.settle.WisdomSettleDetailActivity;
import com.zalravo.plugin.wisdom.surplus.WisdomSurplusBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The wallet's jobs, each through its real screen against answers by request path. The wallet tab
 * itself (WisdomHomeFragment) and the screens reached only through it are not in the build yet (see
 * build/left-out.txt), so the screens are started as the tab starts them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WalletJobsTest.ShadowFix.class, instrumentedPackages = "com.amap.api.location")
public class WalletJobsTest {

    /** The device's location: a client the SDK lets the app make reports one fix when started. */
    @Implements(AMapLocationClient.class)
    public static class ShadowFix {
        /**
         * Static so a test can read it without holding the client instance. setUp resets it,
         * because it would otherwise carry over from an earlier test.
         */
        static boolean started;
        /**
         * The listener the app registered; startLocation answers through it, so the app has to set
         * it before starting.
         */
        private AMapLocationListener listener;

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void startLocation() {
            // Recorded so a test can tell whether the app's flow reached the location step at all.
            started = true;
            // A fix whose provider is "gps" and which has only a city set, delivered synchronously
            // inside startLocation.
            AMapLocation fix = new AMapLocation("gps");
            fix.setCity("武汉市");
            listener.onLocationChanged(fix);
        }
    }

    private final MockWebServer server = new MockWebServer();
    /**
     * Reply bodies keyed by the request path as RecordedRequest.getPath returns it, query string
     * included. Tests fill it before building a screen and may replace an entry partway through to
     * change the next answer on that path.
     */
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // Runs on the server's thread for each request. A listed path gets its body with status
        // 200; any other path gets a 404 with a short JSON message, so unanswered calls fail in
        // the app instead of matching a wrong reply.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = answers.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404).setBody("{\"msg\":\"no answer\"}")
                        : new MockResponse().setBody(body);
            }
        });
        server.start();
        // Reset here because the shadow's flag is static.
        ShadowFix.started = false;
        // server.url("/") ends in a slash, and the app's paths such as /pps-app/... reach the
        // dispatcher as the answers map keys them.
        System.setProperty(HttpBaseConfig.SERVER_PROPERTY, server.url("/").toString());
        // Sets up the cache manager on the test application before the user is cached or any
        // screen reads the cache.
        new AppCacheManager.Builder(RuntimeEnvironment.getApplication(), null).build();
        // The default logged-in user, of type 2. Tests that need a mobile or a userName cache
        // another user over it.
        CommServer.getUserServer().putCache(new Gson().fromJson(
                "{\"userId\":\"u1\",\"userType\":\"2\",\"ssoTokenId\":\"t1\",\"memberName\":\"张三\"}", ELogin.class));
    }

    @After
    public void tearDown() throws Exception {
        // Every window of the test goes (a code countdown stops as its view detaches), so no late
        // tick or answer lays one out while the next test's environment is being set up.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        // removeView with immediate set to true detaches each root at once, not on a later looper
        // pass.
        for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
        System.clearProperty(HttpBaseConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    private static String ok(String data) {
        // Wraps data in the envelope every answer here uses. For example, ok("{}") gives
        // {"code":"200","msg":"成功","data":{}}; the screens then read resultCode inside data.
        return "{\"code\":\"200\",\"msg\":\"成功\",\"data\":" + data + "}";
    }

    /**
     * The next request to path (other requests of the screen are passed over). While it waits the
     * main looper runs, so a request sent after an earlier answer arrives too.
     */
    private RecordedRequest take(String path) throws InterruptedException {
        // Up to 250 polls of 20 ms each, about five seconds of server waits plus looper time,
        // before the AssertionError.
        for (int i = 0; i < 250; i++) {
            RecordedRequest r = server.takeRequest(20, TimeUnit.MILLISECONDS);
            // Only an empty poll idles the looper. A request to another path is consumed and
            // dropped, so a later take cannot find it; tests take paths in the order the screen
            // sends them.
            if (r == null) shadowOf(Looper.getMainLooper()).idle();
            else if (path.equals(r.getPath())) return r;
        }
        throw new AssertionError("no request to " + path);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 20 ms sleep followed by a looper idle, about ten seconds in all.
        // It returns silently on timeout, which is why the tests follow it with their own
        // assertion or a lookup that fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The bank card list shows the user's cards with only the last four digits. */
    @Test
    public void bankCardListShowsCards() throws Exception {
        // Answers for the member info and the card list. nowPage 1 of totalPage 1 leaves no
        // further page to ask for.
        answers.put("/mms-app/member/queryUserBriefInfo", ok("{\"resultCode\":\"0000\",\"memberName\":\"张三\"}"));
        answers.put("/pps-app/account/bankCard/queryCardList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"cid\":\"c1\",\"bankName\":\"工商银行\",\"bankCardNo\":\"6222020200001234\",\"isDefault\":\"1\",\"isSelf\":\"1\",\"status\":\"1\"}]}"));

        Activity activity = Robolectric.buildActivity(WisdomBankListActivity.class).setup().get();
        // The row's views are found through the activity only after the list has bound the first
        // row, so the wait ends once a card is on screen.
        await(() -> activity.findViewById(R.id.tv_bank_card_no) != null);

        assertEquals("工商银行", ((TextView) activity.findViewById(R.id.tv_bank_name)).getText().toString());
        // A 16-digit number ending in 1234 shows as three masked groups followed by its last four
        // digits. isDefault "1" gives the 默认卡 label.
        assertEquals("**** **** **** 1234", ((TextView) activity.findViewById(R.id.tv_bank_card_no)).getText().toString());
        assertEquals("默认卡", ((TextView) activity.findViewById(R.id.tv_default_card)).getText().toString());
    }

    /** A turn while the delete confirmation shows rebuilds the card list; the rebuilt dialog, its callbacks gone, closes. */
    @Test
    public void bankDeleteConfirmOutlivesARotation() throws Exception {
        answers.put("/mms-app/member/queryUserBriefInfo", ok("{\"resultCode\":\"0000\",\"memberName\":\"张三\"}"));
        answers.put("/pps-app/account/bankCard/queryCardList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"cid\":\"c1\",\"bankName\":\"工商银行\",\"bankCardNo\":\"6222020200001234\",\"isDefault\":\"1\",\"isSelf\":\"1\",\"status\":\"1\"}]}"));
        // The bank-state query is the call the delete tap sends before the confirmation dialog is
        // shown.
        answers.put("/pps-app/account/bankCard/queryBankStateV2", ok("{\"resultCode\":\"0000\"}"));
        ActivityController<WisdomBankListActivity> controller = Robolectric.buildActivity(WisdomBankListActivity.class).setup();
        FragmentActivity activity = controller.get();
        await(() -> activity.findViewById(R.id.tv_bank_card_no) != null);
        // One second of clock passes before the delete tap, for the repeat-tap guard described in
        // the next test.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        SwipeRefreshMoreLayout list = activity.findViewById(R.id.swipe_refresh_more_layout);
        // The first row is a RecyclerView child, so its delete view is reached through the layout
        // manager's view at position 0.
        list.getRecyclerView().getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_delete_card).performClick();
        // The tap sends the row's cid c1 as cardId.
        assertEquals("c1", body(take("/pps-app/account/bankCard/queryBankStateV2")).get("cardId").getAsString());
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("DeleteBankConfirmDialog") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("DeleteBankConfirmDialog") != null);

        // recreate destroys the activity and builds a new instance from its saved state. After
        // idling, no fragment with the dialog's tag remains in the new instance.
        FragmentActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, turned.getSupportFragmentManager().findFragmentByTag("DeleteBankConfirmDialog"));
    }

    /** A card waiting for the small-sum check is verified with the amount the user received. */
    @Test
    public void smallSumCheckSendsAmountAndClosesOnSuccess() throws Exception {
        answers.put("/pps-app/account/bankCard/verifyPaymentResult", ok("{\"resultCode\":\"0000\"}"));
        // The screen takes the card id and the account name from these extras. Only the verify
        // path is answered, so no other call is expected to succeed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomBankCheckMoneyActivity.class)
                .putExtra("cardId", "c9").putExtra("realName", "某某航运公司");
        Activity activity = Robolectric.buildActivity(WisdomBankCheckMoneyActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_check_money)).setText("0.37");
        // Taps closer than BaseActivity.CLICK_SPACE to the start of the clock count as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_check_money_commit).performClick();

        RecordedRequest request = take("/pps-app/account/bankCard/verifyPaymentResult");
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        // The typed amount goes out unchanged as validateAmt, next to the intent's card id.
        assertEquals("0.37", body.get("validateAmt").getAsString());
        assertEquals("c9", body.get("cardId").getAsString());
        // The screen finishes on the success answer; await gives that up to ten seconds.
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /**
     * Top up through the aggregated payment: the account comes from the account query, the
     * amount, channel and account go to the server, and the cashier page it answers opens.
     */
    @Test
    public void topUpOpensCashierPage() throws Exception {
        // The account query supplies subsidiary s1, which the top-up sends back as subsidiaryId.
        answers.put("/pps-app/account/accountBook/queryAccountBooksAll", ok("{\"resultCode\":\"0000\","
                + "\"accountList\":[{\"subsidiaryId\":\"s1\",\"shortName\":\"承运人账户\"}]}"));
        answers.put("/pps-app/account/recharge/applyRecharge", ok("{\"resultCode\":\"0000\",\"cmbFlag\":\"1\","
                + "\"orderId\":\"o1\",\"rechargeUrl\":\"http://pay.local/cashier?o=o1\"}"));
        Activity activity = Robolectric.buildActivity(WisdomRechargeActivity.class).setup().get();
        TextView accountName = activity.findViewById(R.id.tvAccountName);
        // The account name appears only once the account answer has arrived.
        await(() -> accountName.getText().toString().equals("承运人账户"));
        assertEquals("承运人账户", accountName.getText().toString());

        ((EditText) activity.findViewById(R.id.et_money)).setText("100");
        // rl_zfb picks the channel the request carries as channelType "8"; tv_commit then sends
        // amount, channel and account together.
        activity.findViewById(R.id.rl_zfb).performClick();
        activity.findViewById(R.id.tv_commit).performClick();

        JsonObject body = JsonParser.parseString(take("/pps-app/account/recharge/applyRecharge").getBody().readUtf8()).getAsJsonObject();
        assertEquals("8", body.get("channelType").getAsString());
        assertEquals("100", body.get("payment").getAsString());
        assertEquals("s1", body.get("subsidiaryId").getAsString());
        // peek leaves the intent in place, so getNextStartedActivity can take it on the next line.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(activity).getNextStartedActivity();
        assertEquals(SysWebActivity.class.getName(), cashier.getComponent().getClassName());
        // The rechargeUrl from the answer reaches the web screen as its extra_url.
        assertEquals("http://pay.local/cashier?o=o1", cashier.getStringExtra("extra_url"));
    }

    /** The income and expense statement, a take-out row: bank, state and amount. */
    @Test
    public void statementTakeOutRowShowsBankStateAndAmount() throws Exception {
        // Both answers are set before any screen is built. The detail's tradingState "2" is the
        // value the screen must show as 失败.
        answers.put("/pps-app/account/finance/queryDepositDetail", ok("{\"resultCode\":\"0000\","
                + "\"tradeImei\":\"T20240501\",\"tradingState\":\"2\",\"money\":\"-300.00\",\"createTime\":\"2024-05-01 10:00\","
                + "\"depositInfo\":{\"depositBankName\":\"工商银行(1234)\"}}"));
        answers.put("/pps-app/account/finance/queryFinanceList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"recordId\":\"r2\",\"ordType\":\"2\",\"money\":\"-300.00\"}]}"));
        // From the wallet tab's 收支明细 to the statement list, whose 全部 tab lists the row.
        WisdomHomeFragment tab = walletTab();
        // ll_look_detail on the wallet tab starts the statement list. The list is built from the
        // intent the tab's host activity recorded.
        tab.requireView().findViewById(R.id.ll_look_detail).performClick();
        Activity list = Robolectric.buildActivity(WisdomBudgetListActivity.class, shadowOf(tab.requireActivity()).getNextStartedActivity()).setup().get();
        // lvContent is looked up under fyContent, so the list read is the one in that container.
        SwipeRefreshMoreLayout rows = list.findViewById(R.id.fyContent).findViewById(R.id.lvContent);
        await(() -> rows.getRecyclerView().getChildCount() > 0);
        // A press and a release at (10, 10), 50 ms apart, both from uptime t. The recycler's touch
        // handling sees a short tap on the first row, which starts the detail screen.
        long t = android.os.SystemClock.uptimeMillis();
        rows.getRecyclerView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        rows.getRecyclerView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(WisdomCashDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(WisdomCashDetailActivity.class, intent).setup().get();

        RecordedRequest request = take("/pps-app/account/finance/queryDepositDetail");
        // The row's recordId r2 is sent as ordId.
        assertEquals("r2", JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject().get("ordId").getAsString());
        TextView bank = activity.findViewById(R.id.tv_bank);
        await(() -> bank.getText().length() > 0);
        assertEquals("工商银行(1234)", bank.getText().toString());
        // tradingState "2" shows as 失败, and the money string is shown as given, sign included.
        assertEquals("失败", ((TextView) activity.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("-300.00", ((TextView) activity.findViewById(R.id.tv_money_bill)).getText().toString());
    }

    /** The settlement list of this year up to today: route, time and settled amount of each; a row opens its detail. */
    @Test
    public void settlementListShowsSettledRows() throws Exception {
        // One settled row. City and district are joined into the start address, for example 南京 and
        // 港 give 南京港.
        answers.put("/ams-app/settlement/shipcarrier/querySettledList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"detailId\":\"d1\",\"orderId\":\"o1\",\"despatchCity\":\"南京\",\"despatchDis\":\"港\",\"deliverCity\":\"武汉\",\"deliverDis\":\"港\","
                + "\"settleTime\":\"2024-05-03\",\"settleMoney\":\"1200.00\"}]}"));
        answers.put("/ams-app/settlement/shipcarrier/querySettledDetail", ok("{\"resultCode\":\"0000\",\"orderId\":\"o1\",\"weight\":\"500\",\"unit\":\"吨\"}"));
        Activity activity = Robolectric.buildActivity(WisdomSettleActivity.class).setup().get();

        JsonObject body = JsonParser.parseString(take("/ams-app/settlement/shipcarrier/querySettledList").getBody().readUtf8()).getAsJsonObject();
        // The start date sent is the first day of the current year. Only the -01-01 ending is
        // checked, so the test holds in any year.
        assertTrue(body.get("settleDateS").getAsString().endsWith("-01-01"));
        await(() -> activity.findViewById(R.id.tv_money) != null);
        assertEquals("南京港", ((TextView) activity.findViewById(R.id.tv_start_address)).getText().toString());
        // settleMoney 1200.00 gets the 元 suffix.
        assertEquals("1200.00元", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());

        // A finger's tap on the row (the list listens to touches) opens the settlement's detail.
        androidx.recyclerview.widget.RecyclerView rows = ((SwipeRefreshMoreLayout) activity.findViewById(R.id.swipeRefreshMoreLayout)).getRecyclerView();
        long t = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        // The detail screen is built from the intent the tap started. Its own query must carry the
        // row's detailId d1.
        Activity detail = Robolectric.buildActivity(WisdomSettleDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("d1", body(take("/ams-app/settlement/shipcarrier/querySettledDetail")).get("detailId").getAsString());
        TextView planned = detail.findViewById(R.id.plan_num);
        await(() -> planned.getText().length() > 0);
        // weight 500 and unit 吨 are joined into 500吨.
        assertEquals("500吨", planned.getText().toString());
    }

    /** A date pick answered OK with no selection lists this year up to today again, not a month. */
    @Test
    public void settlementListWithoutSelectionQueriesYearRange() throws Exception {
        // No list answer is set, so the list queries get 404s. The test reads only what the
        // requests carry.
        Activity activity = Robolectric.buildActivity(WisdomSettleActivity.class).setup().get();
        // The query sent on start is taken and dropped, so the next take sees the query sent after
        // the date pick.
        take("/ams-app/settlement/shipcarrier/querySettledList");
        activity.findViewById(R.id.ll_date_switch).performClick();
        // The picker's result is given back as RESULT_OK with an empty intent, which carries no
        // month.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());

        JsonObject body = body(take("/ams-app/settlement/shipcarrier/querySettledList"));
        // An empty settleMonth together with the year-start date shows that the screen fell back
        // to the year range.
        assertEquals("", body.get("settleMonth").getAsString());
        assertTrue(body.get("settleDateS").getAsString().endsWith("-01-01"));
    }

    /** Balance refunds of the current month, one row each with amount and state. */
    @Test
    public void balanceRefundListShowsRows() throws Exception {
        answers.put("/pps-app/account/deposit/queryFinanceDepositSubList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"money\":\"88.00\",\"createTime\":\"2024-05-02 09:00\",\"state\":\"审核中\"}]}"));
        // fundMode "1" from the intent goes to the list query unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomSurplusBackActivity.class).putExtra("fundMode", "1");
        Activity activity = Robolectric.buildActivity(WisdomSurplusBackActivity.class, intent).setup().get();

        RecordedRequest request = take("/pps-app/account/deposit/queryFinanceDepositSubList");
        assertEquals("1", JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject().get("fundMode").getAsString());
        await(() -> activity.findViewById(R.id.tv_surplus_money) != null);
        // The amount 88.00 is shown with 元, and the state text is shown as the server gave it.
        assertEquals("88.00元", ((TextView) activity.findViewById(R.id.tv_surplus_money)).getText().toString());
        assertEquals("审核中", ((TextView) activity.findViewById(R.id.tv_surplus_state)).getText().toString());
    }

    /**
     * Reads the body as UTF-8 JSON. The recorded body buffer is consumed by the read, so it is
     * parsed once per request.
     */
    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    /**
     * Sets an EditText by id; setText runs the field's filters and text watchers, as the screens'
     * input handling expects.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Settle and registration money the server leaves out show as 0.00, not as "null". */
    @Test
    public void walletTabShowsZeroForMissingSettleMoney() throws Exception {
        // The answer's data holds only resultCode, so the settle money and the registration money
        // are both absent.
        answers.put("/ams-app/checkSettle/querySettleMoneyAndFundMoney", ok("{\"resultCode\":\"0000\"}"));
        View tab = walletTab().requireView();
        // The query is taken first, so the wait below starts only once the tab has asked.
        take("/ams-app/checkSettle/querySettleMoneyAndFundMoney");
        TextView pending = tab.findViewById(R.id.tvLookV2);
        await(() -> pending.getText().length() > 0);
        assertEquals("0.00", pending.getText().toString());
        assertEquals("0.00", ((TextView) tab.findViewById(R.id.tvLookV3)).getText().toString());
    }

    /** Trade password: the wallet settings find one set, so it is changed with the current one. */
    @Test
    public void changeTradePasswordFromSettings() throws Exception {
        // setPwdFlag "1" is the answer that sends the rl_set_pwd tap to WisdomManagePwdActivity.
        answers.put("/pps-app/account/password/checkSetPassword", ok("{\"resultCode\":\"0000\",\"setPwdFlag\":\"1\"}"));
        answers.put("/pps-app/account/password/updatePassword", ok("{\"resultCode\":\"0000\",\"resultMsg\":\"修改成功\"}"));
        Activity manage = Robolectric.buildActivity(WisdomManageActivity.class).setup().get();
        manage.findViewById(R.id.rl_set_pwd).performClick();
        // The tap first waits for the password check's reply, so the start is awaited and not read
        // at once.
        await(() -> shadowOf(manage).peekNextStartedActivity() != null);
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(WisdomManagePwdActivity.class.getName(), next.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(WisdomManagePwdActivity.class, next).setup().get();
        type(activity, R.id.et_old_pwd, "111111");
        type(activity, R.id.et_new_pwd, "222222");
        type(activity, R.id.et_confirm_pwd, "222222");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_manage_pwd_commit).performClick();

        JsonObject body = body(take("/pps-app/account/password/updatePassword"));
        // Both passwords go out as Md5Util.mmd5 of the typed digits. They are compared with the
        // same helper, not with fixed strings.
        assertEquals(Md5Util.mmd5("111111"), body.get("oldPassword").getAsString());
        assertEquals(Md5Util.mmd5("222222"), body.get("newPassword").getAsString());
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** Forgotten trade password: an SMS code goes to the login mobile, and with it a new password is set. */
    @Test
    public void forgottenTradePasswordIsResetWithSmsCode() throws Exception {
        // The user is replaced by one with a mobile, which the screen masks and sends the code to.
        CommServer.getUserServer().putCache(new Gson().fromJson(
                "{\"userId\":\"u1\",\"userType\":\"2\",\"ssoTokenId\":\"t1\",\"mobile\":\"13812345678\"}", ELogin.class));
        // The image-code check is answered with showFlag "0"; the SMS send is then expected
        // without an image step.
        answers.put("/mms-app/mms/verifyCode/showImageVerifyCode", ok("{\"resultCode\":\"0000\",\"showFlag\":\"0\"}"));
        answers.put("/mms-app/mms/verifyCode/sendVerifyCode", ok("{\"resultCode\":\"0000\"}"));
        answers.put("/pps-app/account/password/setPassword", ok("{\"resultCode\":\"0000\"}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomCheckMobileActivity.class).putExtra("type", "2");
        Activity activity = Robolectric.buildActivity(WisdomCheckMobileActivity.class, intent).setup().get();
        // The cached mobile is shown with its first three and last four digits kept and the middle
        // four replaced by asterisks.
        assertEquals("验证码将发送至手机号：138****5678", ((TextView) activity.findViewById(R.id.tv_check_mobile)).getText().toString());

        activity.findViewById(R.id.tvTime).performClick();
        // The send button disables while its countdown runs, so waiting for that gives the send
        // request time to go out.
        await(() -> !activity.findViewById(R.id.tvTime).isEnabled());
        JsonObject send = body(take("/mms-app/mms/verifyCode/sendVerifyCode"));
        assertEquals("13812345678", send.get("mobile").getAsString());
        // The SMS request carries type "1", while the intent's type "2" is what setPassword later
        // sends.
        assertEquals("1", send.get("type").getAsString());

        type(activity, R.id.et_check_code, "4321");
        type(activity, R.id.et_new_pwd, "135790");
        type(activity, R.id.et_confirm_pwd, "135790");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_check_mobile_commit).performClick();

        JsonObject body = body(take("/pps-app/account/password/setPassword"));
        assertEquals("2", body.get("type").getAsString());
        assertEquals("4321", body.get("verifyCode").getAsString());
        assertEquals(Md5Util.mmd5("135790"), body.get("password").getAsString());
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** The frozen bonds of the wallet, then filtered by an amount range. */
    @Test
    public void bondListShowsFrozenBondsAndFilters() throws Exception {
        answers.put("/pps-app/account/freeze/queryFreezeList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"title\":\"摘牌保证金\",\"money\":\"500.00\",\"createTime\":\"2024-05-06\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomBondListActivity.class);
        Activity activity = Robolectric.buildActivity(WisdomBondListActivity.class, intent).setup().get();
        // The first query is taken unchecked, so the filter's query is the next one on that path.
        take("/pps-app/account/freeze/queryFreezeList");
        await(() -> activity.findViewById(R.id.tv_title) != null);
        assertEquals("摘牌保证金", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("500.00元", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());

        // Only the lower amount bound is typed, and it is sent as startMoney "100".
        type(activity, R.id.etMoney1, "100");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_bond_filter_sure).performClick();
        assertEquals("100", body(take("/pps-app/account/freeze/queryFreezeList")).get("startMoney").getAsString());
    }

    /**
     * The payment records of a batch, then filtered by state through the drop-down: the
     * label's state goes to the server and the list shows its answer.
     */
    @Test
    public void paymentRecordsListAndStateFilter() throws Exception {
        answers.put("/ams-app/statement/queryPayRecordList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"settleInfo\":\"工商银行(1234)\",\"tradeMoney\":\"500.00\",\"state\":\"结算失败\",\"tradeRemark\":\"户名不符\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomPaymentRecordActivity.class).putExtra("batchNumber", "B1");
        Activity activity = Robolectric.buildActivity(WisdomPaymentRecordActivity.class, intent).setup().get();

        JsonObject body = body(take("/ams-app/statement/queryPayRecordList"));
        assertEquals("B1", body.get("batchNumber").getAsString());
        // With no filter chosen, state is sent as an empty string.
        assertEquals("", body.get("state").getAsString());
        await(() -> activity.findViewById(R.id.tvMoney) != null);
        assertEquals("工商银行(1234)", ((TextView) activity.findViewById(R.id.tvBank)).getText().toString());
        assertEquals("500.00", ((TextView) activity.findViewById(R.id.tvMoney)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // tv_entity opens a PopupWindow. Child 1 of its content view is the option that sends
        // state "3" and relabels the drop-down 结算失败.
        activity.findViewById(R.id.tv_entity).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) filter.getContentView()).getChildAt(1).performClick();
        body = body(take("/ams-app/statement/queryPayRecordList"));
        assertEquals("3", body.get("state").getAsString());
        assertEquals("结算失败", ((TextView) activity.findViewById(R.id.tv_entity)).getText().toString());
    }

    /** The pending statements of the 待对账 tab (its fragment's list rows). */
    private static java.util.List<?> pendingRows(FragmentActivity activity) {
        // Returns the data of the first V1 fragment that has a view, or an empty list when there
        // is none yet, which lets await keep polling.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WisdomReconciliationFragmentV1 && f.getView() != null) {
                SwipeRefreshMoreLayout list = f.getView().findViewById(R.id.swipe_refresh_more_layout);
                return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter()).getData();
            }
        }
        return java.util.Collections.emptyList();
    }

    /**
     * Answers shared by the reconciliation tests: the device check, a pending count of 1, and one
     * pending statement S1 for order W1 of 100.50 on a single page.
     */
    private void answerReconciliation() {
        answers.put("/pps-app/account/deposit/checkSameDevice", ok("{\"resultCode\":\"0000\"}"));
        answers.put("/ams-app/statement/queryNoStatementCount", ok("{\"resultCode\":\"0000\",\"count\":\"1\"}"));
        answers.put("/ams-app/statement/queryNoStatementList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"statementId\":\"S1\",\"orderId\":\"W1\",\"statementMoney\":\"100.50\",\"buttonFlag\":\"1\"}]}"));
    }

    /**
     * Freight reconciliation opens on 待对账: the count from the server titles the tab, and
     * once the device check passes the list shows the statements, all checked, with their total;
     * confirmed, they go to the payment screen.
     */
    @Test
    public void reconciliationPendingTabListsStatements() throws Exception {
        answerReconciliation();
        FragmentActivity activity = Robolectric.buildActivity(WisdomReconciliationActivity.class).setup().get();

        // The list query is taken so the waits below start once the device check has let the list
        // ask.
        take("/ams-app/statement/queryNoStatementList");
        await(() -> !pendingRows(activity).isEmpty());
        assertEquals("W1", ((RspReconciliationV1) pendingRows(activity).get(0)).getOrderId());
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout);
        await(() -> tabs.getTitleView(0).getText().toString().equals("待对账(1)"));
        assertEquals("待对账(1)", tabs.getTitleView(0).getText().toString());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WisdomReconciliationFragmentV1) {
                // statementMoney 100.50 is totalled as ¥100.5, without the trailing zero.
                assertEquals("合计： ¥100.5", ((TextView) f.getView().findViewById(R.id.tvAllMoney)).getText().toString());
            }
        }
        // Confirmed, they open the payment screen, whose debt check sends its rows as JSON.
        CommServer.getUserServer().putCache(new Gson().fromJson(
                "{\"userId\":\"u1\",\"userType\":\"2\",\"ssoTokenId\":\"t1\",\"userName\":\"zs\"}", ELogin.class));
        // The confirm answer carries one trade row for platform p1. The card list and the
        // card-state check answer the payment screen's own calls.
        answers.put("/ams-app/statement/confirmStatement", ok("{\"resultCode\":\"0000\",\"sumSelectMoney\":\"100.50\","
                + "\"statementIdStr\":\"S1\",\"tradeListInfo\":[{\"busiSubsidiaryId\":\"p1\",\"tradeMoney\":\"100.50\"}]}"));
        answers.put("/pps-app/account/bankCard/queryOwnerCardList", ok("{\"resultCode\":\"0000\",\"rootArray\":[{\"cid\":\"c1\",\"bankName\":\"工商银行\",\"isDefault\":\"1\"}]}"));
        answers.put("/ams-app/statement/checkBankCardDepositeState", ok("{\"resultCode\":\"0000\"}"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WisdomReconciliationFragmentV1)
                .findFirst().get().requireView().findViewById(R.id.tvCommit).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The payment screen is built from the intent the confirm tap started.
        Activity pay = Robolectric.buildActivity(WisdomReconciliationCashActivityV2.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView bank = pay.findViewById(R.id.tv_bank_chanle);
        TextView sum = pay.findViewById(R.id.tvReconciliationMoney);
        await(() -> bank.getText().length() > 0 && sum.getText().toString().startsWith("对账金额共"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The request count before the tap lets the wait below see at least two new requests
        // before the debt check is taken.
        int before = server.getRequestCount();
        pay.findViewById(R.id.tv_commit).performClick();
        await(() -> server.getRequestCount() >= before + 2);
        String money = body(take("/ams-app/statement/checkCustomerTotalDebt")).get("money").getAsString();
        // money is itself a JSON string holding an array of rows. Its first row carries
        // busiSubsidiaryId p1 from the confirm answer's tradeListInfo.
        assertEquals("p1", JsonParser.parseString(money).getAsJsonArray().get(0).getAsJsonObject().get("busiSubsidiaryId").getAsString());
    }

    /**
     * Confirming the pending statements with a negative total opens the reconciliation
     * top-up screen, which loads the debt to pay.
     */
    @Test
    public void reconciliationNegativeTotalOpensTopUp() throws Exception {
        CommServer.getUserServer().putCache(new Gson().fromJson(
                "{\"userId\":\"u1\",\"userType\":\"2\",\"ssoTokenId\":\"t1\",\"userName\":\"zs\"}", ELogin.class));
        answerReconciliation();
        // checkState "0" with sumSelectMoney -50.00 is the answer that leads the confirm tap to
        // the top-up screen.
        answers.put("/ams-app/statement/confirmStatement", ok("{\"resultCode\":\"0000\",\"checkState\":\"0\",\"sumSelectMoney\":\"-50.00\"}"));
        FragmentActivity activity = Robolectric.buildActivity(WisdomReconciliationActivity.class).setup().get();
        await(() -> !pendingRows(activity).isEmpty());
        View pending = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WisdomReconciliationFragmentV1).findFirst().get().requireView();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pending.findViewById(R.id.tvCommit).performClick();

        assertEquals("S1", body(take("/ams-app/statement/confirmStatement")).get("statementIdStr").getAsString());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WisdomReconciliationRechargeActivity.class.getName(), next.getComponent().getClassName());
        Activity topUp = Robolectric.buildActivity(WisdomReconciliationRechargeActivity.class, next).setup().get();
        TextView debt = topUp.findViewById(R.id.tvReconciliationMoney);
        await(() -> debt.getText().toString().startsWith("欠款金额"));
        // The debt is shown as returned, minus sign kept.
        assertEquals("欠款金额：-50.00", debt.getText().toString());
        // 微信 starts chosen; one tap on 银行卡 chooses the card instead.
        String submit = "/ams-app/statement/confirmStatementRechargeSubmit";
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        topUp.findViewById(R.id.tv_commit).performClick();
        // The first submit, with the starting choice, sends payType "9".
        assertEquals("9", body(take(submit)).get("payType").getAsString());
        // Each tap is preceded by a one-second advance, so the card choice and the submit both
        // pass the repeat-tap guard.
        for (int id : new int[]{R.id.rl_bank, R.id.tv_commit}) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            topUp.findViewById(id).performClick();
        }
        // After the card is chosen, the submit sends payType "1".
        assertEquals("1", body(take(submit)).get("payType").getAsString());
    }

    /**
     * 重新提交 on a statement in 对账中 opens the payment screen for its batch when the
     * server's total is positive; the amount typed there goes to the debt check as a JSON array of
     * rows, then, with the trade password, to the payment submit.
     */
    @Test
    public void statementingResubmitPaysTypedAmount() throws Exception {
        CommServer.getUserServer().putCache(new Gson().fromJson(
                "{\"userId\":\"u1\",\"userType\":\"2\",\"ssoTokenId\":\"t1\",\"userName\":\"zs\"}", ELogin.class));
        answerReconciliation();
        // One in-progress batch P1 of 100.00. Its resubmit answer returns one trade T1 with 100.00
        // not yet applied and a limit of 500.00.
        answers.put("/ams-app/statement/queryStatementingList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"packId\":\"P1\",\"money\":\"100.00\",\"buttonFlag\":\"1\"}]}"));
        answers.put("/ams-app/statement/againStatementShow", ok("{\"resultCode\":\"0000\",\"packId\":\"P1\",\"sumSelectMoney\":\"100.00\","
                + "\"tradeListInfo\":[{\"tradeId\":\"T1\",\"busiSubsidiaryId\":\"p1\",\"tradeMoney\":\"100.00\",\"notApplyMoney\":\"100.00\",\"moneyLimit\":\"500.00\"}]}"));
        answers.put("/pps-app/account/bankCard/queryOwnerCardList", ok("{\"resultCode\":\"0000\",\"rootArray\":[{\"cid\":\"c1\",\"bankName\":\"工商银行\",\"isDefault\":\"1\"}]}"));
        answers.put("/ams-app/statement/checkBankCardDepositeState", ok("{\"resultCode\":\"0000\"}"));
        // limitFlag "0" lets the payment go past the debt check on to the password popup.
        answers.put("/ams-app/statement/checkCustomerTotalDebt", ok("{\"resultCode\":\"0000\",\"limitFlag\":\"0\"}"));
        FragmentActivity activity = Robolectric.buildActivity(WisdomReconciliationActivity.class).setup().get();
        ((View) ((SlidingTabLayout) activity.findViewById(R.id.tabLayout)).getTitleView(1).getParent()).performClick();
        // The click above goes to the title view's parent, the clickable tab, which switches to
        // the second page and its V2 fragment.
        View inProgress = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WisdomReconciliationFragmentV2).findFirst().get().requireView();
        ViewGroup rows = ((SwipeRefreshMoreLayout) inProgress.findViewById(R.id.swipe_refresh_more_layout)).getRecyclerView();
        await(() -> rows.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        rows.getChildAt(0).findViewById(R.id.tvReconciliation).performClick();

        // The row's button sends packId P1 before the payment screen starts.
        assertEquals("P1", body(take("/ams-app/statement/againStatementShow")).get("packId").getAsString());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Activity pay = Robolectric.buildActivity(WisdomReconciliationCashActivityV1.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The payment screen asks againStatementShow for P1 again on start, so the same path is
        // taken a second time.
        assertEquals("P1", body(take("/ams-app/statement/againStatementShow")).get("packId").getAsString());
        ViewGroup amounts = pay.findViewById(R.id.recyclerView);
        TextView bank = pay.findViewById(R.id.tv_bank_chanle);
        await(() -> amounts.getChildCount() > 0 && bank.getText().length() > 0);
        ((EditText) amounts.getChildAt(0).findViewById(R.id.etThisApplication)).setText("60.5");
        TextView total = pay.findViewById(R.id.tvTotalMoney1);
        // 60.5 typed into the first row replaces that row's 100.00, and the total then ends with
        // ¥60.5.
        await(() -> total.getText().toString().endsWith("¥60.5"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pay.findViewById(R.id.tv_commit).performClick();

        String money = body(take("/ams-app/statement/checkCustomerTotalDebt")).get("money").getAsString();
        // The row's paymentAmount carries the typed 60.5, not the 100.00 the server sent.
        assertEquals("60.5", JsonParser.parseString(money).getAsJsonArray().get(0).getAsJsonObject().get("paymentAmount").getAsString());
        // The trade password popup shows only after the debt check answers with no limit.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) password.findViewById(R.id.et_pwd)).setText("135790");
        password.findViewById(R.id.tv_submit).performClick();
        // The submit carries a 64-character checkCode once the password is entered.
        assertEquals(64, body(take("/ams-app/statement/againStatementPaymentSubmit")).get("checkCode").getAsString().length());
    }

    /**
     * Take out: the default card and the balance load; a take-out while the customer owes
     * consignors stops at the debt dialog naming them.
     */
    @Test
    public void takeOutShowsCardAndStopsAtCustomerDebt() throws Exception {
        // Two cards, with the second marked default; the screen must show the default card, not
        // the first in the list.
        answers.put("/pps-app/account/bankCard/queryOwnerCardList", ok("{\"resultCode\":\"0000\",\"rootArray\":["
                + "{\"cid\":\"c1\",\"bankName\":\"农业银行\",\"bankCardNo\":\"6228000011115678\",\"isDefault\":\"0\"},"
                + "{\"cid\":\"c2\",\"bankName\":\"工商银行\",\"bankCardNo\":\"6222020200001234\",\"isDefault\":\"1\",\"cardType\":\"储蓄卡\"}]}"));
        answers.put("/pps-app/account/accountBook/queryAccountBooksAll", ok("{\"resultCode\":\"0000\","
                + "\"accountList\":[{\"subsidiaryId\":\"s1\",\"shortName\":\"承运人账户\"}]}"));
        answers.put("/pps-app/account/deposit/queryDepositMoney", ok("{\"resultCode\":\"0000\",\"accountBalance\":\"500.00\"}"));
        answers.put("/ams-app/statement/checkCustomerTotalDebt", ok("{\"resultCode\":\"0000\",\"limitFlag\":\"1\","
                + "\"debtList\":[{\"consignorName\":\"某货主\",\"debtMoney\":\"80.00\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomCashActivity.class).putExtra("accountMoney", "0.00");
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(WisdomCashActivity.class, intent).setup().get();
        TextView bank = activity.findViewById(R.id.tv_bank_chanle);
        await(() -> bank.getText().length() > 0);
        assertEquals("工商银行", bank.getText().toString());
        // A card ending 1234 with cardType 储蓄卡 gives 尾号1234储蓄卡.
        assertEquals("尾号1234储蓄卡", ((TextView) activity.findViewById(R.id.tv_bank_detail)).getText().toString());
        TextView tips = activity.findViewById(R.id.tv_money_tips);
        // Waits for the balance 500.00 in the tip before an amount is typed.
        await(() -> tips.getText().toString().contains("500.00"));

        ((EditText) activity.findViewById(R.id.et_money)).setText("120");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_commit).performClick();

        // The typed 120 goes to the debt check as money.
        assertEquals("120", JsonParser.parseString(take("/ams-app/statement/checkCustomerTotalDebt").getBody().readUtf8())
                .getAsJsonObject().get("money").getAsString());
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(WisdomCheckCustomerTotalDebtDialog.DIALOG_TAG) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(WisdomCheckCustomerTotalDebtDialog.DIALOG_TAG);
        ViewGroup debts = dialog.requireView().findViewById(R.id.ll_debt);
        // Each debt row reads the consignor's name, two spaces, then the amount with 元.
        assertEquals("某货主  80.00元", ((TextView) debts.getChildAt(0)).getText().toString());
        // Location never started, so the debt dialog stopped the take-out before that step.
        assertFalse(ShadowFix.started);

        // Without debts the take-out goes on: the location client starts and answers, then the server time is asked.
        answers.put("/ams-app/statement/checkCustomerTotalDebt", ok("{\"resultCode\":\"0000\",\"limitFlag\":\"0\"}"));
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_commit).performClick();
        await(() -> ShadowFix.started);
        assertTrue(ShadowFix.started);
        // Taking the time request shows the flow reached the step after the location fix.
        take("/mms-app/platform/getCurrentTime");
    }

    /** An amount of a lone decimal point is taken as nothing, not as over the balance. */
    @Test
    public void takeOutAmountOfALoneDotIsNotOverTheBalance() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomCashActivity.class).putExtra("accountMoney", "0.00");
        Activity activity = Robolectric.buildActivity(WisdomCashActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_money)).setText(".");
        // With "." typed and a balance of 0.00, the over-balance warning stays hidden.
        assertFalse(activity.findViewById(R.id.tv_out_of_money).isShown());
    }

    /**
     * Take out with no debt: the amount goes out encrypted with its check value, the trade
     * password confirms it with the server's token, and the success screen shows the answer.
     */
    @Test
    public void takeOutWithTradePasswordShowsSuccess() throws Exception {
        answers.put("/pps-app/account/bankCard/queryOwnerCardList", ok("{\"resultCode\":\"0000\",\"rootArray\":["
                + "{\"cid\":\"c2\",\"bankName\":\"工商银行\",\"bankCardNo\":\"6222020200001234\",\"isDefault\":\"1\"}]}"));
        answers.put("/pps-app/account/accountBook/queryAccountBooksAll", ok("{\"resultCode\":\"0000\","
                + "\"accountList\":[{\"subsidiaryId\":\"s1\",\"shortName\":\"承运人账户\"}]}"));
        answers.put("/pps-app/account/deposit/queryDepositMoney", ok("{\"resultCode\":\"0000\",\"accountBalance\":\"500.00\"}"));
        answers.put("/ams-app/statement/checkCustomerTotalDebt", ok("{\"resultCode\":\"0000\",\"limitFlag\":\"0\"}"));
        // The server time and the apply answer's authToken A1 feed the encrypted apply and the
        // confirm that follows the password.
        answers.put("/mms-app/platform/getCurrentTime", ok("{\"resultCode\":\"0000\",\"time\":\"1714528800000\"}"));
        answers.put("/pps-app/account/deposit/applyDepositNoHUE", ok("{\"resultCode\":\"0000\",\"authToken\":\"A1\"}"));
        answers.put("/pps-app/account/deposit/confirmDeposit", ok("{\"resultCode\":\"0000\",\"money\":\"120.00\","
                + "\"bankName\":\"工商银行\",\"bankNo\":\"1234\"}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomCashActivity.class).putExtra("accountMoney", "0.00");
        ActivityController<WisdomCashActivity> cash = Robolectric.buildActivity(WisdomCashActivity.class, intent).setup();
        Activity activity = cash.get();
        // The card list and the balance answer apart: the take-out needs both.
        TextView bank = activity.findViewById(R.id.tv_bank_chanle);
        await(() -> bank.getText().length() > 0);
        TextView tips = activity.findViewById(R.id.tv_money_tips);
        await(() -> tips.getText().toString().contains("500.00"));

        ((EditText) activity.findViewById(R.id.et_money)).setText("120");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_commit).performClick();

        // The trade password is asked once the server accepts the encrypted take-out.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        JsonObject apply = body(take("/pps-app/account/deposit/applyDepositNoHUE"));
        // The apply body carries a non-empty encrypted data field and a 64-character checkCode;
        // their contents are not checked.
        assertTrue(apply.get("data").getAsString().length() > 0 && apply.get("checkCode").getAsString().length() == 64);
        View password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) password.findViewById(R.id.et_pwd)).setText("135790");
        password.findViewById(R.id.tv_submit).performClick();

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The confirm also sends its payload as a non-empty encrypted data field.
        assertTrue(body(take("/pps-app/account/deposit/confirmDeposit")).get("data").getAsString().length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WisdomCashSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The finished screen goes, as on a device, so no frame of its window is left for the next test.
        cash.pause().stop().destroy();
        // The success screen shows the confirm answer's money with 元.
        Activity success = Robolectric.buildActivity(WisdomCashSuccessActivity.class, next).setup().get();
        assertEquals("120.00元", ((TextView) success.findViewById(R.id.tv_cash_money)).getText().toString());
    }

    /**
     * Settlement application: the first platform's unapplied batches load; a checked batch
     * adds up and goes to the submit page with its batch number.
     */
    @Test
    public void settlementApplyChecksBatchAndOpensSubmit() throws Exception {
        // One platform, p1. It is the one whose unapplied batches the screen asks for.
        answers.put("/ams-app/checkSettle/querySubsidiaryListWithNoSettle", ok("{\"resultCode\":\"0000\","
                + "\"rootArray\":[{\"busiSubsidiaryId\":\"p1\",\"busiSubsidiaryName\":\"平台一\"}]}"));
        answers.put("/ams-app/checkSettle/queryNoSettleList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"settleBatchNumber\":\"B1\",\"busiSubsidiaryName\":\"平台一\",\"settleMoney\":\"300.00\",\"notApplyMoney\":\"300.00\"}]}"));
        answers.put("/ams-app/checkSettle/settleApplyPre", ok("{\"resultCode\":\"0000\",\"checkState\":\"0\",\"sumSelectMoney\":\"300.00\"}"));
        Activity activity = Robolectric.buildActivity(WisdomSettlementApplyActivity.class).setup().get();

        assertEquals("p1", JsonParser.parseString(take("/ams-app/checkSettle/queryNoSettleList").getBody().readUtf8())
                .getAsJsonObject().get("busiSubsidiaryId").getAsString());
        await(() -> activity.findViewById(R.id.tvBatchNumber) != null);
        assertEquals("结算单号：B1", ((TextView) activity.findViewById(R.id.tvBatchNumber)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // tvAllSelect checks every batch, here the single batch of 300.00, and the total follows.
        activity.findViewById(R.id.tvAllSelect).performClick();
        assertEquals("合计： ¥300.00", ((TextView) activity.findViewById(R.id.tvAllMoney)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.tvCommit).performClick();

        assertEquals("B1", JsonParser.parseString(take("/ams-app/checkSettle/settleApplyPre").getBody().readUtf8())
                .getAsJsonObject().get("settleBatchNumberStr").getAsString());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent submit = shadowOf(activity).getNextStartedActivity();
        assertEquals(WisdomSettlementApplySubmitActivity.class.getName(), submit.getComponent().getClassName());
        // The submit screen receives the batch number B1 as settlementStr, as confirmed by
        // settleApplyPre.
        assertEquals("B1", submit.getStringExtra("settlementStr"));
    }

    /** Bond settlement: freezes and releases of the bond with their signed amounts. */
    @Test
    public void settleBondListShowsSignedAmounts() throws Exception {
        answers.put("/pps-app/account/freeze/querySettleBondList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"title\":\"运单保证金\",\"money\":\"100\",\"financeType\":\"2\",\"createTime\":\"2024-05-04\"}]}"));
        Activity activity = Robolectric.buildActivity(WisdomSettleBondActivity.class).setup().get();

        // The list is asked with queryType "1".
        assertEquals("1", JsonParser.parseString(take("/pps-app/account/freeze/querySettleBondList").getBody().readUtf8())
                .getAsJsonObject().get("queryType").getAsString());
        await(() -> activity.findViewById(R.id.tv_money) != null);
        assertEquals("运单保证金", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // financeType "2" turns money 100 into -100元.
        assertEquals("-100元", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
    }

    /** The order number typed on the filter screen reaches the pending list's query. */
    @Test
    public void reconciliationFilterQueriesPendingListByOrder() throws Exception {
        answerReconciliation();
        FragmentActivity activity = Robolectric.buildActivity(WisdomReconciliationActivity.class).setup().get();
        take("/ams-app/statement/queryNoStatementList");
        await(() -> !pendingRows(activity).isEmpty());

        // The filter screen is built directly with type "1" while the reconciliation screen stays
        // open behind it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomReconciliationFilterActivity.class).putExtra("type", "1");
        Activity filter = Robolectric.buildActivity(WisdomReconciliationFilterActivity.class, intent).setup().get();
        ((InputViewEdit) filter.findViewById(R.id.inputView1)).getEditText().setText("W9");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The list answer is replaced before the commit, so the refreshed rows can be told apart
        // from the first ones.
        answers.put("/ams-app/statement/queryNoStatementList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"statementId\":\"S9\",\"orderId\":\"W9\",\"statementMoney\":\"9.00\",\"buttonFlag\":\"1\"}]}"));
        filter.findViewById(R.id.tvCommit).performClick();
        // The device check answers first; the list query follows, and its answer replaces the rows.
        await(() -> !pendingRows(activity).isEmpty() && "W9".equals(((RspReconciliationV1) pendingRows(activity).get(0)).getOrderId()));
        assertEquals("W9", ((RspReconciliationV1) pendingRows(activity).get(0)).getOrderId());

        JsonObject body = body(take("/ams-app/statement/queryNoStatementList"));
        assertEquals("W9", body.get("orderId").getAsString());
        // The filter screen finishes once it has handed the order number on.
        assertTrue(filter.isFinishing());
    }

    /** Earnest money: the total and frozen sums, and the earnest orders with amount and state. */
    @Test
    public void earnestListShowsTotalsAndOrders() throws Exception {
        answers.put("/pps-app/earnestManage/acquireTotalEarnest", ok("{\"resultCode\":\"0000\",\"totalMoney\":\"200.00\",\"freezeMoney\":\"50.00\"}"));
        answers.put("/pps-app/earnestManage/queryList", ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"earnestNo\":\"E1\",\"earnestMoney\":\"200.00\",\"orderState\":\"已支付\",\"operateState\":\"2\"}]}"));
        // The two list headers are tall: a tall screen lets the first order row be laid out.
        RuntimeEnvironment.setQualifiers("+h4000dp");
        Activity activity = Robolectric.buildActivity(WisdomEarnesrActivity.class).setup().get();

        // The list asks for order states 3, 7 and 5 in one comma-separated value.
        assertEquals("3,7,5", body(take("/pps-app/earnestManage/queryList")).get("orderState").getAsString());
        await(() -> activity.findViewById(R.id.tv_pay_money) != null);
        assertEquals("200.00", ((TextView) activity.findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals("已支付", ((TextView) activity.findViewById(R.id.tv_state)).getText().toString());
        TextView frozen = activity.findViewById(R.id.tv_forzen_money);
        // The frozen sum comes from the totals answer and may arrive after the list rows.
        await(() -> frozen.getText().toString().endsWith("50.00"));
        assertEquals("冻结金额：50.00", frozen.getText().toString());
    }

    /** Buying 3 shares at 100.00 by bank card sends the channel, the unit price and the count. */
    @Test
    public void earnestBuySendsChannelPriceAndCount() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomEarnesrBuyActivity.class).putExtra("earenstMoney", "100.00");
        Activity activity = Robolectric.buildActivity(WisdomEarnesrBuyActivity.class, intent).setup().get();
        // Two increases from the starting count give 3 shares.
        activity.findViewById(R.id.btnIncrease).performClick();
        activity.findViewById(R.id.btnIncrease).performClick();
        // Choosing the card makes the request carry payType "1". No answer is set for
        // applyEarnest; only the request is checked.
        activity.findViewById(R.id.rl_bank).performClick();
        activity.findViewById(R.id.tv_commit).performClick();

        JsonObject body = body(take("/pps-app/earnestManage/applyEarnest"));
        assertEquals("1", body.get("payType").getAsString());
        assertEquals("100.00", body.get("earnestMoney").getAsString());
        assertEquals("3", body.get("amountCount").getAsString());
    }

    /** A refund by the original channel shows its tip, which its close icon hides, no card row, and sends no card. */
    @Test
    public void earnestRefundByOriginalChannelSendsNoCard() throws Exception {
        // isOriginalRoadDrawback "1" is the original-channel mode, which hides the card row and
        // sends an empty cid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomEarnserRefundActivity.class)
                .putExtra("isOriginalRoadDrawback", "1").putExtra("earenstNo", "CY-5500").putExtra("earnestMoney", "300.00");
        ActivityController<WisdomEarnserRefundActivity> refund = Robolectric.buildActivity(WisdomEarnserRefundActivity.class, intent).setup();
        // isShown is false for a view that is not visible or whose parent is not visible.
        assertFalse(refund.get().findViewById(R.id.rl_bank).isShown());
        assertTrue(refund.get().findViewById(R.id.iv_close_tips).isShown());
        refund.get().findViewById(R.id.iv_close_tips).performClick();
        assertFalse(refund.get().findViewById(R.id.iv_close_tips).isShown());
        refund.get().findViewById(R.id.tv_commit).performClick();

        JsonObject body = body(take("/pps-app/earnestManage/drawbackEarnest"));
        assertEquals("1", body.get("isOriginalRoadDrawback").getAsString());
        assertEquals("", body.get("cid").getAsString());
        refund.destroy();
    }

    /** A refund to a card shows the card row, no tip, and sends the earnest number, the refund mode and the default card. */
    @Test
    public void earnestRefundSendsNumberModeAndCard() throws Exception {
        answers.put("/pps-app/account/bankCard/queryOwnerCardList", ok("{\"resultCode\":\"0000\",\"rootArray\":[{\"cid\":\"c1\",\"bankName\":\"工商银行\",\"isDefault\":\"1\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomEarnserRefundActivity.class)
                .putExtra("isOriginalRoadDrawback", "2").putExtra("earenstNo", "CY-5501").putExtra("earnestMoney", "300.00");
        Activity activity = Robolectric.buildActivity(WisdomEarnserRefundActivity.class, intent).setup().get();
        TextView bank = activity.findViewById(R.id.tv_bank_title);
        // Waits until the default card from queryOwnerCardList is shown, so the tap sends its cid
        // c1.
        await(() -> "工商银行".contentEquals(bank.getText()));
        assertTrue(activity.findViewById(R.id.rl_bank).isShown());
        assertFalse(activity.findViewById(R.id.iv_close_tips).isShown());
        activity.findViewById(R.id.tv_commit).performClick();

        JsonObject body = body(take("/pps-app/earnestManage/drawbackEarnest"));
        assertEquals("CY-5501", body.get("earnestNo").getAsString());
        assertEquals("2", body.get("isOriginalRoadDrawback").getAsString());
        assertEquals("c1", body.get("cid").getAsString());
    }

    /** The earnest search sends the order number and the state filter. */
    @Test
    public void earnestSearchSendsOrderAndState() throws Exception {
        Activity filter = Robolectric.buildActivity(Activity.class).setup().get();
        // start is called from a bare activity. The result screen is built from the recorded
        // intent, so its extras are exactly what start put in.
        EarnserSearchResultActivity.start(filter, "CY-5502", "7", java.util.Collections.emptyList());
        Intent intent = shadowOf(filter).getNextStartedActivity();
        Robolectric.buildActivity(EarnserSearchResultActivity.class, intent).setup();

        JsonObject body = body(take("/pps-app/earnestManage/queryList"));
        assertEquals("CY-5502", body.get("orderId").getAsString());
        // The state passed, 7, goes out alone in place of the three states the main earnest list
        // asks for.
        assertEquals("7", body.get("orderState").getAsString());
    }

    /**
     * Hosts a new WisdomHomeFragment in a plain FragmentActivity. commitNow adds it synchronously,
     * so its view exists on return and its first requests may already have gone out.
     */
    private static WisdomHomeFragment walletTab() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WisdomHomeFragment tab = WisdomHomeFragment.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /**
     * Device check before reconciliation: the wallet sends an SMS code, the code typed into the
     * authentication dialog goes to the server, and reconciliation opens once it is accepted.
     */
    @Test
    public void reconciliationAsksDeviceCodeFirst() throws Exception {
        CommServer.getUserServer().putCache(new Gson().fromJson(
                "{\"userId\":\"u1\",\"userType\":\"2\",\"ssoTokenId\":\"t1\",\"mobile\":\"13812345678\"}", ELogin.class));
        // Puts CASH_TEXT_V3 into the cache, keyed and valued by the same constant, before the tab
        // is built and reads it.
        AppCacheManager.putCache(WisdomHomeFragment.CASH_TEXT_V3, WisdomHomeFragment.CASH_TEXT_V3);
        answers.put("/pps-app/account/queryAccount", ok("{\"resultCode\":\"0000\",\"processType\":\"1\",\"accountBalance\":\"1.00\"}"));
        answers.put("/pps-app/account/deposit/checkSameDevice", ok("{\"resultCode\":\"0000\"}"));
        answers.put("/mms-app/mms/verifyCode/sendVerifyCode", ok("{\"resultCode\":\"0000\"}"));
        answers.put("/mms-app/mms/financeDevice/checkVerifyCodeAndUpdateFinanceDevice", ok("{\"resultCode\":\"0000\"}"));
        WisdomHomeFragment tab = walletTab();
        TextView money = tab.requireView().findViewById(R.id.tv_money);
        // Waits for the balance, so the account answer is in before the reconciliation tap.
        await(() -> money.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tab.requireView().findViewById(R.id.tvGoReconciliation).performClick();
        await(() -> tab.getAuthenticationDialog().getView() != null);

        int[] boxes = {R.id.et_input_1, R.id.et_input_2, R.id.et_input_3, R.id.et_input_4};
        // Digits 1 to 4 typed into the four boxes become verifyCode "1234". The dialog sends it
        // once the boxes are filled, with no separate submit tap.
        for (int i = 0; i < 4; i++) {
            ((EditText) tab.getAuthenticationDialog().requireView().findViewById(boxes[i])).setText(String.valueOf(i + 1));
        }
        // The check carries the cached mobile next to the code.
        JsonObject body = body(take("/mms-app/mms/financeDevice/checkVerifyCodeAndUpdateFinanceDevice"));
        assertEquals("1234", body.get("verifyCode").getAsString());
        assertEquals("13812345678", body.get("mobile").getAsString());
        Activity home = tab.requireActivity();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(WisdomReconciliationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The wallet tab shows the balance (credit and balance), the frozen amount and the card count. */
    @Test
    public void walletTabShowsBalances() throws Exception {
        answers.put("/pps-app/account/queryAccount", ok("{\"resultCode\":\"0000\",\"processType\":\"1\",\"accountBalance\":\"100.50\","
                + "\"accountCredit\":\"20\",\"accountFreeze\":\"30.00\",\"bankNum\":\"2\"}"));
        View tab = walletTab().requireView();
        take("/pps-app/account/queryAccount");
        TextView money = tab.findViewById(R.id.tv_money);
        // Balance 100.50 plus credit 20 is shown as 120.50.
        await(() -> money.getText().toString().equals("120.50"));
        assertEquals("120.50", money.getText().toString());
        assertEquals("30.00", ((TextView) tab.findViewById(R.id.tvLookV1)).getText().toString());
        // bankNum 2 gets the 张 suffix.
        assertEquals("2张", ((TextView) tab.findViewById(R.id.tv_bank)).getText().toString());
    }

    /** An account not in the V1 process: the first-time guide opens over the tab, which still shows the balance. */
    @Test
    public void walletTabOutsideV1ShowsGuideAndBalance() throws Exception {
        answers.put("/pps-app/account/queryAccount", ok("{\"resultCode\":\"0000\",\"processType\":\"2\",\"accountBalance\":\"100.50\"}"));
        View tab = walletTab().requireView();
        TextView money = tab.findViewById(R.id.tv_money);
        await(() -> money.getText().toString().equals("100.50"));
        assertEquals("100.50", money.getText().toString());
        assertEquals("转出常见问题", ((TextView) tab.findViewById(R.id.tv_jump_guide)).getText().toString());
        // The guide is found among all dialogs shown so far as an ILeadDialog.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof com.zalravo.lead.ILeadDialog));
    }

    /** A device found authorized in the cash dialog's flow goes on to the cash-out page with the balance. */
    @Test
    public void authorizedDeviceInCashDialogFlowOpensCashPage() throws Exception {
        answers.put("/pps-app/account/queryAccount", ok("{\"resultCode\":\"0000\",\"processType\":\"2\",\"accountBalance\":\"100.50\"}"));
        WisdomHomeFragment tab = walletTab();
        TextView money = tab.requireView().findViewById(R.id.tv_money);
        await(() -> money.getText().toString().equals("100.50"));
        // The cash dialog's auth step is called directly with true, as after a passed device
        // check, bypassing its UI.
        new com.zalravo.plugin.wisdom.home.WisdomHomeFragmentCashDialogAuth(tab).invoke(true);
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(WisdomCashActivity.class.getName(), next.getComponent().getClassName());
        // The balance the tab showed is passed on as accountMoney.
        assertEquals("100.50", next.getStringExtra("accountMoney"));
    }

    /** The balance opens the account books, which list every account of the user with their count. */
    @Test
    public void balanceOpensTheAccountBooks() throws Exception {
        answers.put("/pps-app/account/queryAccount", ok("{\"resultCode\":\"0000\",\"processType\":\"1\",\"accountBalance\":\"1.00\"}"));
        answers.put("/pps-app/account/accountBook/queryAccountBooksAll", ok("{\"resultCode\":\"0000\",\"accountList\":["
                + "{\"subsidiaryId\":\"s1\",\"shortName\":\"承运人账户\"},{\"subsidiaryId\":\"s2\",\"shortName\":\"船东账户\"}]}"));
        WisdomHomeFragment tab = walletTab();
        // One second passes before the balance tap, as before the other taps here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tab.requireView().findViewById(R.id.tv_money).performClick();
        Intent books = shadowOf(tab.requireActivity()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(WisdomCutAccountActivity.class, books).setup().get();
        TextView count = activity.findViewById(R.id.tvAccountNum);
        await(() -> count.getText().toString().startsWith("共"));
        // Two accounts in the answer give 共2个账户.
        assertEquals("共2个账户", count.getText().toString());
    }

    /** A personal card: name and ID from the profile, the bank from its number; the screen closes once added. */
    @Test
    public void personalCardIsAddedAndTheScreenCloses() throws Exception {
        answers.put("/mms-app/member/queryUserBriefInfo", ok("{\"resultCode\":\"0000\",\"memberName\":\"张三\",\"idCardNo\":\"420101199001011234\",\"mobile\":\"13800000001\"}"));
        answers.put("/pps-app/account/bankCard/queryBankByCardNumber", ok("{\"resultCode\":\"0000\",\"bankid\":\"102\",\"bankSimpleName\":\"工商银行\"}"));
        answers.put("/pps-app/account/bankCard/checkBankCardNumber", ok("{\"resultCode\":\"0000\"}"));
        answers.put("/pps-app/account/bankCard/addBankCard", ok("{\"resultCode\":\"0000\"}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomAddPersonBankActivity.class).putExtra("flag", "0");
        Activity activity = Robolectric.buildActivity(WisdomAddPersonBankActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_bank_number)).setText("6222020200001234");
        // The typed card number leads to the bank lookup that fills tv_bank_chanle, while the
        // profile fills the name.
        TextView bank = activity.findViewById(R.id.tv_bank_chanle), name = activity.findViewById(R.id.tv_user_name);
        // The card's bank and the profile (name, ID) answer apart: adding needs both.
        await(() -> "工商银行".contentEquals(bank.getText()) && "张三".contentEquals(name.getText()));
        ((com.zalravo.comm.ui.AgreementView) activity.findViewById(R.id.agreementView)).getCheckBox().setChecked(true);
        // The agreement box is ticked before the add tap.
        activity.findViewById(R.id.tv_add_bank).performClick();

        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        JsonObject body = body(take("/pps-app/account/bankCard/addBankCard"));
        // bankid 102 from the lookup goes out as bankno, and the profile's ID number as idCard.
        assertEquals("102", body.get("bankno").getAsString());
        assertEquals("420101199001011234", body.get("idCard").getAsString());
    }
}
