package com.calvidor.lib.event;

import com.calvidor.lib.utils.UtilLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;

/**
 * Posts events to the methods annotated with {@link RxBusEvent}.
 */
public final class RxBusEventManager {

    private RxBusEventManager() {
    }

    /**
     * Delivers the event, on the main thread, to every live subscriber of its exact class.
     */
    public static <T> void postEvent(T eventObject) {
        MVVMBusEventManager.postEvent(eventObject);
    }

    /**
     * Subscribes every @RxBusEvent method of owner (its class and super classes). Disposing the
     * result ends all of them; owners do so when they are destroyed.
     */
    public static Disposable register(Object owner) {
        CompositeDisposable disposables = new CompositeDisposable();
        Class<?> type = owner.getClass();
        while (type != null && type != Object.class && !type.getName().startsWith("android")) {
            for (Method method : type.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(RxBusEvent.class) || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                disposables.add(MVVMBusEventManager.register(box(method.getParameterTypes()[0]), method, busEvent -> {
                    try {
                        busEvent.method.invoke(owner, busEvent.getEvent());
                    } catch (Exception e) {
                        UtilLog.e(RxBusEventManager.class, "event " + method.getName() + ":" + e);
                        throw e;
                    }
                }));
            }
            type = type.getSuperclass();
        }
        return disposables;
    }

    private static Class<?> box(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        return type;
    }
}
