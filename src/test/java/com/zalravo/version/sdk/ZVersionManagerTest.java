/*
 * Robolectric tests against a MockWebServer. One test drives VersionLoadDialog directly through a
 * download and a refused install permission. The other runs ZVersionManager against the server
 * named by the app.server property and follows the intent it starts into the dialog. Both poll the
 * main looper with short sleeps because their results arrive asynchronously.
 */
package com.zalravo.version.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalravo.plugin.sdk.R;
import com.zalravo.version.sdk.app.VersionLoadDialog;
import com.zalravo.version.sdk.tasks.model.response.EVersion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app update check asks the server set by app.server and, when a newer version is offered,
 * opens the update dialog with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ZVersionManagerTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Clearing the property keeps this test's server URL from leaking into later tests in the
        // same JVM.
        System.clearProperty("app.server");
    }

    @Test
    public void installSettingsLeftWithoutAllowingAreNotReopened() throws Exception {
        // Only one response is queued: the body "apk" that the dialog's download fetches from
        // versionPath, which points at this server.
        server.enqueue(new MockResponse().setBody("apk"));
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Makes canRequestPackageInstalls report false, so the dialog has to ask for the install
        // permission.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        EVersion version = new Gson().fromJson("{\"versionNum\":999999,\"versionName\":\"9.9.9\",\"versionPath\":\""
                + server.url("/download/ship.apk") + "\"}", EVersion.class);
        Intent intent = new Intent(app, VersionLoadDialog.class).putExtra("type", ModeType.MODELTYPE_APP.name()).putExtra("data", version);
        VersionLoadDialog dialog = Robolectric.buildActivity(VersionLoadDialog.class, intent).setup().get();
        TextView ok = dialog.findViewById(R.id.tv_ok);
        ok.performClick();
        // Polls up to 100 times at 50 ms, about 5 seconds, running main-looper tasks each round;
        // the OK button becoming enabled again is taken as the end of the download step.
        for (int i = 0; i < 100 && !ok.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the permission is refused, so the unknown-sources settings open
        assertEquals(17, shadowOf(dialog).getNextStartedActivityForResult().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED, replayed for request code 17.
        dialog.onRequestPermissionsResult(17, new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"}, new int[]{-1});
        Intent settings = shadowOf(dialog).getNextStartedActivityForResult().intent;

        // back without allowing: the settings stay closed and the dialog can be used
        shadowOf(dialog).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // Null means nothing more was started after the cancelled result.
        assertNull(shadowOf(dialog).getNextStartedActivityForResult());
        assertTrue(ok.isEnabled());
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // The app's own start may ask the same server (its area list): only the check is answered.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path gets a 404, so other requests made during start are never handed
                // the check body.
                return !"/app-plugin/app/checkNewVersion".equals(request.getPath()) ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody("{\"code\":\"200\",\"data\":{\"versionNum\":999999,"
                        + "\"versionName\":\"9.9.9\",\"versionPath\":\"app.apk\",\"updateInformation\":\"修复已知问题\",\"forcedUpdate\":\"1\"}}");
            }
        });
        server.start();
        // Set before build and start so the manager uses this server's base URL.
        System.setProperty("app.server", server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();

        new ZVersionManager.Build(app).setAppId("shipping").build();
        ZVersionManager.getInstance().start();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // Skips requests to other paths; takeRequest gives null after 10 seconds with nothing,
        // which ends the loop and fails assertNotNull.
        while (request != null && !"/app-plugin/app/checkNewVersion".equals(request.getPath())) {
            request = server.takeRequest(10, TimeUnit.SECONDS);
        }
        assertNotNull(request);
        assertEquals("/app-plugin/app/checkNewVersion", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"appId\":\"shipping\""));

        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Stays null until something is started from the application, so the loop ends at the
            // first started activity or after about 5 seconds.
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        // A fresh dialog is built from the started intent, so it shows exactly the extras the
        // manager put there.
        VersionLoadDialog dialog = Robolectric.buildActivity(VersionLoadDialog.class, started).setup().get();
        // The versionName 9.9.9 is expected to be shown with a V prefix.
        assertEquals("V9.9.9", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // a forced update cannot be closed
        assertEquals(android.view.View.INVISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
    }
}
