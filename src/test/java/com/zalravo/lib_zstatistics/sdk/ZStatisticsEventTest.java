/*
 * Configures the statistics SDK against a MockWebServer and registers the SDK's content provider
 * under the authority it computes for the app. It syncs with the SDK's disk-IO executor by
 * queueing a latch behind its work, then polls static state and the event table with short sleeps,
 * each poll bounded to about five seconds. The server answers the first upload with a 500 and the
 * second with a code-200 body, so the test can see the batch survive a failure and go out on the
 * retry.
 */
package com.zalravo.lib_zstatistics.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.zalravo.lib_zstatistics.sdk.center.Const;
import com.zalravo.lib_zstatistics.sdk.center.data.ContentProviderHelper;
import com.zalravo.lib_zstatistics.sdk.center.data.ZSDKContentProvider;
import com.zalravo.lib_zstatistics.sdk.repository.SQLiteEventRepository;
import com.zalravo.lib_zstatistics.sdk.utils.thread.TaskExecutorImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A click is queued through ZSDKContentProvider into zczyio.db and posted to the statistics
 * address; a failed post puts the batch back into the database for the next upload.
 */
@RunWith(RobolectricTestRunner.class)
public class ZStatisticsEventTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void clickIsStoredAndPosted() throws Exception {
        // MockWebServer serves enqueued replies in order: the first post gets the 500 and the
        // second gets the success body.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\"}"));
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Registered before initConfig so that the SDK's provider calls under this authority
        // resolve while the test runs.
        Robolectric.setupContentProvider(ZSDKContentProvider.class, ContentProviderHelper.getAuthority(app));
        ZStatistics.initConfig(new ZczyConfig(app)
                .setProjectName("shipping")
                .setAppId("shipping-app")
                .setAppSecret("0123456789abcdef")
                .setUrl(server.url("/applog/savePoint").toString())
                .setMainClassName(Activity.class.getName()));

        // init runs on the SDK's event thread: wait for it before the main screen starts
        CountDownLatch init = new CountDownLatch(1);
        // The latch task goes onto the same executor as the SDK's work, so its countdown shows the
        // executor has reached it. await fails the test after ten seconds.
        TaskExecutorImpl.getInstance().executeOnDiskIO(init::countDown);
        assertTrue(init.await(10, TimeUnit.SECONDS));
        // the main screen's start event gives the device id every later event needs
        Robolectric.buildActivity(Activity.class).create();
        // Up to 100 polls of 50 ms each, about five seconds, until the start event has set
        // Const.deviceId.
        for (int i = 0; i < 100 && Const.deviceId.isEmpty(); i++) {
            Thread.sleep(50);
        }
        ZStatistics.onViewClick("HomeActivity", "btn_submit");
        // The upload is started by hand on the disk executor. takeRequest then waits up to ten
        // seconds for it to reach the server.
        TaskExecutorImpl.getInstance().executeOnDiskIO(() -> ContentProviderHelper.post(app));

        RecordedRequest failed = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(failed);
        // The Authorization header must carry the configured app id.
        assertTrue(failed.getHeader("Authorization").contains("shipping-app"));
        SQLiteEventRepository db = new SQLiteEventRepository(app);
        // After the 500, the batch goes back into the table. The same five-second poll waits until
        // the table again holds the two events before the count is asserted.
        for (int i = 0; i < 100 && db.getCount() < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(2, db.getCount());

        TaskExecutorImpl.getInstance().executeOnDiskIO(() -> ContentProviderHelper.post(app));
        RecordedRequest posted = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(posted);
        String body = posted.getBody().readUtf8();
        // The retried post gets the success reply and must carry the clicked view's id. The body
        // is passed as the assertion message, so a failure prints what was sent.
        assertTrue(body, body.contains("btn_submit"));
        assertEquals("POST", posted.getMethod());
    }
}
