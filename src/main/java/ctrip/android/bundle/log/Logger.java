/*
 * Declares the two logging calls and the four ranked levels that loggers filter by.
 */
package ctrip.android.bundle.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public interface Logger {
    void log(String str, LogLevel logLevel);

    void log(String str, LogLevel logLevel, Throwable th);

    public enum LogLevel {
        DBUG(1),
        INFO(2),
        WARN(3),
        ERROR(4);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Ranks run from 1 (DBUG) to 4 (ERROR) and are compared numerically against the minimum
         * level.
         */
        private int _level;

        LogLevel(int level) {
            this._level = level;
        }

        public int getLevel() {
            return this._level;
        }

        /**
         * Maps a rank back to its level by linear search; an unknown rank such as 0 or 7 yields
         * DBUG rather than null.
         */
        public static LogLevel getValue(int level) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(level)}, null, changeQuickRedirect, true, 35206, new Class[]{Integer.TYPE});
            if (proxy.isSupported) {
                return (LogLevel) proxy.result;
            }
            for (LogLevel _level : values()) {
                if (_level.getLevel() == level) {
                    return _level;
                }
            }
            return DBUG;
        }
    }
}
