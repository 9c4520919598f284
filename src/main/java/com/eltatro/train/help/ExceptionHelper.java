/*
 * Checks runtime conditions without throwing and turns each failed check into a report record. The
 * public assertEquals, assertTrue and assertNotNull overloads return whether the check held. On
 * failure they build a RuntimeException carrying the message and pass it, with the tag and
 * optional extra map, to boom, which hands it to report. report flattens the exception into a map
 * holding the tag, the message and a JSON stack trace, merged over the caller's extra entries.
 * Each method first asks ASMUtils.getInterface for an object under this class key and its own
 * index, and when one exists it delegates the whole call to that object instead of running its own
 * body.
 */
package com.eltatro.train.help;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExceptionHelper {

    private static final String EXCEPTION_KEY = "tp.exception";
    /**
     * Keys under which report stores the tag, the exception text and the stack trace;
     * EXCEPTION_TAG_DEFAULT is stored as the tag when the caller's tag is null or empty.
     */
    private static final String EXCEPTION_TAG = "exception.tag";
    private static final String EXCEPTION_MSG = "exception.message";
    private static final String EXCEPTION_STACK = "exception.stacktrace";
    private static final String EXCEPTION_TAG_DEFAULT = "exception.default.tag";

    /**
     * Returns true when both values are null or expected.equals(actual) holds. Otherwise it
     * reports a failure and returns false, so callers can branch on the result instead of catching
     * an exception.
     */
    public static boolean assertEquals(String tag, String message, @Nullable Map<String, ?> extra, Object expected, Object actual) {
        // When getInterface yields an object for this key and index 1, the arguments go to its
        // accessFunc in parameter order and its result is cast and returned; nothing below runs.
        // Every other method repeats this pattern with its own index.
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 1) != null) {
            return (boolean) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 1).accessFunc(1, new Object[]{tag,message,extra,expected,actual}, null);
        }

        // A null expected only matches a null actual; expected null with actual non-null falls
        // through to the failure branch. The equals call is made on expected, so a non-null
        // expected never dereferences a null actual.
        if (expected == null && actual == null) {
            return true;
        } else if (expected != null && expected.equals(actual)) {
            return true;
        } else {
            // The exception is only built to carry the formatted text and a stack trace for
            // report. On this path it is not thrown, so execution continues and false is returned.
            boom(tag, newException(formatAssert(message, expected, actual)), extra);
            return false;
        }
    }

    public static boolean assertEquals(String tag, @Nullable Map<String, ?> extra, Object expected, Object actual) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 2) != null) {
            return (boolean) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 2).accessFunc(2, new Object[]{tag,extra,expected,actual}, null);
        }
        if (expected == null && actual == null) {
            return true;
        } else if (expected != null && expected.equals(actual)) {
            return true;
        } else {
            // Passing a null message makes formatAssert emit only the expected/actual part, for
            // example "expected:<a> but was:<b>".
            boom(tag, newException(formatAssert(null, expected, actual)), extra);
            return false;
        }
    }

    public static boolean assertEquals(String tag, String message, Object expected, Object actual) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 3) != null) {
            return (boolean) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 3).accessFunc(3, new Object[]{tag,message,expected,actual}, null);
        }
        if (expected == null && actual == null) {
            return true;
        } else if (expected != null && expected.equals(actual)) {
            return true;
        } else {
            // Same comparison as the four-argument form, but it reports without caller-supplied
            // extra entries.
            boom(tag, newException(formatAssert(message, expected, actual)), null);
            return false;
        }
    }

    public static boolean assertEquals(String tag, Object expected, Object actual) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 4) != null) {
            return (boolean) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 4).accessFunc(4, new Object[]{tag,expected,actual}, null);
        }
        if (expected == null && actual == null) {
            return true;
        } else if (expected != null && expected.equals(actual)) {
            return true;
        } else {
            boom(tag, newException(formatAssert(null, expected, actual)), null);
            return false;
        }
    }

    public static boolean assertTrue(String tag, String message, @Nullable Map<String, ?> extra, boolean condition) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 5) != null) {
            // The boolean is boxed as a Byte, 1 for true and 0 for false, before it is handed to
            // accessFunc; the other assertTrue overloads use the same encoding.
            return (boolean) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 5).accessFunc(5, new Object[]{tag,message,extra,new Byte(condition ? (byte) 1 : (byte) 0)}, null);
        }
        if (!condition) {
            // The message is used as is, with no expected/actual suffix; a null message produces
            // an exception without a message.
            boom(tag, newException(message), extra);
        }
        // The input condition is returned unchanged, so the call can wrap an if-test directly.
        return condition;
    }

    public static boolean assertTrue(String tag, String message, boolean condition) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 6) != null) {
            return (boolean) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 6).accessFunc(6, new Object[]{tag,message,new Byte(condition ? (byte) 1 : (byte) 0)}, null);
        }
        if (!condition) {
            boom(tag, newException(message), null);
        }
        return condition;
    }

    public static boolean assertTrue(String tag, @Nullable Map<String, ?> extra, boolean condition) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 7) != null) {
            return (boolean) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 7).accessFunc(7, new Object[]{tag,extra,new Byte(condition ? (byte) 1 : (byte) 0)}, null);
        }
        if (!condition) {
            // With no message, the reported exception text is just the exception class name, so
            // the tag and extra entries are what distinguish the failure.
            boom(tag, newException(null), extra);
        }
        return condition;
    }

    public static boolean assertTrue(String tag, boolean condition) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 8) != null) {
            return (boolean) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 8).accessFunc(8, new Object[]{tag,new Byte(condition ? (byte) 1 : (byte) 0)}, null);
        }
        if (!condition) {
            boom(tag, newException(null), null);
        }
        return condition;
    }

    /**
     * Reports when obj is null and returns true only for a non-null obj.
     */
    public static boolean assertNotNull(String tag, String message, @Nullable Map<String, ?> extra, Object obj) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 9) != null) {
            return (boolean) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 9).accessFunc(9, new Object[]{tag,message,extra,obj}, null);
        }
        if (obj == null) {
            boom(tag, newException(message), extra);
        }
        // Equivalent to obj != null, and false exactly when a report was made just above.
        return obj == null ? false : true;
    }

    public static boolean assertNotNull(String tag, @Nullable Map<String, ?> extra, Object obj) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 10) != null) {
            return (boolean) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 10).accessFunc(10, new Object[]{tag,extra,obj}, null);
        }
        if (obj == null) {
            boom(tag, newException(null), extra);
        }
        return obj == null ? false : true;
    }

    public static boolean assertNotNull(String tag, String message, Object obj) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 11) != null) {
            return (boolean) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 11).accessFunc(11, new Object[]{tag,message,obj}, null);
        }
        if (obj == null) {
            boom(tag, newException(message), null);
        }
        return obj == null ? false : true;
    }

    public static boolean assertNotNull(String tag, Object obj) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 12) != null) {
            return (boolean) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 12).accessFunc(12, new Object[]{tag,obj}, null);
        }
        if (obj == null) {
            boom(tag, newException(null), null);
        }
        return obj == null ? false : true;
    }


    private static String formatAssert(String message, Object expected, Object actual) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 13) != null) {
            return (String) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 13).accessFunc(13, new Object[]{message,expected,actual}, null);
        }
        // A null or empty message adds no prefix; otherwise the message and one space are
        // prepended. Example: message "count", expected 3, actual 4 gives "count expected:<3> but
        // was:<4>", and with no message it gives "expected:<3> but was:<4>".
        String msg = (message != null && message.length() > 0) ? (message + " ") : "";
        return msg + "expected:<" + expected + "> but was:<" + actual + ">";
    }


    public static void boom(String tag, Throwable throwable) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 14) != null) {
            ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 14).accessFunc(14, new Object[]{tag,throwable}, null);
            return;
        }
        // Delegates to the three-argument form with no extra map.
        boom(tag, throwable, null);
    }

    public static void boom(String tag, String message) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 15) != null) {
            ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 15).accessFunc(15, new Object[]{tag,message}, null);
            return;
        }
        // The message is wrapped by newException, so boom(tag, "x") records the same text as
        // assertTrue(tag, "x", false).
        boom(tag, newException(message), null);
    }

    public static void boom(String tag, Throwable throwable, @Nullable Map<String, ?> extra) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 16) != null) {
            ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 16).accessFunc(16, new Object[]{tag,throwable,extra}, null);
            return;
        }
        // On this path boom adds nothing beyond report: the exception and extra map are passed
        // straight through.
        report(tag, throwable, extra);
    }

    /**
     * 只报告
     *
     * @param tag
     * @param message
     */
    public static void report(String tag, String message) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 17) != null) {
            ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 17).accessFunc(17, new Object[]{tag,message}, null);
            return;
        }
        // Builds a fresh RuntimeException whose stack trace starts inside this helper, not at the
        // code that caused the problem.
        report(tag, newException(message), null);
    }

    /**
     * 只报告
     *
     * @param tag
     * @param throwable
     */
    public static void report(String tag, Throwable throwable) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 18) != null) {
            ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 18).accessFunc(18, new Object[]{tag,throwable}, null);
            return;
        }
        // Same as the three-argument report with no extra map.
        report(tag, throwable, null);
    }

    /**
     * 只报告
     *
     * @param tag
     * @param throwable
     * @param extra
     */
    public static void report(String tag, Throwable throwable, @Nullable Map<String, ?> extra) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 19) != null) {
            ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 19).accessFunc(19, new Object[]{tag,throwable,extra}, null);
            return;
        }
        // A null throwable leaves the stack trace as an empty string, and String.valueOf turns it
        // into the text "null" for the message.
        String stacktrace = "";
        if (throwable != null) {
            stacktrace = getStackTrace(throwable.getStackTrace());
        }
        // Throwable.toString gives the class name, followed by ": " and the message when one is
        // set, such as "java.lang.RuntimeException: count expected:<3> but was:<4>".
        String message = String.valueOf(throwable);

        // A new map is filled, so the caller's map is never modified. Extra entries go in first,
        // so the three fixed keys below overwrite any extra entry that uses the same key.
        Map<String, Object> ext = new HashMap<>();
        if (extra != null && !extra.isEmpty()) {
            ext.putAll(extra);
        }
        // TextUtils.isEmpty treats both null and "" as empty, and either one is replaced by the
        // default tag.
        ext.put(EXCEPTION_TAG, TextUtils.isEmpty(tag) ? EXCEPTION_TAG_DEFAULT : tag);
        ext.put(EXCEPTION_MSG, message);
        ext.put(EXCEPTION_STACK, stacktrace);
    }

    /**
     * Converts each frame with String.valueOf, producing text such as "a.B.c(B.java:10)". Gson
     * then serializes the list as a JSON array of strings, so an empty trace becomes "[]".
     */
    private static String getStackTrace(StackTraceElement[] stackTraceElements) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 20) != null) {
            return (String) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 20).accessFunc(20, new Object[]{stackTraceElements}, null);
        }
        List<String> list = new ArrayList<>();
        for (StackTraceElement element : stackTraceElements) {
            list.add(String.valueOf(element));
        }
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    private static RuntimeException newException(String message) {
        if (ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 21) != null) {
            return (RuntimeException) ASMUtils.getInterface("f42429e8e9f84bc9ac51fc3ada80ad35", 21).accessFunc(21, new Object[]{message}, null);
        }
        // A null message uses the no-argument constructor, so getMessage stays null and toString
        // yields only the class name.
        if (message == null) {
            return new RuntimeException();
        }
        return new RuntimeException(message);
    }

}
