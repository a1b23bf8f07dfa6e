/*
 * Uploads a local file and returns a BaseRsp holding FileData. putFile first prepares a copy under
 * a generated name in the cache directory, compressing it when the file is large, then tries
 * OssALServer and after it HttpFileServer, stopping at the first success. Missing or empty input
 * yields code "102", and failure of both backends yields "109". The Observable update runs putFile
 * when subscribed, update2 runs it on the calling thread, and the listener overload runs it on the
 * io scheduler and delivers results on the main thread. extension stores the hook that is passed
 * to the OSS backend on each upload.
 */
package com.zalravo.comm.file;

import android.text.TextUtils;
import android.util.Pair;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.utils.UtilMd5;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.entity.FileData;
import com.zalravo.comm.file.oss.HttpFileServer;
import com.zalravo.comm.file.oss.OssALServer;
import com.zalravo.comm.http.entity.BaseRsp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileServer implements IFileServer {

    /**
     * Each call returns a new instance, so the wait counter and the extension hook are not shared
     * between built servers.
     */
    public static final IFileServer build() {
        return new FileServer();
    }

    /**
     * Counts 100 ms waits for a zero-length file. It is never reset, so one instance waits at most
     * 15 times (about 1.5 s) over all of its uploads.
     */
    private int mWaitSize = 0;

    IFileServer.OnExtension mOnExtension;

    @Override
    public Observable<BaseRsp<FileData>> update(File file, boolean... isZip) {
        // Zipping defaults to true when no flag, or an empty array, is passed; only the first flag
        // is read. For example, update(f) zips while update(f, false) does not.
        return Observable.just(Pair.create(file, isZip == null || isZip.length <= 0 || isZip[0]))
                .map(fileBooleanPair -> putFile(fileBooleanPair.first, fileBooleanPair.second, true));
    }

    @Override
    public BaseRsp<FileData> update2(File file, boolean... isZip) {
        // Blocks the caller, including any sleep in createZipFile and the network upload, so it
        // must not run on the main thread.
        return putFile(file, isZip == null || isZip.length <= 0 || isZip[0], true);
    }

    @Override
    public IFileServer extension(OnExtension onExtension) {
        // Takes effect on later uploads, because putFile builds the OSS backend with the current
        // hook each time.
        this.mOnExtension = onExtension;
        return this;
    }

    @Override
    public Disposable update(File file, OnFileUploaderListener fileUploaderListener, boolean... isZip) {
       return execute(Observable.just(Pair.create(file, isZip == null || isZip.length <= 0 || isZip[0]))
                .map(fileBooleanPair -> putFile(fileBooleanPair.first, fileBooleanPair.second, true)))
                .subscribe(fileUploaderListener, fileUploaderListener.getThrowable(file));
    }

    private <T> Observable<T> execute(Observable<T> observable) {
        return observable.compose(new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Preparation and upload run on the io scheduler, and the result arrives on the
                // Android main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        });
    }

    private BaseRsp<FileData> putFile(File file, boolean isZip, boolean checkDatabase) {
        // New backends are made on every call. The OSS backend comes first, and the HTTP backend
        // is tried only if OSS does not succeed.
        List<PostFileServer> mPostFileServer = new ArrayList<>();
        mPostFileServer.add(new OssALServer(mOnExtension));
        mPostFileServer.add(new HttpFileServer());

        Pair<String, File> zipPair = createZipFile(file, isZip);
        // Fails with code "102" when the source is missing or the prepared file is absent or
        // empty. The response still carries the original file for the callbacks.
        if (zipPair == null || zipPair.second == null || !zipPair.second.exists() || zipPair.second.length() <= 0) {
            BaseRsp rsp = new BaseRsp();
            rsp.setData(FileData.createOld(file));
            rsp.setCode("102");
            rsp.setMsg("图片损坏或图片不存在,请重新上传");
            return rsp;
        }
        for (PostFileServer postFileServer : mPostFileServer) {
            // Each backend gets both the original file and the prepared name and file pair.
            BaseRsp<FileData> rsp = postFileServer.putFile(file, zipPair, checkDatabase);
            if (rsp.success()) {
                deleteNewFile(zipPair);
                return rsp;
            }
        }
        BaseRsp rsp = new BaseRsp();
        rsp.setData(FileData.createOld(file));
        rsp.setData(FileData.createOld(file));
        rsp.setCode("109");
        rsp.setMsg("上传失败,请重新上传");
        deleteNewFile(zipPair);
        return rsp;
    }

    private void deleteNewFile(Pair<String, File> zipPair) {
        try {
            // The prepared file is deleted only when its name equals the generated name, meaning
            // it is the cache copy. If copying failed, the pair still holds the original, whose
            // name differs, so the user's file is kept.
            if (TextUtils.equals(zipPair.first, zipPair.second.getName())) {
                zipPair.second.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sizes are in kilobytes. Both fields are public and non-final, so changing them affects every
     * upload.
     */
    public static long MAX_SIZE = 800, ZIP_MIN_SIZE = 700;

    private Pair<String, File> createZipFile(File file, boolean isZip) {
        if (file == null || !file.exists())
            return null;
        // Waits in 100 ms steps while the file is still empty, for example while another writer is
        // finishing it.
        while (file.length() <= 0 && mWaitSize < 15) {
            mWaitSize++;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
        // The cached login's user id goes into the upload name; without a login an empty string is
        // used.
        ELogin login = AppCacheManager.getCache("LOGIN_KEY", ELogin.class);
        // 生成上传文件名称
        String name = getFileName(file, login != null ? login.getUserId() : "", file.getName());
        File temp = AppCacheManager.getFileCache();
        if (temp == null || !temp.exists())
            temp = AppCacheManager.getApplication().getCacheDir();
        File zipFile = new File(temp, name);
        // 是否压缩
        if (isZip) {
            // Uses integer division, so 819,200 bytes gives 800 and is not compressed, while
            // 820,224 bytes gives 801 and is compressed.
            if (file.length() / 1024 > MAX_SIZE)
                zipFile = LuBanFactory.compress(file, zipFile, ZIP_MIN_SIZE);
        }
        // When compression was skipped or produced nothing, the original is copied byte for byte
        // into the cache file under the generated name.
        if (zipFile == null || !zipFile.exists() || zipFile.length() <= 0) {
            try {
                if (zipFile == null)
                    zipFile = new File(temp, name);
                // createNewFile returns false when a file with that name already exists. In that
                // case, or when the copy throws, the pair keeps pointing at the original file.
                if (zipFile.createNewFile()) {
                    try (Source source = Okio.source(file);
                         BufferedSink sink = Okio.buffer(Okio.sink(zipFile))) {
                        sink.writeAll(source);
                        sink.flush();
                        sink.close();
                    }
                    file = zipFile;
                }
            } catch (Exception e) {
            }
        } else
            file = zipFile;
        // The first element is the generated name, which deleteNewFile uses to tell a cache copy
        // from the original.
        return Pair.create(name, file);
    }

    private String getFileName(File postFile, String phone, String value) {
        String prefix = "";
        // && binds tighter than ||, so the prefix is "X" when the name contains "zczy_photo" or
        // the path contains "/ocr/"; otherwise it is "B".
        if (!TextUtils.isEmpty(value) && value.contains("zczy_photo") || postFile.getAbsolutePath().contains("/ocr/"))
            prefix = "X";
        else prefix = "B";
        String type = "";
        int index = value.lastIndexOf(".");
        if (index >= 0)
            type = value.substring(index);
        // The name is prefix, user id, characters 8 to 23 of UtilMd5.mmd5 applied to the current
        // time plus random digits, and the original extension. For user "42" and "a.jpg" it is
        // "B42" followed by 16 characters and ".jpg".
        return String.format("%s%s%s%s", prefix, phone, UtilMd5.mmd5(System.currentTimeMillis() + getRandom()).substring(8, 24), type);
    }

    private String getRandom() {
        Random r = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < 4; i++) {
            // nextInt(9) yields 0 to 8, so the suffix is four digits that never include 9.
            stringBuffer.append(r.nextInt(9));
        }
        return stringBuffer.toString();
    }
}
