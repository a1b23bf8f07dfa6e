/*
 * Drives the waybill screens end to end under Robolectric against an in-process MockWebServer,
 * checking what each screen does next: the screen it opens, the dialog or toast it shows, or the
 * request body it sends. setUp publishes the server's URL under a system property and caches a
 * logged-in user. Tests put canned JSON into answers, keyed by path suffix, before opening a
 * screen, because the dispatcher reads that map when each request arrives. Screens are opened
 * through their own start calls, captured from a host activity. Helper methods poll the main
 * looper until the screen reacts, and the request log serves both as a wait condition and as the
 * text of failure messages.
 */
package com.zalravo.shipping.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.calvidor.lib.AppCacheManager;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.waybill.bean.EWaybill;
import com.zalravo.shipping.waybill.module.backorder.WaybillBackOrderActivity;
import com.zalravo.shipping.waybill.module.detail.JsUserInfoInterface;
import com.zalravo.shipping.waybill.module.detail.WaybillDetailPushActivity;
import com.zalravo.shipping.waybill.module.detail.WaybillDetailStatusActivity;
import com.zalravo.shipping.waybill.module.payrecord.WaybillPayRecordActivity;
import com.zalravo.shipping.waybill.module.pick.WaybillPickActivity;
import com.zalravo.shipping.waybill.module.pick.WaybillPickSuccessActivity;
import com.zalravo.shipping.waybill.module.shipment.WaybillDeliverSuccessActivity;
import com.zalravo.shipping.waybill.module.shipment.WaybillShipmentActivity;
import com.zalravo.shipping.waybill.module.withdraw.WaybillWithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The waybill jobs, each through its screen as the app opens it, against a backend that answers
 * by request path.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillJobsTest {

    /**
     * Started in setUp and shut down in tearDown, so every test gets a fresh server with an empty
     * request history, on a port chosen at start.
     */
    private final MockWebServer server = new MockWebServer();
    /** Answers by the end of the request path. */
    private final Map<String, String> answers = new HashMap<>();
    /** path + " " + body of each request, in order. */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * The Robolectric application, set in setUp; its shadow supplies activities started outside a
     * given screen and the latest popup window.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The dispatcher runs on the server's own threads, not the main looper. It logs a request
        // before looking up its answer, so asked() can already see a request whose response is
        // still being built. The chosen-shipowner test depends on that.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Reading the body consumes it, so it is read once here. The log entry joins path
                // and body with one space, and sent() relies on that separator.
                requests.add(path + " " + request.getBody().readUtf8());
                // The first key that the path ends with wins. HashMap order is unspecified, so no
                // key may be a suffix of another key's path. For example,
                // .../queryShipOrderDisplayListCount ends only with the ListCount key, not with
                // the shorter List key.
                for (Map.Entry<String, String> e : answers.entrySet()) {
                    // getPath() includes any query string, so a key matches only when the path,
                    // query included, ends with it.
                    if (path.endsWith(e.getKey())) return new MockResponse().setBody(e.getValue());
                }
                // A path with no answer still gets a reply: a 404 whose msg names the path. The
                // call therefore fails instead of hanging. The huge-pick test leaves
                // checkShipDelistOrder unanswered in this way on purpose.
                return new MockResponse().setResponseCode(404).setBody("{\"msg\":\"no answer for " + path + "\"}");
            }
        });
        server.start();
        // server.url("/") is the root URL with a trailing slash. tearDown clears the property, and
        // the next setUp sets it again for that test's new server.
        System.setProperty("app.server", server.url("/").toString());
        app = RuntimeEnvironment.getApplication();
        // The cache manager is built before the login below is stored, and both happen before any
        // screen in a test is opened.
        new AppCacheManager.Builder(app, null).build();
        // User id u100 with type "12" is what every test's screens find as the current user.
        ELogin login = new ELogin();
        login.setUserId("u100");
        login.setUserType("12");
        CommServer.getUserServer().putCache(login);
    }

    @After
    public void tearDown() throws Exception {
        // Shutting down after each test frees the port and ends any dispatcher thread still
        // answering that test's screens.
        server.shutdown();
        System.clearProperty("app.server");
    }

    /**
     * Wraps data in the success envelope. For example, ok("[]") gives
     * {"code":"200","msg":"ok","data":[]}. data is inserted raw, so it must already be valid JSON.
     */
    private static String ok(String data) {
        return "{\"code\":\"200\",\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /**
     * Builds a data object with resultCode "0000" and resultMsg, followed by any extra fields.
     * result("") yields just those two fields. result("\"a\":1") appends ,"a":1. The empty check
     * keeps a trailing comma out of the JSON.
     */
    private static String result(String fields) {
        return ok("{\"resultCode\":\"0000\",\"resultMsg\":\"成功\"" + (fields.isEmpty() ? "" : "," + fields) + "}");
    }

    /**
     * Reads the rows from the list's adapter. The cast means the adapter must be a
     * BaseQuickAdapter; if no adapter is set yet, the call throws, so callers only use it once the
     * list exists.
     */
    private static java.util.List<?> rows(SwipeRefreshMoreLayout list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter()).getData();
    }

    /**
     * Polls the condition for up to ten seconds. It never fails on timeout, so callers assert the
     * same condition afterward, usually with the request log as the message.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Each pass first runs whatever network callbacks have posted to the main looper. It then
        // sleeps 20 ms so the server and client threads can move on.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early without an error; the caller's assertion
                // decides the outcome.
                return;
            }
        }
        // One last idle runs work the satisfied condition may have queued behind it, such as a
        // screen start that follows a list update.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches anywhere in "path body", so a text that appears only in some request's body also
     * counts. Callers pass path fragments.
     */
    private boolean asked(String path) {
        synchronized (requests) {
            for (String r : requests) if (r.contains(path)) return true;
        }
        return false;
    }

    /** The last request to the path (path and body), or "". */
    private String sent(String path) {
        // Searches from the newest entry backward and requires the path followed by the space.
        // sent("queryShipOrderDisplayList") therefore skips ".../queryShipOrderDisplayListCount
        // {..}". A path that was never requested yields "", which makes the callers' contains
        // checks fail with an empty message.
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) if (requests.get(i).contains(path + " ")) return requests.get(i);
        }
        return "";
    }

    /** Waits for the screen the app starts next and returns its intent. */
    private Intent nextStarted() {
        // A one-element array lets the lambda store the intent it polled. A lambda cannot assign a
        // local variable directly.
        Intent[] started = {null};
        // getNextStartedActivity removes the intent it returns from the queue, so once the loop
        // sees an intent that intent is kept here and not seen again.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The request log in the message shows which backend calls the screen made before it
        // failed to open anything.
        assertNotNull("no screen opened; requests " + requests, started[0]);
        return started[0];
    }

    /**
     * Like nextStarted, but reads only the activities started from this screen. The failure
     * message adds the latest toast and the visible dialog's text, which is where these screens
     * report refused input or backend errors.
     */
    private Intent started(Activity from) {
        Intent[] i = {null};
        waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("no screen opened; toast " + ShadowToast.getTextOfLatestToast() + "; dialog " + dialogText() + "; requests " + requests, i[0]);
        return i[0];
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start, resume and visible, so its views are
        // laid out and can take clicks.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        // The screens take a tap only a while after the last one (SystemClock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return a;
    }

    /** The intent a start() call makes from a screen of the app. */
    private Intent captured(java.util.function.Consumer<Activity> start) {
        // A bare Activity serves as the context for a screen's own start call. The intent that
        // call builds is then replayed through open(), so extras are exactly what the app would
        // pass.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        // Without a started intent the assertion below fails, so a start call that opens nothing
        // stops the test here.
        Intent i = shadowOf(host).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    private static String dialogText() {
        // The latest dialog may belong to another check. Tests that can meet several dialogs
        // search getShownDialogs() instead.
        return dialogText(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    private static String dialogText(android.app.Dialog d) {
        // Null covers both no dialog and a dismissed one. Callers wrap the result in
        // String.valueOf, which turns null into "null", so contains checks never throw.
        if (d == null || !d.isShowing()) return null;
        StringBuilder sb = new StringBuilder();
        // The texts are collected from the dialog window's decor view, so title, message and
        // button labels all appear, separated by "|".
        texts(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // Buttons and EditTexts are TextViews too, so their labels and typed text are included.
        // Views are visited depth-first in child order.
        if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** A tap on a view inside a list row, as a finger gives it (the rows listen to touches). */
    private static void tap(androidx.recyclerview.widget.RecyclerView list, View target) {
        int[] at = new int[2];
        int[] base = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(base);
        // The target's centre in the list's own coordinates. Example: target at (100, 300) in the
        // window, 200×40 in size, list at (0, 200): x = 100 − 0 + 100 = 200, y = 300 − 200 + 20 =
        // 120.
        float x = at[0] - base[0] + target.getWidth() / 2f;
        float y = at[1] - base[1] + target.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up share a start time, and up comes 50 ms later, short enough to read as a tap
        // rather than a long press. Both go through the list so its touch handling sees them as a
        // finger would.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handlers the up event posted, so a screen start is queued by the time
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The object a page's script reaches as "android" in the first web view of the screen. */
    private static Object pageBridge(View root) {
        // Only the first web view found depth-first is used. A screen without one fails here.
        com.zalravo.comm.x5.X5WebView web = find(root, com.zalravo.comm.x5.X5WebView.class);
        assertNotNull(web);
        // Robolectric's WebView shadow keeps each registered interface by name. The object's type
        // is not known here, so tests call its methods by reflection.
        return shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("android");
    }

    @SuppressWarnings("unchecked")
    private static <V> V find(View v, Class<V> type) {
        // The root itself is checked first. The search is depth-first in child order and returns
        // the first match, or null.
        if (type.isInstance(v)) return (V) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- jobs ----

    /** The home screen's waybill tab, as HomeActivity's tab switch gets it, once its list shows one row. */
    private SwipeRefreshMoreLayout waybillTab(String row) {
        // The count call gets a bare success. The list call gets one page of two (nowPage 1,
        // totalPage 2), so the list reports more to load.
        answers.put("orderDisplay/queryShipOrderDisplayListCount", result(""));
        // row is inserted raw as the only element of rootArray, so it must be a single JSON
        // object.
        answers.put("orderDisplay/queryShipOrderDisplayList", result("\"nowPage\":1,\"totalPage\":2,\"rootArray\":[" + row + "]"));
        // A plain FragmentActivity is enough as the tab's host. The fragment comes from the
        // component call, not from the home screen.
        androidx.fragment.app.FragmentActivity home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // The component call returns the fragment under the data key "key"; event "{}" is passed
        // as the tab's only parameter.
        androidx.fragment.app.Fragment tab = com.billy.cc.core.component.CC.obtainBuilder("ComponentWaybill")
                .setActionName("WaybillMainListFragment").addParam("event", "{}").build().call().getDataItem("key");
        // commitNow attaches the fragment synchronously, so requireView() below already has a view
        // to search.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "waybillFragment").commitNow();

        SwipeRefreshMoreLayout[] list = {null};
        // Both the list and its single row must be present. Either alone can be true while the
        // answer is still in flight.
        waitFor(() -> (list[0] = find(tab.requireView(), SwipeRefreshMoreLayout.class)) != null
                && rows(list[0]).size() == 1);
        assertEquals(requests.toString(), 1, rows(list[0]).size());
        // Moves the clock two seconds on, past the time the screens wait between taps, so the
        // caller's first tap is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return list[0];
    }

    @Test
    public void waybillTabListsByStatusAndOpensDetail() {
        // hasMore follows from totalPage 2 against nowPage 1 in the answer waybillTab gives.
        SwipeRefreshMoreLayout list = waybillTab("{\"orderId\":\"O1001\",\"orderQueryType\":\"1\",\"despatchWharf\":\"南京港\",\"deliverWharf\":\"武汉港\",\"hugeFlag\":\"0\"}");
        assertTrue(list.hasMore());

        androidx.recyclerview.widget.RecyclerView rows = list.getRecyclerView();
        // Tapping the row itself, not a button inside it, opens the common detail screen for the
        // order.
        tap(rows, rows.getChildAt(0));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals("com.zalravo.shipping.waybill.module.detail.WaybillDetailCommActivity", detail.getComponent().getClassName());
    }

    @Test
    public void confirmDeliveryAsksForTheContractFirst() {
        // A non-success code carries the message and the signUrl in data; the screen is expected
        // to show the message and then open that URL.
        answers.put("contract/checkSignContractState", "{\"code\":\"SCM0000013\",\"msg\":\"请先签署合同\",\"data\":{\"resultCode\":\"SCM0000013\","
                + "\"resultMsg\":\"请先签署合同\",\"signUrl\":\"http://localhost/sign\"}}");
        // The row data carries buttonDto.deliverGoods, the flag for the confirm-delivery button
        // this test taps in the row.
        SwipeRefreshMoreLayout list = waybillTab("{\"orderId\":\"O1001\",\"detailId\":\"D1\",\"orderQueryType\":\"1\",\"buttonDto\":{\"deliverGoods\":true}}");
        androidx.recyclerview.widget.RecyclerView rows = list.getRecyclerView();
        tap(rows, rows.getChildAt(0).findViewById(R.id.btn_que_ren_fa_huo));
        waitFor(() -> String.valueOf(dialogText()).contains("请先签署合同"));
        assertTrue(requests.toString(), String.valueOf(dialogText()).contains("请先签署合同"));

        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent sign = nextStarted();
        assertEquals("com.zalravo.shipping.waybill.module.list.ui.WaybillContractWebActivity", sign.getComponent().getClassName());
        assertTrue(sign.getExtras().toString().contains("http://localhost/sign"));
        assertTrue(asked("checkSignContractState"));
    }

    /** The search is reached from the waybill tab's 全部 (all) list, which lists the waybills too. */
    @Test
    public void searchWaybillsByOrderNumber() {
        // The root view holds the whole tab, including the 全部 list and the search entry, not only
        // the list waybillTab returns.
        View tab = waybillTab("{\"orderId\":\"O1001\",\"orderQueryType\":\"1\"}").getRootView();
        // The 全部 list calls the same list path, so the answer set up by waybillTab serves it too;
        // the wait below needs its single row.
        tab.findViewById(R.id.btn_all).performClick();
        SwipeRefreshMoreLayout[] all = {null};
        waitFor(() -> (all[0] = find(tab.findViewById(R.id.fragment_list_all), SwipeRefreshMoreLayout.class)) != null
                && rows(all[0]).size() == 1);
        assertEquals(requests.toString(), 1, rows(all[0]).size());
        tab.findViewById(R.id.view_search).performClick();
        Activity form = open(com.zalravo.shipping.waybill.module.list.ui.WaybillListSearchActivity.class, nextStarted());
        // An empty form is refused with a toast before any request is made.
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入运单信息", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_search_orderId)).setText("O1001");
        form.findViewById(R.id.btn_commit).performClick();
        // started(form) is used rather than nextStarted because the result screen is started from
        // the search form.
        Activity results = open(com.zalravo.shipping.waybill.module.list.ui.WaybillListSearchResultActivity.class, started(form));
        SwipeRefreshMoreLayout list = results.findViewById(R.id.refresh_waybill_list_search_result);
        waitFor(() -> rows(list).size() == 1);
        assertEquals(requests.toString(), 1, rows(list).size());
        // The order number typed in the form must reach the list request's body as orderId.
        assertTrue(requests.toString(), sent("queryShipOrderDisplayList").contains("\"orderId\":\"O1001\""));
    }

    @Test
    public void detailPageShowsStatusNodesOnItsScriptCall() throws Exception {
        // Order O1001 with "0" as the second argument, as the status detail screen is opened in
        // this test.
        Intent intent = captured(host -> com.zalravo.shipping.waybill.module.detail.WaybillDetailCommActivity.Companion.start(host, "O1001", "0"));
        Activity detail = open(com.zalravo.shipping.waybill.module.detail.WaybillDetailCommActivity.class, intent);
        Object bridge = pageBridge(detail.getWindow().getDecorView());
        // The page script's viewOrderNodes call is made directly on the bridge object, as the page
        // would make it, without loading the page.
        bridge.getClass().getMethod("viewOrderNodes").invoke(bridge);
        Intent nodes = started(detail);
        assertEquals(WaybillDetailStatusActivity.class.getName(), nodes.getComponent().getClassName());
    }

    @Test
    public void confirmUnloadingWithTheReceipt() {
        // The detail answer fills the weight field with 498 and supplies one receipt image, which
        // must come back in the confirm request.
        answers.put("queryConfirmReceiveGoodsDetail", result("\"orderId\":\"O1001\",\"detailId\":\"D1\",\"receiveWeight\":\"498\","
                + "\"receiptFileArrayList\":[{\"picUrl\":\"r.jpg\",\"picOrgUrl\":\"r0.jpg\"}]"));
        answers.put("confirmReceiveGoods", result(""));
        Intent intent = captured(host -> com.zalravo.shipping.waybill.module.unload.WaybillUnloadActivity.Companion.start(0, host, "O1001"));
        Activity screen = open(com.zalravo.shipping.waybill.module.unload.WaybillUnloadActivity.class, intent);
        EditText weight = screen.findViewById(R.id.et_real_unload_value);
        // The field is checked only once the detail answer has arrived; until then it holds no
        // weight.
        waitFor(() -> "498".equals(weight.getText().toString()));
        assertEquals(dialogText() + requests, "498", weight.getText().toString());
        // The tonnage typed key by key as a keyboard sends it: the letter key adds nothing.
        weight.setText("");
        weight.requestFocus();
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_8,
                KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_A}) {
            // Key events go through the activity, so they reach the focused field through the same
            // path a hardware keyboard uses.
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // The six digit and point keys give 1948.6; the letter key is the one dropped.
        assertEquals("1948.6", weight.getText().toString());

        screen.findViewById(R.id.btn_commit).performClick();
        // Submitting the typed weight leads to the unload success screen. The body must hold both
        // the receipt from the detail and the new weight as a string.
        Intent done = started(screen);
        assertEquals("com.zalravo.shipping.waybill.module.unload.WaybillUnloadSuccessActivity", done.getComponent().getClassName());
        String sent = sent("confirmReceiveGoods");
        assertTrue(sent, sent.contains("r.jpg") && sent.contains("\"receiveWeight\":\"1948.6\""));
    }

    @Test
    public void unloadDoneShowsRecommendedCargoAndLeadsToRating() {
        // One recommended order, O2002, different from O1001 being unloaded, so the extras checked
        // below show which order each tap passes on.
        answers.put("shipRunline/queryShipRunLineRecommend", result("\"rootArray\":[{\"orderId\":\"O2002\",\"despatchWharf\":\"芜湖港\",\"deliverWharf\":\"上海港\",\"allCargoName\":\"黄沙\"}]"));
        Intent intent = captured(host -> com.zalravo.shipping.waybill.module.unload.WaybillUnloadSuccessActivity.Companion.start(host, "O1001"));
        Activity done = open(com.zalravo.shipping.waybill.module.unload.WaybillUnloadSuccessActivity.class, intent);
        com.zalravo.shipping.waybill.views.RecommendCargoView[] cargo = {null};
        // The recommend view appears only after the answer arrives, so the wait is on the view's
        // presence.
        waitFor(() -> (cargo[0] = find(done.getWindow().getDecorView(), com.zalravo.shipping.waybill.views.RecommendCargoView.class)) != null);
        assertNotNull(requests.toString(), cargo[0]);
        // The remark line shows the cargo name from the answer's allCargoName field.
        assertEquals("黄沙", ((android.widget.TextView) cargo[0].findViewById(R.id.tv_cargo_remark)).getText().toString());

        // Tapping the cargo card opens the pushed-order detail for O2002, the recommended order.
        cargo[0].performClick();
        Intent detail = started(done);
        assertEquals(WaybillDetailPushActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getExtras().toString().contains("O2002"));
        // The OK button opens rating for O1001, the order just unloaded, not the recommended one.
        done.findViewById(R.id.btn_ok).performClick();
        Intent rate = started(done);
        assertEquals("com.zalravo.shipping.waybill.module.evaluate.EvaluateActivityV1", rate.getComponent().getClassName());
        assertTrue(rate.getExtras().toString().contains("O1001"));
    }

    @Test
    public void pushedOrderGrabOrderOpensPicking() {
        // The certificate check must answer success for grabOrder to go on to the pick screen.
        answers.put("clinch/queryExpiredCertificateForCarrierDelist", result(""));
        // The tab's pushed row shows the share already taken and opens the pushed order.
        SwipeRefreshMoreLayout list = waybillTab("{\"orderId\":\"O1001\",\"orderQueryType\":\"2\",\"hugeFlag\":\"1\","
                + "\"weight\":\"3000\",\"remainWeight\":\"1800\",\"cargoCategory\":\"1\"}");
        View row = list.getRecyclerView().getChildAt(0);
        // Taken share = (weight − remainWeight) / weight = (3000 − 1800) / 3000 = 40%, shown with
        // the remaining 1800 tonnes after it.
        assertEquals("已抢40%  还剩1800吨", ((android.widget.TextView) row.findViewById(R.id.tv_batch_count)).getText().toString());
        tap(list.getRecyclerView(), row);
        WaybillDetailPushActivity detail = open(WaybillDetailPushActivity.class, nextStarted());

        // The H5 page calls grabOrder with the order.
        new JsUserInfoInterface(detail).grabOrder("{\"orderId\":\"O1001\",\"hugeFlag\":\"0\",\"weight\":\"500\"}");

        Intent pick = started(detail);
        assertEquals(WaybillPickActivity.class.getName(), pick.getComponent().getClassName());
        // Confirms the certificate check was asked for on the way to the pick screen.
        assertTrue(asked("queryExpiredCertificateForCarrierDelist"));
    }

    @Test
    public void pickAnOrderWithShipAndSettlement() {
        // payType "1" is what the pick screen shows as 手动结算. The wait below keys on that label,
        // not only on the request.
        answers.put("orderDisplay/queryShipOrderDetailAndLastPayType", result("\"delistBriefDetail\":{\"orderId\":\"O1001\",\"payType\":\"1\",\"weight\":\"500\",\"money\":\"30\",\"freightType\":\"1\","
                + "\"despatchWharf\":\"南京港\",\"deliverWharf\":\"武汉港\",\"allCargoName\":\"煤炭\",\"keywordShowFlag\":\"0\"}"));
        // The transit, delist and bond checks each answer success, so the pick runs through to
        // delistShipOrder.
        answers.put("clinch/checkShipInTransitOrder", result("\"checkShipInTransitOrderFlag\":\"0\""));
        answers.put("clinch/checkShipDelistOrder", result("\"checkType\":\"\""));
        answers.put("clinch/queryClinchBondMoney", result("\"consignorFreeCarrierMoneyFlag\":\"1\""));
        answers.put("clinch/delistShipOrder", result(""));
        EWaybill waybill = new EWaybill();
        waybill.setOrderId("O1001");
        waybill.setHugeFlag("0");
        Intent intent = captured(host -> WaybillPickActivity.Companion.start(host, waybill));
        WaybillPickActivity screen = open(WaybillPickActivity.class, intent);
        waitFor(() -> asked("queryShipOrderDetailAndLastPayType"));
        waitFor(() -> "手动结算".equals(((InputViewClick) screen.findViewById(R.id.input_choose_pay_way)).getContent()));

        // The ship comes back from the ship chooser.
        ((InputViewClick) screen.findViewById(R.id.input_choose_ship)).performClick();
        // The chooser's intent is taken and answered in place with RESULT_OK. The chosen ship is
        // passed back as JSON in extra_choose_data.
        Intent choose = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("extra_choose_data", "{\"shippingId\":\"S7\",\"shippingNm\":\"长江一号\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.btn_pick).performClick();
        Intent done = started(screen);
        assertEquals(WaybillPickSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The ship id chosen through the result, S7, must appear in the delist request.
        String delist = sent("delistShipOrder");
        assertTrue(delist, delist.contains("S7"));
    }

    /** 30 × 500 less the difference 50 and the manage money 0.2 × 500: both show in the deduction line. */
    /** A shipowner is handed back only once its own certificate check has passed. */
    @Test
    public void shipownerTappedBeforeTheLastCheckAnsweredWaitsForItsOwnCheck() throws Exception {
        // Two shipowners on one page, so each row can be tapped without loading more.
        answers.put("unitShip/shipOwnerList", result("\"nowPage\":1,\"totalPage\":1,\"rootArray\":["
                + "{\"shipOwnerId\":\"C1\",\"userName\":\"王船东\",\"mobile\":\"13800000011\"},{\"shipOwnerId\":\"C2\",\"userName\":\"李船东\",\"mobile\":\"13800000012\"}]"));
        answers.put("clinch/queryExpiredCertificateForCarrierDelist", result(""));
        Activity screen = open(com.zalravo.shipping.waybill.module.pick.WaybillChooseShipownerActivity.class,
                captured(host -> com.zalravo.shipping.waybill.module.pick.WaybillChooseShipownerActivity.start(host, 7, "O1001")));
        SwipeRefreshMoreLayout list = screen.findViewById(R.id.swipe_refresh_more_layout);
        waitFor(() -> rows(list).size() == 2);
        androidx.recyclerview.widget.RecyclerView rows = list.getRecyclerView();

        // The first shipowner's check passes; its answer waits on the main thread while the second is tapped.
        rows.getChildAt(0).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!asked("queryExpiredCertificateForCarrierDelist") && System.currentTimeMillis() < end) Thread.sleep(20);
        // Gives the dispatcher time to build the success response before the answer is replaced
        // below. The request is logged before the dispatcher looks up its answer.
        Thread.sleep(300);
        // From here the certificate check fails, so only the second shipowner's own check meets
        // the failure.
        answers.put("clinch/queryExpiredCertificateForCarrierDelist", "{\"code\":\"SCM0000099\",\"msg\":\"船东证件未通过\",\"data\":{\"resultCode\":\"SCM0000099\",\"resultMsg\":\"船东证件未通过\"}}");
        rows.getChildAt(1).performClick();
        waitFor(() -> String.valueOf(dialogText()).contains("船东证件未通过"));
        // A screen that had handed back the first shipowner would be finishing. The message shows
        // the result intent it set.
        assertTrue("returned " + shadowOf(screen).getResultIntent(), !screen.isFinishing());
        assertTrue(requests.toString(), String.valueOf(dialogText()).contains("船东证件未通过"));
    }

    @Test
    public void pickEstimateNamesTheManageMoneyItDeducts() {
        // keywordShowFlag "1" is the case in which the deduction line is expected to show.
        answers.put("orderDisplay/queryShipOrderDetailAndLastPayType", result("\"delistBriefDetail\":{\"orderId\":\"O1001\",\"payType\":\"1\",\"weight\":\"500\",\"money\":\"30\",\"freightType\":\"1\","
                + "\"despatchWharf\":\"南京港\",\"deliverWharf\":\"武汉港\",\"allCargoName\":\"煤炭\",\"keywordShowFlag\":\"1\"}"));
        // The freight difference of 50 comes from the delist-money call.
        answers.put("shipOrder/queryShipOrderDelistMoney", result("\"transportMoneyDifference\":\"50\""));
        EWaybill waybill = new EWaybill();
        waybill.setOrderId("O1001");
        waybill.setHugeFlag("0");
        // A manage money of 0.2 per tonne, so the deduction for 500 tonnes is 100.
        waybill.setBigCarrierManageMoney("0.2");
        WaybillPickActivity screen = open(WaybillPickActivity.class, captured(host -> WaybillPickActivity.Companion.start(host, waybill)));
        android.widget.TextView diff = screen.findViewById(R.id.tv_freight_diff);
        waitFor(() -> diff.isShown());
        // 30 × 500 = 15000; less the difference 50 and the manage money 0.2 × 500 = 100, that
        // gives 14850.00.
        assertEquals("¥ 14850.00", ((android.widget.TextView) screen.findViewById(R.id.tv_freight_estimate)).getText().toString());
        // The deduction line names the sum 50 + 100 = 150.00.
        assertEquals("已扣除运费差价（运营成本）150.00元", diff.getText().toString());
    }

    @Test
    public void riskyShipTurnsAutomaticSettlementToManualWithANotice() {
        // payType "3" shows as 自动结算; the answer also carries bank name and number.
        answers.put("orderDisplay/queryShipOrderDetailAndLastPayType", result("\"delistBriefDetail\":{\"orderId\":\"O1001\",\"payType\":\"3\",\"weight\":\"500\",\"money\":\"30\",\"freightType\":\"1\","
                + "\"bankName\":\"工商银行\",\"bankNo\":\"62220012345678\",\"despatchWharf\":\"南京港\",\"deliverWharf\":\"武汉港\",\"allCargoName\":\"煤炭\",\"keywordShowFlag\":\"0\"}"));
        EWaybill waybill = new EWaybill();
        waybill.setOrderId("O1001");
        waybill.setHugeFlag("0");
        WaybillPickActivity screen = open(WaybillPickActivity.class, captured(host -> WaybillPickActivity.Companion.start(host, waybill)));
        InputViewClick payWay = screen.findViewById(R.id.input_choose_pay_way);
        // The pay way starts as 自动结算 from the detail before any ship is chosen.
        waitFor(() -> "自动结算".equals(payWay.getContent()));
        assertEquals(requests.toString(), "自动结算", payWay.getContent());

        ((InputViewClick) screen.findViewById(R.id.input_choose_ship)).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_choose_data", "{\"shippingId\":\"S7\",\"shippingNm\":\"长江一号\",\"riskAudit\":\"1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手动结算", payWay.getContent());
        // Checked among all shown dialogs, since other dialogs may be shown at the same time.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> String.valueOf(dialogText(d)).contains("不支持自动结算")));
    }

    @Test
    public void hugePickWithoutRemainingWeightGoesOnToTheChecks() {
        // Only the transit check is answered. checkShipDelistOrder gets the 404, and the test
        // needs only its request body.
        answers.put("clinch/checkShipInTransitOrder", result("\"checkShipInTransitOrderFlag\":\"0\""));
        EWaybill waybill = new EWaybill();
        waybill.setOrderId("O1001");
        // A huge order with no remainWeight set; the typed weight must still reach the checks.
        waybill.setHugeFlag("1");
        WaybillPickActivity screen = open(WaybillPickActivity.class, captured(host -> WaybillPickActivity.Companion.start(host, waybill)));
        ((InputViewEdit) screen.findViewById(R.id.input_expect_weight)).getEditText().setText("100");
        ((InputViewClick) screen.findViewById(R.id.input_choose_ship)).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_choose_data", "{\"shippingId\":\"S7\",\"shippingNm\":\"长江一号\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.btn_pick).performClick();
        waitFor(() -> asked("checkShipDelistOrder"));
        String check = sent("checkShipDelistOrder");
        // The typed 100 tonnes must be sent as the weight string in the delist check.
        assertTrue(requests.toString(), check.contains("\"weight\":\"100\""));
    }

    @Test
    public void companyAssignsAShipownerAfterTheEarnestCheck() {
        answers.put("orderDisplay/queryShipOrderDetailAndLastPayType", result("\"delistBriefDetail\":{\"orderId\":\"O1001\",\"payType\":\"1\",\"weight\":\"500\",\"money\":\"30\",\"freightType\":\"1\","
                + "\"despatchWharf\":\"南京港\",\"deliverWharf\":\"武汉港\",\"allCargoName\":\"煤炭\",\"keywordShowFlag\":\"0\"}"));
        // moneyEnoughFlag "1" with earnestMoney 500 is expected to bring up the freeze
        // confirmation naming 500.
        answers.put("clinch/queryEarnestMoneyAndBondMoney", result("\"moneyEnoughFlag\":\"1\",\"earnestMoney\":\"500\""));
        // The delist fails with its own message, which the fail screen is expected to carry.
        answers.put("clinch/delistShipOrder", "{\"code\":\"SCM0000099\",\"msg\":\"运单已被摘走\",\"data\":{\"resultCode\":\"SCM0000099\",\"resultMsg\":\"运单已被摘走\"}}");
        EWaybill waybill = new EWaybill();
        waybill.setOrderId("O1001");
        waybill.setHugeFlag("0");
        Intent intent = captured(host -> com.zalravo.shipping.waybill.module.pick.WaybillPickCompanyActivity.Companion.start(host, waybill, true));
        Activity screen = open(com.zalravo.shipping.waybill.module.pick.WaybillPickCompanyActivity.class, intent);
        waitFor(() -> asked("queryShipOrderDetailAndLastPayType"));

        screen.findViewById(R.id.input_choose_shipowner).performClick();
        com.zalravo.shipping.waybill.module.pick.model.EShipowner owner = new com.zalravo.shipping.waybill.module.pick.model.EShipowner();
        owner.setShipOwnerId("C9");
        owner.setUserName("王船东");
        // The shipowner comes back as the EShipowner object under the extra "Shipowner", not as
        // JSON.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("Shipowner", owner));
        screen.findViewById(R.id.input_choose_ship).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_choose_data", "{\"shippingId\":\"S7\",\"shippingNm\":\"长江一号\"}"));
        // Two seconds pass so the commit tap is not inside the screens' interval between taps.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        screen.findViewById(R.id.btn_commit).performClick();
        // The screen's own checks fail here with dialogs of their own whenever their answers come: find this one among them.
        android.app.Dialog[] ask = {null};
        // Searched among all shown dialogs by the 500 from earnestMoney, since other checks'
        // dialogs may also be showing.
        waitFor(() -> (ask[0] = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> String.valueOf(dialogText(d)).contains("冻结500元诚意金")).findFirst().orElse(null)) != null);
        ((androidx.appcompat.app.AlertDialog) ask[0]).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent fail = started(screen);
        assertEquals("com.zalravo.shipping.waybill.module.pick.WaybillPickFailActivity", fail.getComponent().getClassName());
        // The failure message from the delist answer must be passed on to the fail screen.
        assertTrue(fail.getExtras().toString().contains("运单已被摘走"));
        String delist = sent("delistShipOrder");
        // The delist request must carry both the ship S7 and the shipowner C9 chosen through the
        // results.
        assertTrue(delist, delist.contains("S7") && delist.contains("C9"));
    }

    @Test
    public void companyBatchWeightOfALoneDecimalPointAsksForATonnage() {
        EWaybill waybill = new EWaybill();
        waybill.setOrderId("O1001");
        waybill.setHugeFlag("1");
        // With 800 tonnes remaining, the refusal below comes from the lone point, not from an
        // excess weight.
        waybill.setRemainWeight("800");
        Intent intent = captured(host -> com.zalravo.shipping.waybill.module.pick.WaybillPickCompanyActivity.Companion.start(host, waybill, true));
        Activity screen = open(com.zalravo.shipping.waybill.module.pick.WaybillPickCompanyActivity.class, intent);
        EditText weight = ((InputViewEdit) screen.findViewById(R.id.input_expect_weight)).getEditText();
        weight.requestFocus();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PERIOD));
        // The field accepts a lone point on its own.
        assertEquals(".", weight.getText().toString());
        screen.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A lone point on commit counts as zero tonnes and is refused with a dialog.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> String.valueOf(dialogText(d)).contains("吨位不能为0")));
    }

    @Test
    public void companyBatchWeightTakesADigitBeforeThePointWhenTheDecimalsAreFull() {
        EWaybill waybill = new EWaybill();
        waybill.setOrderId("O1001");
        waybill.setHugeFlag("1");
        Intent intent = captured(host -> com.zalravo.shipping.waybill.module.pick.WaybillPickCompanyActivity.Companion.start(host, waybill, true));
        Activity screen = open(com.zalravo.shipping.waybill.module.pick.WaybillPickCompanyActivity.class, intent);
        EditText weight = ((InputViewEdit) screen.findViewById(R.id.input_expect_weight)).getEditText();
        weight.requestFocus();
        // Three decimals are already present, and the cursor is placed before the first digit.
        weight.setText("1.255");
        weight.setSelection(0);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_2));
        // The digit goes in before the point; a full set of decimals does not block it.
        assertEquals("21.255", weight.getText().toString());
    }

    @Test
    public void paymentApplicationsAreMergedIntoThePick() {
        answers.put("clinch/queryPayMoneyApplyList", result("\"nowPage\":1,\"totalPage\":1,\"rootArray\":["
                + "{\"payNodeType\":\"1\",\"payNodeTypeName\":\"船舶订金\"},{\"payNodeType\":\"2\",\"payNodeTypeName\":\"启航费\"}]"));
        // Order O1001, ship S7, "0" and 69, as passed to the merge screen's start call.
        Intent intent = captured(host -> com.zalravo.shipping.waybill.module.operate.MergePayMoneyApplyListActivity.start(host, "O1001", "S7", "0", 69));
        Activity screen = open(com.zalravo.shipping.waybill.module.operate.MergePayMoneyApplyListActivity.class, intent);
        SwipeRefreshMoreLayout list = find(screen.getWindow().getDecorView(), SwipeRefreshMoreLayout.class);
        waitFor(() -> rows(list).size() == 2);
        // The ship id from the start call must reach the list request as shipId.
        assertTrue(requests.toString(), sent("queryPayMoneyApplyList").contains("\"shipId\":\"S7\""));

        androidx.recyclerview.widget.RecyclerView rows = list.getRecyclerView();
        tap(rows, rows.getChildAt(0));
        // One second between taps, so the second tap is not within the screens' interval between
        // taps.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(rows, rows.getChildAt(1));
        screen.findViewById(R.id.btn_commit).performClick();
        assertTrue(screen.isFinishing());
        // obtain reads the chosen payNodeType values back from the result intent; here they are 1
        // then 2, in tap order.
        assertEquals(java.util.Arrays.asList("1", "2"),
                com.zalravo.shipping.waybill.module.operate.MergePayMoneyApplyListActivity.obtain(shadowOf(screen).getResultIntent()));
    }

    @Test
    public void mergeCommitWithNothingChosenAsksToChoose() {
        // A single row that is never tapped, so the commit has nothing chosen.
        answers.put("clinch/queryPayMoneyApplyList", result("\"nowPage\":1,\"totalPage\":1,\"rootArray\":[{\"payNodeType\":\"1\",\"payNodeTypeName\":\"船舶订金\"}]"));
        Activity screen = open(com.zalravo.shipping.waybill.module.operate.MergePayMoneyApplyListActivity.class,
                captured(host -> com.zalravo.shipping.waybill.module.operate.MergePayMoneyApplyListActivity.start(host, "O1001", "S7", "0", 69)));
        SwipeRefreshMoreLayout list = find(screen.getWindow().getDecorView(), SwipeRefreshMoreLayout.class);
        waitFor(() -> rows(list).size() == 1);
        screen.findViewById(R.id.btn_commit).performClick();
        // The empty choice is refused with a toast, and the screen stays open.
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void statusNodesAreListed() {
        // Two status nodes, each with step number, name and time; the list must show both.
        answers.put("orderDisplay/queryOrderStateByOrderId", result("\"rootArray\":["
                + "{\"orderStep\":\"1\",\"orderStepName\":\"已摘单\",\"orderStepTime\":\"2026-12-01 08:00\"},"
                + "{\"orderStep\":\"2\",\"orderStepName\":\"已发货\",\"orderStepTime\":\"2026-12-02 09:00\"}]"));
        Intent intent = captured(host -> WaybillDetailStatusActivity.Companion.start(host, "O1001"));
        WaybillDetailStatusActivity screen = open(WaybillDetailStatusActivity.class, intent);

        SwipeRefreshMoreLayout list = screen.findViewById(R.id.refresh_waybill_detail_status);
        waitFor(() -> rows(list).size() == 2);
        assertEquals(requests.toString(), 2, rows(list).size());
    }

    @Test
    public void payRecordsOfAWaybill() {
        // A single record, so the list must show one row.
        answers.put("payApply/carrierPayApplyRecordList", result("\"rootArray\":["
                + "{\"payNodeType\":\"1\",\"payNodeTypeName\":\"启航费\",\"payApplyMoney\":\"1000\",\"payApplyState\":\"1\",\"payApplyStateName\":\"已打款\"}]"));
        Intent intent = captured(host -> WaybillPayRecordActivity.start(host, "O1001", "D1"));
        WaybillPayRecordActivity screen = open(WaybillPayRecordActivity.class, intent);

        SwipeRefreshMoreLayout list = screen.findViewById(R.id.refresh_pay_record);
        waitFor(() -> rows(list).size() == 1);
        assertEquals(1, rows(list).size());
        assertTrue(requests.toString(), asked("carrierPayApplyRecordList"));
    }

    @Test
    public void payRecordsEmptyShowTheEmptyView() {
        // An empty rootArray must bring up the list's empty view.
        answers.put("payApply/carrierPayApplyRecordList", result("\"rootArray\":[]"));
        WaybillPayRecordActivity screen = open(WaybillPayRecordActivity.class, captured(host -> WaybillPayRecordActivity.start(host, "O1001", "D1")));
        waitFor(() -> ((SwipeRefreshMoreLayout) screen.findViewById(R.id.refresh_pay_record)).isEmptyShown()); // the answer, not the request
        StringBuilder shown = new StringBuilder();
        texts(screen.findViewById(R.id.refresh_pay_record), shown);
        // The empty view's text is gathered from the list's whole view tree.
        assertTrue(shown.toString(), shown.toString().contains("暂无数据"));
    }

    @Test
    public void withdrawAnApplication() {
        // The application detail carries payApplyId P9, which the cancel request must repeat.
        answers.put("payApply/queryCarrierBackApplyMoneyDetail", result("\"rootArray\":["
                + "{\"orderId\":\"O1001\",\"payApplyId\":\"P9\",\"payNodeTypeName\":\"启航费\"}]"));
        answers.put("payApply/carrierCancelPayMoney", result(""));
        EWaybill waybill = new EWaybill();
        waybill.setOrderId("O1001");
        Intent intent = captured(host -> WaybillWithdrawActivity.Companion.start(host, waybill));
        WaybillWithdrawActivity screen = open(WaybillWithdrawActivity.class, intent);
        // Commit is tried only after the adapter holds the application from the answer.
        waitFor(() -> screen.getAdapter().getData().size() == 1);

        // No reason yet: refused.
        screen.findViewById(R.id.btn_commit).performClick();
        // Without a reason the screen refuses with a toast and sends nothing.
        assertEquals("请输入撤回原因", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_remark)).setText("金额填错");
        screen.findViewById(R.id.btn_commit).performClick();
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertTrue(requests.toString(), asked("carrierCancelPayMoney"));
        String cancel = sent("carrierCancelPayMoney");
        // The cancel request must carry both the application id and the reason typed into the
        // remark field.
        assertTrue(cancel, cancel.contains("P9") && cancel.contains("金额填错"));
    }

    @Test
    public void backOrderConfirmation() {
        // The confirm info gives delivered 500 and received 498 tonnes. The commit button is
        // expected to be enabled once it arrives.
        answers.put("carrierBackOrder/backOrderReconsiderConfirmInfoByCarrier", result("\"orderId\":\"O1001\",\"detailId\":\"D1\","
                + "\"deliverWeight\":\"500\",\"receiveWeight\":\"498\",\"taxPayMoney\":\"2000\",\"otherMoneyFlag\":\"0\",\"cargoList\":[\"煤炭 500吨\"]"));
        answers.put("carrierBackOrder/backOrderReconsiderConfirmByCarrier", result(""));
        Intent intent = captured(host -> WaybillBackOrderActivity.start(host, "O1001", "D1"));
        WaybillBackOrderActivity screen = open(WaybillBackOrderActivity.class, intent);
        View commit = screen.findViewById(R.id.btn_commit);
        waitFor(commit::isEnabled);
        assertTrue(commit.isEnabled());

        commit.performClick();
        waitFor(screen::isFinishing);
        // Confirming shows the success toast, and the screen finishes.
        assertEquals(requests.toString(), "确认回单议价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deliveryAdjustmentWithDocuments() {
        // The delivery detail already holds one document, a.jpg, which must come back in the
        // update request.
        answers.put("transportDeliver/queryConfirmDeliverGoodsDetail", result("\"orderId\":\"O1001\",\"deliverAddress\":\"南京港\","
                + "\"cargoList\":[{\"cargoName\":\"煤炭\",\"deliverWeight\":\"500\"}],"
                + "\"deliverFileArrayList\":[{\"picUrl\":\"a.jpg\",\"picOrgUrl\":\"a0.jpg\"}]"));
        answers.put("transportDeliver/checkConfirmDeliverGoods", result(""));
        answers.put("checkDeliverWeight", result(""));
        answers.put("transportDeliver/updateConfirmDeliverGoods", result(""));
        // Mode 1 opens the screen for an adjustment, which is sent to updateConfirmDeliverGoods.
        // The camera test uses mode 0, which sends to confirmDeliverGoods.
        Intent intent = captured(host -> WaybillShipmentActivity.start(1, host, "O1001", "D1"));
        WaybillShipmentActivity screen = open(WaybillShipmentActivity.class, intent);
        View commit = screen.findViewById(R.id.btn_commit);
        waitFor(commit::isEnabled);
        // The message adds the dialog text and the request log, to show why the commit stayed
        // disabled.
        assertTrue(dialogText() + requests, commit.isEnabled());

        commit.performClick();
        Intent done = started(screen);
        assertEquals(WaybillDeliverSuccessActivity.class.getName(), done.getComponent().getClassName());
        String sent = sent("updateConfirmDeliverGoods");
        assertTrue(sent, sent.contains("a.jpg"));
    }

    /** 拍照: the camera's photo goes through the watermark screen; the watermarked file is uploaded and sent. */
    @Test
    public void deliveryWithACameraPhotoSendsTheWatermarkedFile() throws Exception {
        answers.put("transportDeliver/queryConfirmDeliverGoodsDetail", result("\"orderId\":\"O1001\",\"deliverAddress\":\"南京港\","
                + "\"cargoList\":[{\"cargoName\":\"煤炭\",\"deliverWeight\":\"500\"}]"));
        answers.put("transportDeliver/checkConfirmDeliverGoods", result(""));
        answers.put("checkDeliverWeight", result(""));
        answers.put("transportDeliver/confirmDeliverGoods", result(""));
        // The upload answer names the stored file, and that name, not the local path, must reach
        // the confirm request.
        answers.put("file/upload", result("\"filePath\":\"deliver/w1.jpg\""));
        // The image read permission is granted up front, so the picker goes straight to the camera
        // choice.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // A device always has a primary storage volume; the test sandbox needs one named.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        WaybillShipmentActivity screen = open(WaybillShipmentActivity.class, captured(host -> WaybillShipmentActivity.start(0, host, "O1001", "D1")));
        View commit = screen.findViewById(R.id.btn_commit);
        waitFor(commit::isEnabled);
        com.zalravo.comm.utils.imageselector.ImageSelectProgressView grid = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_file).requireView().findViewById(R.id.bill_image_select_view);
        // The first cell of the image grid opens the popup that offers taking a photo.
        grid.getChildAt(0).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_take).performClick();

        // The picker's camera screen hands back the photo it took.
        java.io.File photo = new java.io.File(app.getCacheDir(), "camera.jpg");
        // A real 30×40 JPEG is written to the cache, so the watermark screen has a decodable image
        // to draw on.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        media.setWidth(30);
        media.setHeight(40);
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // The camera goes through the picker's transparent screen, which is answered in place with
        // the photo.
        assertEquals(com.luck.picture.lib.basic.PictureSelectorTransparentActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK,
                com.luck.picture.lib.basic.PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        org.robolectric.shadows.ShadowActivity.IntentForResult water = shadowOf(screen).getNextStartedActivityForResult();
        // The photo is passed to the watermark screen before any upload.
        assertEquals(com.zalravo.shipping.waybill.module.widget.ZczyWaterActivity.class.getName(), water.intent.getComponent().getClassName());
        Activity mark = open(com.zalravo.shipping.waybill.module.widget.ZczyWaterActivity.class, water.intent);
        mark.findViewById(R.id.iv_ok).performClick();
        waitFor(mark::isFinishing);
        Intent saved = shadowOf(mark).getResultIntent();
        String marked = saved.getStringExtra("imagePathWaterMask");
        // The watermark screen returns a new, non-empty file path under imagePathWaterMask.
        assertTrue(marked, marked != null && new java.io.File(marked).length() > 0);

        shadowOf(screen).receiveResult(water.intent, Activity.RESULT_OK, saved);
        // The cell keyed by the watermarked file is done once that file's upload has answered.
        waitFor(() -> grid.getDataList().size() == 1);
        assertEquals(requests.toString(), 1, grid.getDataList().size());
        // The grid cell's tag must be the watermarked file's path, not the camera file's.
        assertEquals(marked, grid.getDataList().get(0).getTag());
        while (shadowOf(screen).getNextStartedActivity() != null) ; // the camera and watermark screens, answered above
        commit.performClick();
        assertEquals(WaybillDeliverSuccessActivity.class.getName(), started(screen).getComponent().getClassName());
        String sent = sent("transportDeliver/confirmDeliverGoods");
        assertTrue(sent, sent.contains("deliver/w1.jpg"));
    }

    @Test
    public void portSearchInsideARegionCoversAllItsPorts() {
        // One region, P1, with two ports. The popup's search is then exercised inside that region.
        answers.put("getPortInfoList", result("\"data\":[{\"id\":\"P1\",\"portName\":\"江苏\",\"dtoList\":["
                + "{\"id\":\"P11\",\"parentId\":\"P1\",\"portName\":\"南京港\"},{\"id\":\"P12\",\"parentId\":\"P1\",\"portName\":\"南通港\"}]}]"));
        Intent intent = captured(host -> com.zalravo.shipping.waybill.module.list.ui.WayBillDialogActivityV2.Companion.jumpPage(host, "O1001", "南京港3号码头"));
        Activity screen = open(com.zalravo.shipping.waybill.module.list.ui.WayBillDialogActivityV2.class, intent);
        screen.findViewById(R.id.inputView2).performClick();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        androidx.recyclerview.widget.RecyclerView grid = pop.findViewById(R.id.recycler_path_3);
        // Tapping the second entry of the third-level list picks the region whose ports are
        // searched.
        tap(grid, grid.getChildAt(1));
        EditText search = pop.findViewById(R.id.et_search);
        // Broadening the keyword searches the region again; clearing it shows the region's ports.
        search.setText("南京");
        search.setText("南");
        // Going from 南京 to the broader 南 gives three entries.
        assertEquals(3, grid.getAdapter().getItemCount());
        search.setText("");
        // An empty keyword gives the same three entries as the broad one.
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void changeTheUnloadAddress() {
        answers.put("change/manage/queryShipOrderIsHaveInsuredFlag", result(""));
        answers.put("change/manage/carrierChangeApply", result(""));
        Intent intent = captured(host -> com.zalravo.shipping.waybill.module.list.ui.WayBillDialogActivityV2.Companion.jumpPage(host, "O1001", "南京港3号码头"));
        androidx.fragment.app.FragmentActivity screen = open(com.zalravo.shipping.waybill.module.list.ui.WayBillDialogActivityV2.class, intent);

        // No reason yet: refused.
        screen.findViewById(R.id.tvCommit).performClick();
        // Committing without a reason is refused with a toast before any request.
        assertEquals("变更原因不能为空", ShadowToast.getTextOfLatestToast());

        ((InputViewEdit) screen.findViewById(R.id.inputView3)).setContent("武汉港5号码头");
        screen.findViewById(R.id.inputView4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reason menu is a dialog fragment found by its tag MenuDialog after the looper has
        // run.
        View menu = screen.getSupportFragmentManager().findFragmentByTag("MenuDialog").requireView();
        for (View row : menu.getTouchables()) {
            // The row whose text is 其他 is clicked; every touchable view in the menu is checked.
            if (row instanceof android.widget.TextView && "其他".contentEquals(((android.widget.TextView) row).getText())) row.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.noteTv)).setText("码头检修");
        screen.findViewById(R.id.tvCommit).performClick();

        waitFor(() -> asked("carrierChangeApply") && dialogText() != null);
        String apply = sent("carrierChangeApply");
        // The request must carry the new unload address and the reason joined to the note as
        // 其他-码头检修.
        assertTrue(apply, apply.contains("武汉港5号码头") && apply.contains("其他-码头检修"));
        // A dialog is expected to be shown after the change request; the message prints the
        // request log if it is missing.
        assertNotNull(requests.toString(), dialogText());
    }
}
