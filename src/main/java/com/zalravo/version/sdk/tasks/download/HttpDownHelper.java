/*
 * Downloads one URL to a local file with OkHttp, either rewriting the whole file or resuming an
 * existing one with an HTTP Range request. Callers set options through chained setters, then call
 * start() to block the calling thread or asyStart() to run on ThreadUtils. Both paths build a
 * DownClient subclass whose run() executes the request, resolves the target file, passes the body
 * to handle(), and reports through onComplete. The Asy* subclasses only reroute callbacks through
 * UI_I.threadUI, and the resolved target file is cached on the helper and shared by later runs.
 */
package com.zalravo.version.sdk.tasks.download;

import android.text.TextUtils;
import android.util.Pair;

import com.zalravo.version.sdk.ZVersionManager;
import com.zalravo.version.sdk.tasks.model.Utils;
import com.zalravo.version.sdk.utils.CloseableUtils;
import com.zalravo.version.sdk.utils.threads.ThreadUtils;
import com.zalravo.version.sdk.utils.threads.UI_I;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class HttpDownHelper {

    private String url;
    private long readTimeout = 25;
    private long connectTimeout = 25;
    private File tagFile;
    private String tagFileName;
    /**
     * 1 selects the whole-file download; any other value selects the resuming download.
     */
    private int model = 1;
    /**
     * Anonymous listener overriding nothing, so callbacks have a receiver when setListener is
     * never called.
     */
    private LoadListener listener = new LoadListener() {
    };

    public HttpDownHelper(String url) {
        this.url = url;
    }


    public HttpDownHelper setListener(LoadListener listener) {
        this.listener = listener;
        return this;
    }

    public HttpDownHelper setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public HttpDownHelper setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public HttpDownHelper setTagFile(File tagFile) {
        this.tagFile = tagFile;
        return this;
    }

    public HttpDownHelper setTagFileName(String tagFileName) {
        this.tagFileName = tagFileName;
        return this;
    }

    public HttpDownHelper setModel(int model) {
        this.model = model;
        return this;
    }

    /**
     * Async start download task
     */
    public void asyStart() {
        ThreadUtils.execute(() -> {
            if (model == 1) {
                new AsyNoralFile().run();
            } else {
                new AsyRandomFile().run();
            }
        });
    }

    /**
     * Start download task on the calling thread
     */
    public void start() {
        if (model == 1) {
            new NoralFile().run();
        } else {
            new RandomFile().run();
        }
    }

    private abstract class DownClient {
        final OkHttpClient httpClient;
        final LoadListener listener;

        /**
         * Timeouts and the listener are read when the task object is built, so setter calls after
         * start() or asyStart() do not reach a task already created.
         */
        public DownClient(LoadListener listener) {
            OkHttpClient okHttpClient = new OkHttpClient();
            OkHttpClient.Builder okBuilder = okHttpClient.newBuilder();
            okBuilder.readTimeout(readTimeout, TimeUnit.SECONDS);
            okBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            okBuilder.retryOnConnectionFailure(true);
            this.httpClient = okBuilder.build();
            this.listener = listener;
        }

        Request.Builder getRequestBuilder() {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            return builder;
        }

        /**
         * Runs synchronously: call.execute() blocks until headers arrive, then handle() reads the
         * whole body on this thread; success, HTTP failure and exceptions all end in an onComplete
         * call.
         */
        public final void run() {
            Request.Builder builder = getRequestBuilder();
            Request request = builder.build();
            Call call = httpClient.newCall(request);
            File file = null;
            try {
                Response response = call.execute();
                // Resolved after the response arrives, so if execute() throws the catch reports a
                // null file.
                file = getFile();
                if (!response.isSuccessful()) {
                    int code = response.code();
                    // A failed status closes the response here because handle(), which closes the
                    // body source, is skipped.
                    CloseableUtils.closeQuietly(response);
                    onComplete(false, "HTTP " + code, file);
                    return;
                }
                ResponseBody body = response.body();
                // A 200 rather than 206 means the server ignored the Range header and sends the
                // whole file, so the partial file is dropped; appending would put the full content
                // after the old bytes.
                if (this instanceof RandomFile && response.code() == 200 && file.exists()) {
                    file.delete();
                }
                Pair<Boolean, String> handle = handle(file, body);
                onComplete(handle.first == true, handle.second, file);
            } catch (Exception e) {
                onComplete(false, e.getMessage(), file);
            }
        }

        public abstract Pair<Boolean, String> handle(File fileFirst, ResponseBody body);

        public void onProgress(long progress, float downloaded, float total) {
            listener.onProgress(progress, downloaded, total);
        }

        public void onComplete(boolean isSuccess, String msg, File file) {
            listener.onComplete(isSuccess, msg, file);
        }

        /**
         * Uses the explicit file, else the configured name, else a name from Utils.findFilename on
         * the URL, inside ZVersionManager's file path; the result is stored on the helper so later
         * calls and runs reuse it.
         */
        public File getFile() {
            if (HttpDownHelper.this.tagFile == null) {
                String tagFileName = HttpDownHelper.this.tagFileName;
                if (TextUtils.isEmpty(tagFileName)) {
                    tagFileName = Utils.findFilename(url);
                }
                HttpDownHelper.this.tagFile = new File(ZVersionManager.getInstance().getFilePath(), tagFileName);
            }
            return HttpDownHelper.this.tagFile;
        }
    }

    private class AsyNoralFile extends NoralFile {
        @Override
        public void onProgress(long progress, float downloaded, float total) {
            // Hands the callback to UI_I.threadUI instead of calling the listener on the download
            // thread.
            UI_I.threadUI(() -> AsyNoralFile.super.onProgress(progress, downloaded, total));
        }

        @Override
        public void onComplete(boolean isSuccess, String msg, File file) {
            UI_I.threadUI(() -> AsyNoralFile.super.onComplete(isSuccess, msg, file));
        }
    }

    /**
     * Whole-file download: deletes any existing target and streams the body into it, with no
     * progress callbacks.
     */
    private class NoralFile extends DownClient {

        NoralFile() {
            super(HttpDownHelper.this.listener);
        }

        @Override
        public Pair<Boolean, String> handle(File file, ResponseBody body) {
            String msg = "下载成功";
            boolean isSuccess = true;
            if (file.exists()) {
                file.delete();
            }
            BufferedSource source = body.source();
            BufferedSink sink = null;
            try {
                sink = Okio.buffer(Okio.sink(file));
                sink.writeAll(source);
                // Closed inside the try so a flush failure on close counts as a failed download;
                // the quiet close in finally covers the path where writeAll threw.
                sink.close();

            } catch (Exception e) {
                isSuccess = false;
                msg = e.getMessage();
            } finally {
                CloseableUtils.closeQuietly(source);
                CloseableUtils.closeQuietly(sink);
            }
            return Pair.create(isSuccess, msg);
        }
    }

    private class AsyRandomFile extends RandomFile {
        @Override
        public void onProgress(long progress, float downloaded, float total) {
            UI_I.threadUI(() -> AsyRandomFile.super.onProgress(progress, downloaded, total));
        }

        @Override
        public void onComplete(boolean isSuccess, String msg, File file) {
            UI_I.threadUI(() -> AsyRandomFile.super.onComplete(isSuccess, msg, file));
        }
    }

    /**
     * Resumable download: requests only the bytes past the current file length and appends them,
     * reporting percent and mebibytes.
     */
    private class RandomFile extends DownClient {

        RandomFile() {
            super(HttpDownHelper.this.listener);
        }

        @Override
        Request.Builder getRequestBuilder() {
            File httpfile = getFile();
            // The existing length is the resume offset; a 3,000,000-byte partial file yields
            // "bytes=3000000-", a missing file "bytes=0-".
            long canReadLength = httpfile.exists() ? httpfile.length() : 0;
            Request.Builder requestBuilder = super.getRequestBuilder();
            // Identity encoding keeps transferred bytes equal to file bytes, so the range offset
            // and contentLength line up.
            requestBuilder.addHeader("Accept-Encoding", "identity");
            requestBuilder.addHeader("RANGE", "bytes=" + canReadLength + "-");
            return requestBuilder;
        }

        @Override
        public Pair<Boolean, String> handle(File file, ResponseBody body) {
            BufferedSource source = body.source();
            String msg = "下载成功";
            boolean isSuccess = true;
            RandomAccessFile randomAccessFile = null;
            try {
                // "rwd" writes content synchronously to the storage device, so the length left on
                // disk is a usable resume point.
                randomAccessFile = new RandomAccessFile(file, "rwd");
                long canReadLength = randomAccessFile.length();
                // Seeks to the end so new bytes append; after the 200-case deletion the length is
                // 0 and writing starts at the beginning.
                randomAccessFile.seek(canReadLength);
                // contentLength counts only the remaining bytes, so the existing length is added;
                // 2 MiB on disk plus 6 MiB remaining gives 8 MiB.
                long total = canReadLength + body.contentLength();
                long startProgress = -1;
                byte[] buffer = new byte[8 * 1024];
                int length = 0;
                float totalMb = total / (float) M;
                while ((length = source.read(buffer)) != -1) {
                    randomAccessFile.write(buffer, 0, length);
                    canReadLength += length == -1 ? 0 : length;
                    // Integer percent of bytes on disk; continuing the example, after 1 MiB more
                    // 100 * 3 MiB / 8 MiB = 37.
                    long progress = Math.abs(100 * canReadLength / total);
                    // Reports only when the percent changes, so the listener gets about one call
                    // per percent rather than one per 8 KiB read.
                    if (progress != startProgress) {
                        onProgress(progress, canReadLength / (float) M, totalMb);
                        startProgress = progress;
                    }
                }
            } catch (Exception e) {
                isSuccess = false;
                msg = e.getMessage();
            } finally {
                CloseableUtils.closeQuietly(source);
                CloseableUtils.closeQuietly(randomAccessFile);
            }
            return Pair.create(isSuccess, msg);
        }
    }

    /**
     * Bytes per mebibyte (1,048,576), turning byte counts into the float megabyte values passed to
     * onProgress.
     */
    private static final long M = 1 << 20;
}
