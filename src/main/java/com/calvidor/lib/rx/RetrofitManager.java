package com.calvidor.lib.rx;

import com.calvidor.lib.exception.HandleException;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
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
                .subscribe(t -> success(result, t), e -> fail(result, e));
    }

    public static <T> Disposable executeSigin(Flowable<T> flowable, IResultSuccess<T> result) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> success(result, t), e -> fail(result, e));
    }

    /**
     * A failure inside onSuccess is the app's own, not the stream's: it goes to the crash report
     * and does not reach onFail.
     */
    static <T> void success(IResultSuccess<T> result, T t) {
        try {
            result.onSuccess(t);
        } catch (Throwable ex) {
            RxJavaPlugins.onError(ex);
        }
    }

    static <T> void fail(IResultSuccess<T> result, Throwable e) {
        if (result instanceof IResult) {
            ((IResult<T>) result).onFail(HandleException.handleException(e));
        } else {
            HandleException.handleException(e);
        }
    }
}
