/*
 * An in-process event bus. register adds a BusEvent that ties an event class to a method and a
 * callback, and disposing it removes it again. postEvent copies the list under the class lock,
 * then delivers the object through RetrofitManager.executeSigin to each BusEvent whose class
 * equals the object's exact runtime class.
 */
package com.calvidor.lib.event;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.rx.RetrofitManager;
import com.calvidor.lib.utils.UtilLog;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

/**
 * EventManager
 * 管理器 发布/订阅者事件 处理类
 */
public final class MVVMBusEventManager {

    /**
     * Every access shown here happens under the MVVMBusEventManager.class lock.
     */
    private final List<BusEvent> bus;

    private MVVMBusEventManager() {
        bus = new LinkedList<>();
    }

    public static <T> void postEvent(T eventObject) {
        if (eventObject == null) {
            return;
        }

        // Delivery runs over a copy, so registering or disposing during delivery does not change
        // the list being iterated.
        List<BusEvent> snapshot;
        synchronized (MVVMBusEventManager.class) {
            snapshot = new LinkedList<>(Hondler.EVENT.bus);
        }
        // The match uses ==, so an instance of a subclass is not delivered to listeners of its
        // parent class. Failures reaching onFail are ignored.
        RetrofitManager.executeSigin(Flowable.fromIterable(snapshot).filter(v -> v.eventClass == eventObject.getClass()),

                new IResult<BusEvent>() {
                    @Override
                    public void onSuccess(BusEvent busEvent) throws Exception {
                        busEvent.onSuccess(eventObject);
                    }

                    @Override
                    public void onFail(HandleException e) {

                    }
                });
    }

    /**
     * Static synchronized, so it takes the same class lock as postEvent and dispose.
     */
    public static synchronized <T> Disposable register(Class<T> eventClass, Method method, IResultSuccess<BusEvent> result) {
        BusEvent filterBus = new BusEvent(eventClass, method, result) {
            @Override
            public void dispose() {
                UtilLog.i("销毁", "销毁监听对象==" + method.getName() + ",监听类=" + eventClass.getName());
                super.dispose();
                synchronized (MVVMBusEventManager.class) {
                    Hondler.EVENT.bus.remove(this);
                }
            }
        };
        Hondler.EVENT.bus.add(filterBus);
        return filterBus;
    }

    private static final class Hondler {
        private static final MVVMBusEventManager EVENT = new MVVMBusEventManager();
    }

}
