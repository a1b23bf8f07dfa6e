/*
 * Drives the fuel screens under Robolectric against a MockWebServer whose dispatcher answers each
 * request from a path-keyed map and logs every request, so each test fills the map, opens a screen
 * and asserts on what is shown and what was sent. The location client is shadowed to report a
 * fixed fix, and the QR key pair is generated once per class into system properties. Helpers poll
 * the main looper until a condition holds, read the last logged request for a path and simulate
 * row taps. Tests needing the QR socket set a listener that the dispatcher upgrades matching
 * requests to.
 */
package com.zalravo.shipping.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.HttpBaseConfig;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.entity.EOilStationItem;
import com.zalravo.shipping.oil.fragment.OilRecordListEndFragment;
import com.zalravo.shipping.oil.fragment.OilRecordListFragment;
import com.zalravo.shipping.oil.model.RSAUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The fuel jobs, each from the screen the app opens: the station list of the fuel entry, station
 * search and detail, the input screen up to the password, the QR code, the orders, the oil cards
 * and records, the user centre. The device's location comes from ShadowFix.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OilJobsTest.ShadowFix.class, instrumentedPackages = "com.amap.api.location")
public class OilJobsTest {

    /** The device's location client: each start reports one fix. */
    @Implements(AMapLocationClient.class)
    public static class ShadowFix {
        /**
         * Set by setLocationListener; startLocation calls it directly, so a start before a
         * listener is set throws NullPointerException.
         */
        private AMapLocationListener listener;

        /**
         * An empty constructor keeps the client's own setup from running; the client then does
         * only what these methods do.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void startLocation() {
            // The fix is delivered synchronously, inside the start call, at latitude 30.6 and
            // longitude 114.3; several tests look for "30.6" in request bodies.
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(30.6);
            fix.setLongitude(114.3);
            listener.onLocationChanged(fix);
        }
    }

    /** The QR service's key pair, made for the run (no key is kept in the repo); OilConfig reads it once. */
    @BeforeClass
    public static void oilKeys() throws Exception {
        // @BeforeClass puts the keys in place before any test touches OilConfig.PUBLIC_KEY, which
        // qrCodeOverHttpShowsImage uses to encrypt its answer.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // Keys are stored as Base64 of their standard encodings: X.509 for the public key, PKCS#8
        // for the private one.
        System.setProperty("oil.publicKey", java.util.Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
        System.setProperty("oil.privateKey", java.util.Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
    }

    /**
     * JUnit makes a new instance per test, so each test gets its own server, started in setUp and
     * shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /** Answers by request path; a path without one gets a failure. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** "path body" of each request, in order. */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /** Answers the QR websocket with an upgrade, when set. */
    private WebSocketListener socket;

    @Before
    public void setUp() throws Exception {
        // The dispatcher runs on the server's threads, which is why answers and seen are
        // concurrent collections.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Leading slashes and any query string are stripped, so
                // "/oilcard-app/oilcard/queryOrderList?x=1" becomes
                // "oilcard-app/oilcard/queryOrderList", the form the answers keys use.
                String path = request.getPath().replaceAll("^/+|\\?.*$", "");
                // The body can be read only once, so it is logged here for request() to search
                // later.
                seen.add(path + " " + request.getBody().readUtf8());
                // The socket check comes before the map lookup, so a QR socket path is upgraded
                // instead of getting the failure answer.
                if (socket != null && path.endsWith("openws/qrsafe")) {
                    return new MockResponse().withWebSocketUpgrade(socket);
                }
                String body = answers.get(path);
                // An unmapped path still gets HTTP 200, with code 9999 in the body, so screens see
                // a failed business result rather than a network error.
                return new MockResponse().setBody(body != null ? body : "{\"code\":\"9999\",\"msg\":\"无数据\"}");
            }
        });
        server.start();
        // Set after start because the URL carries the port the server picked.
        System.setProperty(HttpBaseConfig.SERVER_PROPERTY, server.url("/").toString());
        ELogin login = new ELogin();
        login.setUserId("100001");
        login.setSsoTokenId("T1");
        // The login must be cached before any screen opens, since request bodies carry the user id
        // and token taken from it.
        CommServer.getUserServer().putCache(login);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(HttpBaseConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * Wraps data in the success envelope; ok("{}") gives {"code":"200","msg":"成功","data":{}}.
     */
    private static String ok(String data) {
        return "{\"code\":\"200\",\"msg\":\"成功\",\"data\":" + data + "}";
    }

    private static String page(String rows) {
        // A single page of rows; page("") gives an empty rootArray, which list screens show as no
        // rows.
        return ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,\"rootArray\":[" + rows + "]}");
    }

    /**
     * Idles the main looper so posted UI work runs, then checks; 500 rounds with 20 ms sleeps give
     * roughly ten seconds. It returns false instead of throwing, so callers wrap it in assertTrue.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private String request(String path) throws InterruptedException {
        // Waits for the first entry for the path, then returns the latest one; the trailing space
        // keeps one path from matching a longer path that starts with it. The result is "" if none
        // arrives, because await's result is ignored here.
        await(() -> seen.stream().anyMatch(s -> s.startsWith(path + " ")));
        return seen.stream().filter(s -> s.startsWith(path + " ")).reduce((a, b) -> b).orElse("");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int rows(SwipeRefreshMoreLayout list) {
        // Counts the adapter's data, not laid-out rows, so rows off screen count too; a list whose
        // adapter is not a BaseQuickAdapter throws ClassCastException.
        return ((BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter()).getData().size();
    }

    /** A tap on a row, as the list's touch listener reads it. */
    private static View tap(RecyclerView list, int position) {
        // findViewByPosition returns null for a row not laid out, and the next line then throws.
        View row = list.getLayoutManager().findViewByPosition(position);
        // The row's left and top are relative to the list, so the centre is in the list's
        // coordinates; a row at top 0 with height 100 gives y = 50.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Down at time 0 and up at 10 ms with no movement form a short press, which the list's
        // item touch listener takes as a click.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets whatever the click posted to the main thread run before the caller reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Any view other than InputViewClick or a TextView throws ClassCastException.
        return view instanceof InputViewClick ? ((InputViewClick) view).getContent() : ((TextView) view).getText().toString();
    }

    /** The station name the list's first row shows, once the row is laid out. */
    private static String firstRowName(SwipeRefreshMoreLayout list) {
        View row = list.getRecyclerView().getLayoutManager().findViewByPosition(0);
        // Null until the row is laid out, so await keeps polling instead of failing.
        return row == null ? null : ((TextView) row.findViewById(R.id.tvName)).getText().toString();
    }

    private static Intent nextStarted() {
        // Each call removes the next started intent, so started intents must be read in the order
        // they were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void fuelEntryListsStationsAndFavouritesAndOpensStation() throws Exception {
        answers.put("oilcard-app/oilcard/queryShipStationList", page(
                "{\"stationId\":\"S1\",\"stationName\":\"长江加油站\",\"oilMinPrice\":\"7.10\"}"));
        answers.put("oilcard-app/oilcard/queryFavoritesStationList", page(
                "{\"stationId\":\"S9\",\"stationName\":\"收藏加油站\",\"oilMinPrice\":\"7.00\"}"));
        answers.put("oilcard-app/oilcard/acquirerZyOilcardMoney", ok("{\"resultCode\":\"0000\",\"oilMoney\":\"320.50\"}"));

        // The entry asks for page 1 at once and again with the fix ShadowFix reports. The second
        // list answers (the stations around the ship) only once the first is shown, so no station
        // list can land after the favourites.
        CountDownLatch firstShown = new CountDownLatch(1);
        AtomicInteger stationLists = new AtomicInteger();
        // The path-keyed dispatcher is kept and wrapped, so every answer still comes from answers
        // and every request is still logged.
        Dispatcher byPath = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = byPath.dispatch(request);
                // Only the second station-list request waits, up to ten seconds, for the countDown
                // below, then gets S2 instead of the mapped S1; the counter is atomic because
                // requests arrive on server threads.
                if (request.getPath().contains("queryShipStationList") && stationLists.incrementAndGet() == 2) {
                    firstShown.await(10, TimeUnit.SECONDS);
                    answer.setBody(page("{\"stationId\":\"S2\",\"stationName\":\"江边加油站\",\"oilMinPrice\":\"7.05\"}"));
                }
                return answer;
            }
        });

        // The home menu "优惠加油" opens the entry by its start method.
        OilActivity.startContentUI(Robolectric.buildActivity(Activity.class).setup().get());
        // startContentUI only records the intent on the host; open() builds the screen it names.
        Activity entry = open(nextStarted());
        SwipeRefreshMoreLayout list = entry.findViewById(R.id.swipeRefreshMoreLayout);

        // The first answer (S1) must be on screen before the second answer is released.
        assertTrue(await(() -> "长江加油站".equals(firstRowName(list))));
        // Releases the blocked second station-list answer.
        firstShown.countDown();
        // rows == 1 shows the second page replaced the first list rather than adding to it.
        assertTrue(await(() -> "江边加油站".equals(firstRowName(list)) && rows(list) == 1));
        // The balance 320.50 from acquirerZyOilcardMoney is shown with the 元 suffix.
        assertTrue(await(() -> "320.50元".contentEquals(((TextView) entry.findViewById(R.id.tv_oil_money)).getText())));
        assertTrue(seen.stream().anyMatch(s -> s.startsWith("oilcard-app/oilcard/queryShipStationList ")
                && s.contains("\"nowPage\":1") && s.contains("\"mobileLat\":\"30.6\"")));

        // The favourites tab asks for the stations the user marked.
        ((View) ((CommonTabLayout) entry.findViewById(R.id.common_tab_layout)).getTitleView(1).getParent()).performClick();
        assertTrue(await(() -> "收藏加油站".equals(firstRowName(list))));

        // A station row opens its detail with the station id.
        tap(list.getRecyclerView(), 0);
        Intent detail = nextStarted();
        // S9 proves the tapped row came from the favourites list, not the station list.
        assertEquals("com.zalravo.shipping.oil.OilStationDetailActivity", detail.getComponent().getClassName());
        assertEquals("S9", detail.getStringExtra("oilStationId"));
    }

    @Test
    public void ordersListAndAnOrdersDetail() throws Exception {
        answers.put("oilcard-app/oilcard/queryOrderList", page("{\"id\":\"T77\",\"oilcardType\":\"2\",\"tradeState\":\"已支付\","
                + "\"gasStation\":\"长江加油站\",\"createTime\":\"2024-05-01 10:00\",\"money\":\"500.00\",\"discountMoney\":\"12.00\"}"));
        answers.put("oilcard-app/oilcard/queryOrderDetail", ok("{\"resultCode\":\"0000\",\"tradeNo\":\"NO-T77\",\"plateNumber\":\"苏宁001\","
                + "\"gasStation\":\"长江加油站\",\"tradeState\":\"已支付\",\"money\":\"500.00\"}"));

        Activity orders = Robolectric.buildActivity(OilOrderActivity.class).setup().get();
        // The list's id comes from the certificate module's resources, where the screen's layout
        // defines it.
        SwipeRefreshMoreLayout list = orders.findViewById(com.zalravo.certificate.R.id.swipeRefreshMoreLayout);
        assertTrue(await(() -> rows(list) == 1));

        tap(list.getRecyclerView(), 0);
        Activity detail = open(nextStarted());
        // The detail request carries the id of the tapped order.
        assertTrue(request("oilcard-app/oilcard/queryOrderDetail").contains("T77"));
        assertTrue(await(() -> "NO-T77".contentEquals(((TextView) detail.findViewById(R.id.tv_orderId)).getText())));
    }

    @Test
    public void oilCardsAndACardsRecords() throws Exception {
        answers.put("oilcard-app/oilcard/queryShipOilCards", ok("{\"resultCode\":\"0000\",\"cardList\":[{\"oilcardType\":\"1\",\"oilcardName\":\"实体卡\",\"oilcardMoney\":\"20.00\"},"
                + "{\"oilcardType\":\"2\",\"oilcardName\":\"现惠Y码通\",\"oilcardMoney\":\"88.00\"}]}"));
        answers.put("oilcard-app/oilcard/queryOrdList", page(""));

        Activity cards = Robolectric.buildActivity(OilsCardTypeListActivity.class).setup().get();
        SwipeRefreshMoreLayout list = cards.findViewById(com.zalravo.certificate.R.id.swipeRefreshMoreLayout);
        // Both cards in cardList become rows.
        assertTrue(await(() -> rows(list) == 2));
        // Rows take their content's height: the second card shows on the first screen.
        View row = tap(list.getRecyclerView(), 1);
        // The second card's balance 88.00 is shown with the 余额： prefix.
        assertEquals("余额：88.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        // Discards the intent row 1 started, so the next read gets the one row 0 starts.
        nextStarted();
        // The records a card opens are those of its own card type.
        tap(list.getRecyclerView(), 0);
        open(nextStarted());
        // Row 0 is the card with oilcardType 1, and its records request asks for that type.
        assertTrue(request("oilcard-app/oilcard/queryOrdList").contains("\"oilcardType\":\"1\""));
    }

    @Test
    public void stationSearchWithHistory() throws Exception {
        answers.put("oilcard-app/oilcard/station/searchHistory", ok("{\"resultCode\":\"0000\",\"historyRecordList\":[\"长江\"]}"));
        answers.put("oilcard-app/oilcard/queryStationListByName", page("{\"stationId\":\"S3\",\"stationName\":\"长江三号站\"}"));
        Activity entry = Robolectric.buildActivity(OilActivity.class).setup().get();
        entry.findViewById(R.id.tv_oil_search).performClick();
        Activity search = open(nextStarted());
        // The search screen asks for its history with type 1 as soon as it opens.
        assertTrue(request("oilcard-app/oilcard/station/searchHistory").contains("\"type\":1"));

        // A history entry searches again, around the ship's position.
        RecyclerView history = search.findViewById(R.id.recyclerViewHistory);
        // One row, from the single history entry "长江".
        assertTrue(await(() -> history.getAdapter().getItemCount() == 1));
        history.getLayoutManager().findViewByPosition(0).performClick();
        SwipeRefreshMoreLayout list = search.findViewById(R.id.swipeRefreshMoreLayout);
        assertTrue(await(() -> rows(list) == 1));
        String sent = request("oilcard-app/oilcard/queryStationListByName");
        // "30.6" in the body is the latitude ShadowFix reports.
        assertTrue(sent, sent.contains("\"stationName\":\"长江\"") && sent.contains("30.6"));
        tap(list.getRecyclerView(), 0);
        assertEquals("S3", nextStarted().getStringExtra("oilStationId"));
    }

    @Test
    public void stationDetailAndFavouriteThenPlanOrder() throws Exception {
        answers.put("oilcard-app/oilcard/queryStationDetail", ok("{\"resultCode\":\"0000\",\"stationId\":\"S1\",\"merchantId\":\"M1\","
                + "\"stationName\":\"长江加油站\",\"discountPercent\":\"9\",\"stationDiscountPercent\":\"9.5\",\"tradeWays\":\"1,6\",\"favoritesFlag\":\"2\"}"));
        answers.put("oilcard-app/oilcard/markStationFavorites", ok("{\"resultCode\":\"0000\"}"));
        Activity detail = Robolectric.buildActivity(OilStationDetailActivity.class,
                new Intent().putExtra("oilStationId", "S1")).setup().get();
        assertTrue(request("oilcard-app/oilcard/queryStationDetail").contains("\"stationId\":\"S1\""));
        assertTrue(await(() -> "长江加油站".equals(text(detail, R.id.tv_name))));
        // The label combines discountPercent 9 and stationDiscountPercent 9.5.
        assertEquals("最高9折  包含:油站9.5折", text(detail, R.id.tv_discount_percent));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_ok).getVisibility());

        detail.findViewById(R.id.tv_favorites).performClick();
        // The label changes only after markStationFavorites answers, hence the await.
        assertTrue(await(() -> "已收藏".equals(text(detail, R.id.tv_favorites))));

        // The plan order asks to confirm the station, then opens the input screen.
        detail.findViewById(R.id.tv_favorites_new).performClick();
        // Confirms the station in the dialog the plan-order button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confrim).performClick();
        Intent input = nextStarted();
        assertEquals(OilInputActivity.class.getName(), input.getComponent().getClassName());
        // The input screen receives the station's merchant id M1 from the detail answer.
        assertEquals("M1", input.getStringExtra("merchantId"));
    }

    @Test
    public void inputScreenPrepaysAndAsksThePassword() throws Exception {
        answers.put("oilcard-app/oilcard/queryOilTypes", page("{\"oilModel\":\"0#柴油\",\"oilPrice\":\"7.00\",\"oilType\":\"1\"}"));
        answers.put("mms-app/shipping/queryUserShipInfoNoCondition", page("{\"shippingNm\":\"苏宁001\"}"));
        answers.put("oilcard-app/oilcard/queryShipNameOilBalance", ok("{\"resultCode\":\"0000\",\"leftMoney\":\"300\"}"));
        answers.put("oilcard-app/oilcard/calculateRealMoney", ok("{\"resultCode\":\"0000\",\"discountMoney\":\"5.00\",\"activeDiscountMoney\":\"2.00\"}"));
        answers.put("oilcard-app/oilcard/validatePayRepeat", ok("{\"resultCode\":\"0000\"}"));
        answers.put("oilcard-app/oilcard/payOrder", ok("{\"resultCode\":\"0000\",\"tradeId\":\"P1\",\"tradeState\":\"2\"}"));
        Activity input = Robolectric.buildActivity(OilInputActivity.class, new Intent()
                .putExtra("code", "").putExtra("stationId", "S1").putExtra("merchantId", "M1")).setup().get();
        // Oil type and ship name each come from the first row of their own list answer.
        assertTrue(await(() -> "0#柴油".equals(text(input, R.id.inputViewType)) && "苏宁001".equals(text(input, R.id.inputViewName))));
        assertTrue(await(() -> "300元".equals(text(input, R.id.tv_ship_oil_balance))));

        // The amount brings the discounts and the sum to pay.
        ((EditText) input.findViewById(R.id.etMoney)).setText("100");
        // The assertion expects 100 less discountMoney 5.00 and activeDiscountMoney 2.00, shown as
        // ￥93.0.
        assertTrue(await(() -> "￥93.0".equals(text(input, R.id.tv_fin_money))));
        assertTrue(request("oilcard-app/oilcard/calculateRealMoney").contains("\"stationId\":\"S1\""));

        input.findViewById(R.id.btOK).performClick();
        // The OK click opens the password keypad as a popup window, which appears only after
        // posted work runs.
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView keys = password.getContentView().findViewById(R.id.gridView);
        // Six item clicks at grid position 0 enter six digits; the view argument is null and the
        // id 0.
        for (int i = 0; i < 6; i++) keys.performItemClick(null, 0, 0);
        // request() waits until the payment goes out after the sixth digit.
        String pay = request("oilcard-app/oilcard/payOrder");
        // The screen starts in the amount mode: the payment goes out by amount, not by volume.
        assertTrue(pay, pay.contains("\"money\":\"100\"") && pay.contains("\"userPwd\"") && pay.contains("\"calculateType\":\"1\""));
    }

    @Test
    public void pickedOilTypeShowsThePriceItIsChargedAt() throws Exception {
        answers.put("oilcard-app/oilcard/queryOilTypes", page("{\"oilModel\":\"0#柴油\",\"oilPrice\":\"7.00\",\"oilReferencePrice\":\"7.50\",\"oilType\":\"1\"}"));
        Activity input = Robolectric.buildActivity(OilInputActivity.class, new Intent()
                .putExtra("code", "").putExtra("stationId", "S1").putExtra("merchantId", "M1")).setup().get();
        // Opening shows the type's oilPrice 7.00, not its oilReferencePrice 7.50.
        assertTrue(await(() -> "￥7.00".equals(text(input, R.id.tv_unit_money))));
        // Picking the type from the list shows its price too, not its reference price.
        input.findViewById(R.id.inputViewType).performClick();
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.zalravo.comm.R.id.recyclerView);
        // The type list's row must be laid out before its content can be clicked.
        assertTrue(await(() -> types.getLayoutManager().findViewByPosition(0) != null));
        types.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvContent).performClick();
        // Checked without polling, so the screen must update during the click itself.
        assertEquals("￥7.00", text(input, R.id.tv_unit_money));
    }

    @Test
    public void qrCodeOverHttpShowsImage() throws Exception {
        answers.put("mms-app/shipping/queryUserShipInfoNoCondition", page("{\"shippingNm\":\"苏宁001\"}"));
        // qrfreshTime 5 and one default QR code of type 1 on card B1.
        answers.put("oilcard-app/oilcard/queryShipOilCards", ok("{\"resultCode\":\"0000\",\"qrfreshTime\":5,\"cardList\":[{\"businessCode\":\"B1\","
                + "\"oilcardType\":\"2\",\"oilcardName\":\"现惠Y码通\",\"oilcardMoney\":\"88.00\",\"qrcodes\":[{\"qrType\":\"1\",\"defaultFlag\":\"1\"}]}]}"));
        // The service's code, encrypted for the app's key pair.
        answers.put("oilcard-app/oilcard/qrcode/applyQrcode", ok("{\"resultCode\":\"0000\",\"data\":\""
                + RSAUtil.encrypt(OilConfig.PUBLIC_KEY, "QR-0001") + "\"}"));
        // The QR socket opens and closes at once, so the screen falls back to the HTTP request.
        socket = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // Closing at once with normal code 1000 ends the socket attempt, so the screen
                // turns to the HTTP request.
                webSocket.close(1000, "");
            }
        };
        Activity code = Robolectric.buildActivity(OilEncodeActivity.class,
                new Intent().putExtra("merchantId", "M1").putExtra("stationId", "S1")).setup().get();
        // The card query carries the ship name from queryUserShipInfoNoCondition.
        assertTrue(request("oilcard-app/oilcard/queryShipOilCards").contains("\"shippingNm\":\"苏宁001\""));
        assertTrue(await(() -> "现惠Y码通".equals(text(code, R.id.oil_encode_money_name))));
        // The apply request goes out as the encrypted payload with its check value, and the
        // decrypted answer is drawn.
        String apply = request("oilcard-app/oilcard/qrcode/applyQrcode");
        // Only the presence of the two fields is checked, not their values.
        assertTrue(apply, apply.contains("\"data\":") && apply.contains("\"checkCode\":"));
        ImageView image = code.findViewById(R.id.oil_encode_iv);
        // A drawable appears only once the screen has decrypted the answer and drawn the code.
        assertTrue(await(() -> image.getDrawable() != null));
    }

    @Test
    public void qrCodeOverSocketAndPaymentResult() throws Exception {
        // payState 2 with its amount; the result screen shows the text and the amount with a ￥
        // prefix.
        Activity result = payOverSocket("{\"payState\":2,\"payResult\":\"支付成功\",\"money\":\"300.00\"}");
        assertEquals("支付成功", text(result, R.id.tv_status));
        assertEquals("￥300.00", text(result, R.id.tv_money));
    }

    /** A failed payment's 重新支付 opens the QR screen again for the same station. */
    @Test
    public void failedPaymentReopensTheQrCode() throws Exception {
        // payState 3 is the failure case; its button reads 重新支付.
        Activity result = payOverSocket("{\"payState\":3,\"payResult\":\"支付失败\"}");
        assertEquals("重新支付", text(result, com.zalravo.comm.R.id.tv_ok));
        result.findViewById(com.zalravo.comm.R.id.tv_ok).performClick();
        Intent again = nextStarted();
        assertEquals(OilEncodeActivity.class.getName(), again.getComponent().getClassName());
        // The reopened QR screen gets the same merchant M1.
        assertEquals("M1", again.getStringExtra("merchantId"));
    }

    /** The service reports over the QR socket that the account logged in elsewhere: the user is logged out to the login screen. */
    @Test
    public void accountConflictOverSocketLogsOut() throws Exception {
        answers.put("mms-app/shipping/queryUserShipInfoNoCondition", page("{\"shippingNm\":\"苏宁001\"}"));
        answers.put("oilcard-app/oilcard/queryShipOilCards", ok("{\"resultCode\":\"0000\",\"qrfreshTime\":5,\"cardList\":[{\"businessCode\":\"B1\","
                + "\"oilcardType\":\"2\",\"oilcardName\":\"现惠Y码通\",\"oilcardMoney\":\"88.00\"}]}"));
        socket = new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (text.contains("\"START\"")) {
                    // The conflict message answers the screen's START, before any code is
                    // requested.
                    webSocket.send("{\"messageType\":\"USER_CONFLICT\"}");
                }
            }
        };
        Robolectric.buildActivity(OilEncodeActivity.class, new Intent().putExtra("merchantId", "M1")).setup();

        // peek leaves the intent queued, so nextStarted below still reads it.
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals("com.zalravo.shipping.user.login.UserLoginAccountActivity", nextStarted().getComponent().getClassName());
        // The cached login is gone after the conflict.
        assertTrue(!CommServer.getUserServer().isLogin());
    }

    /** The QR screen over the socket up to the payment the service reports with messageBody; the result screen it opens. */
    private Activity payOverSocket(String messageBody) throws Exception {
        answers.put("mms-app/shipping/queryUserShipInfoNoCondition", page("{\"shippingNm\":\"苏宁001\"}"));
        answers.put("oilcard-app/oilcard/queryShipOilCards", ok("{\"resultCode\":\"0000\",\"qrfreshTime\":5,\"cardList\":[{\"businessCode\":\"B1\","
                + "\"oilcardType\":\"2\",\"oilcardName\":\"现惠Y码通\",\"oilcardMoney\":\"88.00\"}]}"));
        // Copy-on-write because the socket callbacks run off the test thread.
        List<String> asked = new CopyOnWriteArrayList<>();
        // The service starts the exchange, takes the code request, and reports the payment.
        socket = new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (text.contains("\"START\"")) {
                    // Echoing START lets the screen go on to send its applyQrCode request.
                    webSocket.send("{\"messageType\":\"START\"}");
                } else if (text.contains("applyQrCode")) {
                    asked.add(text);
                    // The code request is answered at once with a payResult carrying messageBody.
                    webSocket.send("{\"messageType\":\"RESPONSE\",\"businessCode\":\"payResult\","
                            + "\"messageBody\":" + messageBody + "}");
                }
            }
        };
        // Location permissions and an enabled GPS provider let the screen go on to locate before
        // it asks for a code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Robolectric.buildActivity(OilEncodeActivity.class, new Intent().putExtra("merchantId", "M1")).setup();

        assertTrue(await(() -> !asked.isEmpty()));
        // The first code request carries the ShadowFix latitude and card B1's business code.
        assertTrue(asked.get(0), asked.get(0).contains("\"mobileLat\":\"30.6\"") && asked.get(0).contains("\"businessCode\":\"B1\""));
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        // The payment result opens the result screen; open() builds it from that intent.
        return open(nextStarted());
    }

    @Test
    public void recordsCurrentAndEnded() throws Exception {
        answers.put("oilcard-app/oilcard/queryOrdList", page("{\"createTime\":\"2024-05-01\",\"money\":\"50.00\",\"financeType\":\"2\"}"));
        answers.put("oilcard-app/oilcard/entity/queryDetailList", page("{\"settleTime\":\"2024-05-02\",\"oilCardMoney\":\"80\",\"cardNo\":\"C9\",\"financeType\":\"2\"}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // newFragmnet("2") sets card type 2, which the records request then sends.
        Fragment current = OilRecordListFragment.newFragmnet("2");
        // commitNow attaches the fragment synchronously, so getView() is ready on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, current).commitNow();
        SwipeRefreshMoreLayout list = current.getView().findViewById(R.id.lvContent);
        assertTrue(await(() -> rows(list) == 1));
        assertTrue(request("oilcard-app/oilcard/queryOrdList").contains("\"oilcardType\":\"2\""));

        Fragment ended = OilRecordListEndFragment.newFragmnet("2");
        // replace removes the current-records fragment before the ended one is added.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, ended).commitNow();
        SwipeRefreshMoreLayout endList = ended.getView().findViewById(R.id.lvContent);
        assertTrue(await(() -> rows(endList) == 1));
        assertTrue(request("oilcard-app/oilcard/entity/queryDetailList").contains("\"oilcardType\":\"2\""));
        View row = endList.getRecyclerView().getLayoutManager().findViewByPosition(0);
        // The ended record's cardNo C9 is shown with the 卡号： prefix.
        assertEquals("卡号：C9", ((TextView) row.findViewById(R.id.oil_num)).getText().toString());
    }

    @Test
    public void userCentreShowsBalanceShipsAndDetails() throws Exception {
        answers.put("mms-app/member/queryUserBriefInfo", ok("{\"resultCode\":\"0000\",\"userName\":\"王船长\",\"mobile\":\"13800001111\"}"));
        answers.put("oilcard-app/oilcard/acquirerZyOilcardMoney", ok("{\"resultCode\":\"0000\",\"oilMoney\":\"12.50\",\"bookNo\":\"BK1\"}"));
        answers.put("oilcard-app/oilCenter/queryShipBalanceList", page("{\"shipName\":\"苏宁001\",\"leftMoney\":\"66.00\"}"));
        Activity entry = Robolectric.buildActivity(OilActivity.class).setup().get();
        entry.findViewById(R.id.iv_person).performClick();
        Activity centre = open(nextStarted());
        // oilMoney "12.50" is shown as "油品 12.5", without the trailing zero.
        assertTrue(await(() -> "王船长".equals(text(centre, R.id.user_name)) && "油品 12.5".equals(text(centre, R.id.unconsumed_oil))));
        SwipeRefreshMoreLayout ships = centre.findViewById(R.id.swipeRefreshMoreLayout);
        assertTrue(await(() -> rows(ships) == 1));

        centre.findViewById(R.id.view_details).performClick();
        // Idling first lets any work the click posted start the details screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = nextStarted();
        assertEquals(OilsRecordListActivityV2.class.getName(), details.getComponent().getClassName());
        // bookNo BK1 from the balance answer is passed on to the details screen.
        assertEquals("BK1", details.getStringExtra("bookNo"));
    }
}
