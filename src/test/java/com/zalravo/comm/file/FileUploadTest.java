/*
 * Uploads a small file through the file server against a MockWebServer and checks both the request
 * sent and the result built. The dispatcher answers the upload path with a stubbed file path and
 * keeps the raw upload body. It also notes whether the credential path was requested, and every
 * other path gets a 404. setUp points the HTTP layer at the server, builds the cache and names a
 * storage volume; tearDown clears the property and stops the server.
 */
package com.zalravo.comm.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvidor.lib.AppCacheManager;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.FileData;
import com.zalravo.comm.http.HttpBaseConfig;
import com.zalravo.comm.http.entity.BaseRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Written on the server's dispatch thread and read on the test thread after update2 returns,
     * hence volatile, like the flag below.
     */
    private volatile String uploadBody;
    private volatile boolean ossAskedHere;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/mms-app/file/upload".equals(request.getPath())) {
                    // The multipart body is kept as text so the test can search it for the part
                    // name and the file bytes.
                    uploadBody = request.getBody().readUtf8();
                    return new MockResponse().setBody("{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"resultCode\":\"0000\",\"filePath\":\"img/2026/a.jpg\"}}");
                }
                // The OSS uploader asks this machine for credentials too; refused, it falls back.
                ossAskedHere |= "/mobile_sts".equals(request.getPath());
                // Every path other than the upload gets a 404, so the credential request fails.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set after start, since the URL carries the port the server bound.
        System.setProperty(HttpBaseConfig.SERVER_PROPERTY, server.url("/").toString());
        new AppCacheManager.Builder(RuntimeEnvironment.getApplication(), null).build();
        // A device always has a primary storage volume; the test sandbox needs one named.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(HttpBaseConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void photoIsUploadedToTheConfiguredServerAndItsPathReturned() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "zczy_photo_1.jpg");
        Files.write(photo.toPath(), "jpeg-bytes".getBytes(StandardCharsets.UTF_8));

        // Returns the parsed answer directly on the test thread, so the assertions follow without
        // waiting.
        BaseRsp<FileData> rsp = CommServer.getFileServer().update2(photo, false);

        assertTrue(rsp.getMsg(), rsp.success());
        // getUrl gives the filePath from the stubbed answer.
        assertEquals("img/2026/a.jpg", rsp.getData().getUrl());
        // The result also hands back the local file that was sent.
        assertEquals(photo, rsp.getData().getOldPostFile());
        assertTrue(uploadBody.contains("name=\"file\""));
        assertTrue(uploadBody.contains("jpeg-bytes"));
        // Shows the other uploader was tried against this server before the upload path answered.
        assertTrue(ossAskedHere);
    }
}
