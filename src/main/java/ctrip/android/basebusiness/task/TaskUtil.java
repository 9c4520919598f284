package ctrip.android.basebusiness.task;

/**
 * Helpers for the task pool's error traces.
 */
public class TaskUtil {

    /**
     * The throwable's class and message, then at most maxLines of its stack frames, one a line.
     */
    public static String getStackTrace(Throwable e, int maxLines) {
        if (e == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(e.toString());
        StackTraceElement[] elements = e.getStackTrace();
        int count = Math.min(elements.length, Math.max(maxLines, 0));
        for (int i = 0; i < count; i++) {
            builder.append("\n\tat ").append(elements[i]);
        }
        return builder.toString();
    }
}
