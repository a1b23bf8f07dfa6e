/*
 * Runs the app's start-up jobs in Robolectric against a MockWebServer and checks what reaches it:
 * the legacy location report from LocationService, the statistics upload after a page is left, the
 * home version query, and update downloads through HttpDownHelper and VersionLoadDialog. Unless a
 * test replaces it, the dispatcher gives every request one success body, and that body also serves
 * as the downloaded file's contents. The location test points the app.server property at a server
 * on a free port. The statistics and version tests bind the server to the port HttpBaseConfig
 * already holds. The download tests pass the server's URL directly.
 */
package com.zalravo.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.zalravo.comm.http.HttpBaseConfig;
import com.zalravo.lib_zstatistics.sdk.center.Const;
import com.zalravo.lib_zstatistics.sdk.center.data.ContentProviderHelper;
import com.zalravo.lib_zstatistics.sdk.center.data.ZSDKContentProvider;
import com.zalravo.shipping.home.main.model.HomeModel;
import com.zalravo.shipping.location.LocationService;
import com.zalravo.version.sdk.ModeType;
import com.zalravo.version.sdk.ZVersionManager;
import com.zalravo.version.sdk.app.VersionLoadDialog;
import com.zalravo.version.sdk.tasks.download.HttpDownHelper;
import com.zalravo.version.sdk.tasks.model.response.EVersion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The jobs the application's start sets up: the legacy 30-minute location report of AppContext,
 * the behaviour statistics and the update check and download, each against the server the setting names.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test starts and shuts down its own
     * server.
     */
    private final MockWebServer server = new MockWebServer();

    {
        // Set in the instance initializer, so the dispatcher is in place before any test starts
        // the server. updateDownloadsAndOpensInstaller swaps it before starting. The body carries
        // versionNum 0 for version queries, and
        // resumedUpdateDownloadTakesWholeFileWhenServerIgnoresRange expects exactly these bytes in
        // the downloaded file.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":\"200\",\"data\":{\"versionNum\":0}}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Clearing the property keeps a later test from reading this test's server address.
        System.clearProperty("app.server");
    }

    /** The SDKs took their addresses at the start: the server listens where the setting pointed then. */
    private void startServerOfAppStart() throws Exception {
        // The port comes from the address HttpBaseConfig resolved when the app started, so
        // requests from SDKs that kept that address land on this server.
        server.start(URI.create(HttpBaseConfig.getServer()).getPort());
    }

    /** The next request to the path; the start's other requests (the area list) pass by. */
    private RecordedRequest takeRequest(String path) throws InterruptedException {
        // Loops past requests to other paths. takeRequest returns null after 10 seconds with
        // nothing queued, which ends the loop and hands null to the caller's assertion. Only the
        // encoded path is compared, so query parameters never affect the match.
        RecordedRequest request;
        do {
            request = server.takeRequest(10, TimeUnit.SECONDS);
        } while (request != null && !path.equals(request.getRequestUrl().encodedPath()));
        return request;
    }

    @Test
    public void legacyLocationTaskReportsFix() throws Exception {
        server.start();
        System.setProperty("app.server", server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        // the carrier the legacy login kept
        app.getSharedPreferences(AppConfig.APP_CONFIG, Context.MODE_PRIVATE).edit()
                .putString("user", "{\"userId\":\"c100\"}").commit();

        // Start-up queues several service starts. The loop skips each intent that carries
        // LocationService.TYPE and keeps the first one without it.
        Intent started = shadowOf(app).getNextStartedService();
        while (started.hasExtra(LocationService.TYPE)) {
            started = shadowOf(app).getNextStartedService();
        }
        // Builds the service from that intent and runs onCreate, then onStartCommand with flags 0
        // and start id 1.
        LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
        // a fix without a real position is not reported
        service.onLocationChanged(fix(0, 0));
        // Latitude 31.95 and longitude 118.78 differ, so the assertions below catch the two being
        // sent in each other's query parameter.
        service.onLocationChanged(fix(31.95, 118.78));

        // the first report is the real position
        RecordedRequest request = takeRequest("/zhwl/saveClientGeoPoint");
        assertNotNull(request);
        assertEquals("c100", request.getRequestUrl().queryParameter("carrier_id"));
        assertEquals("118.78", request.getRequestUrl().queryParameter("longitude"));
        assertEquals("31.95", request.getRequestUrl().queryParameter("latitude"));
    }

    /**
     * Only the coordinates vary between calls; the provider name and the address are the same for
     * every fix.
     */
    private static AMapLocation fix(double lat, double lng) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAddress("南京市");
        return location;
    }

    @Test
    public void statisticsFromAppStartArePosted() throws Exception {
        startServerOfAppStart();
        Application app = RuntimeEnvironment.getApplication();
        // Registers the statistics content provider under the authority that ContentProviderHelper
        // derives for this application.
        Robolectric.setupContentProvider(ZSDKContentProvider.class, ContentProviderHelper.getAuthority(app));

        // the launcher's start gives the device id; leaving a page records it and uploads
        Robolectric.buildActivity(SplashActivity.class).create();
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds, and stops as soon as
        // Const.deviceId is non-empty.
        for (int i = 0; i < 100 && Const.deviceId.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // A bare Activity created and then destroyed is the page that gets left; its class name
        // must appear in the uploaded body.
        Robolectric.buildActivity(Activity.class).create().destroy();

        RecordedRequest posted = takeRequest("/applog/savePoint");
        assertNotNull(posted);
        String body = posted.getBody().readUtf8();
        // The body is the assertion message, so a failure prints what was posted.
        assertTrue(body, body.contains("android.app.Activity"));
    }

    @Test
    public void homeVersionQueryAsksUpdateService() throws Exception {
        startServerOfAppStart();

        // Called on a new model with no activity around it. The request goes to the port fixed at
        // app start.
        new HomeModel().queryVersion();

        assertNotNull(takeRequest("/app-plugin/app/checkNewVersion"));
    }

    @Test
    public void resumedUpdateDownloadTakesWholeFileWhenServerIgnoresRange() throws Exception {
        server.start();
        // Four bytes under ZVersionManager's download path, named as the URL's last segment, stand
        // for an interrupted download to resume.
        File apk = new File(ZVersionManager.getInstance().getFilePath(), "ship.apk");
        // Creates the download directory first, since Files.write fails when the parent folder is
        // missing.
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "part".getBytes());

        // the server answers the range request with 200 and the whole file
        new HttpDownHelper(server.url("/download/ship.apk").toString()).setModel(2).start();

        // The file must equal the whole server body with no leading "part". That shows the 200
        // answer replaced the partial file rather than being appended to it.
        assertEquals("{\"code\":\"200\",\"data\":{\"versionNum\":0}}", new String(Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void updateDownloadsAndOpensInstaller() throws Exception {
        // the first download fails, the retry gets the file
        server.setDispatcher(new Dispatcher() {
            // Counts only requests whose path starts with /download/, because the increment sits
            // after a short-circuiting check. The first such request gets 404, and every later one
            // gets 200 with body apk. Requests to other paths get 200 and leave the count at zero.
            private int downloads;

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                boolean first = request.getPath().startsWith("/download/") && downloads++ == 0;
                return new MockResponse().setResponseCode(first ? 404 : 200).setBody("apk");
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Reports the app as allowed to request package installs.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // An activity registered for ACTION_VIEW with the APK MIME type, so that the install
        // intent resolves to a component.
        IntentFilter installer = new IntentFilter(Intent.ACTION_VIEW);
        installer.addDataType("application/vnd.android.package-archive");
        ComponentName installerApp = new ComponentName("android.installer", "android.installer.Install");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installerApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installerApp, installer);
        // versionPath points the dialog's download at this server.
        EVersion version = new Gson().fromJson("{\"versionNum\":999999,\"versionName\":\"9.9.9\",\"versionPath\":\""
                + server.url("/download/ship.apk") + "\"}", EVersion.class);
        // The mode travels as the enum's name. Passing the EVersion object as an extra compiles
        // only because it is Serializable or Parcelable.
        Intent intent = new Intent(app, VersionLoadDialog.class).putExtra("type", ModeType.MODELTYPE_APP.name()).putExtra("data", version);

        // setup runs create, start and resume, so the dialog's views exist before findViewById.
        VersionLoadDialog dialog = Robolectric.buildActivity(VersionLoadDialog.class, intent).setup().get();
        TextView ok = dialog.findViewById(R.id.tv_ok);
        // The first click hits the 404. The loop below sleeps and then runs main-looper tasks each
        // round, up to 100 rounds, until a toast appears.
        ok.performClick();

        // the user sees why it failed, and the button offers the update again
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("下载失败：HTTP 404", ShadowToast.getTextOfLatestToast());
        assertEquals("立即更新", ok.getText().toString());
        assertTrue(ok.isEnabled());
        // Consumes the first download request, proving the 404 came from the download URL itself.
        assertEquals("/download/ship.apk", takeRequest("/download/ship.apk").getPath());

        ok.performClick();

        Intent install = null;
        // Same polling, up to 100 rounds of 50 ms, this time until an activity start is queued
        // after the retry.
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // the downloaded file, shared through the update SDK's file provider
        assertEquals("content://" + app.getPackageName() + ".zczy.verion.provider/files/ship.apk", install.getData().toString());
        // The second download request is the retry that succeeded.
        assertEquals("/download/ship.apk", takeRequest("/download/ship.apk").getPath());
    }
}
