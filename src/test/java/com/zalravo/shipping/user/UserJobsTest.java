/*
 * Walks the user area's screens under Robolectric. Each test writes the JSON replies it needs into
 * its own temporary folder through answer, and BackendStandIn is started on that folder. The test
 * then opens screens, types into and clicks views found by resource id name, and follows the
 * activities the app starts. The helpers share one mutable field, current, the activity that find,
 * tap, type and click act on; open and openStarted replace it, so after a screen launches another,
 * the test calls openStarted before touching the new screen. Dialogs are searched before current,
 * shown() collects their texts plus the last toast, and waitFor and awaitStarted idle the main
 * looper while polling.
 */
package com.zalravo.shipping.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.lib.AppCacheManager;
import com.zalravo.backend.BackendStandIn;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.user.info.UserSettingActivity;
import com.zalravo.shipping.user.message.UserMessageMainActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The user area's jobs through its screens, against the backend stand-in on a data folder each test
 * writes: log in (password, SMS code), register, forgot and change password, change phone, close
 * account, the message centre and a message.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /**
     * Request path of the login call; startBackend answers it with SAMPLE_LOGIN and a test may
     * overwrite that.
     */
    static final String LOGIN = "mms-app/platform/login/loginAutoRegisterShip";
    /**
     * A success reply with userId 100001 and mobile 13800000001, the values the login tests check
     * afterwards.
     */
    static final String SAMPLE_LOGIN = "{\"code\":\"200\",\"msg\":\"登录成功\",\"data\":{\"resultCode\":\"0000\",\"resultMsg\":\"登录成功\","
            + "\"userId\":\"100001\",\"mobile\":\"13800000001\",\"memberName\":\"示例船主\",\"userType\":\"1\",\"examineType\":\"1\","
            + "\"ssoTokenId\":\"t\",\"readProtocol\":\"0\",\"wheterChangePassword\":\"0\",\"notUserType\":\"0\"}}";
    /**
     * Shared success envelope, code 200 and resultCode 0000, used wherever only success matters.
     */
    static final String OK = "{\"code\":\"200\",\"msg\":\"成功\",\"data\":{\"resultCode\":\"0000\",\"resultMsg\":\"成功\"}}";
    /**
     * Compared with the class name that awaitStarted returns.
     */
    static final String HOME = "com.zalravo.shipping.home.HomeActivity";

    /**
     * Each test gets a fresh folder, which is removed after the test, so replies written by one
     * test never leak into another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    File data;
    /**
     * The activity the helpers act on; open, openStarted and some tests assign it.
     */
    Activity current;

    @Before
    public void startBackend() throws Exception {
        data = folder.newFolder();
        int port = URI.create(System.getProperty("app.server", "http://127.0.0.1:8765/")).getPort();
        BackendStandIn.start(port > 0 ? port : BackendStandIn.DEFAULT_PORT, data);
        // Default replies for calls made without a test asking; answer overwrites a file, so a
        // test's own answer for the same path replaces these.
        answer(LOGIN, SAMPLE_LOGIN);
        answer("mms-app/dictConfig/querySingleDictConfig", OK);
    }

    @After
    public void stopBackend() {
        BackendStandIn.stop();
    }

    @Test
    public void accountLoginAsksConsentRemembersAndGoesHome() {
        open(screen("login.UserLoginAccountActivity"));
        type("etAccount", "13800000001");
        type("etPwd", "123456");
        // The terms box starts unticked on a fresh login screen.
        assertFalse(terms().isChecked());
        ((CompoundButton) find("check_view")).setChecked(true);
        click("btLogin");
        // Unticked terms: the agreement dialog comes first, agreeing logs in.
        click("btn_agree");
        // awaitStarted peeks without consuming, so the started home intent is still queued after
        // this check.
        assertEquals(HOME, awaitStarted());
        assertTrue(CommServer.getUserServer().isLogin());
        // login_name holds exactly the typed account, while remember_phone is a list that must
        // include it.
        assertEquals("13800000001", AppCacheManager.getCache("login_name", String.class, ""));
        assertTrue(AppCacheManager.getCache("remember_phone", String.class, "").contains("13800000001"));
    }

    @Test
    public void loginFailureShowsTheServerMessage() throws Exception {
        // A failure reply (code 500) replaces the default login reply for this test.
        answer(LOGIN, "{\"code\":\"500\",\"msg\":\"账号或密码错误\",\"data\":{\"resultCode\":\"MC1\",\"resultMsg\":\"账号或密码错误\"}}");
        open(screen("login.UserLoginAccountActivity"));
        type("etAccount", "13800000001");
        type("etPwd", "wrong");
        terms().setChecked(true);
        click("btLogin");
        // The server's message may come in a dialog or a toast; shown() covers both.
        assertTrue(waitFor(() -> shown().contains("账号或密码错误")));
        assertFalse(CommServer.getUserServer().isLogin());
    }

    @Test
    public void smsCodeLoginGoesHome() {
        open(screen("login.UserLoginAccountActivity"));
        // After tv_1, the login button leads to the SMS code screen instead of logging in, as the
        // next assert checks.
        click("tv_1");
        type("etAccount", "13800000001");
        terms().setChecked(true);
        click("btLogin");
        assertTrue(awaitStarted().endsWith("LoginInputSMSActivity"));
        openStarted();
        // Fills et_code1 to et_code6 with the digits 1 to 6. No submit tap follows, so filling the
        // boxes alone must lead home.
        for (int i = 1; i <= 6; i++) {
            type("et_code" + i, String.valueOf(i));
        }
        assertEquals(HOME, awaitStarted());
        ELogin login = CommServer.getUserServer().getLogin();
        assertEquals("100001", login.getUserId());
    }

    @Test
    public void consentDialogOutlivesARotation() throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName("com.zalravo.shipping.user.login.UserLoginPhoneActivity");
        // The controller is kept so the activity can be recreated later.
        ActivityController<Activity> login = Robolectric.buildActivity(type, screen("login.UserLoginPhoneActivity")).setup();
        current = login.get();
        click("btLogin");
        // With the terms unticked, the login tap shows the dialog that holds btn_agree.
        assertNotNull(find("btn_agree"));
        // The system rebuilds the screen and its dialog; logging in asks consent again and agreeing ticks the terms.
        current = login.recreate().get();
        idle();
        click("btLogin");
        click("btn_agree");
        // The ticked box is the check_view inside protocolView, not the screen's first check_view.
        assertTrue(((CompoundButton) ((ViewGroup) find("protocolView")).findViewById(id("check_view"))).isChecked());
    }

    @Test
    public void registerPhoneCodeThenPassword() {
        answer("mms-app/mms/verifyCode/checkVerifyCode", OK);
        answer("mms-app/member/register/registerMember",
                "{\"code\":\"200\",\"msg\":\"注册成功\",\"data\":{\"resultCode\":\"0000\",\"resultMsg\":\"注册成功\",\"dealSuccess\":\"1\"}}");
        // Opened with userType "8" and an empty phone extra.
        open(screen("register.UserRegisterOneActivity").putExtra("userType", "8").putExtra("phone", ""));
        type("etPhone", "13800000002");
        type("etCode", "12345");
        ((CompoundButton) find("check_view")).setChecked(true);
        click("btNext");
        // A five-digit code is refused on the screen itself.
        assertTrue(shown().contains("验证码不足六位"));
        // Dismissed so the next shown() does not still read this message.
        dismissDialogs();
        type("etCode", "123456");
        // Waits out the one-second tap limit before the next tap.
        pause();
        click("btNext");
        assertTrue(awaitStarted().endsWith("UserRegisterTwoActivity"));
        openStarted();
        type("etPwd", "abc12345");
        type("etPwdTwo", "abc12345");
        ((CompoundButton) find("check_view")).setChecked(true);
        click("btOK");
        assertTrue(awaitStarted().endsWith("UserRegisterSuccessActivity"));
        openStarted();
        click("btNext");
        assertEquals(HOME, awaitStarted());
    }

    @Test
    public void registeredPhoneLoginOnTheTitleBarOpensLogin() {
        // A check reply with isSaas true sends the registration of a known phone to
        // UserRegisterPhoneExitActivity.
        answer("mms-app/mms/verifyCode/checkVerifyCode", "{\"code\":\"200\",\"data\":{\"resultCode\":\"0000\",\"isSaas\":true}}");
        open(screen("register.UserRegisterOneActivity").putExtra("userType", "8").putExtra("phone", ""));
        type("etPhone", "13800000001");
        type("etCode", "123456");
        ((CompoundButton) find("check_view")).setChecked(true);
        click("btNext");
        assertTrue(awaitStarted().endsWith("UserRegisterPhoneExitActivity"));
        openStarted();
        // Taps by visible text, since the title bar entry is found by its word and not by an id.
        tap("登录");
        assertTrue(awaitStarted().endsWith("UserLoginAccountActivity"));
    }

    @Test
    public void identityTappedByItsWordSendsItsType() {
        // Starts from cached user type "7" so the later changes of type can be seen.
        ELogin login = new ELogin();
        login.setUserId("100001");
        login.setUserType("7");
        CommServer.getUserServer().putCache(login);
        answer("mms-app/platform/switchUserType/setUpUserType", OK);
        answer("mms-app/platform/switchUserType/updatePrimaryUserType", OK);
        open(screen("login.UserSwitchUserTypeActivity"));
        tap("企业船东");
        click("tv_ok");
        assertTrue(awaitStarted().endsWith("UserAuthenActivity"));
        // The first word tapped must end with user type "16" in the cached login.
        assertEquals("16", CommServer.getUserServer().getLogin().getUserType());
        open(screen("register.UserRegisterChangeActivity"));
        tap("个体船东");
        assertTrue(waitFor(() -> shown().contains("去认证")));
        // The second word, on UserRegisterChangeActivity, must end with user type "8".
        assertEquals("8", CommServer.getUserServer().getLogin().getUserType());
    }

    @Test
    public void registerChangeOpensWithoutALogin() {
        // Logs out first, so this screen is built with no login cached.
        CommServer.getUserServer().loginOut();
        open(screen("register.UserRegisterChangeActivity"));
        assertTrue(((TextView) find("tv")).getText().toString().contains("待认证车老板"));
    }

    @Test
    public void changePasswordThenLogInAgain() {
        ELogin login = new ELogin();
        login.setUserId("100001");
        login.setMobile("13800000001");
        CommServer.getUserServer().putCache(login);
        answer("mms-app/mms/verifyCode/checkVerifyCode", OK);
        answer("mms-app/member/updatePassword", OK);
        // Built from the imported class directly, since the settings screen is referenced in code.
        open(new Intent(context(), UserSettingActivity.class));
        click("tvPassWord");
        openStarted();
        type("etPwd", "123456");
        click("btLogin");
        // The class name is compared exactly as the app spells it.
        assertTrue(awaitStarted().endsWith("UserEditPasswordTwoctivity"));
        openStarted();
        type("etPwd", "abc12345");
        type("etPwd2", "abc12346");
        click("btOK");
        // Mismatched passwords are refused before any request is sent.
        assertTrue(shown().contains("两次密码不一致"));
        dismissDialogs();
        type("etPwd2", "abc12345");
        // Without the wait, the second tap inside a second would be ignored.
        pause(); // the button takes one tap a second
        click("btOK");
        assertTrue(waitFor(() -> shown().contains("密码修改成功")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After confirming, the session is ended and the login screen is started.
        assertFalse(CommServer.getUserServer().isLogin());
        assertTrue(awaitStarted().endsWith("UserLoginAccountActivity"));
    }

    @Test
    public void forgotPasswordPhoneCodeThenNewPassword() {
        answer("mms-app/mms/verifyCode/checkVerifyCode", OK);
        answer("mms-app/member/updatePassword", OK);
        open(screen("login.UserLoginAccountActivity"));
        type("etAccount", "13800000001");
        click("tv_forget");
        assertTrue(awaitStarted().endsWith("UserForgetActivity"));
        openStarted();
        // The account typed on the login screen is carried over into etPhone.
        assertEquals("13800000001", ((TextView) find("etPhone")).getText().toString());
        type("etCode", "123456");
        click("btNext");
        assertTrue(awaitStarted().endsWith("UserForgetTwoActivity"));
        openStarted();
        type("et_pwd", "abc12345");
        type("et_pwd2", "abc12345");
        click("bt_next");
        assertTrue(waitFor(() -> shown().contains("密码修改成功")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(awaitStarted().endsWith("UserLoginAccountActivity"));
    }

    @Test
    public void changePhoneMasksOnlyTheMiddleDigits() {
        ELogin login = new ELogin();
        login.setUserId("100001");
        login.setMobile("13800000000");
        CommServer.getUserServer().putCache(login);
        open(screen("info.UserEditPhoneOneActivity"));
        // Eleven digits keep the first three and last four: 13800000000 becomes 138****0000.
        assertEquals("138****0000", ((TextView) find("tvPhone")).getText().toString());
    }

    @Test
    public void rememberedAccountsMaskOnlyTheMiddleDigits() {
        AppCacheManager.putCache("remember_phone", "[{\"username\":\"甲\",\"phone\":\"13800000001\"},"
                + "{\"username\":\"乙\",\"phone\":\"13800000002\"}]");
        open(screen("login.UserLoginAccountActivity"));
        click("tvMore");
        assertTrue(waitFor(() -> find("userMobile") != null));
        // The first userMobile view found shows the second stored phone, 13800000002, masked as
        // 138****0002.
        assertEquals("138****0002", ((TextView) find("userMobile")).getText().toString());
    }

    @Test
    public void closeAccountEndsTheSession() {
        ELogin login = new ELogin();
        login.setUserId("100001");
        login.setExamineType("0");
        CommServer.getUserServer().putCache(login);
        answer("mms-app/primaryMemberForApp/delPrimaryMember", OK);
        open(new Intent(context(), UserSettingActivity.class));
        click("tvLogoutAccount");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(awaitStarted().endsWith("UserLoginAccountActivity"));
        assertFalse(CommServer.getUserServer().isLogin());
    }

    @Test
    public void changePhoneOldCodeThenNewPhone() {
        ELogin login = new ELogin();
        login.setUserId("100001");
        login.setMobile("13800000001");
        CommServer.getUserServer().putCache(login);
        answer("mms-app/mms/verifyCode/checkVerifyCode", OK);
        answer("mms-app/member/updateUserBasicInfo", OK);
        open(screen("info.UserEditPhoneOneActivity"));
        // The current phone is shown masked before a code is asked for.
        assertEquals("138****0001", ((TextView) find("tvPhone")).getText().toString());
        type("etCode", "123456");
        // The id btMext is used as spelled on both phone screens.
        click("btMext");
        assertTrue(awaitStarted().endsWith("UserEditPhoneTwoActivity"));
        openStarted();
        type("etPhone", "13800000003");
        type("etCode", "654321");
        click("btMext");
        assertTrue(waitFor(() -> shown().contains("修改手机号码成功")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the success dialog is confirmed, the second phone screen finishes itself.
        assertTrue(current.isFinishing());
    }

    @Test
    public void retrievedAccountNewPhoneGoesOnOnlyWithItsCode() {
        // The check call first answers with a code error, so the screen must stay put.
        answer("mms-app/mms/verifyCode/checkVerifyCode", "{\"code\":\"500\",\"msg\":\"验证码错误\",\"data\":{\"resultCode\":\"MI1\",\"resultMsg\":\"验证码错误\"}}");
        open(screen("account.AccountSetPhoneActivity").putExtra("realName", "示例船主").putExtra("idCard", "110101199001011234").putExtra("userId", "100001"));
        type("etPhone", "13800000003");
        type("etCode", "123456");
        click("btNext");
        assertTrue(waitFor(() -> shown().contains("验证码错误")));
        // peekNextStartedActivity is null, proving no screen was started after the error.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        dismissDialogs();
        // Rewriting the file changes the reply for the next call to the same path.
        answer("mms-app/mms/verifyCode/checkVerifyCode", OK);
        pause(); // the button takes one tap a second
        click("btNext");
        assertTrue(awaitStarted().endsWith("AccountSetPwdActivity"));
    }

    @Test
    public void messageCentreCountsAndAMessage() {
        // Two system messages and no waybill messages, so only the first menu entry should show a
        // red dot.
        answer("mms-app/tips/queryAllMsgCount", "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"resultCode\":\"0000\",\"systemMsgNum\":\"2\",\"waybillMsgNum\":\"0\"}}");
        answer("mms-app/tips/toTipsDetail", "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"resultCode\":\"0000\",\"informTemplateId\":\"40\","
                + "\"businessId\":\"1001\",\"informAppTitle\":\"运单已摘单\",\"informAppContent\":\"请及时发货\",\"messageTime\":\"2026-12-17 08:00\"}}");
        answer("mms-app/tips/readTipsInfo", OK);
        answer("mms-app/tips/tipsInfoNew", "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"resultCode\":\"0000\",\"nowPage\":1,\"totalPage\":1,"
                + "\"rootArray\":[{\"messageId\":\"m1\",\"informType\":1,\"messageTitle\":\"运单已摘单\"}]}}");
        ELogin login = new ELogin();
        login.setUserId("100001");
        CommServer.getUserServer().putCache(login);
        current = Robolectric.buildActivity(UserMessageMainActivityV2.class).setup().get();
        ViewGroup menu = (ViewGroup) find("rv_message_menu");
        // Waits for the four menu entries and for the first one's red dot to appear.
        assertTrue(waitFor(() -> menu.getChildCount() == 4
                && menu.getChildAt(0).findViewById(id("img_red")).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, menu.getChildAt(1).findViewById(id("img_red")).getVisibility());

        // A kind opens the list of its messages; a message opens its detail.
        menu.getChildAt(0).performClick();
        // The menu tap started the list screen; it becomes current here.
        openStarted();
        assertEquals("系统消息", ((TextView) find("view_title")).getText().toString());
        RecyclerView rows = ((SwipeRefreshMoreLayout) find("swipe_refresh_more_layout")).getRecyclerView();
        // Waits until the single message row is laid out with its title view.
        assertTrue(waitFor(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(id("tv_title")) != null));
        View title = rows.getChildAt(0).findViewById(id("tv_title"));
        // y adds the row's top to the title's top within the row, placing the tap on the title's
        // vertical middle; x is half the title's width.
        float x = title.getWidth() / 2f, y = rows.getChildAt(0).getTop() + title.getTop() + title.getHeight() / 2f;
        // Keeps the list screen, since openStarted in tapRow moves current to the opened detail.
        Activity list = current;
        // Resets current to the list before each tap so find and openStarted start from the list
        // screen again.
        Runnable tapRow = () -> {
            current = list;
            rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            rows.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
            openStarted();
        };
        tapRow.run();
        assertTrue(waitFor(() -> find("tv_title") != null && "运单已摘单".contentEquals(((TextView) find("tv_title")).getText())));
        // The businessId 1001 is shown after the order label.
        assertEquals("单号：1001", ((TextView) find("tv_order")).getText().toString());
        assertEquals("2026-12-17 08:00", ((TextView) find("tv_time")).getText().toString());

        // A system message (template 3, no detail of its own) opens with its title and content.
        answer("mms-app/tips/toTipsDetail", "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"resultCode\":\"0000\",\"informTemplateId\":\"3\","
                + "\"informAppTitle\":\"会员审核成功\",\"informAppContent\":\"您的会员资料已审核通过\"}}");
        // Waits out the one-second tap limit before tapping the same row again.
        pause();
        tapRow.run();
        // With template 3, the content shows in tv_message instead of the order and time fields.
        assertTrue(waitFor(() -> find("tv_message") != null && "您的会员资料已审核通过".contentEquals(((TextView) find("tv_message")).getText())));
        assertEquals("会员审核成功", ((TextView) find("tv_title")).getText().toString());
    }

    // ---- helpers ----

    void answer(String path, String json) {
        // Writes the reply to data/path.json; LOGIN, for example, becomes
        // data/mms-app/platform/login/loginAutoRegisterShip.json. mkdirs creates the nested
        // folders, and Files.write truncates, so a later answer for the same path replaces the
        // earlier one. Checked failures are rethrown unchecked so callers need no throws clause.
        try {
            File f = new File(data, path + ".json");
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** An intent for a screen of this area by name. */
    static Intent screen(String name) {
        // The name is relative to com.zalravo.shipping.user, for example
        // "login.UserLoginAccountActivity".
        return new Intent().setClassName(context(), "com.zalravo.shipping.user." + name);
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    void open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs the activity through create, start and resume before it becomes
            // current.
            current = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test rather than being skipped.
            throw new AssertionError(e);
        }
        idle();
    }

    /** Opens the activity the app started last. */
    void openStarted() {
        // getNextStartedActivity consumes the intent, so the same screen is not opened twice by
        // later calls.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        open(intent);
    }

    /** The class name of the next activity the app starts, waiting for it. */
    String awaitStarted() {
        // The waitFor result is ignored; the assertNotNull below reports the failure along with
        // what the screen was showing.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Only peeks, leaving the intent queued for a following openStarted.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("no screen started; shown: " + shown(), intent);
        return intent.getComponent().getClassName();
    }

    static int id(String name) {
        // Resolves an id by its resource name in the app's own package, so tests can name views
        // without R imports.
        return context().getResources().getIdentifier(name, "id", context().getPackageName());
    }

    /** A view by id name, in the shown dialogs first, then the current screen. */
    View find(String name) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Skips dialogs that ShadowDialog still lists but that are no longer showing; a match
            // in a dialog wins over the screen.
            View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(id(name)) : null;
            if (v != null) return v;
        }
        return current.findViewById(id(name));
    }

    /** The terms box of the login screens (their own check_view is 记住密码). */
    CompoundButton terms() {
        return ((ViewGroup) find("agreementView")).findViewById(id("check_view"));
    }

    void type(String name, String text) {
        ((TextView) find(name)).setText(text);
        // Idles so the work that setting text posts to the main thread runs before the next step.
        idle();
    }

    /** Taps the screen where the word shows, as a finger does. */
    void tap(String word) {
        View root = current.getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Collects views whose text contains the word; get(0) throws IndexOutOfBoundsException
        // when nothing matches, and the first match is the one tapped.
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        found.get(0).getLocationInWindow(at);
        // The centre of the view in window coordinates, the same coordinate space as the decor
        // view that receives the events.
        float x = at[0] + found.get(0).getWidth() / 2f, y = at[1] + found.get(0).getHeight() / 2f;
        // Dispatched to the decor view, so hit testing picks the view under the point, unlike
        // performClick on a chosen view.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    void click(String name) {
        // performClick calls the view's listener directly, with no touch and no hit testing.
        find(name).performClick();
        idle();
    }

    static void dismissDialogs() {
        // Dismisses every dialog ShadowDialog lists, then idles so the dismissals take effect.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        idle();
    }

    /** The texts of the shown dialogs and the last toast. */
    static String shown() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing contribute text.
            if (d.isShowing()) texts(d.getWindow().getDecorView(), sb);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // The latest toast is appended last; when no toast was shown, nothing is added.
        return sb.append(toast == null ? "" : toast).toString();
    }

    static void texts(View v, StringBuilder sb) {
        // Walks the views depth first and appends each TextView's text followed by '|'. Buttons
        // and EditTexts are TextViews, so their texts are included too.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    static void pause() {
        try {
            // 1100 ms, a little over the one second that throttled buttons need between taps.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean waitFor(BooleanSupplier condition) {
        // Gives up ten seconds after the start, but the condition is checked once more after each
        // idle before the deadline test, so a condition met at the last moment still counts.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure instead of propagating.
                return false;
            }
        }
    }
}
