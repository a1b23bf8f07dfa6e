/*
 * Drives HomeActivity and the screens it opens in Robolectric against a MockWebServer. The
 * server's dispatcher records every request path and answers known path suffixes with canned JSON,
 * giving 404 for the rest. setUp points app.server at the server, builds AppCacheManager and
 * caches a personal login, so each test starts logged in. Tests open activities through open and
 * wait with waitFor, which runs the main looper for up to ten seconds. The cases cover bars and
 * fragments per identity mode, the start guide, to-dos, adverts, identity switching, pushes,
 * remembered accounts, menu routing, a web page's JavaScript bridge and component calls.
 */
package com.zalravo.shipping.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.calvidor.lib.AppCacheManager;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.pluginserver.ACertificateServer;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.comm.x5.X5WebView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.changemanager.AgreeChangeFragment;
import com.zalravo.shipping.changemanager.ChangeHistoryFragment;
import com.zalravo.shipping.home.deposit.SecurityDepositCouponActivity;
import com.zalravo.shipping.home.deposit.SecurityDepositCouponSearchActivity;
import com.zalravo.shipping.home.main.dialog.AdvertDialog;
import com.zalravo.shipping.home.main.dialog.SelectUserIdentityDialog;
import com.zalravo.shipping.home.main.rsp.HomeMenuItem;
import com.zalravo.shipping.home.main.view.HomeBottomBar;
import com.zalravo.shipping.home.main.webpage.WebActivity;
import com.zalravo.shipping.home.main.webpage.WebJavascriptInterface;
import com.zalravo.shipping.user.info.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Home's jobs from the app's start, against a backend that answers by request path.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Request paths in arrival order, query included. The list is synchronized because the
     * dispatcher adds from the server's threads while tests read it.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    private Application app;
    /** The member query's answer for a test that asks for it; none by default. */
    private volatile String memberInfo;

    /**
     * Wraps data in the success envelope. For example, ok("{}") gives
     * {"code":"200","msg":"ok","data":{}}.
     */
    private static String ok(String data) {
        return "{\"code\":\"200\",\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /** Answers per path suffix; anything else fails as the platform does. */
    private static String answer(String path) {
        if (path.endsWith("querySecurityDepositReleaseManageList")) {
            return ok("{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,\"rootArray\":[{\"orderId\":\"8000123\",\"bzjAmount\":\"300\",\"ffState\":2,\"ffStateStr\":\"发放成功\"}]}");
        }
        if (path.endsWith("queryIndexCornerMarker")) {
            // Two to-dos, with taskCount 2 and 0. The dashboard test expects only the first to be
            // shown.
            return ok("{\"resultCode\":\"0000\",\"rootArray\":[{\"taskTitle\":\"2条船舶证件待补充\",\"taskType\":\"46\",\"taskCount\":\"2\",\"data\":[]},"
                    + "{\"taskTitle\":\"无待办\",\"taskType\":\"48\",\"taskCount\":\"0\",\"data\":[]}]}");
        }
        if (path.endsWith("queryAllMsgCount")) {
            return ok("{\"resultCode\":\"0000\",\"systemMsgNum\":\"2\"}");
        }
        if (path.endsWith("getAllAdvert")) {
            // Three adverts. The second has an empty image and is expected to be skipped, which
            // leaves two dialogs, and only the first carries a link.
            return ok("{\"resultCode\":\"0000\",\"advertArr\":[{\"advertImg\":\"a.png\",\"bannerLink\":\"https://h5.test/act\"},{\"advertImg\":\"\"},{\"advertImg\":\"b.png\"}]}");
        }
        if (path.endsWith("queryCompanyShipPersonShipRelation")) {
            // A single company. The identity switch picks it at position 0 and expects its name to
            // be cached.
            return ok("{\"resultCode\":\"0000\",\"companyShipList\":[{\"shipOwnerId\":\"200002\",\"userName\":\"远航船务\"}]}");
        }
        if (path.endsWith("getStartBanner")) {
            return ok("{\"resultCode\":\"0000\",\"bannerDataArr\":[{\"advertImg\":\"c.png\"}]}");
        }
        if (path.endsWith("selectCompanyShipRelation")) {
            return ok("{\"resultCode\":\"0000\"}");
        }
        // Null makes the dispatcher answer 404.
        return null;
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes the query. It is stored whole in paths but stripped before
                // matching, so /x/getAllAdvert?t=1 matches getAllAdvert.
                String path = request.getPath();
                paths.add(path);
                // A member query gets memberInfo when a test has set it. That check runs on the
                // full path, before stripping.
                String body = path.contains("queryMemberUserInfo") && memberInfo != null ? memberInfo
                        : answer(path.contains("?") ? path.substring(0, path.indexOf('?')) : path);
                // The home banner comes late: home moves under the first-start guide.
                return body == null ? new MockResponse().setResponseCode(404).setBody("{\"msg\":\"no\"}")
                        : new MockResponse().setBody(body).setBodyDelay(path.contains("getStartBanner") ? 2000 : 0, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        });
        server.start();
        System.setProperty("app.server", server.url("/").toString());
        app = RuntimeEnvironment.getApplication();
        // Built before any AppCacheManager call in setUp or in the tests.
        new AppCacheManager.Builder(app, null).build();
        // User type 10 is the personal home, against 16 in
        // companyHomeKeepsTheRememberedAccountUpToDate. The mobile matches that test's second
        // remembered account and its member answer.
        ELogin login = new ELogin();
        login.setUserId("100001");
        login.setMobile("13800000000");
        login.setUserType("10");
        login.setExamineType("1");
        CommServer.getUserServer().putCache(login);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("app.server");
    }

    @Test
    public void keptLoginStartsHomeWithItsPersonalTabs() throws Exception {
        // The launcher, its notice agreed before, opens home for the kept login.
        AppCacheManager.putCache("SPLASH_PRIVACY_AGREED", "1");
        Robolectric.buildActivity(com.zalravo.shipping.SplashActivity.class).setup();
        androidx.fragment.app.FragmentActivity home = (androidx.fragment.app.FragmentActivity) open(shadowOf(app).getNextStartedActivity());
        assertTrue(home instanceof HomeActivity);
        // First start: the clock-in guide covers home; its word, on screen beside 打卡, closes it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // get() throws when no lead dialog is showing, so the test fails here.
        android.app.Dialog guide = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof com.zalravo.lead.ILeadDialog && d.isShowing()).findFirst().get();
        // The banner, come late, moves home down; the tip follows 打卡, kept clear of the tabs.
        waitFor(() -> home.findViewById(R.id.iv_toolbar_bg).getHeight() > 100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View daka = home.findViewById(R.id.ll_daka), tip = guide.findViewById(R.id.fl_guide_tip);
        int[] dakaAt = new int[2], tipAt = new int[2], tabsAt = new int[2];
        daka.getLocationOnScreen(dakaAt);
        tip.getLocationOnScreen(tipAt);
        home.findViewById(R.id.home_bottom_bar).getLocationOnScreen(tabsAt);
        // The tip's top sits above 打卡's top and its bottom below it, so the tip overlaps 打卡. 打卡
        // must also end at or above the bottom bar's top.
        assertTrue(tipAt[1] < dakaAt[1] && tipAt[1] + tip.getHeight() > dakaAt[1] && dakaAt[1] + daka.getHeight() <= tabsAt[1]);
        View next = guide.findViewById(R.id.iv_next);
        int[] at = new int[2];
        next.getLocationOnScreen(at);
        android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
        // The next button must have height and lie fully within the screen's pixel bounds.
        assertTrue(at[0] >= 0 && at[1] >= 0 && next.getHeight() > 0
                && at[0] + next.getWidth() <= screen.widthPixels && at[1] + next.getHeight() <= screen.heightPixels);
        next.performClick();
        assertTrue(!guide.isShowing());
        // No identity mode cached: the personal bar, on the home page tab.
        HomeBottomBar bar = home.findViewById(R.id.home_bottom_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.home_bottom_bar_new).getVisibility());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("MainFragment").isAdded());
        // The user's name opens the profile, as the avatar does.
        home.findViewById(R.id.tv_name).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The cargo-source tab takes its list from ComponentSource.
        home.findViewById(R.id.rb_1_1_source).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The source tab is index 1 and the wallet tab is index 3.
        assertEquals(1, bar.getCheckIndex());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("sourceMainListFragment").isAdded());
        // Switching tabs detaches the previous fragment rather than removing it, so its tag is
        // still found.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("MainFragment").isDetached());
        // The wallet tab, for a certified member.
        home.findViewById(R.id.rb_3_wisdom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, bar.getCheckIndex());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("WisdomHomeFragment").isAdded());
    }

    @Test
    public void sourceTabShowsOneBarNamedSourceThatKeepsHomeOpen() throws Exception {
        Activity home = open(new Intent(app, HomeActivity.class));
        home.findViewById(R.id.rb_1_1_source).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One title bar on the tab and its list page, named 货源; no tap on it closes home.
        List<View> bars = shown(home.getWindow().getDecorView(), AppToolber.class);
        // shown also counts the root and skips views that are not shown, so a second, hidden bar
        // is ignored.
        assertEquals(1, bars.size());
        assertEquals("货源", ((AppToolber) bars.get(0)).getTvTitle().getText().toString());
        // Taps every shown clickable view inside the bar, the bar itself included. A control that
        // finished home would make isFinishing true.
        for (View control : shown(bars.get(0), View.class)) {
            if (control.isClickable()) control.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
    }

    @Test
    public void enterpriseModeShowsWaybillsAndService() throws Exception {
        // Cached before the activity is built, so home reads mode 2 when it creates its bars.
        AppCacheManager.putCache("IDENTITI_MODE", "2");
        androidx.fragment.app.FragmentActivity home = (androidx.fragment.app.FragmentActivity) open(new Intent(app, HomeActivity.class));
        assertEquals(View.GONE, home.findViewById(R.id.home_bottom_bar).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_bottom_bar_new).getVisibility());
        // It opens on the service tab; the waybill tab takes its list from ComponentWaybill.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("CompanyServerMainFragment").isAdded());
        home.findViewById(R.id.rb_new_waybill_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("waybillFragmentV1").isAdded());
    }

    @Test
    public void dashboardShowsToDosAndTheMessageDot() throws Exception {
        Activity home = open(new Intent(app, HomeActivity.class));
        android.widget.ViewFlipper todos = home.findViewById(R.id.home_message_view);
        // The to-do list and the message count come from separate answers, so the wait covers
        // both.
        waitFor(() -> todos.getChildCount() == 1 && home.findViewById(R.id.iv_msg_size).getVisibility() == View.VISIBLE);
        // Only the to-do with a count is shown; tapping it opens its screen.
        assertEquals("2条船舶证件待补充", ((TextView) todos.getChildAt(0)).getText().toString());
        todos.getChildAt(0).performClick();
        // The to-do with taskType 46 leads to ship management.
        assertEquals("com.zalravo.certificate.shipmanage.ShipManagementActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void advertsShowOneByOneAndOpenTheirLink() throws Exception {
        open(new Intent(app, HomeActivity.class));
        // Re-reads the dialog list on each call. getShownDialogs keeps dialogs that have been
        // dismissed, so the count stays 2 after the close below.
        java.util.function.Supplier<List<android.app.Dialog>> adverts = () -> org.robolectric.shadows.ShadowDialog.getShownDialogs()
                .stream().filter(d -> d instanceof AdvertDialog).collect(java.util.stream.Collectors.toList());
        waitFor(() -> adverts.get().size() == 1);
        // Tapping the first advert's image opens its link, after which the next advert with an
        // image is shown.
        adverts.get().get(0).findViewById(R.id.ivIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The link travels in the url extra of the started activity.
        assertEquals("https://h5.test/act", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        // The one without an image is skipped: the last one follows, and closes.
        assertEquals(2, adverts.get().size());
        android.app.Dialog second = adverts.get().get(1);
        assertTrue(second.isShowing());
        second.findViewById(R.id.ivColse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!second.isShowing() && adverts.get().size() == 2);
    }

    @Test
    public void identitySwitchToACompanyTurnsHomeToEnterprise() throws Exception {
        Activity home = open(new Intent(app, HomeActivity.class));
        home.findViewById(R.id.cl_change_model).performClick();
        // The adverts, asked apart, may show over it: find it among the dialogs shown.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SelectUserIdentityDialog));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SelectUserIdentityDialog).findFirst().get();
        // An item is chosen by calling the adapter's item listener with a null view; position 0 is
        // the only company.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> list = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter();
        list.getOnItemClickListener().onItemClick(list, null, 0);
        dialog.findViewById(R.id.tv_sure).performClick();
        // The mode becomes 2 only after the switch request has been answered, so the test polls
        // for it.
        waitFor(() -> "2".equals(AppCacheManager.getCache("IDENTITI_MODE", String.class)));
        assertEquals("远航船务", AppCacheManager.getCache("IDENTITI_MODE_VALUE", String.class));
        // Checks the whole recorded path list as one string.
        assertTrue(paths.toString().contains("selectCompanyShipRelation"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_bottom_bar_new).getVisibility());
    }

    /**
     * Each push carries openType 1 and a contentId. Each one must start a detail screen for its
     * own id, so the second push must not reopen m1.
     */
    @Test
    public void pushToARunningHomeOpensItsOwnMessage() throws Exception {
        // Home opened from one message push; a second push reaches it while it runs.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("openType", 1).putExtra("contentId", "m1")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // openedMessages drains the started-activity queue, so the next check sees only what the
        // new intent started.
        assertEquals("[m1]", openedMessages().toString());
        // newIntent delivers the second push to the running activity rather than building a new
        // one.
        home.newIntent(new Intent(app, HomeActivity.class).putExtra("openType", 1).putExtra("contentId", "m2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[m2]", openedMessages().toString());
    }

    @Test
    public void companyHomeKeepsTheRememberedAccountUpToDate() throws Exception {
        ELogin login = CommServer.getUserServer().getLogin();
        // User type 16 gives the company home.
        login.setUserType("16");
        CommServer.getUserServer().putCache(login);
        // Two remembered accounts. Only the one whose phone matches the login's mobile should take
        // the member's name and picture, and the list order should stay the same.
        AppCacheManager.putCache("remember_phone", "[{\"phone\":\"13900000000\",\"username\":\"别人\"},{\"phone\":\"13800000000\",\"username\":\"旧名\"}]");
        memberInfo = ok("{\"resultCode\":\"0000\",\"mobile\":\"13800000000\",\"memberName\":\"远航船务\",\"userHeadPic\":\"head.png\"}");
        androidx.fragment.app.FragmentActivity home = (androidx.fragment.app.FragmentActivity) open(new Intent(app, HomeActivity.class));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("CompanyMainFragment").isAdded());
        waitFor(() -> "远航船务".equals(((TextView) home.findViewById(R.id.tv_name)).getText().toString()));
        // Parses the cached list back into accounts to check each entry.
        List<com.zalravo.shipping.user.login.model.AccountInfo> accounts = com.zalravo.comm.utils.JsonUtil.toJsonArray(
                AppCacheManager.getCache("remember_phone", String.class), com.zalravo.shipping.user.login.model.AccountInfo.class);
        assertEquals("别人", accounts.get(0).getUsername());
        assertEquals("远航船务", accounts.get(1).getUsername());
        assertEquals("head.png", accounts.get(1).getHeadUrl());
    }

    @Test
    public void menuGridRoutesByTitle() throws Exception {
        Activity home = open(new Intent(app, HomeActivity.class));
        // The generated layout leaves the grid no height here, so the tap goes to its adapter's listener.
        com.chad.library.adapter.base.BaseQuickAdapter<HomeMenuItem, ?> menu = (com.chad.library.adapter.base.BaseQuickAdapter<HomeMenuItem, ?>)
                ((RecyclerView) home.findViewById(R.id.homeMenuRecyclerView)).getAdapter();
        // Steps through the menu until it reaches the item with this title. It throws
        // IndexOutOfBoundsException if no item has it.
        int position = 0;
        while (!menu.getData().get(position).getMenuTitle().equals("保障金/运力券")) position++;
        menu.getOnItemClickListener().onItemClick(menu, null, position);
        assertEquals(SecurityDepositCouponActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void securityDepositCouponsListAndSearch() throws Exception {
        // The personal home's menu "保障金/运力券" opens it from an activity.
        SecurityDepositCouponActivity.start(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get());
        // start needs an activity, so a bare FragmentActivity serves as the host.
        Activity screen = open(shadowOf(app).getNextStartedActivity());
        RecyclerView list = ((SwipeRefreshMoreLayout) screen.findViewById(R.id.swipeRefreshMoreLayout)).getRecyclerView();
        // Waits until the adapter has data and the list has laid out children, since texts reads
        // views, not data.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertTrue(paths.toString(), paths.toString().contains("querySecurityDepositReleaseManageList"));
        // texts joins each TextView's text with a newline, so the label and the order id must
        // share one TextView.
        assertTrue(texts(list).contains("运单号：8000123"));

        screen.findViewById(R.id.ivSearch).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SecurityDepositCouponSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void webPageAnswersItsJsCalls() throws Exception {
        // The home page's medal centre: a web page without a title bar, whose H5 asks the app.
        Activity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // The page URL points at the mock server, and its fragment names the medal centre route.
        WebActivity.startNoTitleContentUI(host, server.url("/form_h5/h5_mobile/index.html#/medalCenter").toString());
        Activity screen = open(shadowOf(app).getNextStartedActivity());
        X5WebView web = screen.findViewById(R.id.webLayout);
        // Looks up the object registered under the name android on the WebView inside X5WebView.
        Object js = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("android");
        assertTrue(String.valueOf(js), js instanceof WebJavascriptInterface);
        // The user info JSON carries the userId of the login cached in setUp.
        assertTrue(((WebJavascriptInterface) js).getUserInfo().contains("\"userId\":\"100001\""));
        ((WebJavascriptInterface) js).finishActivity();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void componentMainServesItsFragmentsAndTheLogin() {
        // These calls run synchronously. The fragment comes back under the data key "key".
        assertTrue(CC.obtainBuilder("ComponentMain").setActionName("getChangeHistoryFragment").build().call().getDataItem("key") instanceof ChangeHistoryFragment);
        assertTrue(CC.obtainBuilder("ComponentMain").setActionName("getAgreeChangeFragment").build().call().getDataItem("key") instanceof AgreeChangeFragment);
        CCResult login = CC.obtainBuilder("ComponentMain").setActionName("getELogin").build().call();
        assertTrue(login.isSuccess());
        assertTrue(login.<String>getDataItem("data").contains("\"userId\":\"100001\""));
        // An unknown action must return the standard unsupported-action code.
        assertEquals(CCResult.errorUnsupportedActionName().getCode(),
                CC.obtainBuilder("ComponentMain").setActionName("noSuchAction").build().call().getCode());
    }

    @Test
    public void certificatePluginServerFoundByNameOpensShipManagement() {
        Activity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // The plugin server is found by name and opens ship management with the argument "0".
        ACertificateServer.getPluginServer().openShipManagementActivity(host, "0");
        assertEquals("com.zalravo.certificate.shipmanage.ShipManagementActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- steps ----

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        // Loads the activity class named by the intent's explicit component.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume, and the idle then runs tasks posted during them.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The message ids of the message details started since the last look. */
    private List<String> openedMessages() {
        List<String> out = new ArrayList<>();
        // Drains the started-activity queue until it is empty. Starts that are not message details
        // are dropped as well.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (String.valueOf(next.getComponent()).contains("UserMessageDetailActivity")) out.add(next.getStringExtra("extra_message_id_string"));
        }
        return out;
    }

    /** The views of a type shown in a tree, the root with them. */
    private static List<View> shown(View view, Class<? extends View> type) {
        // Depth first, parent before children. A hidden view is still descended into, but isShown
        // checks its ancestors, so none of its children are added.
        List<View> out = new ArrayList<>();
        if (view.isShown() && type.isInstance(view)) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(shown(group.getChildAt(i), type));
        }
        return out;
    }

    /**
     * Depth first. Each TextView adds its text and a newline, and its children, if it has any,
     * follow.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Uses a ten-second wall-clock deadline, running the main looper and sleeping 20 ms each
        // round.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more after the loop, so a condition met in the last round still passes.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
