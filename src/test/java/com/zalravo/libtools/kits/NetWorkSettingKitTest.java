/*
 * Runs under the app's own Application class, so its startup registers the debug kits with DoKit.
 * The test caches a user, finds the network-setting kit in DoKit's list, and opens its dialog from
 * a bare activity. It then clicks the first environment and checks the cached choice, the ended
 * login and the next started activity.
 */
package com.zalravo.libtools.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.calvidor.lib.AppCacheManager;
import com.didichuxing.doraemonkit.DoKit;
import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.ZczyApplication;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.HttpBaseConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The debug kits the app's start set up: picking an environment stores it and logs the user out
 * to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZczyApplication.class)
public class NetWorkSettingKitTest {

    @After
    public void tearDown() {
        // the switch holds its address for the rest of the run; later tests set their own server
        HttpBaseConfig.setConfig(null, null);
    }

    @Test
    public void environmentSwitchLogsOut() {
        ZczyApplication app = AppCacheManager.getApplication();
        ELogin login = new ELogin();
        login.setUserId("u100");
        // A logged-in user is cached first, so the logout after the switch shows as isLogin
        // turning false.
        CommServer.getUserServer().putCache(login);
        AbstractKit kit = null;
        // The loop keeps the last matching kit. assertNotNull fails if app startup registered
        // none.
        for (AbstractKit k : DoKit.INSTANCE.getKits()) {
            if (k instanceof NetWorkSettingKit) {
                kit = k;
            }
        }
        assertNotNull(kit);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        kit.onClickWithReturn(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 must be the first HttpURLConfig value, because that name is what the cache has to
        // hold afterwards.
        shadowOf(dialog).clickOnItem(0);
        // Runs the main looper so that work posted by the click has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(CommServer.getUserServer().isLogin());
        assertEquals(HttpURLConfig.values()[0].name(), AppCacheManager.getCache(HttpURLConfig.CACHE_KEY, String.class, ""));
        // The login screen's start is read from the application's shadow, not the activity's, so
        // it is started from the application context.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("UserLoginAccountActivity"));
    }
}
