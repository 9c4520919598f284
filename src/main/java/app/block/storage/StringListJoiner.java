/*
 * Joins strings into lines, writing "(empty)" for null entries and returning an empty string for a
 * null or empty list.
 */
package app.block.storage;

import androidx.annotation.Nullable;

import java.util.List;

public class StringListJoiner {
    private static String appendLines(@Nullable List<String> fields) {
        if (null == fields || fields.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String field : fields) {
            if (null == field) {
                sb.append("(empty)");
            } else {
                sb.append(field);
            }
            // Every entry ends with a newline, the last one included, so ["a", null] gives "a",
            // newline, "(empty)", newline.
            sb.append("\n");
        }

        return sb.toString();
    }

    public static String join(List<String> fields) {
        return appendLines(fields);
    }
}
