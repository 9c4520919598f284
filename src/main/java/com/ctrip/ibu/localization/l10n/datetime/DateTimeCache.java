/*
 * Process-wide static caches used by DateTimeFormatter.Builder: per-locale month, weekday and
 * AM/PM name arrays, and date patterns keyed by locale text plus resource id.
 */
package com.ctrip.ibu.localization.l10n.datetime;

import java.util.HashMap;
import java.util.Map;

public class DateTimeCache {

    public static class TypeName {
        public String[] ampmName;
        public String[] fullMonthName;
        public String[] fullWeekName;
        public String[] shortMonthName;
        public String[] shortWeekName;

        TypeName() {
        }
    }

    public static Map<String, TypeName> typeNameMap = new HashMap<>();
    public static Map<String, String> patternValueMap = new HashMap<>();

}
