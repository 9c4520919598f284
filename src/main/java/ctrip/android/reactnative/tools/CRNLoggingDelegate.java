/*
 * Routes FLog calls through isLoggable and on to LogUtil. Every level method funnels into the
 * private log, which drops lines under the minimum level, sends ERROR and ASSERT to LogUtil.e and
 * sends the rest to LogUtil.d. The minimum can be changed at runtime through
 * setMinimumLoggingLevel.
 */
package ctrip.android.reactnative.tools;

import android.util.Log;

import com.facebook.common.logging.LoggingDelegate;

import ctrip.foundation.util.LogUtil;

/**
 * Sends the React Native engine's log lines (FLog) to the app's LogUtil, from the minimum level
 * up; warnings and errors pass by default.
 */
public class CRNLoggingDelegate implements LoggingDelegate {
    /**
     * Android priorities rise from VERBOSE (2) to ASSERT (7); starting at WARN (5) drops verbose,
     * debug and info lines.
     */
    private int minimumLoggingLevel = Log.WARN;

    @Override
    public void setMinimumLoggingLevel(int level) {
        minimumLoggingLevel = level;
    }

    @Override
    public int getMinimumLoggingLevel() {
        return minimumLoggingLevel;
    }

    @Override
    public boolean isLoggable(int level) {
        // With the minimum at DEBUG (3), a d call (3) passes and a v call (2) does not.
        return level >= minimumLoggingLevel;
    }

    @Override
    public void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        log(Log.VERBOSE, tag, msg, tr);
    }

    @Override
    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    @Override
    public void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    @Override
    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    @Override
    public void wtf(String tag, String msg) {
        log(Log.ASSERT, tag, msg);
    }

    @Override
    public void wtf(String tag, String msg, Throwable tr) {
        log(Log.ASSERT, tag, msg, tr);
    }

    @Override
    public void log(int priority, String tag, String msg) {
        // A null Throwable is passed on for the calls that carry none.
        log(priority, tag, msg, null);
    }

    private void log(int priority, String tag, String msg, Throwable tr) {
        if (!isLoggable(priority)) {
            return;
        }
        // Only ERROR and ASSERT reach LogUtil.e; a warning that passes the filter still goes to
        // LogUtil.d.
        if (priority >= Log.ERROR) {
            LogUtil.e(tag, msg, tr);
        } else {
            LogUtil.d(tag, msg, tr);
        }
    }
}
