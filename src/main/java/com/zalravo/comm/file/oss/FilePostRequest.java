/*
 * Replaces the JSON post of BaseNewRequest with a multipart upload of one file, reusing the base
 * class for the address, headers, parsing and cacheResponse. sendRequest runs synchronously on the
 * calling thread, like the base; task wraps it for Rx callers.
 */
package com.zalravo.comm.file.oss;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.http.IRxHttpClient;
import com.calvidor.lib.http.service.AbstractHttpClientService;
import com.google.gson.reflect.TypeToken;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file to the API address (HttpURLConfig) as multipart form field "file"; the answer
 * gives the stored path.
 */
public class FilePostRequest extends BaseNewRequest<BaseRsp<RespFilePost>> {

    /**
     * transient keeps the File out of the JSON form of the request; it travels only as the
     * multipart part.
     */
    private final transient File file;

    public FilePostRequest(File file) {
        super("mms-app/file/upload");
        this.file = file;
    }

    @Override
    public BaseRsp<RespFilePost> sendRequest() throws Exception {
        IRxHttpClient client = AbstractHttpClientService.getHttpClient();
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")))
                .build();
        String path = getPath();
        // Unlike the base, the path is appended without join, so getUrl must end in "/" and the
        // path must not start with one.
        Request.Builder builder = new Request.Builder().url(getUrl(code) + (path == null ? "" : path)).post(body);
        buildHeader(client, builder);
        // try-with-resources closes the response, and with it the body, on every path, including
        // the throws below.
        try (Response response = client.getOkHttpClient().newCall(builder.build()).execute()) {
            String text = response.body() == null ? null : response.body().string();
            // A non-2xx status or an empty body throws with the HTTP code and reason; no server
            // msg is read from the body.
            if (!response.isSuccessful() || text == null || text.isEmpty()) {
                throw new HandleException(response.code(), response.message());
            }
            // A body that does not parse propagates the parser's own exception, not a
            // HandleException as in the base.
            BaseRsp<RespFilePost> rsp = parseResult(new java.io.StringReader(text), new TypeToken<BaseRsp<RespFilePost>>() {
            }.getType());
            // As in the base, the parsed answer goes to cacheResponse before it is returned.
            cacheResponse(rsp);
            return rsp;
        }
    }
}
