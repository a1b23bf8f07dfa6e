package com.calvidor.lib.event;

import com.calvidor.lib.rx.IResultSuccess;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;

/**
 * One subscription of the bus: the event class it listens to, the method that receives it and
 * the callback run with this subscription when an event arrives. Disposed subscriptions drop
 * further events.
 */
public class BusEvent implements Disposable {

    public final Class<?> eventClass;
    public final Method method;
    private volatile IResultSuccess<BusEvent> result;
    private Object event;

    public BusEvent(Class<?> eventClass, Method method, IResultSuccess<BusEvent> result) {
        this.eventClass = eventClass;
        this.method = method;
        this.result = result;
    }

    /**
     * The event being delivered.
     */
    public Object getEvent() {
        return event;
    }

    public void onSuccess(Object eventObject) throws Exception {
        IResultSuccess<BusEvent> callback = result;
        if (callback == null) {
            return;
        }
        this.event = eventObject;
        callback.onSuccess(this);
    }

    @Override
    public void dispose() {
        result = null;
    }

    @Override
    public boolean isDisposed() {
        return result == null;
    }
}
