package com.calvidor.lib.mvvm.service;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvidor.lib.event.RxBusEventManager;
import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.calvidor.lib.utils.UtilLog;
import com.zalravo.comm.http.entity.BaseNewRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Base of the view models. Requests run off the main thread and their results arrive on it;
 * what the view model asks of its screen (setValue, loading, toasts, dialogs) is queued and
 * handed over while the screen is started, in order, none dropped.
 */
public class BaseViewModel extends ViewModel {

    /**
     * What a screen does for its view model.
     */
    public interface IUiOwner {
        void showLoading(boolean cancelable);

        void hideLoading();

        void showToast(String msg);

        void showDialogToast(String msg);

        void showDialog(DialogBuilder builder);
    }

    private static final int SET_VALUE = 0, SHOW_LOADING = 1, HIDE_LOADING = 2, TOAST = 3, DIALOG_TOAST = 4, DIALOG = 5;

    private static final class UiEvent {
        final int action;
        final String tag;
        final Object[] data;

        UiEvent(int action, String tag, Object... data) {
            this.action = action;
            this.tag = tag;
            this.data = data;
        }
    }

    private final Queue<UiEvent> mEvents = new ConcurrentLinkedQueue<>();
    private final MutableLiveData<Integer> mLiveData = new MutableLiveData<>();
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private boolean mEventRegistered;

    /**
     * Hands this view model's requests to the screen: setValue reaches the screen's
     * {@link LiveDataMatch} methods, the rest its IUiOwner methods. Also subscribes the
     * view model's own @RxBusEvent methods when {@link #eventOnOff()} says so.
     */
    public void bind(LifecycleOwner lifecycleOwner, IUiOwner owner) {
        if (!mEventRegistered && eventOnOff()) {
            mEventRegistered = true;
            putDisposable(RxBusEventManager.register(this));
        }
        mLiveData.observe(lifecycleOwner, tick -> {
            UiEvent event;
            while ((event = mEvents.poll()) != null) {
                dispatch(owner, event);
            }
        });
    }

    /**
     * True makes the view model receive @RxBusEvent events itself.
     */
    public boolean eventOnOff() {
        return false;
    }

    /**
     * Calls the screen's @LiveDataMatch method whose name (or tag) is tag, with data as its
     * arguments. A single null stands for one null argument.
     */
    public void setValue(String tag, Object... data) {
        post(new UiEvent(SET_VALUE, tag, data == null ? new Object[]{null} : data));
    }

    public void showLoading(boolean cancelable) {
        post(new UiEvent(SHOW_LOADING, null, cancelable));
    }

    public void hideLoading() {
        post(new UiEvent(HIDE_LOADING, null));
    }

    public void showToast(String msg) {
        post(new UiEvent(TOAST, null, msg));
    }

    public void showDialogToast(String msg) {
        post(new UiEvent(DIALOG_TOAST, null, msg));
    }

    public void showDialog(DialogBuilder builder) {
        post(new UiEvent(DIALOG, null, builder));
    }

    /**
     * Kept until the view model is cleared, then disposed.
     */
    public void putDisposable(Disposable disposable) {
        if (disposable != null) {
            mDisposable.add(disposable);
        }
    }

    public <T> void execute(BaseNewRequest<? extends T> request, IResultSuccess<T> result) {
        execute(false, request, result);
    }

    /**
     * Sends the request on the io scheduler and gives the answer, or the failure as a
     * HandleException, to result on the main thread. With showLoading the loading dialog shows
     * until then. A result without onFail gets the failure shown as a dialog.
     */
    public <T> void execute(boolean showLoading, BaseNewRequest<? extends T> request, IResultSuccess<T> result) {
        execute(showLoading, Observable.fromCallable(request::sendRequest), result);
    }

    public <T> void execute(Observable<? extends T> observable, IResultSuccess<T> result) {
        execute(false, observable, result);
    }

    public <T> void execute(boolean showLoading, Observable<? extends T> observable, IResultSuccess<T> result) {
        if (showLoading) {
            showLoading(false);
        }
        putDisposable(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (showLoading) {
                        hideLoading();
                    }
                    try {
                        result.onSuccess(t);
                    } catch (Throwable ex) {
                        RxJavaPlugins.onError(ex);
                    }
                }, e -> {
                    if (showLoading) {
                        hideLoading();
                    }
                    HandleException handle = e instanceof HandleException ? (HandleException) e : HandleException.handleException(e);
                    if (result instanceof IResult) {
                        ((IResult<T>) result).onFail(handle);
                    } else {
                        showDialogToast(handle.getMsg());
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mDisposable.clear();
        mEvents.clear();
    }

    private void post(UiEvent event) {
        mEvents.add(event);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mLiveData.setValue(mEvents.size());
        } else {
            mLiveData.postValue(mEvents.size());
        }
    }

    private static void dispatch(IUiOwner owner, UiEvent event) {
        switch (event.action) {
            case SHOW_LOADING:
                owner.showLoading((Boolean) event.data[0]);
                break;
            case HIDE_LOADING:
                owner.hideLoading();
                break;
            case TOAST:
                owner.showToast((String) event.data[0]);
                break;
            case DIALOG_TOAST:
                owner.showDialogToast((String) event.data[0]);
                break;
            case DIALOG:
                owner.showDialog((DialogBuilder) event.data[0]);
                break;
            default:
                invokeMatch(owner, event.tag, event.data);
        }
    }

    /**
     * Finds the @LiveDataMatch method of target named tag (or tagged so) taking as many
     * parameters as data holds, else one taking none, and calls it.
     */
    static void invokeMatch(Object target, String tag, Object[] data) {
        for (Method method : matchMethods(target.getClass())) {
            LiveDataMatch match = method.getAnnotation(LiveDataMatch.class);
            boolean named = TextUtils.equals(tag, method.getName()) || TextUtils.equals(tag, match.tag()) || TextUtils.equals(tag, match.value());
            if (!named || method.getParameterTypes().length != data.length) {
                continue;
            }
            try {
                method.invoke(target, data);
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                UtilLog.e(BaseViewModel.class, "setValue " + tag + " -> " + method.getName() + ": " + cause);
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
            }
            return;
        }
        if (data.length > 0) {
            // A handler without parameters takes its name whatever value comes with it.
            invokeMatch(target, tag, new Object[0]);
            return;
        }
        UtilLog.e(BaseViewModel.class, "setValue " + tag + ": no @LiveDataMatch method with " + data.length + " parameter(s) in " + target.getClass().getName());
    }

    private static List<Method> matchMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(LiveDataMatch.class)) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        return methods;
    }
}
