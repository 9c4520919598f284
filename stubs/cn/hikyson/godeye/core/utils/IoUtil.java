// Stand-in for AndroidGodEye's IoUtil (cn.hikyson.godeye:godeye-core), which no registry here
// serves: closes a stream and ignores any failure.
package cn.hikyson.godeye.core.utils;

import java.io.Closeable;

public class IoUtil {

    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
