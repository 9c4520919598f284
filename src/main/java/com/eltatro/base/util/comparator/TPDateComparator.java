/*
 * Orders date strings by the millisecond value MyDateUtils.getMillsByDateStr returns for each
 * under the given format, earliest first when mode is "ASC" and latest first otherwise.
 */
package com.eltatro.base.util.comparator;

import com.eltatro.base.util.util.MyDateUtils;

import java.util.Comparator;

public class TPDateComparator implements Comparator {

    public static final String MODE_ASC = "ASC";

    public static final String MODE_DESC = "DESC";

    private String mode = "";

    private String format = "";

    public TPDateComparator(String mode, String format) {
        this.mode = mode;
        this.format = format;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compare((String) lhs, (String) rhs);
    }

    public int compare(String lhs, String rhs) {
        long lTime = MyDateUtils.getMillsByDateStr(lhs, format);
        long rTime = MyDateUtils.getMillsByDateStr(rhs, format);
        // The match ignores case, so "asc" also sorts ascending, while MODE_DESC, an empty string
        // or null fall through to the reversed comparison.
        if (MODE_ASC.equalsIgnoreCase(mode)) {
            return Long.compare(lTime, rTime);
        } else {
            return Long.compare(rTime, lTime);
        }
    }
}
