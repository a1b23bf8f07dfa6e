package com.zalravo.version.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalravo.plugin.sdk.R;
import com.zalravo.version.sdk.app.VersionLoadDialog;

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
        System.clearProperty("app.server");
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"data\":{\"versionNum\":999999,"
                + "\"versionName\":\"9.9.9\",\"versionPath\":\"app.apk\",\"updateInformation\":\"修复已知问题\",\"forcedUpdate\":\"1\"}}"));
        server.start();
        System.setProperty("app.server", server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();

        new ZVersionManager.Build(app).setAppId("shipping").build();
        ZVersionManager.getInstance().start();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/app-plugin/app/checkNewVersion", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"appId\":\"shipping\""));

        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        VersionLoadDialog dialog = Robolectric.buildActivity(VersionLoadDialog.class, started).setup().get();
        assertEquals("V9.9.9", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // a forced update cannot be closed
        assertEquals(android.view.View.INVISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
    }
}
