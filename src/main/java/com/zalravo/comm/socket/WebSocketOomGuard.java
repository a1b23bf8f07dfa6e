/*
 * Replaces the process-wide default uncaught-exception handler. The new handler drops an
 * OutOfMemoryError raised on an OkHttp dispatcher thread while WebSocket code is on the stack, and
 * forwards every other throwable to the default handler that was in place at install time. It only
 * covers crashes that happen after install runs, and the first call fixes which earlier handler is
 * kept.
 */
package com.zalravo.comm.socket;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * WebSocket 读取数据 OOM 兜底
 * <p>
 * 对 OkHttp 派发线程上、堆栈涉及 WebSocket 读取的 {@link OutOfMemoryError}
 * 不再让进程崩溃，仅打日志；其他异常交给原有的默认处理器。
 */
@SuppressWarnings("all")
public final class WebSocketOomGuard {

    private static final String TAG = "WebSocketOomGuard";
    /**
     * OkHttp 派发线程名前缀
     */
    private static final String OKHTTP_THREAD_PREFIX = "OkHttp Dispatcher";

    /**
     * compareAndSet lets exactly one caller proceed even under concurrent calls; the flag is never
     * reset.
     */
    private static final AtomicBoolean installed = new AtomicBoolean(false);
    private static volatile Thread.UncaughtExceptionHandler originalHandler;

    private WebSocketOomGuard() {
    }

    /**
     * 安装全局兜底（幂等，只安装一次）。
     */
    public static void install() {
        if (!installed.compareAndSet(false, true)) {
            return;
        }
        // Captured before replacement so that unmatched throwables still reach it; if other code
        // later sets a new default handler, this guard is bypassed.
        originalHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (isWebSocketOom(t, e)) {
                    // 阻止该 OOM 杀死进程
                    Log.w(TAG, "\u6355\u83b7\u5230 WebSocket \u8bfb\u53d6\u8d85\u5927\u5e27 OOM\uff0c\u7ebf\u7a0b=" + t.getName()
                            + "\uff0c\u5f02\u5e38=" + e.getMessage());
                    // The thread that threw still terminates; returning here only skips the
                    // earlier handler, which on Android normally ends the process.
                    return;
                }
                // With no earlier default handler, every other throwable stops here with no
                // further handling.
                if (originalHandler != null) {
                    originalHandler.uncaughtException(t, e);
                }
            }
        });
    }

    private static boolean isWebSocketOom(Thread t, Throwable e) {
        if (!(e instanceof OutOfMemoryError)) {
            return false;
        }
        String threadName = t.getName();
        // A thread named "OkHttp Dispatcher" or "OkHttp Dispatcher 2" passes this check, while a
        // thread named "OkHttp TaskRunner" returns false.
        if (TextUtils.isEmpty(threadName) || !threadName.startsWith(OKHTTP_THREAD_PREFIX)) {
            return false;
        }
        // 堆栈里必须出现 WebSocket 读取/解码相关类，避免误吞其他 OkHttp OOM
        StackTraceElement[] frames = e.getStackTrace();
        for (StackTraceElement f : frames) {
            String cls = f.getClassName();
            // A single matching frame is enough. Buffer frames alone do not qualify, since
            // ordinary HTTP body reads use them too.
            if (cls.contains("WebSocketReader")
                    || cls.contains("RealWebSocket")) {
                return true;
            }
        }
        return false;
    }
}
