package com.calvidor.lib.rx;

import com.calvidor.lib.exception.HandleException;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a stream on the io scheduler and delivers each item, or the failure as a
 * HandleException, on the main thread.
 */
public final class RetrofitManager {

    private RetrofitManager() {
    }

    public static <T> Disposable executeSigin(Observable<T> observable, IResultSuccess<T> result) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::onSuccess, e -> fail(result, e));
    }

    public static <T> Disposable executeSigin(Flowable<T> flowable, IResultSuccess<T> result) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::onSuccess, e -> fail(result, e));
    }

    static <T> void fail(IResultSuccess<T> result, Throwable e) {
        if (result instanceof IResult) {
            ((IResult<T>) result).onFail(HandleException.handleException(e));
        } else {
            HandleException.handleException(e);
        }
    }
}
