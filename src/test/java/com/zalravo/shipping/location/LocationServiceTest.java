/*
 * Starts the location service with type "DATA" against a local mock backend, feeds it one fix by
 * hand and checks the POST it sends. The mock server's address goes into the "app.server" system
 * property before the service starts, and a cached login supplies the user id. The test then finds
 * the DATA start among the intents the application queued, runs the service with that intent, and
 * reads the one request the server recorded.
 */
package com.zalravo.shipping.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.calvidor.lib.AppCacheManager;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;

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
 * A "DATA" start of the location service posts the next fix of the logged-in user to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Shutting down and clearing the property here keeps a stopped server's address from
        // reaching the next test.
        server.shutdown();
        System.clearProperty("app.server");
    }

    @Test
    public void dataFixIsPostedToBackend() throws Exception {
        // The answer is queued before start, so the first request the service makes finds it
        // ready.
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"msg\":\"ok\"}"));
        server.start();
        // url("/") needs the port, which exists only after start.
        System.setProperty("app.server", server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        new AppCacheManager.Builder(app, null).build();
        ELogin login = new ELogin();
        login.setUserId("u100");
        CommServer.getUserServer().putCache(login);

        LocationService.startLocationSever(app, "DATA");
        // the application may have started the timed reporting first
        Intent started;
        // getNextStartedService consumes the queue in order and returns null once it is empty, so
        // if no DATA intent was queued the loop ends in a NullPointerException.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!"DATA".equals(started.getStringExtra(LocationService.TYPE)));
        // startCommand passes flags 0 and start id 1, so the service handles the same DATA intent
        // the application sent.
        LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
        // the fix the AMap client reports
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.95);
        fix.setLongitude(118.78);
        service.onLocationChanged(fix);

        // takeRequest returns null after 10 seconds without a request, and assertNotNull reports
        // that case.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/shipCollectData", request.getPath());
        String body = request.getBody().readUtf8();
        // The body is the assertion message, so a failure shows exactly what was posted.
        assertTrue(body, body.contains("\"userId\":\"u100\"") && body.contains("\"longitude\":\"118.78\""));
        assertTrue(body, body.contains("\"businessType\":2"));
    }
}
