package ctrip.android.basebusiness.utils;

import android.text.InputFilter;
import android.widget.TextView;

/**
 * The input filter that the components' text inputs share: it drops control characters other than
 * line breaks and tabs from typed or set text.
 */
public class InputFilterUtil {

    private static final InputFilter CONTROL_CHAR_FILTER = (source, start, end, dest, dstart, dend) -> {
        boolean found = false;
        for (int i = start; i < end; i++) {
            if (isControl(source.charAt(i))) {
                found = true;
                break;
            }
        }
        if (!found) {
            return null;
        }
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!isControl(c)) {
                kept.append(c);
            }
        }
        return kept;
    };

    private static boolean isControl(char c) {
        return Character.isISOControl(c) && c != '\n' && c != '\r' && c != '\t';
    }

    /**
     * Appends the filter to those the view already has, once.
     */
    public static void addInputFilter(TextView textView) {
        if (textView == null) {
            return;
        }
        InputFilter[] filters = textView.getFilters();
        if (filters == null) {
            filters = new InputFilter[0];
        }
        for (InputFilter filter : filters) {
            if (filter == CONTROL_CHAR_FILTER) {
                return;
            }
        }
        InputFilter[] added = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, added, 0, filters.length);
        added[filters.length] = CONTROL_CHAR_FILTER;
        textView.setFilters(added);
    }
}
