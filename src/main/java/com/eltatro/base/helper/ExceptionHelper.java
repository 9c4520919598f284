package com.eltatro.base.helper;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.eltatro.base.constant.common.PalConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 非release环境直接抛异常，release环境上报异常信息
 */
public class ExceptionHelper {
    private static final String EXCEPTION_TAG = "exception.tag";
    private static final String EXCEPTION_TAG_DEFAULT = "exception.default.tag";
    private static final String EXCEPTION_MSG = "exception.message";
    private static final String EXCEPTION_STACK = "exception.stacktrace";
    private static final String EXCEPTION_KEY = "tp.exception";

    /**
     * 断言相等，不相等则上报并抛异常
     *
     * @param tag      日志tag
     * @param message  主要用于assert时的提示信息
     * @param info     主要用于无法直接复现问题的一些现场信息上报
     * @param expected 期望值
     * @param actual   真实判断值
     * @return 是否相等
     */
    public static boolean assertEquals(String tag, String message, @Nullable Map<String, ?> info,
                                       Object expected, Object actual) {
        // Two nulls count as equal. A null expected with a non-null actual fails. Otherwise only
        // expected.equals(actual) is consulted, so an asymmetric equals on actual's class has no
        // effect.
        if (expected == null && actual == null) {
            return true;
        }
        if (expected != null && expected.equals(actual)) {
            return true;
        }
        // In non-release builds boom throws, so the false return is reached only in release, after
        // reporting.
        boom(tag, newException(formatAssert(message, expected, actual)), info);
        return false;
    }

    /**
     * 断言相等，不相等则上报并抛异常
     *
     * @param tag      日志tag
     * @param info     主要用于无法直接复现问题的一些现场信息上报
     * @param expected 期望值
     * @param actual   真实判断值
     * @return 是否相等
     */
    public static boolean assertEquals(String tag, @Nullable Map<String, ?> info, Object expected, Object actual) {

        if (expected == null && actual == null) {
            return true;
        }
        if (expected != null && expected.equals(actual)) {
            return true;
        }
        boom(tag, newException(formatAssert(null, expected, actual)), info);
        return false;
    }

    /**
     * 断言相等，不相等则上报并抛异常
     *
     * @param tag      日志tag
     * @param message  主要用于assert时的提示信息
     * @param expected 期望值
     * @param actual   真实判断值
     * @return 是否相等
     */
    public static boolean assertEquals(String tag, String message, Object expected, Object actual) {
        if (expected == null && actual == null) {
            return true;
        }
        if (expected != null && expected.equals(actual)) {
            return true;
        }
        boom(tag, newException(formatAssert(message, expected, actual)), null);
        return false;
    }

    /**
     * 断言相等，不相等则上报并抛异常
     *
     * @param tag      日志tag
     * @param expected 期望值
     * @param actual   真实判断值
     * @return 是否相等
     */
    public static boolean assertEquals(String tag, Object expected, Object actual) {
        if (expected == null && actual == null) {
            return true;
        }
        if (expected != null && expected.equals(actual)) {
            return true;
        }
        // Without a message the failure text is only the comparison, e.g. "expected:<3> but
        // was:<4>".
        boom(tag, newException(formatAssert(null, expected, actual)), null);
        return false;
    }

    /**
     * 断言真值，不为真则上报并抛异常
     *
     * @param tag      日志tag
     * @param message  主要用于assert时的提示信息
     * @param info     主要用于无法直接复现问题的一些现场信息上报
     * @param expected 期望为真的条件
     * @return 是否为真
     */
    public static boolean assertTrue(String tag, String message, @Nullable Map<String, ?> info, boolean expected) {
        // The condition is returned unchanged, so in release callers can branch on it after the
        // failure was reported.
        if (!expected) {
            boom(tag, newException(message), info);
        }
        return expected;
    }

    /**
     * 断言真值，不为真则上报并抛异常
     *
     * @param tag      日志tag
     * @param info     主要用于无法直接复现问题的一些现场信息上报
     * @param expected 期望为真的条件
     * @return 是否为真
     */
    public static boolean assertTrue(String tag, @Nullable Map<String, ?> info, boolean expected) {
        if (!expected) {
            boom(tag, newException(null), info);
        }
        return expected;
    }

    /**
     * 断言真值，不为真则上报并抛异常
     *
     * @param tag      日志tag
     * @param message  主要用于assert时的提示信息
     * @param expected 期望为真的条件
     * @return 是否为真
     */
    public static boolean assertTrue(String tag, String message, boolean expected) {
        if (!expected) {
            boom(tag, newException(message), null);
        }
        return expected;
    }

    /**
     * 断言真值，不为真则上报并抛异常
     *
     * @param tag      日志tag
     * @param expected 期望为真的条件
     * @return 是否为真
     */
    public static boolean assertTrue(String tag, boolean expected) {
        if (!expected) {
            boom(tag, newException(null), null);
        }
        return expected;
    }

    /**
     * 断言不为空，为空则上报并抛异常
     *
     * @param tag      日志tag
     * @param message  主要用于assert时的提示信息
     * @param info     主要用于无法直接复现问题的一些现场信息上报
     * @param expected 期望不为空的对象
     * @return 是否不为空
     */
    public static boolean assertNotNull(String tag, String message, @Nullable Map<String, ?> info, Object expected) {
        // A null message yields an exception with no message; the info map, if any, goes only to
        // the report.
        if (expected == null) {
            boom(tag, newException(message), info);
        }
        return expected != null;
    }

    /**
     * 断言不为空，为空则上报并抛异常
     *
     * @param tag      日志tag
     * @param info     主要用于无法直接复现问题的一些现场信息上报
     * @param expected 期望不为空的对象
     * @return 是否不为空
     */
    public static boolean assertNotNull(String tag, @Nullable Map<String, ?> info, Object expected) {
        if (expected == null) {
            boom(tag, newException(null), info);
        }
        return expected != null;
    }

    /**
     * 断言不为空，为空则上报并抛异常
     *
     * @param tag      日志tag
     * @param message  主要用于assert时的提示信息
     * @param expected 期望不为空的对象
     * @return 是否不为空
     */
    public static boolean assertNotNull(String tag, String message, Object expected) {
        if (expected == null) {
            boom(tag, newException(message), null);
        }
        return expected != null;
    }

    /**
     * 断言不为空，为空则上报并抛异常
     *
     * @param tag      日志tag
     * @param expected 期望不为空的对象
     * @return 是否不为空
     */
    public static boolean assertNotNull(String tag, Object expected) {
        if (expected == null) {
            boom(tag, newException(null), null);
        }
        return expected != null;
    }

    /**
     * 抛异常并上报
     *
     * @param tag       日志tag
     * @param exception 捕获的异常
     */
    public static void boom(String tag, Throwable exception) {
        boom(tag, exception, null);
    }

    /**
     * 抛异常并上报
     *
     * @param tag       日志tag
     * @param message   异常消息
     */
    public static void boom(String tag, String message) {
        boom(tag, newException(message), null);
    }

    /**
     * 抛异常并上报
     *
     * @param tag       日志tag
     * @param exception 捕获的异常
     * @param info      主要用于无法直接复现问题的一些现场信息上报
     */
    public static void boom(String tag, Throwable exception, @Nullable Map<String, ?> info) {
        // Non-release builds always throw. A RuntimeException is rethrown as is, while checked
        // exceptions and Errors are wrapped, so callers never see a checked exception. A null
        // exception becomes a RuntimeException with no cause.
        if (!PalConfig.isRelease) {//非release直接抛异常
            if (exception instanceof RuntimeException) {
                throw (RuntimeException) exception;
            } else {
                throw new RuntimeException(exception);
            }
        } else {
            // In release nothing is thrown and execution continues in the caller.
            report(tag, exception, info);
        }
    }


    /**
     * 上报异常堆栈
     *
     * @param tag 日志tag
     * @param msg 异常消息
     */
    public static void report(String tag, String msg) {
        report(tag, newException(msg), null);
    }

    /**
     * 上报异常堆栈
     *
     * @param tag       日志tag
     * @param exception 异常
     */
    public static void report(String tag, Throwable exception) {
        report(tag, exception, null);
    }

    /**
     * 上报异常堆栈
     *
     * @param tag       日志tag
     * @param exception 异常
     * @param info      主要用于无法直接复现问题的一些现场信息上报
     */
    public static void report(String tag, Throwable exception, @Nullable Map<String, ?> info) {
        // A null exception leaves the stack empty, and String.valueOf turns the message into
        // "null".
        String stack = "";
        if (exception != null) {
            stack = getStackTrace(exception.getStackTrace());
        }
        String message = String.valueOf(exception);
        // The info entries go in first so the fixed exception.* keys below overwrite any
        // same-named keys from the caller.
        Map<String, Object> kvMap = new HashMap<>();
        if (info != null && !info.isEmpty()) {
            kvMap.putAll(info);
        }
        // A null or empty tag is replaced by the default tag, so the tag key is never blank.
        kvMap.put(EXCEPTION_TAG, TextUtils.isEmpty(tag) ? EXCEPTION_TAG_DEFAULT : tag);
        kvMap.put(EXCEPTION_MSG, message);
        kvMap.put(EXCEPTION_STACK, stack);
    }

    /**
     * Example: message "size", expected 3, actual 4 gives "size expected:<3> but was:<4>". A null
     * or empty message adds no leading space.
     */
    private static String formatAssert(String message, Object expected, Object actual) {
        String formatted = "";
        if (message != null && message.length() > 0) {
            formatted = message + " ";
        }
        return formatted + "expected:<" + expected + "> but was:<" + actual + ">";
    }

    /**
     * The stack trace is filled when the exception is built here, so its top frames are this
     * helper and the assert that failed.
     */
    private static RuntimeException newException(String msg) {
        if (msg == null) {
            return new RuntimeException();
        } else {
            return new RuntimeException(msg);
        }
    }

    /**
     * Each frame becomes one JSON string, e.g. ["a.B.c(B.java:10)", ...]. An empty trace yields
     * "[]".
     */
    private static String getStackTrace(StackTraceElement[] elements) {
        List<String> alls = new ArrayList<>();
        for (StackTraceElement el : elements) {
            String log = String.valueOf(el);
            alls.add(log);
        }
        return new Gson().toJson(alls);
    }
}
