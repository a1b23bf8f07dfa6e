/*
 * Formats a millisecond timestamp or a Date as yyyy-MM-dd HH:mm:ss text in the default time zone,
 * so 0L in a UTC+8 zone gives 1970-01-01 08:00:00.
 */
package com.zalravo.lib_zstatistics.sdk.utils.thread;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 线程安全的时间格式化 yyyy-MM-dd HH:mm:ss
 */
public final class SimpleDateFormatUtil {

    /**
     * SimpleDateFormat holds mutable state while formatting, so each thread gets its own instance,
     * created on that thread's first get().
     */
    private static final ThreadLocal<SimpleDateFormat> FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }
    };

    private SimpleDateFormatUtil() {
    }

    public static String format(long times) {
        return format(new Date(times));
    }

    public static String format(Date date) {
        return FORMAT.get().format(date);
    }
}
