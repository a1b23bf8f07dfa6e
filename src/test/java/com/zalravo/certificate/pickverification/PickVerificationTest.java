/*
 * Drives the pick-verification screen end to end against a local MockWebServer whose dispatcher
 * answers four endpoints by path suffix and records every path it sees. Before the activity
 * starts, the test points the app at that server through a system property, builds the cache,
 * grants camera and storage permissions and stores a login, so the activity has a user and a
 * server to call. It then polls the main looper until the prompt dialog shows and accepts it. It
 * polls again until some activity is started, and the assertions check that intent and the
 * recorded paths.
 */
package com.zalravo.certificate.pickverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.calvidor.lib.AppCacheManager;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Face verification before picking: an unverified member agrees to verify, the face check runs and
 * the server refuses it, so the failure screen opens with the member's ID card name.
 */
@RunWith(RobolectricTestRunner.class)
public class PickVerificationTest {

    /**
     * Started inside the test and shut down in tearDown; its address is only known once it has
     * started.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Synchronized because the dispatcher adds to it on the server's thread while the test thread
     * reads it in assertion messages.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Cleared so a later test in the same JVM does not send requests to this closed server.
        System.clearProperty("app.server");
    }

    /**
     * Wraps a payload in the envelope every stubbed answer shares, e.g. ok("{}") gives
     * {"code":"200","msg":"ok","data":{}}; data is inserted raw, so it must already be valid JSON.
     */
    private static String ok(String data) {
        return "{\"code\":\"200\",\"msg\":\"ok\",\"data\":" + data + "}";
    }

    @Test
    public void unverifiedMemberFailsFaceCheckAndSeesFailureScreen() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes any query string, so the endsWith checks below match only calls
                // made without one.
                String path = request.getPath();
                paths.add(path);
                if (path.endsWith("member/queryVerifyStatus")) {
                    return new MockResponse().setBody(ok("{\"resultCode\":\"0000\",\"data\":\"1\"}"));
                } else if (path.endsWith("member/queryFaceRecord")) {
                    return new MockResponse().setBody(ok("{\"resultCode\":\"0000\",\"userVerifyStatus\":\"-1\"}"));
                } else if (path.endsWith("upgrade/initFaceRecognition")) {
                    return new MockResponse().setBody(ok("{\"resultCode\":\"0000\",\"faceId\":\"f1\",\"orderNo\":\"o1\",\"sign\":\"s\",\"nonceStr\":\"n\",\"userId\":\"u100\"}"));
                } else if (path.endsWith("upgrade/faceRecognitionVerifyV2")) {
                    // Of the four answers, only this one carries idCardName, which the extras
                    // assertion later looks for.
                    return new MockResponse().setBody(ok("{\"resultCode\":\"MC300100\",\"resultMsg\":\"人脸比对不通过\",\"idCardName\":\"张三\",\"idCardNo\":\"320100199001010011\",\"bestImageUrl\":\"\"}"));
                }
                // Unknown paths still get recorded in paths before this 404, so an unexpected call
                // shows up in the failure messages.
                return new MockResponse().setResponseCode(404).setBody("{\"msg\":\"no\"}");
            }
        });
        server.start();
        // Set only after start, because url() needs the bound port.
        System.setProperty("app.server", server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        // Built before anything touches the cache; putCache below stores the login into it.
        new AppCacheManager.Builder(app, null).build();
        // Granted up front so no permission prompt stands between the dialog click and the face
        // check.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ELogin login = new ELogin();
        login.setUserId("u100");
        CommServer.getUserServer().putCache(login);

        Robolectric.buildActivity(PickVerificationActivity.class).setup();
        // The dialog depends on network answers from background threads, so the test polls instead
        // of idling the looper once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // "请先完成实名认证后再操作！" -> 马上去人脸识别
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent started = null;
        long end = System.currentTimeMillis() + 15000;
        // Each pass runs queued main-thread work, then takes the next started intent, sleeping
        // briefly so server threads can answer; after 15 seconds started stays null and the next
        // assertion reports the paths seen.
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("no screen opened after " + paths, started);
        assertEquals(PickRecognitionFailureActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getExtras().toString(), started.getExtras().toString().contains("张三"));
        // The verify call must be the last request, so nothing was sent after the refusal.
        assertTrue(paths.toString(), paths.get(paths.size() - 1).endsWith("upgrade/faceRecognitionVerifyV2"));
    }

    /**
     * Polls the condition, idling the main looper each time, for up to 10 seconds; on timeout it
     * returns silently, so the caller's next step is what fails.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
