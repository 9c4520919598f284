/*
 * Adapts Tencent Matrix's logging interface to the app's LogUtil, printing only when a marker file
 * is present in the external directory. Each level method checks for a Robust patch first; then,
 * if logging is on, it formats the message through formatString and forwards it. The marker check
 * runs once per instance, so the switch is fixed when the logger is created.
 */
package ctrip.business.performance.matrix;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.util.MatrixLog;

import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;

import java.io.File;

/**
 * CTrip log impl
 */
@Keep
public class CTMonitorMatrixLog implements MatrixLog.MatrixLogImp {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creating or deleting the file after construction has no effect on this instance; a new
     * instance is needed to pick up the change.
     */
    private final boolean logEnable = new File(FileUtil.getExternalDirPath(),"d.matrix.x").exists();


    /**
     * With null or empty args the format is returned untouched, so a message holding a literal
     * percent sign logs as written; with args, String.format applies, and a mismatch such as "%d
     * ms" with "x" throws IllegalFormatConversionException.
     */
    private static String formatString(String format, Object... args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{format, args}, null, changeQuickRedirect, true, 62270,
                new Class[]{String.class, Object[].class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (args == null || args.length == 0) {
            return format;
        }
        return String.format(format, args);
    }

    @Override
    public void d(String tag, String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, format, args}, this, changeQuickRedirect, false, 62267,
                new Class[]{String.class, String.class, Object[].class}).isSupported) {
            return;
        }
        // Formatting sits inside the check, so disabled logging never pays for String.format.
        if (logEnable) {
            LogUtil.d(tag, formatString(format, args));
        }
    }

    @Override
    public void e(String tag, String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, format, args}, this, changeQuickRedirect, false, 62268,
                new Class[]{String.class, String.class, Object[].class}).isSupported) {
            return;
        }
        if (logEnable) {
            LogUtil.e(tag, formatString(format, args));
        }
    }

    @Override
    public void i(String tag, String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, format, args}, this, changeQuickRedirect, false, 62265,
                new Class[]{String.class, String.class, Object[].class}).isSupported) {
            return;
        }
        if (logEnable) {
            LogUtil.i(tag, formatString(format, args));
        }
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, tr, format, args}, this, changeQuickRedirect, false, 62269,
                new Class[]{String.class, Throwable.class, String.class, Object[].class}).isSupported) {
            return;
        }
        if (logEnable) {
        // The throwable is handed to LogUtil.e alongside the formatted message.
        LogUtil.e(tag, formatString(format, args), tr);
        }
    }

    @Override
    public void v(String tag, String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, format, args}, this, changeQuickRedirect, false, 62264,
                new Class[]{String.class, String.class, Object[].class}).isSupported) {
            return;
        }
        if (logEnable) {
        LogUtil.v(tag, formatString(format, args));
        }
    }

    @Override
    public void w(String tag, String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, format, args}, this, changeQuickRedirect, false, 62266,
                new Class[]{String.class, String.class, Object[].class}).isSupported) {
            return;
        }
        if (logEnable) {
        // Warnings are sent through LogUtil.e, so they go out at error level rather than through a
        // warning call.
        LogUtil.e(tag, formatString(format, args));
        }

    }

}
