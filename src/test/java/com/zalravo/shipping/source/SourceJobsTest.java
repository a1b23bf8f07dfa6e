/*
 * Drives the cargo-source screens under Robolectric against an OkHttp MockWebServer. The server's
 * dispatcher records each request as its path plus a space and its body, and replies with whatever
 * the per-test answer function returns for that string. setUp points HttpBaseConfig's server
 * property at the server and caches a logged-in user before any screen is built. Each test sets
 * answer, builds a screen and starts a load. It then polls with await, which idles the main looper
 * between checks, until the expected rows appear; request reads back the last body sent to a path.
 */
package com.zalravo.shipping.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.HttpBaseConfig;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;
import com.zalravo.shipping.searchsource.SourceSearchMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The cargo-source jobs from the screens the app opens: the normal and followed lists of the
 * cargo-source tab (CC ComponentSource) with a cargo's detail, searching cargo with history tags, and finding cargo by recommendation with
 * the regular routes.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceJobsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server; it is
     * started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /** "path body" of each request, in order. */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /** The answer to a request, from its "path body". */
    private Function<String, String> answer = r -> null;

    /**
     * Must run before any screen is created, because the screens built in a test take the server
     * address from the property set here.
     */
    @Before
    public void setUp() throws Exception {
        // The dispatcher runs on the server's own thread while the test reads seen from the main
        // thread, which is why seen is a CopyOnWriteArrayList.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Strips leading slashes and any query, so "/ship-app/a?x=1" with body
                // {"nowPage":2} is recorded as "ship-app/a {"nowPage":2}". Callers match with
                // startsWith(path + " "), so the space keeps a path from matching a longer path
                // that shares its prefix.
                String r = request.getPath().replaceAll("^/+|\\?.*$", "") + " " + request.getBody().readUtf8();
                seen.add(r);
                String body = answer.apply(r);
                // A null answer still gets a reply, a body with code 9999, so a call the test did
                // not plan for is answered with a non-success code.
                return new MockResponse().setBody(body != null ? body : "{\"code\":\"9999\",\"msg\":\"无数据\"}");
            }
        });
        server.start();
        // Set after start() because server.url needs the bound port.
        System.setProperty(HttpBaseConfig.SERVER_PROPERTY, server.url("/").toString());
        ELogin login = new ELogin();
        login.setUserId("100001");
        // The login goes into the user cache before any screen is built.
        login.setUserType("3");
        CommServer.getUserServer().putCache(login);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared before shutdown so nothing built later in the same JVM is pointed at a closed
        // server.
        System.clearProperty(HttpBaseConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * Builds the paged envelope that the list screens read. For example, page(1, 2, rows) reports
     * page 1 of 2, so the list still has one more page to ask for.
     */
    private static String page(int nowPage, int totalPage, String rows) {
        return "{\"code\":\"200\",\"msg\":\"成功\",\"data\":{\"resultCode\":\"0000\",\"nowPage\":" + nowPage
                + ",\"totalPage\":" + totalPage + ",\"rootArray\":[" + rows + "]}}";
    }

    /**
     * Makes up to 500 rounds with a 20 ms sleep each, about ten seconds plus idling time. The
     * looper is idled before every check so that work posted to the main thread has run. It
     * returns false on timeout, so callers wrap it in assertTrue.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * The await result is ignored. When no request arrives in time this returns "", so the
     * caller's contains check fails instead of this helper throwing.
     */
    private String request(String path) throws InterruptedException {
        await(() -> seen.stream().anyMatch(s -> s.startsWith(path + " ")));
        return seen.stream().filter(s -> s.startsWith(path + " ")).reduce((a, b) -> b).orElse("");
    }

    /**
     * Casts the list's adapter to BaseQuickAdapter; any other adapter type throws
     * ClassCastException.
     */
    private static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * Returns the first child fragment of the given type, in the order the child FragmentManager
     * lists them, and fails with an AssertionError when there is none.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The cargo-source tab as home shows it, through CC. */
    private static Fragment sourceTab() {
        // Asks CC for the tab fragment and takes it from the result's "key" data item.
        Fragment tab = (Fragment) CC.obtainBuilder("ComponentSource").setActionName("sourceMainListFragment")
                .build().call().getDataItem("key");
        // A plain FragmentActivity hosts the tab, and commitNow attaches it synchronously, so
        // tab.getView() is non-null when this returns.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    @Test
    public void normalCargoPagesAndOpensACargosDetail() throws Exception {
        String list = "ship-app/shipOrder/orderDisplay/queryShipSourceSquareList";
        String row = "{\"orderId\":\"%s\",\"hugeFlag\":\"0\",\"weight\":\"100\",\"remainWeight\":\"25\",\"despatchWharf\":\"芜湖港\"}";
        // Answers only the list path. A body asking for "nowPage":2 gets page 2 of 2 with N4; any
        // other list request gets page 1 of 2 with N1 to N3. The first load therefore gives 3 rows
        // and the next page gives 1, for 4 in all.
        answer = r -> !r.startsWith(list + " ") ? null : r.contains("\"nowPage\":2") ? page(2, 2, String.format(row, "N4"))
                : page(1, 2, String.format(row, "N1") + "," + String.format(row, "N2") + "," + String.format(row, "N3"));
        SourceListCommonFragment normal = child(sourceTab(), SourceListCommonFragment.class);
        SwipeRefreshMoreLayout refresh = normal.getView().findViewById(R.id.refresh_source);
        RecyclerView rv = refresh.getRecyclerView();
        // Starts the first load by hand; nothing else in the test triggers it.
        refresh.onAutoRefresh();
        assertTrue(await(() -> rows(rv).size() == 3));

        // Scrolled to its end, the list asks for the next page and adds it.
        rv.scrollBy(0, 5000);
        assertTrue(await(() -> rows(rv).size() == 4));
        // The last list request must be the one for page 2.
        assertTrue(request(list).contains("\"nowPage\":2"));

        // Scrolls again so the appended fourth row is laid out before it is tapped.
        rv.scrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 3 is the fourth row, N4, which came from page 2.
        View last = rv.getLayoutManager().findViewByPosition(3);
        float x = last.getLeft() + last.getWidth() / 2f, y = last.getTop() + last.getHeight() / 2f;
        // A DOWN and an UP at the same point, 10 ms apart, form a tap that the RecyclerView's item
        // click handling sees, unlike performClick on the row view.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The tap opens the cargo's detail through CC ComponentWaybill "openWaybillDetailPushActivity".
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compared by class name string, so this test needs no compile-time reference to the
        // detail screen.
        assertEquals("com.zalravo.shipping.waybill.module.detail.WaybillDetailPushActivity", detail.getComponent().getClassName());
        assertEquals("N4", detail.getStringExtra("extra_order_id"));
    }

    @Test
    public void followedTabAsksForFollowedOwnersCargo() throws Exception {
        String list = "ship-app/shipOrder/orderDisplay/queryShipSourceSquareList";
        answer = r -> r.startsWith(list + " ") ? page(1, 1, "{\"orderId\":\"F1\",\"weight\":\"100\",\"remainWeight\":\"25\",\"despatchWharf\":\"芜湖港\"}") : null;
        Fragment tab = sourceTab();
        ((androidx.viewpager.widget.ViewPager) tab.getView().findViewById(R.id.pager_source_list_process)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The list is nested twice: tab, then SourceAttentionFragment, then
        // SourceListCommonFragment.
        SourceListCommonFragment followed = child(child(tab, SourceAttentionFragment.class), SourceListCommonFragment.class);
        SwipeRefreshMoreLayout refresh = followed.getView().findViewById(R.id.refresh_source);
        refresh.onAutoRefresh();
        assertTrue(await(() -> rows(refresh.getRecyclerView()).size() == 1));
        // This tab's list request must carry "attentionFlag":"1".
        assertTrue(request(list).contains("\"attentionFlag\":\"1\""));
    }

    @Test
    public void searchCargoKeepsHistoryTags() throws Exception {
        String list = "ship-app/shipOrder/orderDisplay/queryShipSourceSquareList";
        answer = r -> r.startsWith(list + " ") ? page(1, 1, "{\"orderId\":\"S1\",\"weight\":\"100\",\"remainWeight\":\"25\",\"despatchWharf\":\"镇江港\"}") : null;
        // The extra key "currectTab" is used exactly as spelled.
        Intent intent = new Intent().putExtra("currectTab", 0);
        Activity search = Robolectric.buildActivity(SourceSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("煤炭");
        // The keyword is set first, then the search tap runs it.
        search.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The search result list is the fragment placed in fy_layout.
        SourceListCommonFragment result = (SourceListCommonFragment) ((FragmentActivity) search)
                .getSupportFragmentManager().findFragmentById(R.id.fy_layout);
        SwipeRefreshMoreLayout refresh = result.getView().findViewById(R.id.refresh_source);
        refresh.onAutoRefresh();
        assertTrue(await(() -> rows(refresh.getRecyclerView()).size() == 1));
        // The typed keyword must reach the request as cargoNameLike.
        assertTrue(request(list).contains("\"cargoNameLike\":\"煤炭\""));

        // The next search screen shows the keyword as a history tag; a tap searches it again.
        Activity again = Robolectric.buildActivity(SourceSearchActivity.class, intent).setup().get();
        com.example.library.AutoFlowLayout tags = again.findViewById(R.id.history_flexboxLayout);
        assertEquals(View.VISIBLE, tags.getVisibility());
        // One search made, so exactly one tag is shown.
        assertEquals(1, tags.getChildCount());
        tags.getChildAt(0).performClick();
        assertEquals("煤炭", ((EditText) again.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void findCargoListsReturnCargoAndRegularRoutes() throws Exception {
        // Two paths are answered: the pairing cargo list and the saved run lines. Every other
        // request falls through to the no-data reply.
        answer = r -> {
            if (r.startsWith("ship-app/shipOrder/carrier/pairing/pairingCargo ")) {
                return "{\"code\":\"200\",\"msg\":\"成功\",\"data\":{\"resultCode\":\"0000\",\"array\":["
                        + "{\"orderId\":\"P1\",\"despatchWharf\":\"九江港\",\"deliverWharf\":\"岳阳港\"}]}}";
            }
            if (r.startsWith("ship-app/carrier/shipRunline/queryShipRunLine ")) {
                return page(1, 1, "{\"id\":\"L1\",\"despatchPlace\":\"江苏\",\"deliverPlace\":\"湖北\",\"shipType\":\"散货船\"}");
            }
            return null;
        };
        Activity find = Robolectric.buildActivity(SourceSearchMainActivity.class).setup().get();
        // Waits for a pairing request whose body begins with labelType "1"; on failure every
        // recorded request is printed.
        assertTrue(seen.toString(), await(() -> seen.stream().anyMatch(
                s -> s.startsWith("ship-app/shipOrder/carrier/pairing/pairingCargo {\"labelType\":\"1\""))));
        SwipeRefreshMoreLayout refresh = find.findViewById(R.id.refresh_source);
        // One cargo row, P1, comes from the pairing answer.
        assertTrue(await(() -> rows(refresh.getRecyclerView()).size() == 1));

        // The regular routes screen lists the saved routes.
        Activity routes = Robolectric.buildActivity(com.zalravo.shipping.searchsource.PairingNormalRouteActivity.class).setup().get();
        RecyclerView lines = routes.findViewById(R.id.refresh_source);
        assertTrue(await(() -> rows(lines).size() == 1));
    }

    /**
     * The regular-route tab of find cargo, its cargo list answered before the routes: once the
     * user's saved route arrives, the add button shows and the "no route added" empty view goes.
     */
    @Test
    public void regularRouteTabFollowsTheRoutesAnsweredAfterItsList() throws Exception {
        // Holds the routes reply on the server thread until the test counts down. The empty cargo
        // list is therefore answered first, whatever order the two requests are sent in.
        CountDownLatch listShown = new CountDownLatch(1);
        answer = r -> {
            if (r.startsWith("ship-app/shipOrder/carrier/pairing/pairingCargo ")) {
                return "{\"code\":\"200\",\"msg\":\"成功\",\"data\":{\"resultCode\":\"0000\",\"array\":[]}}";
            }
            if (r.startsWith("ship-app/carrier/shipRunline/queryShipRunLine ")) {
                try {
                    // The 10 second limit lets the reply go out even if the test never counts
                    // down.
                    listShown.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag rather than swallowing it.
                    Thread.currentThread().interrupt();
                }
                // One saved route, L1, which is what makes the add button show.
                return page(1, 1, "{\"id\":\"L1\",\"despatchPlace\":\"江苏\",\"deliverPlace\":\"湖北\",\"shipType\":\"散货船\"}");
            }
            return null;
        };
        FragmentActivity find = Robolectric.buildActivity(SourceSearchMainActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) find.findViewById(R.id.pager_source_list_process)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the fragment whose labelType argument is "2". get() throws NoSuchElementException
        // when no such fragment is attached.
        Fragment regular = find.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && "2".equals(f.getArguments().getString("labelType"))).findFirst().get();
        View add = regular.requireView().findViewById(R.id.add_route);
        // While the routes reply is held back, the add button is still not visible.
        assertTrue(await(() -> add.getVisibility() != View.VISIBLE));

        // Releases the held routes reply.
        listShown.countDown();
        assertTrue(await(() -> add.getVisibility() == View.VISIBLE));
        // isShown also checks the ancestors, so the empty view counts as gone if it or any parent
        // is hidden.
        assertTrue(!regular.requireView().findViewById(R.id.tv_empty).isShown());
    }
}
