/*
 * Opens the request URL, applies timeouts, method, content type and headers, writes the body if
 * any, then reads the status. Response headers keep their first value only. A 2xx body is parsed
 * inside the call, before the finally block disconnects, so the parser must finish reading there;
 * any other status returns the error bytes. create() gives a fresh Net over the same request and
 * parser, so the call can run again.
 */
package com.zalravo.plugin.sdk.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs one Request over HttpURLConnection. A 2xx answer is parsed by the given parser into the
 * body of a successful Response; any other status gives an error Response with the raw error body.
 */
public class Net implements IRsp<ResultData> {

    private final Request request;
    private final IParse<ResultData, ?> parse;

    public Net(Request request, IParse<ResultData, ?> parse) {
        this.request = request;
        this.parse = parse;
    }

    @Override
    public Response response() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.mUrl).openConnection();
        try {
            // The same timeoutMs limits both connecting and each read.
            connection.setConnectTimeout(request.timeoutMs);
            connection.setReadTimeout(request.timeoutMs);
            connection.setRequestMethod(request.mMethod.name());
            connection.setRequestProperty("Content-Type", request.mContentType);
            // Custom headers are set after Content-Type, so a header of that name replaces it.
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getPostBody();
            // A null body opens no output stream, so nothing is written.
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            Map<String, String> headers = new HashMap<>();
            // HttpURLConnection reports the status line under a null key, which is skipped; of
            // repeated headers only the first value is kept.
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                    headers.put(entry.getKey(), entry.getValue().get(0));
                }
            }
            // Only 200 to 299 count as success: 204 is parsed, while 304 or 404 becomes an error.
            if (code >= 200 && code < 300) {
                return Response.success(parse.parse(new ResultData(connection.getInputStream())), headers);
            }
            // getErrorStream can return null; readAll then gives an empty array.
            return Response.error(readAll(connection.getErrorStream()), headers);
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public IRsp<ResultData> create() {
        return new Net(request, parse);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        try (InputStream input = in) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
