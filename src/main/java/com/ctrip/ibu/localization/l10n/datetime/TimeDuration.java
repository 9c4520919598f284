/*
 * Formats a duration given in seconds as a localized string made of day, hour, minute and second
 * units, chosen by a pattern such as "dhm". convertToString turns each pattern character into a
 * DurationModel that shares the same second value. processModels then marks which units are shown
 * and which one carries the full total, and convertModelsToString looks the text up through Shark.
 * That lookup is either one combined key with numeric arguments or one string per unit joined
 * together. The public fields pattern, second, isUseShort and isAutoAbbr must be set before
 * convertToString is called.
 */
package com.ctrip.ibu.localization.l10n.datetime;

import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.SharkAttributesKey;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TimeDuration {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, zero units at the start and end are hidden; when false, every unit built from the
     * pattern is shown.
     */
    public boolean isAutoAbbr;
    /**
     * Selects both the lookup style in convertModelsToString and the unit names from getPattern:
     * single letters when true, words such as "hour" when false.
     */
    public boolean isUseShort;
    public String pattern;
    /**
     * Each unit model truncates its own share of this value to an int, so fractions of a second
     * are dropped.
     */
    public double second;
    public static final String ms = "ms";
    public static final String hm = "hm";
    public static final String hms = "hms";
    public static final String dh = "dh";
    public static final String dhm = "dhm";
    public static final String dhms = "dhms";
    public static final String d = "d";
    public static final String h = "h";
    public static final String m = "m";
    public static final String s = "s";
    private static final String APPID = "6002";
    private static final String kTimeDurationBaseKey = "key.duration.";
    private static final String kTimeDurationSpaceKey = "key.duration.fullname.space";
    private static final String kTimeDurationSpace = "SPACE";

    public TimeDuration() {
    }

    private String convertModelsToString(List models) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 15644, new Class[]{List.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            List unitStrings = new ArrayList();
            String result;
            // The key grows by each shown unit's letter, so shown days and hours give
            // "key.duration.dh" with arguments [days, hours], resolved in one lookup.
            if (this.isUseShort) {
                List arguments = new ArrayList();
                String key = "key.duration.";

                Iterator iterator = models.iterator();
                while (iterator.hasNext()) {
                    DurationModel model = (DurationModel) iterator.next();
                    if (model.isDisplay) {
                        key = key.concat(model.getPattern());
                        arguments.add(model.getUnitNumber());
                    }
                }

                HashMap attributes = new HashMap();
                attributes.put(SharkAttributesKey.AppID, "6002");
                attributes.put(SharkAttributesKey.Arguments, arguments);
                result = Shark.getString(key, attributes);
            } else {
                // Each shown unit is looked up on its own, e.g. key.duration.hour with 2, and the
                // pieces are joined below.
                Iterator iterator = models.iterator();

                while (iterator.hasNext()) {
                    DurationModel model = (DurationModel) iterator.next();
                    if (model.isDisplay) {
                        unitStrings.add(model.getUnitString());
                    }
                }

                String separator;
                // A value of "SPACE" under the spacing key puts one space between units; any other
                // value joins them with nothing.
                if (Shark.getStringWithAppid("6002", "key.duration.fullname.space", new Object[0]).equals("SPACE")) {
                    separator = " ";
                } else {
                    separator = "";
                }

                result = TextUtils.join(separator, (Iterable) unitStrings);
            }

            return result;
        }
    }

    /**
     * Only changes the isDecimal and isDisplay flags in place, and does nothing for an empty list.
     */
    private void processModels(List models) {
        if (!PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 15643, new Class[]{List.class}).isSupported) {
            if (models.size() > 0) {
                DurationModel model = (DurationModel) models.get(0);
                // The first unit shows its total count, not the remainder within the next larger
                // unit, so 90000 seconds with pattern "hm" gives 25 hours rather than 1.
                model.isDecimal = true;
                if (this.isAutoAbbr) {
                    // hide leading units that are zero
                    boolean allHidden = true;

                    for (int index = 0; index < models.size(); ++index) {
                        model = (DurationModel) models.get(index);
                        // The first unit is hidden when its total is zero. A later unit is hidden
                        // only while its remainder is zero and the unit before it is hidden, so
                        // hiding stops at the first non-zero unit. allHidden stays true only if
                        // every unit was hidden; for 1800 seconds and "hm", hours are hidden and
                        // 30 minutes stay.
                        if (index == 0 && model.calculateDecimal() == 0) {
                            model.isDisplay = false;
                        } else if (index <= 0 || model.calculateTimeBase() != 0 || ((DurationModel) models.get(index - 1)).isDisplay) {
                            allHidden = false;
                        } else {
                            model.isDisplay = false;
                        }
                    }

                    DurationModel lastModel;
                    if (!allHidden) {
                        // hide trailing units that are zero
                        for (int index = models.size() - 1; index >= 0; --index) {
                            lastModel = (DurationModel) models.get(index);
                            // Walks backward, hiding zero-remainder units until it reaches a
                            // non-zero one or the first unit, which is isDecimal and so never
                            // hidden here. For example, 90000 seconds with "hm" hides 0 minutes
                            // and leaves 25 hours.
                            if (!lastModel.isDecimal && lastModel.calculateTimeBase() == 0) {
                                lastModel.isDisplay = false;
                            } else {
                                return;
                            }
                        }
                    } else {
                        // everything is zero: still show the smallest unit
                        lastModel = (DurationModel) models.get(models.size() - 1);
                        // For 20 seconds with "hm" this shows 0 minutes.
                        lastModel.isDisplay = true;
                    }
                }
            }

        }
    }

    /**
     * Returns null when pattern is null or empty; otherwise the string produced by building,
     * processing and converting the models.
     */
    public String convertToString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15642, new Class[0]);
        String result;
        if (proxyResult.isSupported) {
            result = (String) proxyResult.result;
        } else {
            List models = new ArrayList();
            if (!TextUtils.isEmpty(this.pattern)) {
                char[] chars;
                int length = (chars = this.pattern.toCharArray()).length;

                for (int index = 0; index < length; ++index) {
                    char c = chars[index];

                    try {
                        // Each character becomes its own model, so repeated letters give repeated
                        // units. An unsupported letter throws here, is reported through the
                        // configured log and skipped, so the other units still format.
                        models.add(TimeDuration.DurationModel.buildModel(Character.toString(c), this.second, this.isUseShort));
                    } catch (IllegalArgumentException e) {
                        Shark.getConfiguration().getLog().boom("ibu.shark.duration.pattern", e);
                    }
                }

                // Must run before conversion, because getUnitNumber reads the isDecimal flag and
                // convertModelsToString reads isDisplay.
                this.processModels(models);
                result = this.convertModelsToString(models);
            } else {
                result = null;
            }
        }

        return result;
    }


    /**
     * One unit of the duration. calculateDecimal gives the whole units in the total,
     * calculateTimeBase gives what remains after larger units are removed, and getUnitNumber picks
     * between them by isDecimal.
     */
    public abstract static class DurationModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double second;
        boolean isDisplay = true;
        boolean isUseShort = true;
        boolean isDecimal = false;
        public String pattern = "";

        DurationModel() {

        }

        /**
         * Copies the shared seconds and naming style into the new model; only "d", "h", "m" and
         * "s" are accepted.
         */
        static DurationModel buildModel(String pattern, double second, boolean isUseShort) throws IllegalArgumentException {
            Object[] args = new Object[]{pattern, second, Byte.valueOf(isUseShort ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            Class[] paramTypes = new Class[]{String.class, Double.TYPE, Boolean.TYPE};
            PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object) null, redirect, true, 15645, paramTypes);
            if (proxyResult.isSupported) {
                return (DurationModel) proxyResult.result;
            } else {
                DurationModel model;
                switch (pattern) {
                    case "d":
                        model = new DayDurationModel();
                        break;
                    case "h":
                        model = new HourDurationModel();
                        break;
                    case "m":
                        model = new MinuteDurationModel();
                        break;
                    case "s":
                        model = new SecondDurationModel();
                        break;
                    default:
                        throw new IllegalArgumentException(String.format("Duration Pattern %s is not supported", new Object[]{pattern}));
                }

                model.pattern = pattern;
                model.second = second;
                model.isUseShort = isUseShort;
                return model;
            }
        }

        public abstract int calculateDecimal();

        public abstract int calculateTimeBase();

        public abstract String getPattern();

        public String getSharkKey() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15648, new Class[0]);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("key.duration.");
                builder.append(this.getPattern());
                return builder.toString();
            }
        }

        Number getUnitNumber() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15646, new Class[0]);
            return (Number) (proxyResult.isSupported ? (Number) proxyResult.result : (this.isDecimal ? this.calculateDecimal() : this.calculateTimeBase()));
        }

        String getUnitString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15647, new Class[0]);
            // Looks up the unit's own key, e.g. key.duration.minute, with its number as the single
            // format argument.
            return (String) (proxyResult.isSupported ? (String) proxyResult.result : Shark.getStringWithAppid("6002", this.getSharkKey(), new Object[]{this.getUnitNumber()}));
        }
    }

    public static class SecondDurationModel extends DurationModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SecondDurationModel() {
        }

        public int calculateDecimal() {
            return (int) this.second;
        }

        public int calculateTimeBase() {
            // 3725.9 seconds gives 3725 as the total and 5 as the remainder.
            return (int) (this.second % 60.0D);
        }

        public String getPattern() {
            return this.isUseShort ? "s" : "second";
        }
    }

    public static class MinuteDurationModel extends DurationModel {
        private static int MINUTE = 60;
        public static ChangeQuickRedirect changeQuickRedirect;

        private MinuteDurationModel() {
        }

        public int calculateDecimal() {
            return (int) (this.second / (double) MINUTE);
        }

        public int calculateTimeBase() {
            // 3725.9 seconds gives 62 minutes in total and 2 after whole hours are removed.
            return (int) (this.second / (double) MINUTE) % 60;
        }

        public String getPattern() {
            return this.isUseShort ? "m" : "minute";
        }
    }

    public static class HourDurationModel extends DurationModel {
        private static int HOUR = 3600;
        public static ChangeQuickRedirect changeQuickRedirect;

        private HourDurationModel() {
        }

        public int calculateDecimal() {
            return (int) (this.second / (double) HOUR);
        }

        public int calculateTimeBase() {
            // Modulo 24 leaves the hours beyond whole days: 90000 seconds gives 25 in total and 1
            // here.
            return (int) (this.second / (double) HOUR) % 24;
        }

        public String getPattern() {
            return this.isUseShort ? "h" : "hour";
        }
    }

    public static class DayDurationModel extends DurationModel {
        private static int DAY = 86400;
        public static ChangeQuickRedirect changeQuickRedirect;

        private DayDurationModel() {
        }

        public int calculateDecimal() {
            return (int) (this.second / (double) DAY);
        }

        /**
         * Days are the largest unit, so no modulo is applied and the remainder equals the total.
         */
        public int calculateTimeBase() {
            return (int) (this.second / (double) DAY);
        }

        public String getPattern() {
            return this.isUseShort ? "d" : "day";
        }
    }
}
