/*
 * Sends one notice-list request through the request base class to a MockWebServer and checks both
 * the request on the wire and the typed answer. One canned response is queued before sending;
 * takeRequest then returns what the client sent, so method, path, version header and JSON body can
 * be inspected. The answer's data is parsed into a page list of notice items, which shows the
 * declared generic type reaches the parser.
 */
package com.zalravo.comm.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.home.main.notice.req.ReqNoticeList;
import com.zalravo.shipping.home.main.notice.req.RspNoticeList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BaseNewRequestTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Read by the HTTP layer as the base URL, so requests go to this server.
        System.setProperty(HttpBaseConfig.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(HttpBaseConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void requestReachesServerAndAnswerIsParsedIntoDeclaredType() throws Exception {
        // Queued before sending; the server answers requests in queue order, and this test makes
        // only one.
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"msg\":\"成功\",\"data\":{\"resultCode\":\"0000\","
                + "\"nowPage\":2,\"totalPage\":3,\"rootArray\":[{\"id\":\"9\",\"title\":\"停航通知\"}]}}"));

        // The first argument becomes pageNum in the body; the second is not asserted.
        BaseRsp<PageList<RspNoticeList>> rsp = new ReqNoticeList(2, 10).sendRequest();

        // sendRequest has already returned, so the recorded request is there and takeRequest does
        // not wait.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/ims-app/newsRelease/queryPersonalNewsList", request.getPath());
        assertEquals("1.0.0", request.getHeader("currentVersion"));
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals(2, body.get("pageNum").getAsInt());
        // The request object's path and code must not leak into the JSON body.
        assertFalse(body.has("path"));
        assertFalse(body.has("code"));
        assertTrue(rsp.success());
        // Matches nowPage 2 from the canned answer, not the page that was asked for.
        assertEquals(2, rsp.getData().getNowPage());
        RspNoticeList notice = rsp.getData().getRootArray().get(0);
        assertEquals("停航通知", notice.getTitle());
    }
}
