// Stand-in for React Native (react-android, not served by any registry):  turns JavaScript stacks into frames and text.
package com.facebook.react.devsupport;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.devsupport.interfaces.StackFrame;

public class StackTraceHelper {
    public static class StackFrameImpl implements StackFrame {
        private final String mFile;
        private final String mMethod;
        private final int mLine;
        private final int mColumn;

        public StackFrameImpl(String file, String method, int line, int column) {
            mFile = file;
            mMethod = method;
            mLine = line;
            mColumn = column;
        }

        public String getFile() {
            return mFile;
        }

        public String getMethod() {
            return mMethod;
        }

        public int getLine() {
            return mLine;
        }

        public int getColumn() {
            return mColumn;
        }
    }

    public static StackFrame[] convertJsStackTrace(ReadableArray stack) {
        int size = stack != null ? stack.size() : 0;
        StackFrame[] result = new StackFrame[size];
        for (int i = 0; i < size; i++) {
            ReadableMap frame = stack.getMap(i);
            String method = frame.hasKey("methodName") ? frame.getString("methodName") : "";
            String file = frame.hasKey("file") && !frame.isNull("file") ? frame.getString("file") : "";
            int line = frame.hasKey("lineNumber") && !frame.isNull("lineNumber") ? frame.getInt("lineNumber") : -1;
            int column = frame.hasKey("column") && !frame.isNull("column") ? frame.getInt("column") : -1;
            result[i] = new StackFrameImpl(file, method, line, column);
        }
        return result;
    }

    /** Frames of a stack written as text, one "method@file:line:column" a line. */
    public static StackFrame[] convertJsStackTrace(String stack) {
        if (stack == null || stack.trim().isEmpty()) {
            return new StackFrame[0];
        }
        String[] lines = stack.trim().split("\n");
        StackFrame[] result = new StackFrame[lines.length];
        for (int i = 0; i < lines.length; i++) {
            java.util.regex.Matcher m = JS_FRAME.matcher(lines[i].trim());
            if (m.find()) {
                result[i] = new StackFrameImpl(m.group(2), m.group(1) == null ? "(unknown)" : m.group(1),
                        Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
            } else {
                result[i] = new StackFrameImpl(null, lines[i].trim(), -1, -1);
            }
        }
        return result;
    }

    private static final java.util.regex.Pattern JS_FRAME = java.util.regex.Pattern.compile("^(?:(.*?)@)?(.*?):([0-9]+):([0-9]+)$");

    /**
     * Each frame goes on one line as method@file:line:column, and a null title or stack counts as
     * empty. React Native puts a frame's method and its source location on separate lines.
     */
    public static String formatStackTrace(String title, StackFrame[] stack) {
        StringBuilder sb = new StringBuilder(title == null ? "" : title).append("\n");
        if (stack != null) {
            for (StackFrame frame : stack) {
                sb.append(frame.getMethod()).append("@").append(frame.getFile()).append(":")
                        .append(frame.getLine()).append(":").append(frame.getColumn()).append("\n");
            }
        }
        return sb.toString();
    }
}
