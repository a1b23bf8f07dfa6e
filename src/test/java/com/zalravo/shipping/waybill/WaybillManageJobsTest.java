/*
 * Drives the waybill management screens end to end under Robolectric, each against a local
 * MockWebServer. Each test fills the answers map with JSON bodies keyed by a path suffix. It then
 * opens a screen from the intent that the screen's own static start helper builds, taps its views,
 * and checks the recorded request bodies, toasts, dialogs and the next started intent. The
 * dispatcher runs on the server's threads and the test runs on the main thread, so the requests
 * list is the state they share. Answers arrive asynchronously, so the helpers poll and idle the
 * main looper through waitFor until a condition holds or ten seconds pass.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.lib.AppCacheManager;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.waybill.module.billManagement.BillManagementDetailActivity;
import com.zalravo.shipping.waybill.module.billManagement.BillManagementListActivity;
import com.zalravo.shipping.waybill.module.billManagement.BillSendActivity;
import com.zalravo.shipping.waybill.module.billManagement.BillSendApplyRecordActivity;
import com.zalravo.shipping.waybill.module.billManagement.SelectDateActivity;
import com.zalravo.shipping.waybill.module.changeManage.ChangeManageActivity;
import com.zalravo.shipping.waybill.module.changeWayBill.ChangeWaybillExamineActivity;
import com.zalravo.shipping.waybill.module.changeWayBill.SelectWayBillActivity;
import com.zalravo.shipping.waybill.module.detail.WaybillDetailCommActivity;
import com.zalravo.shipping.waybill.module.evaluate.EvaluateActivityV1;
import com.zalravo.shipping.waybill.module.exceptionHandle.ExceptionFeedbackActivity;
import com.zalravo.shipping.waybill.module.exceptionHandle.ExceptionHandleActivity;
import com.zalravo.shipping.waybill.module.exceptionHandle.PendingMattersActivity;
import com.zalravo.shipping.waybill.module.freightManage.FreightFeeApplyNormalActivity;
import com.zalravo.shipping.waybill.module.freightManage.FreightFeeConfirmActivity;
import com.zalravo.shipping.waybill.module.freightManage.model.FreightManageItem;
import com.zalravo.shipping.waybill.module.list.ui.WayBillBargainActivity;
import com.zalravo.shipping.waybill.module.list.ui.WayBillDemurrageTimeActivity;
import com.zalravo.shipping.waybill.module.list.widget.PeriodTimePickView;
import com.zalravo.shipping.waybill.module.freightManage.FreightManageActivity;
import com.zalravo.shipping.waybill.module.operate.WaybillAppleySelectListActivity;
import com.zalravo.shipping.waybill.module.unload.WaybillPayMoneyTailActivity;
import com.zalravo.shipping.waybill.module.violate.WaybillViolateAddActivity;
import com.zalravo.shipping.waybill.module.violate.WaybillViolateDetailActivity;
import com.zalravo.shipping.waybill.module.violate.WaybillViolateListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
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
 * The waybill management jobs (fees, freight, bills, changes, breaches, evaluation, exceptions),
 * each through its screen as the app opens it, against a backend that answers by request path.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillManageJobsTest {

    /**
     * JUnit 4 builds a new test instance for every test method, so each test gets its own server,
     * an empty answers map and an empty request log.
     */
    private final MockWebServer server = new MockWebServer();
    /** Answers by the end of the request path. */
    private final Map<String, String> answers = new HashMap<>();
    /** path + " " + body of each request, in order. */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Robolectric's application, kept for the cache setup and for reading the latest popup window
     * in the change acceptance test.
     */
    private Application app;

    /**
     * The dispatcher is installed and the server started before the base URL is published, so the
     * URL carries the bound port. The cache and the logged-in user are in place before any test
     * opens a screen.
     */
    @Before
    public void setUp() throws Exception {
        // Every request, matched or not, is logged before it is answered, so a test can assert on
        // what a screen sent even when the answer was a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The body is read once and stored after a single space.
                // asked("carrierPayApplyMoney ") with a trailing space therefore matches
                // "…/carrierPayApplyMoney {…}" but not "…/carrierPayApplyMoneyDetail {…}", because
                // "Detail" follows "Money" there, not a space.
                requests.add(path + " " + request.getBody().readUtf8());
                // HashMap order is unspecified, so a path that ends with two keys could get either
                // answer. The keys used here do not overlap that way: a path ending in
                // carrierPayApplyMoneyDetail does not end in carrierPayApplyMoney. Matching uses
                // endsWith, so a path with a query string appended would match no key.
                for (Map.Entry<String, String> e : answers.entrySet()) {
                    if (path.endsWith(e.getKey())) return new MockResponse().setBody(e.getValue());
                }
                // Unanswered paths get a 404 whose msg names the path. This is what the bill
                // list's confirmed-total request receives, and it is why that screen shows a
                // failure dialog during the confirmation test.
                return new MockResponse().setResponseCode(404).setBody("{\"msg\":\"no answer for " + path + "\"}");
            }
        });
        server.start();
        // The base URL ends in "/", and it is set as a system property only after start, when the
        // port is known.
        System.setProperty("app.server", server.url("/").toString());
        app = RuntimeEnvironment.getApplication();
        // The cache manager is built before putCache below stores the login through the user
        // server.
        new AppCacheManager.Builder(app, null).build();
        // A fixed user id and type are cached so that every screen opened afterwards finds a
        // logged-in user.
        ELogin login = new ELogin();
        login.setUserId("u100");
        login.setUserType("12");
        CommServer.getUserServer().putCache(login);
    }

    @After
    public void tearDown() throws Exception {
        // Shutting the server down and clearing the property keeps one test's URL from reaching
        // the next test's screens.
        server.shutdown();
        System.clearProperty("app.server");
    }

    /**
     * Wraps rows in a one-page list envelope with nowPage and totalPage both 1. The rows argument
     * must be JSON objects joined by commas. page("") yields an empty rootArray, which the to-do
     * and bill-date tests use for empty lists.
     */
    private static String page(String rows) {
        return "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"resultCode\":\"0000\",\"resultMsg\":\"成功\",\"nowPage\":1,\"totalPage\":1,\"rootArray\":[" + rows + "]}}";
    }

    /**
     * Puts the same text in msg and in resultMsg, so a toast or dialog can be matched whichever
     * field the screen reads. result("") gives empty texts.
     */
    private static String result(String msg) {
        return "{\"code\":\"200\",\"msg\":\"" + msg + "\",\"data\":{\"resultCode\":\"0000\",\"resultMsg\":\"" + msg + "\"}}";
    }

    /**
     * Polls for at most ten seconds. Each round idles the main looper, so posted callbacks from
     * network answers run, then sleeps 20 ms so the server threads can progress. It does not fail
     * on timeout: callers assert afterwards and attach their own message. An interrupt ends the
     * wait early. The final idle runs work posted by the same event that made the condition true.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first logged request containing the fragment, in arrival order, or null if none
     * matches. Iterating a synchronized list needs its lock held, because the dispatcher may be
     * appending at the same time.
     */
    private String asked(String path) {
        synchronized (requests) {
            for (String r : requests) if (r.contains(path)) return r;
        }
        return null;
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The two-second idle
     * then moves the paused clock forward, so the first tap lands outside the screen's tap
     * interval.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        // The screens take a tap only a while after the last one (SystemClock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    /** The intent of the screen the app opens as the app starts it. */
    private Intent startedBy(java.util.function.Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        Intent i = shadowOf(host).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    /**
     * The one-element array lets the lambda store the intent it polled. On failure the message
     * carries the latest toast and the whole request log, since a blocked navigation usually shows
     * as a validation toast or a 404.
     */
    private Intent started(Activity from) {
        Intent[] i = {null};
        waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("no screen opened; toast " + ShadowToast.getTextOfLatestToast() + "; requests " + requests, i[0]);
        return i[0];
    }

    /** The first row of the first list on the screen once it shows one. */
    private View firstRow(Activity screen) {
        View[] row = {null};
        waitFor(() -> {
            RecyclerView list = find(screen.getWindow().getDecorView(), RecyclerView.class);
            if (list != null && list.getChildCount() > 0) row[0] = list.getChildAt(0);
            return row[0] != null;
        });
        assertNotNull("no rows; requests " + requests, row[0]);
        return row[0];
    }

    @SuppressWarnings("unchecked")
    private static <V> V find(View v, Class<V> type) {
        if (type.isInstance(v) && v.isShown()) return (V) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Concatenates the text of every TextView, including EditTexts and buttons, in depth-first
     * order, each followed by '|'. For example, labels "A" then "B" give "A|B|". Tests only check
     * substrings of the result.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * ShadowDialog.getShownDialogs also keeps dialogs that were dismissed, so only those still
     * showing are checked. The android.R.id.message text must equal the given message exactly.
     * Returns null while no such dialog is up.
     */
    private static AlertDialog shownDialog(String message) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.isShowing() ? d.findViewById(android.R.id.message) : null;
            if (d instanceof AlertDialog && m != null && message.contentEquals(m.getText())) return (AlertDialog) d;
        }
        return null;
    }

    /**
     * Resolves a view id from its resource name in the app's package at runtime.
     * Resources.getIdentifier returns 0 when the name is unknown.
     */
    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void feeApplicationOpensTheChosenKind() {
        // Two kinds are offered: the first carries the already-applied state and no payment
        // number, and the second is kind "4" with payNo P9, which should reach the next screen.
        answers.put("payApply/carrierToBePayApply", page(
                "{\"payNodeType\":\"2\",\"payNodeTypeName\":\"装货港费用\",\"payApplyState\":\"1\",\"readableFlag\":true},"
                        + "{\"payNodeType\":\"4\",\"payNodeTypeName\":\"尾款\",\"payApplyState\":\"2\",\"readableFlag\":true,\"payNo\":\"P9\",\"extraFlag\":\"0\"}"));
        // The order and detail ids passed to the start helper travel in the intent; the list
        // request is checked for the detail id below.
        Intent intent = startedBy(a -> WaybillAppleySelectListActivity.start(a, "O1", "D1"));
        WaybillAppleySelectListActivity screen = open(WaybillAppleySelectListActivity.class, intent);
        View applied = firstRow(screen);
        // The detail id from the start call is sent in the list request's JSON body.
        assertTrue(asked("carrierToBePayApply").contains("\"detailId\":\"D1\""));
        assertTrue(texts(applied).contains("已申请"));

        // An applied kind can't be chosen: commit asks to choose.
        applied.performClick();
        screen.findViewById(id("btn_commit")).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());

        // The tail payment opens its own application screen with the waybill and payment numbers.
        RecyclerView list = find(screen.getWindow().getDecorView(), RecyclerView.class);
        list.getChildAt(1).performClick();
        screen.findViewById(id("btn_commit")).performClick();
        Intent next = started(screen);
        assertEquals(WaybillPayMoneyTailActivity.class.getName(), next.getComponent().getClassName());
        // Extras are compared through Bundle.toString, so this checks only that the ids appear
        // somewhere among the extras, not which keys hold them.
        assertTrue(next.getExtras().toString().contains("D1"));
        assertTrue(next.getExtras().toString().contains("P9"));
    }

    @Test
    public void freightManagementListsAndOpensAnAdjustment() {
        // One row awaiting handling, with order O7 and apply id A7; the row's text is expected to
        // show the order number with its label.
        answers.put("payApply/carrierConfirmPayMoneyList", page(
                "{\"orderId\":\"O7\",\"payApplyId\":\"A7\",\"extraFlag\":0,\"payNodeType\":\"2\",\"payApplyState\":\"1\",\"cargoName\":\"煤\",\"noTaxMoneyAll\":\"100.00\"}"));
        Intent intent = startedBy(a -> FreightManageActivity.start(a, 0));
        FreightManageActivity screen = open(FreightManageActivity.class, intent);
        View row = firstRow(screen);
        assertTrue(texts(row).contains("订单号：O7"));

        // The handle button inside the row, rather than the row itself, opens the adjustment
        // screen, which must carry apply id A7.
        row.findViewById(id("tv_handle")).performClick();
        Intent next = started(screen);
        assertEquals(FreightFeeApplyNormalActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("A7"));
    }

    @Test
    public void billToConfirmIsConfirmed() {
        // A single bill in state "2", answered for every confirmQuery request. Its confirmation
        // answer is registered so the confirm step can finish.
        answers.put("accountCheckPackingApp/confirmQuery", page(
                "{\"checkId\":\"C3\",\"checkNo\":\"ZD003\",\"subsidiaryName\":\"一号平台\",\"totalAmount\":\"10\",\"packingState\":\"2\"}"));
        answers.put("accountCheckPackingApp/billConfirm", result("确认成功"));
        Intent intent = startedBy(a -> BillManagementListActivity.start(a, 0));
        BillManagementListActivity screen = open(BillManagementListActivity.class, intent);
        View row = firstRow(screen);
        assertTrue(texts(row).contains("ZD003"));
        // Both tabs and the confirmed total ask at once, in no set order: the shown tab's list asks for state 2.
        synchronized (requests) {
            // "confirmQuery {" pins the match to a request whose path ends at confirmQuery,
            // followed by its JSON body. This is the list request, and its body must ask for
            // packingState 2.
            assertTrue(requests.stream().anyMatch(r -> r.contains("confirmQuery {") && r.contains("\"packingState\":\"2\"")));
        }

        // The confirm button asks first through a dialog; the request goes out only after its
        // positive button is pressed.
        row.findViewById(id("tv_sure")).performClick();
        // The other tab's failed total shows a dialog of its own whenever its answer comes: wait for this one.
        AlertDialog[] ask = {null};
        // Another failure dialog may show at any moment, so the dialog is picked by its exact
        // message instead of taking the latest one.
        waitFor(() -> (ask[0] = shownDialog("账单已核对无误？")) != null);
        ask[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // String.valueOf turns a missing toast into "null", so the comparison is safe before any
        // toast exists. The wait ends once the confirmation answer's text is toasted.
        waitFor(() -> "确认成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(asked("billConfirm").contains("\"checkId\":\"C3\""));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeRequestOpensItsWaybill() {
        answers.put("change/manage/queryCarrierAllChangeList", page(
                "{\"changeId\":\"CH1\",\"changeApplyNumber\":\"BG001\",\"orderId\":\"O11\",\"changeTypeName\":\"变更船舶\"}"));
        // The old change entry forwards to change management.
        Intent intent = startedBy(com.zalravo.shipping.waybill.module.changeWayBill.ChangeWaybillActivity::start);
        assertEquals(ChangeManageActivity.class.getName(), intent.getComponent().getClassName());
        ChangeManageActivity screen = open(ChangeManageActivity.class, intent);
        View row = firstRow(screen);
        assertNotNull(asked("queryCarrierAllChangeList"));

        // The row opens the common waybill detail for its order, O11, rather than a
        // change-specific screen.
        row.performClick();
        Intent next = started(screen);
        assertEquals(WaybillDetailCommActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("O11"));
    }

    @Test
    public void breachListOpensTheDetail() {
        // One breach row; its number must be shown, and its apply id B5 must reach the detail
        // screen.
        answers.put("breach/breachApplyList", page(
                "{\"breachApplyId\":\"B5\",\"breachApplyNumber\":\"WY005\",\"orderId\":\"O5\",\"leafBreachTypeName\":\"延误\"}"));
        // No order id is given to the list's start helper.
        Intent intent = startedBy(a -> WaybillViolateListActivity.startContentUI(a, null));
        WaybillViolateListActivity screen = open(WaybillViolateListActivity.class, intent);
        View row = firstRow(screen);
        assertTrue(texts(row).contains("WY005"));

        // A synthetic touch through the list is used instead of performClick, because this row
        // reacts to touch events.
        tap(find(screen.getWindow().getDecorView(), RecyclerView.class), row);
        Intent next = started(screen);
        assertEquals(WaybillViolateDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("B5"));
    }

    @Test
    public void ratingAWaybillSendsTheChosenLevel() {
        // A single item of evaluate type "2", with comments, files and smart tags all off. The
        // screen renders it with a view whose id is custom1.
        answers.put("evaluation/toEvaluationAddInfo", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"evaluationItemConfigDetailList\":["
                + "{\"configCode\":\"CF1\",\"itemId\":\"I1\",\"itemName\":\"服务\",\"evaluateType\":\"2\",\"commentFlag\":\"0\",\"fileFlag\":\"0\",\"smartTagFlag\":\"0\"}]}}");
        answers.put("evaluation/createEvaluationBusiness", result("评价成功"));
        Intent intent = startedBy(a -> EvaluateActivityV1.start(a, "O5"));
        EvaluateActivityV1 screen = open(EvaluateActivityV1.class, intent);
        waitFor(() -> screen.findViewById(id("custom1")) != null);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("服务"));

        // Without a level nothing is sent.
        screen.findViewById(id("tvSave")).performClick();
        // One idle lets the dialog's show be processed before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择评分"));
        assertEquals(null, asked("createEvaluationBusiness"));

        // Choosing custom1 selects level "0", the value the request body is checked for.
        screen.findViewById(id("custom1")).performClick();
        // Moving the clock on two seconds lets the next save tap pass the screen's tap interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(id("tvSave")).performClick();
        // Waiting for the screen to finish also waits for the create answer to be handled, so the
        // request is surely logged before it is read.
        waitFor(screen::isFinishing);
        String sent = asked("createEvaluationBusiness");
        // The body must join the waybill id from the start call with the item's config code and
        // item id, and carry the chosen level.
        assertTrue(sent, sent.contains("\"businessId\":\"O5\"") && sent.contains("\"configCode\":\"CF1\"")
                && sent.contains("\"configItemId\":\"I1\"") && sent.contains("\"level\":\"0\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tagOfAnEarlierStarScoreIsNotSent() {
        // A star item of type "1" with tags on, offering tag T1 for score 1 and tag T5 for score
        // 5. Only T5 belongs with five stars.
        answers.put("evaluation/toEvaluationAddInfo", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"evaluationItemConfigDetailList\":["
                + "{\"configCode\":\"CF1\",\"itemId\":\"I1\",\"itemName\":\"服务\",\"evaluateType\":\"1\",\"commentFlag\":\"0\",\"fileFlag\":\"0\",\"smartTagFlag\":\"1\","
                + "\"tagConfigDtoList\":[{\"tagCode\":\"T1\",\"tagName\":\"很慢\",\"tagScore\":\"1\"},{\"tagCode\":\"T5\",\"tagName\":\"很快\",\"tagScore\":\"5\"}]}]}}");
        answers.put("evaluation/createEvaluationBusiness", result("评价成功"));
        EvaluateActivityV1 screen = open(EvaluateActivityV1.class, startedBy(a -> EvaluateActivityV1.start(a, "O5")));
        waitFor(() -> screen.findViewById(id("ratingBarView")) != null);
        // The stars are the children of ratingBarView, in order; child 0 is one star and child 4
        // is five stars.
        ViewGroup stars = screen.findViewById(id("ratingBarView"));

        // One star, its tag checked, then five stars: the one-star tag is no longer shown or sent.
        stars.getChildAt(0).performClick();
        firstRow(screen).performClick();
        stars.getChildAt(4).performClick();
        // The two-second advance lets the save tap be accepted after the star tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(id("tvSave")).performClick();
        waitFor(screen::isFinishing);
        String sent = asked("createEvaluationBusiness");
        assertTrue(sent, sent.contains("\"score\":\"5\"") && !sent.contains("T1"));
    }

    @Test
    public void ratingSavedBeforeItsItemsCameSendsNothing() {
        // No answer is registered for the item request, so it gets the 404. Saving then has no
        // items to send, and the create request must be absent.
        EvaluateActivityV1 screen = open(EvaluateActivityV1.class, startedBy(a -> EvaluateActivityV1.start(a, "O5")));
        screen.findViewById(id("tvSave")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, asked("createEvaluationBusiness"));
    }

    @Test
    public void exceptionToHandleOpensItsFeedback() {
        answers.put("exceptionOrder/exceptionList", page(
                "{\"exceptionId\":\"E2\",\"orderId\":\"O2\",\"exceptionNodeType\":\"2\",\"shipName\":\"远航1\"}"));
        answers.put("exceptionOrder/exceptionDetail", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"resultCode\":\"0000\","
                + "\"exceptionDetail\":{\"exceptionId\":\"E2\",\"orderId\":\"O2\",\"exceptionNodeType\":\"2\",\"message\":\"单据不清\",\"fileList\":[\"p.jpg\"]}}}");
        answers.put("exceptionOrder/exceptionFeedback", result("反馈成功"));
        Intent intent = startedBy(ExceptionHandleActivity::start);
        ExceptionHandleActivity screen = open(ExceptionHandleActivity.class, intent);
        // The bar's right action is found by its visible text, and its tap must open the waybill
        // chooser for a new change.
        ArrayList<View> action = new ArrayList<>(); // a new one starts from the bar's right action, found by its word
        screen.getWindow().getDecorView().findViewsWithText(action, "发起变更", View.FIND_VIEWS_WITH_TEXT);
        action.get(0).performClick();
        assertEquals(SelectWayBillActivity.class.getName(), started(screen).getComponent().getClassName());
        // The exception list row appears once the list answer, exception E2 on order O2, has been
        // handled.
        View row = firstRow(screen);

        // The row's feedback button opens the feedback screen, which is then opened here from that
        // intent.
        row.findViewById(id("btn_feedback")).performClick();
        Intent next = started(screen);
        assertEquals(ExceptionFeedbackActivity.class.getName(), next.getComponent().getClassName());
        ExceptionFeedbackActivity feedback = open(ExceptionFeedbackActivity.class, next);
        // The detail's message only appears after the detail answer, and that request must carry
        // exception E2.
        waitFor(() -> texts(feedback.getWindow().getDecorView()).contains("单据不清"));
        assertTrue(asked("exceptionDetail").contains("\"exceptionId\":\"E2\""));
        // The fee label is expected for exception node type "2", which both the list row and the
        // detail carry.
        assertTrue(texts(feedback.getWindow().getDecorView()).contains("启航费"));

        // The feedback goes out with the proof documents shown.
        feedback.findViewById(id("btn_feedback")).performClick();
        waitFor(feedback::isFinishing);
        String sent = asked("exceptionFeedback");
        assertTrue(sent, sent.contains("\"exceptionId\":\"E2\"") && sent.contains("p.jpg"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void toDoOpensItsMatter() {
        // An empty breach list answer is enough for this screen, which builds its own list of
        // matter kinds.
        answers.put("breach/breachApplyList", page(""));
        Intent intent = startedBy(PendingMattersActivity::start);
        PendingMattersActivity screen = open(PendingMattersActivity.class, intent);
        // firstRow is called only to wait until the list has rows. Child 2 is the entry expected
        // to hold the breach label, and tapping it opens the breach list.
        firstRow(screen);
        RecyclerView list = find(screen.getWindow().getDecorView(), RecyclerView.class);
        View breaches = list.getChildAt(2);
        assertTrue(texts(breaches).contains("违约待处理"));

        breaches.performClick();
        assertEquals(WaybillViolateListActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    /**
     * Splices the given members into data after resultCode. Fields must be comma-separated JSON
     * members with no braces, for example ok("\"notice\":\"\"").
     */
    private static String ok(String fields) {
        return "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"resultCode\":\"0000\"," + fields + "}}";
    }

    /** Picks a row of the menu dialog the screen shows. */
    private static void pickMenu(androidx.fragment.app.FragmentActivity screen, String text) {
        // The first idle commits the menu's fragment transaction so that the fragment tagged
        // MenuDialog exists and has a view. Every touchable TextView whose text matches exactly is
        // clicked, then a second idle runs the choice.
        shadowOf(Looper.getMainLooper()).idle();
        for (View row : screen.getSupportFragmentManager().findFragmentByTag("MenuDialog").requireView().getTouchables()) {
            if (row instanceof TextView && text.contentEquals(((TextView) row).getText())) row.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consignorFeeRequestIsBargainedWithDemurrageTimes() {
        // The request to handle: order O7, apply A7, kind "4", with tax-free pay and oil amounts.
        // The price check answers not negotiated and offers two reasons, each coded as
        // "number-label".
        answers.put("payApply/queryConsignorApplyToCaptainHandleInfo", ok("\"orderId\":\"O7\",\"detailId\":\"D7\",\"payApplyId\":\"A7\","
                + "\"payNodeType\":\"4\",\"noTaxPayMoney\":\"900\",\"noTaxOilMoney\":\"50\",\"payNo\":\"P1\""));
        answers.put("payApply/checkNegotiatedPrice", ok("\"isNegotiated\":false,\"checkPriceFlag\":false,\"feedBackReasonList\":[\"1-滞期费\",\"2-其它\"]"));
        answers.put("payApply/decidePayMoney", result("处理成功"));
        Intent intent = startedBy(a -> FreightFeeApplyNormalActivity.start(a, "A7"));
        FreightFeeApplyNormalActivity request = open(FreightFeeApplyNormalActivity.class, intent);
        // The handle info has arrived once the order number is shown.
        waitFor(() -> texts(request.getWindow().getDecorView()).contains("订单号：O7"));
        // Confirming opens the bargain screen, since the price check answered false.
        request.findViewById(id("btn_confirm")).performClick();
        Intent next = started(request);
        assertEquals(WayBillBargainActivity.class.getName(), next.getComponent().getClassName());

        WayBillBargainActivity bargain = open(WayBillBargainActivity.class, next);
        // The bargain screen's notice text must start with the expected out-of-range warning.
        assertTrue(((TextView) bargain.findViewById(id("tvContent"))).getText().toString().startsWith("当前金额变化超出合理范围"));
        RecyclerView reasons = bargain.findViewById(id("recycler_view"));
        // Child 0 is the first reason, coded 1; it requires demurrage times and so brings up the
        // time row.
        reasons.getChildAt(0).performClick();
        // Demurrage wants its times: they come from the time entries screen.
        bargain.findViewById(id("tv_time_value")).performClick();
        // Taps are synchronous here, so the times screen intent is already recorded and can be
        // read without polling.
        Intent times = shadowOf(bargain).getNextStartedActivity();
        assertEquals(WayBillDemurrageTimeActivity.class.getName(), times.getComponent().getClassName());
        WayBillDemurrageTimeActivity entries = open(WayBillDemurrageTimeActivity.class, times);
        // With no period chosen, OK only raises the empty-time toast.
        entries.findViewById(id("tv_ok")).performClick();
        assertEquals("滞期时间不能为空", ShadowToast.getTextOfLatestToast());
        ((PeriodTimePickView) entries.findViewById(id("periodTimePickView"))).getMTimeSelectlistener()
                .onClickTime("2026-12-01 08:00", "2026-12-02 08:00");
        entries.findViewById(id("tv_ok")).performClick();
        // Robolectric does not carry a result between activities that were built separately, so
        // the entries screen's result intent is handed to the bargain screen by hand. The bar then
        // shows start and end joined by '~'.
        shadowOf(bargain).receiveResult(times, Activity.RESULT_OK, shadowOf(entries).getResultIntent());
        assertEquals("2026-12-01 08:00~2026-12-02 08:00", ((TextView) bargain.findViewById(id("tv_time_value"))).getText().toString());
        // With demurrage chosen, OK still refuses until at least one image is attached, shown by
        // the image toast.
        bargain.findViewById(id("tv_ok")).performClick();
        assertEquals("上传图片必须至少有一张", ShadowToast.getTextOfLatestToast());

        // Other reason instead: the price is accepted with the feedback.
        reasons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reasons.getChildAt(1).performClick();
        ((EditText) bargain.findViewById(id("edt_remarks"))).setText("价格偏低");
        bargain.findViewById(id("tv_ok")).performClick();
        // The wait is on the request screen, not on the bargain screen, because that screen
        // finishes once the decision is sent.
        waitFor(request::isFinishing);
        String sent = asked("decidePayMoney");
        // The decision carries the apply id, operate type "1", the full coded reason string and
        // the typed remark. The toast and the request log form the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast() + requests, sent != null && sent.contains("\"payApplyId\":\"A7\"") && sent.contains("\"operateType\":\"1\"")
                && sent.contains("2-其它") && sent.contains("价格偏低"));
        assertTrue(request.isFinishing());
    }

    @Test
    public void freightAdjustmentIsAccepted() {
        answers.put("payApply/queryCaptainHandleInfo", ok("\"orderId\":\"O7\",\"detailId\":\"D7\",\"payApplyId\":\"A7\",\"payNodeType\":\"2\","
                + "\"payApplyMoney\":\"1000\",\"newPayApplyMoney\":\"900\",\"reason\":\"吨位不足\",\"noTaxOilMoney\":\"30\",\"payNo\":\"P1\""));
        answers.put("payApply/captainHandleApply", result("已确认"));
        // The list item is built by hand with only the order id and node type, which is what the
        // captain-handle start helper reads here.
        FreightManageItem item = new FreightManageItem();
        item.setOrderId("O7");
        item.setPayNodeType("2");
        Intent intent = startedBy(a -> FreightFeeConfirmActivity.startCaptainHandle(a, item));
        FreightFeeConfirmActivity screen = open(FreightFeeConfirmActivity.class, intent);
        // The adjustment reason and the new amount, 900 from newPayApplyMoney, appear only after
        // the handle info answer arrives.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("调整原因：吨位不足"));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("调整启航费金额：900元"));

        screen.findViewById(id("btn_confirm")).performClick();
        waitFor(screen::isFinishing);
        String sent = asked("captainHandleApply");
        // The acceptance carries handle state "1", the oil amount 30 from the info answer and the
        // apply id.
        assertTrue(requests.toString(), sent != null && sent.contains("\"handleState\":\"1\"") && sent.contains("\"noTaxOilMoney\":\"30\"")
                && sent.contains("\"payApplyId\":\"A7\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void billDetailOfAPlatform() {
        // The detail answer is paged with one row; the subsidiary info comes from a separate
        // request keyed by the subsidiary id.
        answers.put("accountCheckPackingApp/detail", page("{\"checkId\":\"C3\",\"checkNo\":\"ZD003\",\"subsidiaryName\":\"一号平台\",\"settleMoneyTotal\":\"12345.6\"}"));
        answers.put("accountCheckPackingApp/InvoiceSubsidiaryInfoDto", ok("\"invoiceSubsidiaryInfoDto\":{\"subsidiaryName\":\"一号平台公司\",\"companyBank\":\"工行\"}"));
        // The start arguments are the check id C3, the subsidiary id S1 and a third value "1".
        Intent intent = startedBy(a -> BillManagementDetailActivity.start(a, "C3", "S1", "1"));
        BillManagementDetailActivity screen = open(BillManagementDetailActivity.class, intent);
        // Both requests answer in any order, so the wait lasts until the bank field from one and
        // the order field from the other are filled.
        waitFor(() -> "工行".contentEquals(((TextView) screen.findViewById(id("tv_khh"))).getText())
                && "ZD003".contentEquals(((TextView) screen.findViewById(id("tv_order"))).getText()));
        assertEquals(1, ((RecyclerView) screen.findViewById(id("recyclerView"))).getAdapter().getItemCount());
        assertEquals("ZD003", ((TextView) screen.findViewById(id("tv_order"))).getText().toString());
        assertEquals("待确认", ((TextView) screen.findViewById(id("tv_status"))).getText().toString());
        // The settle total 12345.6 is shown with a thousands separator as 12,345.6, keeping its
        // single decimal.
        assertEquals("12,345.6", ((TextView) screen.findViewById(id("tv_yfyehj"))).getText().toString());
        assertEquals("一号平台公司", ((TextView) screen.findViewById(id("tv_gsmc"))).getText().toString());
        // The subsidiary request carries S1 from the start call.
        assertTrue(asked("InvoiceSubsidiaryInfoDto").contains("\"subsidiaryId\":\"S1\""));
    }

    @Test
    public void billsAreEmailedAndTheRequestsListed() {
        // One bill in state "3" to send. The push answer and the record list are registered for
        // the later steps.
        answers.put("accountCheckPackingApp/confirmQuery", page("{\"checkId\":\"C3\",\"checkNo\":\"ZD003\",\"packingState\":\"3\"}"));
        answers.put("shipAccount/accountCheckPushEmail", result("已提交"));
        answers.put("shipAccount/queryPushEmailRecord", page("{\"pushTime\":\"2026-12-01\",\"pushState\":\"2\",\"email\":\"a@b.cn\",\"checkNos\":[\"ZD003\"]}"));
        BillSendActivity screen = open(BillSendActivity.class, startedBy(BillSendActivity::start));
        View row = firstRow(screen);
        ((EditText) screen.findViewById(id("et_money"))).setText("a@b.cn");
        // With an address but no bill selected, commit only raises the choose-a-bill toast.
        screen.findViewById(id("tv_commit")).performClick();
        assertEquals("请选择要发送的账单", ShadowToast.getTextOfLatestToast());

        // The row is selected by a touch through the list, because the row reacts to touches.
        tap(find(screen.getWindow().getDecorView(), RecyclerView.class), row);
        screen.findViewById(id("tv_commit")).performClick();
        // The screen finishes after the push answer. The body must carry the address and check id
        // C3, and the answer's text is toasted.
        waitFor(screen::isFinishing);
        String sent = asked("accountCheckPushEmail");
        assertTrue(requests.toString(), sent != null && sent.contains("a@b.cn") && sent.contains("C3"));
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());

        // The record link works on the finishing screen because finish has not destroyed the
        // activity yet.
        screen.findViewById(id("tv_check_record")).performClick();
        Intent next = started(screen);
        assertEquals(BillSendApplyRecordActivity.class.getName(), next.getComponent().getClassName());
        // The record row shows the address and the bill number taken from checkNos.
        View record = firstRow(open(BillSendApplyRecordActivity.class, next));
        assertTrue(texts(record).contains("a@b.cn") && texts(record).contains("ZD003"));
    }

    @Test
    public void billsOfTheStartDayAloneAreListed() {
        answers.put("accountCheckPackingApp/confirmQuery", page(""));
        BillSendActivity screen = open(BillSendActivity.class, startedBy(BillSendActivity::start));
        // The first query is awaited so it is in the log before the log is cleared below.
        waitFor(() -> asked("confirmQuery") != null);
        View dateBar = screen.findViewById(id("selectDateV1"));
        dateBar.findViewById(id("tv_select_date")).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectDateActivity dates = open(SelectDateActivity.class, pick);
        // Day mode, cleared: the start becomes today and there is no end; the bar's right action confirms.
        dates.findViewById(id("ll_date_switch")).performClick();
        dates.findViewById(id("iv_clear")).performClick();
        ((AppToolber) dates.findViewById(id("appToolber"))).getTvRight().performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), dates.isFinishing());
        // Clearing the log means the next confirmQuery found can only be the one sent for the new
        // date.
        requests.clear();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        waitFor(() -> asked("confirmQuery") != null);
        // The day is read from the bar, not computed, so the check does not depend on the clock.
        // If the bar shows D, the query must run from "D 00:00:00" to "D 23:59:59".
        String day = ((TextView) dateBar.findViewById(id("tv_select_date"))).getText().toString();
        String sent = asked("confirmQuery");
        assertTrue(sent, sent.contains("\"generationTimeS\":\"" + day + " 00:00:00\"") && sent.contains("\"generationTimeE\":\"" + day + " 23:59:59\""));
    }

    @Test
    public void changeRequestIsAccepted() {
        // An empty notice and an empty contract check result let acceptance go straight on to the
        // change handling request.
        answers.put("change/manage/checkAmountControl", ok("\"notice\":\"\""));
        answers.put("contract/checkSignContractState", result(""));
        answers.put("change/manage/carrierOtherChangeHandle", result("已同意"));
        Intent intent = startedBy(a -> ChangeWaybillExamineActivity.start(a, "R1", "O11", 1));
        ChangeWaybillExamineActivity screen = open(ChangeWaybillExamineActivity.class, intent);
        // Agreeing without a settlement way only raises the prompt toast.
        screen.findViewById(id("tv_agree")).performClick();
        assertEquals("请选择结算方式", ShadowToast.getTextOfLatestToast());

        // The way is chosen in a popup window; rl_handle is the row clicked inside it.
        screen.findViewById(id("input_choose_pay_way")).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id("rl_handle")).performClick();
        screen.findViewById(id("tv_agree")).performClick();
        waitFor(screen::isFinishing);
        String sent = asked("carrierOtherChangeHandle");
        // The body carries recordId R1 from the start call and numeric, unquoted handleType and
        // payType of 1. The amount check carries the order id.
        assertTrue(requests.toString(), sent != null && sent.contains("\"recordId\":\"R1\"") && sent.contains("\"handleType\":1")
                && sent.contains("\"payType\":1"));
        assertTrue(asked("checkAmountControl").contains("\"orderId\":\"O11\""));
        assertEquals("已同意", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void breachIsRaised() {
        // One party, S1, with one breach type, T1. The parties reach the menu only from this
        // answer.
        answers.put("breach/breachTypeForApply", page("{\"breachSideId\":\"S1\",\"breachSideName\":\"货主\","
                + "\"shipBreachTypeList\":[{\"shipBreachTypeId\":\"T1\",\"shipBreachTypeName\":\"延误\"}]}"));
        answers.put("breach/addBreachApply", result("提交成功"));
        Intent intent = startedBy(a -> WaybillViolateAddActivity.startContentUI(a, "O5"));
        WaybillViolateAddActivity screen = open(WaybillViolateAddActivity.class, intent);
        // The parties the menu offers come with the answer, not with the request.
        waitFor(() -> !screen.getSelectNameItems().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The party is picked before the type, since the type menu lists the types of the chosen
        // party.
        screen.findViewById(id("view_name")).performClick();
        pickMenu(screen, "货主");
        screen.findViewById(id("view_type")).performClick();
        pickMenu(screen, "延误");
        ((EditText) screen.findViewById(id("ed_description"))).setText("晚到两天");
        screen.findViewById(id("btn_commit")).performClick();
        waitFor(screen::isFinishing);
        String sent = asked("addBreachApply");
        // The chosen party id is sent as breachType and the type id as leafBreachTypeId, along
        // with the typed description.
        assertTrue(requests.toString(), sent != null && sent.contains("\"orderId\":\"O5\"") && sent.contains("\"breachType\":\"S1\"")
                && sent.contains("\"leafBreachTypeId\":\"T1\"") && sent.contains("晚到两天"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void breachTypeOfAnotherPartyIsNotSent() {
        // A second party, S2, with an empty type list, so after switching there is no type to
        // keep.
        answers.put("breach/breachTypeForApply", page("{\"breachSideId\":\"S1\",\"breachSideName\":\"货主\","
                + "\"shipBreachTypeList\":[{\"shipBreachTypeId\":\"T1\",\"shipBreachTypeName\":\"延误\"}]},"
                + "{\"breachSideId\":\"S2\",\"breachSideName\":\"船东\",\"shipBreachTypeList\":[]}"));
        answers.put("breach/addBreachApply", result("提交成功"));
        WaybillViolateAddActivity screen = open(WaybillViolateAddActivity.class, startedBy(a -> WaybillViolateAddActivity.startContentUI(a, "O5")));
        waitFor(() -> screen.getSelectNameItems().size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        screen.findViewById(id("view_name")).performClick();
        pickMenu(screen, "货主");
        screen.findViewById(id("view_type")).performClick();
        pickMenu(screen, "延误");
        // Switching the party after picking a type must drop T1 from the body while sending S2.
        screen.findViewById(id("view_name")).performClick();
        pickMenu(screen, "船东");
        screen.findViewById(id("btn_commit")).performClick();
        waitFor(() -> asked("addBreachApply") != null);
        String sent = asked("addBreachApply");
        assertTrue(requests.toString(), sent != null && sent.contains("\"breachType\":\"S2\"") && !sent.contains("T1"));
    }

    @Test
    public void feeOfANewNodeIsApplied() {
        // The detail gives the amount 800, the cap 1000 shown in the hint, and one extra file.
        answers.put("payApply/carrierPayApplyMoneyDetail", ok("\"payMoney\":\"800\",\"payNo\":\"P2\",\"maxApplyMoney\":\"1000\",\"extraFileArray\":[\"e.jpg\"]"));
        answers.put("payApply/carrierPayApplyMoney", result("ok"));
        Intent intent = startedBy(a -> com.zalravo.shipping.waybill.module.operate.WaybillFreeApplyNewNodesActivity.start(a, "O1", "D1", "9", "靠泊费", "P2"));
        Activity screen = open(com.zalravo.shipping.waybill.module.operate.WaybillFreeApplyNewNodesActivity.class, intent);
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("最多可申请1000元"));
        screen.findViewById(id("btn_commit")).performClick();
        // Without a reason, commit only raises the empty-reason toast.
        assertEquals("申请理由不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(id("view_remark")).findViewById(id("et_remark"))).setText("候泊两天");
        screen.findViewById(id("btn_commit")).performClick();
        waitFor(screen::isFinishing);
        // The trailing space matches the apply request and not its Detail request. The node type
        // comes from the start call, the amount and file from the detail, and the file array is
        // sent as the plain string "e.jpg".
        String sent = asked("carrierPayApplyMoney ");
        assertTrue(requests.toString(), sent != null && sent.contains("\"payNodeType\":\"9\"") && sent.contains("\"applyMoney\":\"800\"")
                && sent.contains("\"extraFiles\":\"e.jpg\"") && sent.contains("候泊两天"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sailFeeWithOilFlagAndEmptyOilAmountIsApplied() {
        // Oil flag "1" with an empty oil amount is the case under test; the button is enabled only
        // once the detail has been handled.
        answers.put("payApply/carrierPayApplyMoneyDetail", ok("\"payMoney\":\"800\",\"payNo\":\"P2\",\"oilFlag\":\"1\",\"oilMoney\":\"\""));
        answers.put("payApply/carrierPayApplyMoney", result("ok"));
        Intent intent = startedBy(a -> com.zalravo.shipping.waybill.module.operate.WaybillFreeApplySailNewActivity.start(a, "O1", "D1", "2", "P2"));
        Activity screen = open(com.zalravo.shipping.waybill.module.operate.WaybillFreeApplySailNewActivity.class, intent);
        waitFor(() -> screen.findViewById(id("btn_commit")).isEnabled());
        screen.findViewById(id("btn_commit")).performClick();
        waitFor(screen::isFinishing);
        String sent = asked("carrierPayApplyMoney ");
        // The prefix check without a closing quote accepts "800" as well as a formatted "800.00".
        assertTrue(requests.toString(), sent != null && sent.contains("\"noTaxPayMoney\":\"800"));
    }

    @Test
    public void demurrageListLeadsToItsApplication() {
        // One demurrage row with apply id A8 and node type "6"; the detail gives the money the
        // application screen shows.
        answers.put("payApply/shipownerDemurrageList", page("{\"orderId\":\"O8\",\"startPort\":\"南京港\",\"endPort\":\"武汉港\",\"cargoName\":\"煤\","
                + "\"payApplyId\":\"A8\",\"payNodeType\":\"6\"}"));
        answers.put("payApply/payMoneyDetail", ok("\"payApplyId\":\"A8\",\"demurrageDays\":\"2\",\"demurrageMoney\":\"3000\""));
        answers.put("payApply/decidePayMoney", result("申请成功"));
        Activity list = open(com.zalravo.shipping.waybill.module.violate.DemurrageListActivity.class,
                startedBy(com.zalravo.shipping.waybill.module.violate.DemurrageListActivity::startContentUI));
        // The row's button opens the demurrage application, which is opened here from that intent.
        firstRow(list).findViewById(id("tv_toduzqf")).performClick();
        Intent next = started(list);
        Activity apply = open(com.zalravo.shipping.waybill.module.unload.WaybillPayDemurrageShenQingActivity.class, next);
        // The amount field fills from the detail answer; the order id from the list row must also
        // be shown.
        waitFor(() -> "3000".contentEquals(((TextView) apply.findViewById(id("tv_demurrage_money"))).getText()));
        assertTrue(texts(apply.getWindow().getDecorView()).contains("O8"));

        apply.findViewById(id("btn_commit")).performClick();
        waitFor(apply::isFinishing);
        String sent = asked("decidePayMoney");
        // Submitting sends a decision with operate type "1" for A8, and the answer's text is
        // toasted.
        assertTrue(requests.toString(), sent != null && sent.contains("\"payApplyId\":\"A8\"") && sent.contains("\"operateType\":\"1\""));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingIsViewed() {
        // A single rated item with score 4 and a comment; the score is shown with a suffix after
        // the number.
        answers.put("evaluation/queryEvaluationBusinessDetail", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"evaluationDetailInfo\":{\"itemDtoList\":["
                + "{\"itemName\":\"服务\",\"itemScore\":\"4\",\"itemComment\":\"准时到港\"}]}}}");
        Intent intent = startedBy(a -> com.zalravo.shipping.waybill.module.evaluate.EvaluateDetailActivityV1.start(a, "O5"));
        Activity screen = open(com.zalravo.shipping.waybill.module.evaluate.EvaluateDetailActivityV1.class, intent);
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("准时到港"));
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("服务") && shown.contains("4分") && shown.contains("准时到港"));
        // The detail request carries the waybill id from the start call.
        assertTrue(asked("queryEvaluationBusinessDetail").contains("O5"));
    }

    @Test
    public void supplementaryDocumentsAreSubmitted() {
        // The kept file list comes back in the answer and fills the image selector before saving.
        answers.put("file/queryUserUploadFiles", ok("\"fileUrls\":[\"u1.jpg\"]"));
        answers.put("file/submitUserUploadFiles", result("提交成功"));
        Activity screen = open(com.zalravo.shipping.waybill.module.exceptionHandle.PendingUploadImageActivity.class,
                startedBy(com.zalravo.shipping.waybill.module.exceptionHandle.PendingUploadImageActivity::start));
        // The files kept come with the answer, not with the request.
        waitFor(() -> !((com.zalravo.comm.utils.imageselector.ImageSelectProgressView) screen.findViewById(id("imageSelectView"))).getDataList().isEmpty());
        screen.findViewById(id("tv_save_modify")).performClick();
        waitFor(screen::isFinishing);
        String sent = asked("submitUserUploadFiles");
        assertTrue(requests.toString(), sent != null && sent.contains("u1.jpg"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void carrierChangeOfTheShipIsRequested() {
        // Only the apply answer is registered; this screen needs no detail request before
        // submitting.
        answers.put("change/manage/carrierChangeApply", result("申请已提交"));
        Intent intent = startedBy(a -> com.zalravo.shipping.waybill.module.changeWayBill.InitiateChangeNewActivity.start(a, "O11"));
        Activity screen = open(com.zalravo.shipping.waybill.module.changeWayBill.InitiateChangeNewActivity.class, intent);
        // Submitting with no change way chosen only raises the choose-way toast.
        screen.findViewById(id("tv_submit")).performClick();
        assertEquals("请选择变更方式", ShadowToast.getTextOfLatestToast());

        screen.findViewById(id("rb_ship")).performClick();
        screen.findViewById(id("tv_select_ship")).performClick();
        // The ship chooser is named by its class string, and its answer is handed back by hand as
        // a JSON extra.
        Intent choose = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.zalravo.shipping.waybill.module.pick.WaybillPickChooseShipActivity", choose.getComponent().getClassName());
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("extra_choose_data", "{\"shippingId\":\"S7\",\"shippingNm\":\"长江一号\"}"));
        screen.findViewById(id("tv_submit")).performClick();
        // Success shows a dialog rather than finishing, so the wait is on the latest dialog
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String sent = asked("carrierChangeApply");
        // changeType is sent as the unquoted number 2, and item1Id is the ship id from the
        // chooser's JSON.
        assertTrue(requests.toString(), sent != null && sent.contains("\"orderId\":\"O11\"") && sent.contains("\"changeType\":2")
                && sent.contains("\"item1Id\":\"S7\""));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("申请已提交"));
    }

    @Test
    public void shipPickedWhileTheChangeScreenWasRecreatedDoesNotCrashIt() {
        // One change row for the ship, with name and id, under order O11.
        answers.put("change/manage/queryCarrierChangeInfo", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"resultCode\":\"0000\",\"resultMsg\":\"成功\","
                + "\"orderInfo\":{\"orderId\":\"O11\"},\"changeInfo\":[{\"properName\":\"船名\",\"item1Name\":\"长江一号\",\"item1Id\":\"S1\"}]}}");
        // The controller is kept so the screen can be recreated later; other tests only need the
        // activity.
        org.robolectric.android.controller.ActivityController<com.zalravo.shipping.waybill.module.changeWayBill.InitiateChangeActivity> controller =
                Robolectric.buildActivity(com.zalravo.shipping.waybill.module.changeWayBill.InitiateChangeActivity.class,
                        startedBy(a -> com.zalravo.shipping.waybill.module.changeWayBill.InitiateChangeActivity.start(a, "O11"))).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity screen = controller.get();
        View row = firstRow(screen);
        tap(find(screen.getWindow().getDecorView(), RecyclerView.class), row.findViewById(id("cl_item")));
        // getNextStartedActivityForResult keeps the intent with its request code, so the recreated
        // screen can be handed the chooser's answer.
        Intent choose = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.zalravo.shipping.waybill.module.pick.WaybillPickChooseShipActivity", choose.getComponent().getClassName());

        // Turned while the ship chooser is open: the new screen gets the chooser's answer.
        Activity turned = controller.recreate().get();
        shadowOf(turned).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("extra_choose_data", "{\"shippingId\":\"S7\",\"shippingNm\":\"长江二号\"}"));
        // The recreated screen must list the ship name from the first answer and stay open.
        waitFor(() -> texts(turned.getWindow().getDecorView()).contains("长江一号"));
        assertTrue(texts(turned.getWindow().getDecorView()).contains("长江一号"));
        assertTrue(!turned.isFinishing());
    }

    @Test
    public void evaluationListsLeadToRatingAndToTheRating() {
        // The same path answers both tabs, so each tab lists order O5. Only the action text
        // differs between the to-rate tab and the rated tab.
        answers.put("evaluation/queryBusinessEvaluationList", page("{\"orderId\":\"O5\"}"));
        Activity screen = open(com.zalravo.shipping.waybill.module.evaluate.EvaluateManagerActivity.class,
                startedBy(com.zalravo.shipping.waybill.module.evaluate.EvaluateManagerActivity::start));
        View toRate = firstRow(screen).findViewById(id("tv_evalutate"));
        assertEquals("立即评价", ((TextView) toRate).getText().toString());
        // The button is tapped through the list, because the row reacts to touches; it opens
        // rating for O5.
        tap(find(screen.getWindow().getDecorView(), RecyclerView.class), toRate);
        Intent rate = started(screen);
        assertEquals(EvaluateActivityV1.class.getName(), rate.getComponent().getClassName());
        assertTrue(rate.getExtras().toString().contains("O5"));

        ((androidx.viewpager.widget.ViewPager) screen.findViewById(id("viwepager"))).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The second fragment's view is searched directly, because find only returns shown views.
        RecyclerView ratedList = find(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().get(1).requireView(), RecyclerView.class);
        // The second tab's list request answers separately from the first tab's, so its rows are
        // awaited on their own.
        waitFor(() -> ratedList.getChildCount() > 0); // this tab's list answers apart from the first tab's
        View rated = ratedList.getChildAt(0).findViewById(id("tv_evalutate"));
        assertEquals("查看评价", ((TextView) rated).getText().toString());
        tap(ratedList, rated);
        assertEquals(com.zalravo.shipping.waybill.module.evaluate.EvaluateDetailActivityV1.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void tailPaymentOfALoneDotAsksForTheAmount() {
        // otherMoneyFlag "0" with a tax amount of 6000; the button is enabled only once this
        // detail has been handled.
        answers.put("payApply/carrierPayApplyMoneyTailDetail", ok("\"orderId\":\"O1\",\"detailId\":\"D1\",\"payNo\":\"P4\",\"taxPayMoney\":\"6000\",\"otherMoneyFlag\":\"0\""));
        Activity screen = open(WaybillPayMoneyTailActivity.class, startedBy(a -> WaybillPayMoneyTailActivity.start(a, "D1", "P4")));
        View commit = screen.findViewById(id("btn_commit"));
        waitFor(commit::isEnabled);
        ((EditText) screen.findViewById(id("et_free_value"))).setText(".");
        commit.performClick();
        assertEquals("请输入费用金额！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tailPaymentIsApplied() {
        // Weights, totals and the tax amount 6000 for the tail. The oil refund and the apply
        // answers are both registered.
        answers.put("payApply/carrierPayApplyMoneyTailDetail", ok("\"orderId\":\"O1\",\"detailId\":\"D1\",\"payNo\":\"P4\",\"deliverWeight\":\"500\","
                + "\"receiveWeight\":\"498\",\"taxPayMoney\":\"6000\",\"otherMoneyFlag\":\"0\",\"publishCarrierMoneyAll\":\"9000\",\"settleAllMoney\":\"3000\""));
        answers.put("payApply/carrierRetundOil", result("ok"));
        answers.put("payApply/carrierPayApplyMoney", result("申请成功"));
        Activity screen = open(WaybillPayMoneyTailActivity.class, startedBy(a -> WaybillPayMoneyTailActivity.start(a, "D1", "P4")));
        View commit = screen.findViewById(id("btn_commit"));
        waitFor(commit::isEnabled);
        assertTrue(requests.toString(), commit.isEnabled());
        ((EditText) screen.findViewById(id("edt_remarks"))).setText("尾款");
        commit.performClick();
        waitFor(screen::isFinishing);
        String sent = asked("carrierPayApplyMoney ");
        // The tax amount 6000 is sent as noTaxPayMoney "6000.00", under node type "4", with payNo
        // P4 and the remark. The oil refund request must also have been sent.
        assertTrue(requests.toString(), sent != null && sent.contains("\"payNodeType\":\"4\"") && sent.contains("\"noTaxPayMoney\":\"6000.00\"")
                && sent.contains("\"payNo\":\"P4\"") && sent.contains("尾款"));
        assertNotNull(asked("carrierRetundOil"));
        assertTrue(screen.isFinishing());
    }

    /** A tap on a view inside a list row, as a finger gives it (some rows listen to touches). */
    private static void tap(RecyclerView list, View target) {
        int[] at = new int[2];
        int[] base = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(base);
        float x = at[0] - base[0] + target.getWidth() / 2f;
        float y = at[1] - base[1] + target.getHeight() / 2f;
        // Down and up land at the same point 50 ms apart with no meta state, which reads as a tap.
        // The idle runs the click that the list posts on the up event.
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
