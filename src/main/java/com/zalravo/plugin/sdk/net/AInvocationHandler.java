package com.zalravo.plugin.sdk.net;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backs a proxy whose void calls run on a thread pool, each dispatched to this handler's own
 * implementation of the same method.
 */
public class AInvocationHandler<T> implements InvocationHandler {

    /**
     * Shared by every handler built with the default constructor, so at most three calls run at
     * once across all of them.
     */
    private static final ExecutorService THREAD_POOL = Executors.newFixedThreadPool(3);
    private final ExecutorService mThreadPool;

    public AInvocationHandler() {
        this.mThreadPool = THREAD_POOL;
    }

    public AInvocationHandler(ExecutorService threadPool) {
        this.mThreadPool = threadPool;
    }

    /**
     * 异步返回，返回一个实现了方法的类
     *
     */
    public T async() {
        // Walks up to the first parameterized superclass and proxies its first type argument. For
        // example, EasyNet extends AInvocationHandler<IRequest>, which gives IRequest.
        Type mySuperClass;
        Class<?> thisClass = this.getClass();
        while (!((mySuperClass = thisClass.getGenericSuperclass()) instanceof ParameterizedType)) {
            thisClass = (Class<?>) mySuperClass;
        }
        Type[] types = ((ParameterizedType) mySuperClass).getActualTypeArguments();
        return (T) Proxy.newProxyInstance(this.getClass().getClassLoader(), new Class[]{((Class<?>) types[0])}, this);
    }

    /**
     * @param proxy  代理对象
     * @param method 你调用的方法
     * @param args   参数
     */
    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {

        // The call returns before the pooled work runs, so only void methods are allowed; there is
        // no result to hand back.
        if (method.getReturnType() != void.class) {
            throw new RuntimeException("The return type of proxy method must be void.");
        }

        this.mThreadPool.submit(() -> {
            try {
                // Invokes the method on this handler rather than the proxy, so the subclass must
                // implement the interface itself. Failures that escape it are only logged and never
                // reach the caller; EasyNet hands its request failures to the listener's onError.
                method.invoke(AInvocationHandler.this, args);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                Log.e("", "var2x:" + e);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.e("", "var3x:" + e);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                Log.e("", "var4:" + e);
            }

        });

        return null;
    }
}
