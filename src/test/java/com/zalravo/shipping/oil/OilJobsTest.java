package com.zalravo.shipping.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.zalravo.comm.http.HttpBaseConfig;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.entity.EOilStationItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The fuel jobs, each from the screen the app opens: the station list of the fuel entry, the
 * orders and an order's detail, the oil cards and a card's records.
 */
@RunWith(RobolectricTestRunner.class)
public class OilJobsTest {

    private final MockWebServer server = new MockWebServer();
    /** Answers by request path; a path without one gets a failure. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** "path body" of each request, in order. */
    private final List<String> seen = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().replaceAll("^/+|\\?.*$", "");
                seen.add(path + " " + request.getBody().readUtf8());
                String body = answers.get(path);
                return new MockResponse().setBody(body != null ? body : "{\"code\":\"9999\",\"msg\":\"无数据\"}");
            }
        });
        server.start();
        System.setProperty(HttpBaseConfig.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(HttpBaseConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    private static String ok(String data) {
        return "{\"code\":\"200\",\"msg\":\"成功\",\"data\":" + data + "}";
    }

    private static String page(String rows) {
        return ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,\"rootArray\":[" + rows + "]}");
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private String request(String path) throws InterruptedException {
        await(() -> seen.stream().anyMatch(s -> s.startsWith(path + " ")));
        return seen.stream().filter(s -> s.startsWith(path + " ")).reduce((a, b) -> b).orElse("");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int rows(SwipeRefreshMoreLayout list) {
        return ((BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter()).getData().size();
    }

    /** A tap on a row, as the list's touch listener reads it. */
    private static View tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void fuelEntryListsStationsAndFavouritesAndOpensStation() throws Exception {
        answers.put("oilcard-app/oilcard/queryShipStationList", page(
                "{\"stationId\":\"S1\",\"stationName\":\"长江加油站\",\"oilMinPrice\":\"7.10\"}"));
        answers.put("oilcard-app/oilcard/queryFavoritesStationList", page(
                "{\"stationId\":\"S9\",\"stationName\":\"收藏加油站\",\"oilMinPrice\":\"7.00\"}"));
        answers.put("oilcard-app/oilcard/acquirerZyOilcardMoney", ok("{\"resultCode\":\"0000\",\"oilMoney\":\"320.50\"}"));

        // The home menu "优惠加油" opens the entry by its start method.
        OilActivity.startContentUI(Robolectric.buildActivity(Activity.class).setup().get());
        Activity entry = open(nextStarted());
        SwipeRefreshMoreLayout list = entry.findViewById(R.id.swipeRefreshMoreLayout);

        assertTrue(await(() -> rows(list) == 1));
        assertTrue(await(() -> "320.50元".contentEquals(((TextView) entry.findViewById(R.id.tv_oil_money)).getText())));
        assertTrue(request("oilcard-app/oilcard/queryShipStationList").contains("\"nowPage\":1"));

        // The favourites tab asks for the stations the user marked.
        ((View) ((CommonTabLayout) entry.findViewById(R.id.common_tab_layout)).getTitleView(1).getParent()).performClick();
        assertTrue(await(() -> "S9".equals(((EOilStationItem) ((BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter()).getItem(0)).getStationId())));

        // A station row opens its detail with the station id.
        tap(list.getRecyclerView(), 0);
        Intent detail = nextStarted();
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
        SwipeRefreshMoreLayout list = orders.findViewById(com.zalravo.certificate.R.id.swipeRefreshMoreLayout);
        assertTrue(await(() -> rows(list) == 1));

        tap(list.getRecyclerView(), 0);
        Activity detail = open(nextStarted());
        assertTrue(request("oilcard-app/oilcard/queryOrderDetail").contains("T77"));
        assertTrue(await(() -> "NO-T77".contentEquals(((TextView) detail.findViewById(R.id.tv_orderId)).getText())));
    }

    @Test
    public void oilCardsAndACardsRecords() throws Exception {
        answers.put("oilcard-app/oilcard/queryShipOilCards", ok("{\"resultCode\":\"0000\",\"cardList\":["
                + "{\"oilcardType\":\"2\",\"oilcardName\":\"现惠Y码通\",\"oilcardMoney\":\"88.00\"}]}"));
        answers.put("oilcard-app/oilcard/queryOrdList", page(""));

        Activity cards = Robolectric.buildActivity(OilsCardTypeListActivity.class).setup().get();
        SwipeRefreshMoreLayout list = cards.findViewById(com.zalravo.certificate.R.id.swipeRefreshMoreLayout);
        assertTrue(await(() -> rows(list) == 1));
        View row = tap(list.getRecyclerView(), 0);
        assertEquals("余额：88.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        open(nextStarted());
        assertTrue(request("oilcard-app/oilcard/queryOrdList").contains("\"oilcardType\":\"2\""));
    }
}
