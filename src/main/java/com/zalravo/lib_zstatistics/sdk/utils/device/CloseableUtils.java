/*
 * Closes a Closeable, does nothing for null and swallows any exception that close throws.
 */
package com.zalravo.lib_zstatistics.sdk.utils.device;

import java.io.Closeable;

public final class CloseableUtils {

    private CloseableUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
