// Stand-in for Tencent Matrix's log facade (com.tencent.matrix.util, not served): the app sets the
// implementation that Matrix logs through.
package com.tencent.matrix.util;

public class MatrixLog {

    public interface MatrixLogImp {
        void v(String tag, String format, Object... args);

        void i(String tag, String format, Object... args);

        void w(String tag, String format, Object... args);

        void d(String tag, String format, Object... args);

        void e(String tag, String format, Object... args);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... args);
    }

    private static volatile MatrixLogImp imp;

    public static void setMatrixLogImp(MatrixLogImp logImp) {
        imp = logImp;
    }
}
