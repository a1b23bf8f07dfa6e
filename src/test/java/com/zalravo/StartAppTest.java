package com.zalravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.calvidor.lib.AppCacheManager;
import com.zalravo.backend.BackendStandIn;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.ZczyApplication;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.shipping.AppContext;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start as the manifest sets it up: the notice, then login or home; logging in; logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    static final String LOGIN = "com.zalravo.shipping.user.login.UserLoginAccountActivity";
    static final String HOME = "com.zalravo.shipping.home.HomeActivity";

    final StartApp app = new StartApp();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void stopBackend() {
        BackendStandIn.stop();
    }

    @Test
    public void noticeThenLoginOrHome() {
        // Rejecting the notice leaves the app and opens nothing.
        app.launch();
        assertTrue(app.screen().contains("dialog SplashPermissionDialog"));
        app.click("btn_cancel");
        assertTrue(app.current.isFinishing());
        assertNull(app.nextStarted());

        // Agreeing opens the login screen, and is remembered: the next start asks no more.
        app.launch();
        app.click("btn_accept");
        assertEquals(LOGIN, app.nextStarted().getComponent().getClassName());
        app.launch();
        assertFalse(app.screen().contains("---- dialog"));
        assertEquals(LOGIN, app.nextStarted().getComponent().getClassName());

        // A kept login starts at home.
        ELogin login = new ELogin();
        login.setUserId("100001");
        CommServer.getUserServer().putCache(login);
        app.launch();
        assertEquals(HOME, app.nextStarted().getComponent().getClassName());
    }

    @Test
    public void loseTokenLogsOutToTheLoginScreen() {
        // The one application is both the newer and the legacy one.
        assertSame(AppCacheManager.getApplication(), AppContext.getInstance());
        ELogin login = new ELogin();
        login.setUserId("100001");
        CommServer.getUserServer().putCache(login);

        ((ZczyApplication) AppCacheManager.getApplication()).onLoseToken("", "该用户在其他地方登陆");

        assertFalse(CommServer.getUserServer().isLogin());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LOGIN, started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("该用户在其他地方登陆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginFromTheLauncherReachesHome() throws Exception {
        app.launch();
        assertTrue(app.agreeNotice());
        assertEquals(LOGIN, app.current.getClass().getName());
        // An empty password: the screen's login button stays off.
        ((EditText) app.find("etAccount")).setText(StartApp.sampleAccount());
        StartApp.idle();
        assertFalse(app.find("btLogin").isEnabled());

        // A failure body (the stand-in on an empty data folder): its message is shown, no screen opens.
        BackendStandIn.start(StartApp.port(), folder.newFolder());
        app.login(StartApp.sampleAccount(), "123456");
        assertTrue(app.screen(), app.screen().contains("no answer for /" + StartApp.LOGIN_PATH));
        assertNull(app.nextStarted());

        // The sample account on the sample data folder reaches home.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        Thread.sleep(1100); // the login button takes one tap a second
        BackendStandIn.start(StartApp.port(), StartApp.dataFolder());
        app.login(StartApp.sampleAccount(), "123456");
        assertEquals(HOME, app.next().getClass().getName());
        assertTrue(CommServer.getUserServer().isLogin());
    }
}
