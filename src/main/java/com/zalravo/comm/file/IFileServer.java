/*
 * Defines the upload contract used by FileServer: three ways to upload a file, plus a chainable
 * hook that supplies an extension path. OnFileUploaderListener turns a BaseRsp, or a stream error,
 * into onSuccess and onFailure callbacks.
 */
package com.zalravo.comm.file;

import com.zalravo.comm.data.entity.FileData;
import com.zalravo.comm.http.entity.BaseRsp;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public interface IFileServer {

    /**
     * isZip is varargs, and the implementation reads only its first value.
     */
    Observable<BaseRsp<FileData>> update(File postFile, boolean... isZip);

    BaseRsp<FileData> update2(File file, boolean... isZip);

    IFileServer extension(OnExtension onExtension);

    Disposable update(File file, OnFileUploaderListener fileUploaderListener, boolean... isZip);

    public interface OnFileUploaderListener extends Consumer<BaseRsp<FileData>> {

        @Override
        default void accept(BaseRsp<FileData> fileDataBaseRsp) throws Exception {
            // Requires the response to carry FileData, because both branches read it without a
            // null check. FileServer sets it on every result it builds itself.
            FileData fileData = fileDataBaseRsp.getData();
            if (fileDataBaseRsp.success())
                onSuccess(fileData.getOldPostFile(), fileData.getUrl());
            else onFailure(fileData.getOldPostFile(), fileDataBaseRsp.getMsg());
        }

        default Consumer<Throwable> getThrowable(File file) {
            return new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                    // Stream errors report the file given to getThrowable and the throwable's
                    // message, which may be null.
                    onFailure(file, throwable.getMessage());
                }
            };
        }

        void onSuccess(File file, String serverUrl);

        void onFailure(File file, String msg);

    }

    public interface OnExtension {
        String extensionPath();
    }
}
