// Stand-in for HMS framework-common's IoUtils (com.huawei.hms.framework.common): closes a stream and
// ignores a failure to close.
package com.huawei.hms.framework.common;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    public static void closeSecure(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
