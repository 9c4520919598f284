/*
 * Builds a unit conversion from a chain of calls and formats the converted number. Each unit
 * method adds a token to methodBuilder and sets dimension, to() inserts the "_" separator, and the
 * fraction, grouping and rounding calls adjust the MeasurementBuilder. toString or convert then
 * resolves any preference token from the stored user setting in parsePreference, saves the chain
 * in methodString, picks a formula in callMethod and, for toString, formats the result with
 * L10nNumberManager. The chain keeps growing across calls until reset() clears it, so an instance
 * serves one conversion at a time. Most methods first ask PatchProxy whether a replacement handles
 * the call and return its result if so.
 */
package com.ctrip.ibu.localization.l10n.measurement;

import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.number.L10nNumberManager;
import com.ctrip.ibu.localization.l10n.number.factory.MeasurementBuilder;
import com.ctrip.ibu.localization.l10n.number.factory.NumberFormatFactory;
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.RoundingMode;

/**
 * 计量单位格式化
 * <p>
 * 1.计量单位转换,具体方法如下：
 * <dl>
 * <dt><b>党给数字千分位分割的符号</b></dt>
 * <dd>
 * <pre>{@code new L10nMeasurement().kilometer().to().mile().groupWithSymbol(false).toString(123456.0f)}</pre> 或
 * <pre>{@code new L10nMeasurement().kilometer().to().mile().minimumFractionDigits(2).toString(123456.0f)}</pre>
 * <pre>{@code new L10nMeasurement().kilometer().to().mile().maximumFractionDigits(2).toString(123456.0f)}</pre>
 * </dd>
 * <dd>
 * <pre>{@code new L10nMeasurement().<from imperial dimension unit>.to().<to metric dimention unit>.toString(123)} e.g.: 34mile -> km, <tt>new L10nMeasurement().mile().to().kilometer().toString(34)</tt></pre>
 * </dd>
 * <dd>
 * <pre>{@code new L10nMeasurement().<from metric dimension unit>.to().<to imperial dimention unit>.toString(123)} e.g.: 34m -> feet, <tt>new L10nMeasurement().meter().to().feet().toString(34)</tt></pre>
 * </dd>
 * <dd>
 * <pre>{@code new L10nMeasurement().<from dimension unit>.to().preference().toString(123)} 将计量单位转换到用户所设置的偏好, e.g.: Use User reference as dimention unit, <tt>new L10nMeasurement().kilometer().to().preference().toString(34)</tt></pre>
 * </dd>
 * </dl>
 */
@SuppressWarnings("unused")
public class L10nMeasurement {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Formatting options collect here and are applied when toString formats the result.
     */
    private MeasurementBuilder measurementBuilder;
    /**
     * The raw chain of unit tokens, e.g. "KILOMETER_MILE" after kilometer().to().mile().
     */
    private StringBuilder methodBuilder;
    /**
     * The chain after preference resolution, written by convertMeasurement and then read by
     * callMethod and toString, so it is only valid after a conversion has run.
     */
    private String methodString;
    /**
     * Set by whichever unit method ran last. parsePreference uses it to decide which unit family
     * the preference token becomes.
     */
    private int dimension;
    /**
     * App id passed to every Shark string lookup in symbol().
     */
    private String APPID = "6002";

    public L10nMeasurement() {
        measurementBuilder = NumberFormatFactory.measurementBuilder();
        methodBuilder = new StringBuilder();
    }

    /**
     * Appends the separator that splits the source unit from the target unit. Without it, later
     * splits on "_" find a single part and toString returns "".
     */
    public L10nMeasurement to() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15673, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        methodBuilder.append("_");
        return this;
    }

    /**
     * Each unit method follows the same pattern: set the dimension, append the unit token and
     * return this for chaining. Calling one before to() sets the source, and calling one after
     * sets the target.
     */
    public L10nMeasurement kilometer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15674, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        this.dimension = Dimension.DISTANCE;
        methodBuilder.append(MetricUnit.KILOMETER);
        return this;
    }

    public L10nMeasurement mile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15675, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        this.dimension = Dimension.DISTANCE;
        methodBuilder.append(ImperialUnit.MILE);
        return this;
    }

    public L10nMeasurement squareMeter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15680, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        this.dimension = Dimension.AREA;
        methodBuilder.append(MetricUnit.SQUAREMETER);
        return this;
    }

    public L10nMeasurement squareFeet() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15681, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        this.dimension = Dimension.AREA;
        methodBuilder.append(ImperialUnit.SQUAREFEET);
        return this;
    }

    public L10nMeasurement celsius() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15682, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        this.dimension = Dimension.TEMPERATURE;
        methodBuilder.append(Temperature.CELSIUS);
        return this;
    }

    public L10nMeasurement fahrenheit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15683, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        this.dimension = Dimension.TEMPERATURE;
        methodBuilder.append(Temperature.FAHRENHEIT);
        return this;
    }

    /**
     * Centimeter and inch share TINY_DISTANCE, so a preference target resolves to CENTIMETER or
     * INCH rather than to kilometer or mile.
     */
    public L10nMeasurement centimeter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15678, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        this.dimension = Dimension.TINY_DISTANCE;
        methodBuilder.append(MetricUnit.CENTIMETER);
        return this;
    }

    public L10nMeasurement inch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15679, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        this.dimension = Dimension.TINY_DISTANCE;
        methodBuilder.append(ImperialUnit.INCH);
        return this;
    }

    /**
     * Meter and feet use SHORT_DISTANCE, which is separate from the DISTANCE of kilometer and
     * mile, so kilometer().to().preference() never resolves to meters.
     */
    public L10nMeasurement meter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15676, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        this.dimension = Dimension.SHORT_DISTANCE;
        methodBuilder.append(MetricUnit.METER);
        return this;
    }

    public L10nMeasurement feet() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15677, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        this.dimension = Dimension.SHORT_DISTANCE;
        methodBuilder.append(ImperialUnit.FEET);
        return this;
    }

    public L10nMeasurement kilogram() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15684, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        this.dimension = Dimension.WEIGHT;
        methodBuilder.append(MetricUnit.KILOGRAM);
        return this;
    }

    public L10nMeasurement pound() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15685, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        this.dimension = Dimension.WEIGHT;
        methodBuilder.append(ImperialUnit.POUND);
        return this;
    }

    /**
     * Appends the placeholder token and leaves dimension alone. parsePreference therefore relies
     * on the source unit called earlier to know what family to substitute. If no unit was called
     * first, dimension keeps its default of 0, no case matches and the placeholder stays in the
     * chain.
     */
    public L10nMeasurement preference() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15686, new Class[0]);
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        methodBuilder.append(PREFRENCE);
        return this;
    }

    /**
     * The returned builder replaces the field, so the option holds whether the builder returns
     * itself or a new object. The same holds for the other option setters below.
     */
    public L10nMeasurement groupWithSymbol(boolean x) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(x ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 15687, new Class[]{boolean.class});
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        measurementBuilder = measurementBuilder.groupWithSymbol(x);
        return this;
    }

    public L10nMeasurement minimumFractionDigits(int v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(v)}, this, changeQuickRedirect, false,
                15688, new Class[]{int.class});
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        measurementBuilder = measurementBuilder.minimumFractionDigits(v);
        return this;
    }

    public L10nMeasurement maximumFractionDigits(int v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(v)}, this, changeQuickRedirect, false,
                15689, new Class[]{int.class});
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        measurementBuilder = measurementBuilder.maximumFractionDigits(v);
        return this;
    }

    /**
     * Sets the rounding the formatter applies when it trims the converted value to the
     * fraction-digit limits.
     */
    public L10nMeasurement roundingMode(RoundingMode roundingMode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{roundingMode}, this, changeQuickRedirect, false, 15690,
                new Class[]{RoundingMode.class});
        if (result.isSupported) {
            return (L10nMeasurement) result.result;
        }

        measurementBuilder = measurementBuilder.setRoundMode(roundingMode);
        return this;
    }

    /**
     * Converts the value first, because that step fills methodString, and then formats the result
     * using the target unit name as the measurement type.
     */
    public String toString(double value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(value)}, this, changeQuickRedirect, false,
                15670, new Class[]{double.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        double res = convertMeasurement(value);
        String[] directions = methodString.split("_");
        // String.split drops trailing empty parts, so a chain like "KILOMETER_" gives one part and
        // yields "". Only a full source_target chain gets formatted.
        if (directions.length == 2 && !directions[1].isEmpty()) {
            return L10nNumberManager.format(res, measurementBuilder.measurementType(directions[1])).toString();
        }
        return "";
    }

    /**
     * Returns the raw converted number with no formatting. Like toString, it resolves the chain
     * and stores it in methodString.
     */
    @Deprecated
    public double convert(double value) {
        return convertMeasurement(value);
    }

    /**
     * Looks up the localized label of the target unit, or of the only unit when the chain has no
     * target.
     */
    @Deprecated
    public String symbol() {
        // Works from the resolved chain, so a preference target reports the unit the user's
        // setting maps to.
        String chain = parsePreference();
        if (chain.length() > 0) {
            if (chain.contains("_")) {
                // For "MILE_KILOMETER" this picks "KILOMETER". For "KILOMETER_", split leaves one
                // part, so the source "KILOMETER" is used.
                String[] directions = chain.split("_");
                chain = directions.length == 2 ? directions[1] : directions[0];
            }

            // The order of these suffix checks matters. KILOMETER, SQUAREMETER and CENTIMETER all
            // end with METER, and SQUAREFEET ends with FEET, so the longer names must be tested
            // before the shorter ones.
            if (chain.endsWith("CELSIUS")) {
                return Shark.getStringWithAppid(APPID, "key.temperature.celsius.symbol");
            }
            if (chain.endsWith("FAHRENHEIT")) {
                return Shark.getStringWithAppid(APPID, "key.temperature.fahrenheit.symbol");
            }
            if (chain.endsWith("KILOMETER")) {
                return Shark.getStringWithAppid(APPID, "key.units.metric.distance");
            }
            if (chain.endsWith("SQUAREMETER")) {
                return Shark.getStringWithAppid(APPID, "key.units.metric.area");
            }
            if (chain.endsWith("MILE")) {
                return Shark.getStringWithAppid(APPID, "key.units.imperial.distance");
            }
            if (chain.endsWith("SQUAREFEET")) {
                return Shark.getStringWithAppid(APPID, "key.units.imperial.area");
            }
            // CENTIMETER is excluded here so it can reach its own check below. KILOMETER and
            // SQUAREMETER were already returned above.
            if (chain.endsWith("METER") && !chain.endsWith("CENTIMETER")) {
                return Shark.getStringWithAppid(APPID, "key.units.metric.distance.meter");
            }
            if (chain.endsWith("FEET")) {
                return Shark.getStringWithAppid(APPID, "key.units.imperial.distance.feet");
            }
            if (chain.endsWith("KILOGRAM")) {
                return Shark.getStringWithAppid(APPID, "key.units.metric.weight.kilogram");
            }
            if (chain.endsWith("POUND")) {
                return Shark.getStringWithAppid(APPID, "key.units.imperial.weight.pound");
            }
            if (chain.endsWith("INCH")) {
                return Shark.getStringWithAppid(APPID, "key.units.imperial.distance.inch");
            }
            if (chain.endsWith("CENTIMETER")) {
                return Shark.getStringWithAppid(APPID, "key.units.metric.distance.centimeter");
            }
            // This is reached when the chain ends in an unknown token, e.g. an unresolved
            // "preference". Both failure paths report to the configured log and then fall through
            // to return null.
            Shark.getConfiguration().getLog().boom("L10nMeasurement", new RuntimeException("Can't find symbol!"));
        } else {
            Shark.getConfiguration().getLog().boom("L10nMeasurement", new RuntimeException("Can't call symbol, Wrong Chain"));
        }

        return null;
    }

    ////////////// Utils //////////////

    private double convertMeasurement(double value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(value)}, this, changeQuickRedirect, false,
                15671, new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }

        // Resolves the preference token and stores the chain for callMethod and for the toString
        // that called this method.
        methodString = parsePreference();
        // -1.0 is passed as the default, so a chain with no matching formula comes back as -1.
        double res = callMethod(value, -1.0f);

        if (res == -1f && methodString.length() > 0) {
            String[] directions = methodString.split("_");
            // Identical source and target units, e.g. "KILOMETER_KILOMETER", have no formula, so
            // the input is returned unchanged.
            if (directions.length == 2 && directions[0].equals(directions[1])) {
                return value;
            }
            // In debug mode an unknown pair is reported to the log. Either way the -1 result is
            // returned to the caller.
            if (Shark.getConfiguration().isDebug()) {
                Shark.getConfiguration().getLog().boom("L10nMeasurement", new RuntimeException("Can't find convert method!"));
            }
        }
        return res;
    }

    /**
     * Matches the whole chain against each supported source_target pair, ignoring case, and
     * applies that pair's formula. Any other chain leaves res as passed in. Only pairs within one
     * unit family are listed, e.g. "KILOMETER_FEET" matches nothing.
     */
    private double callMethod(double value, double res) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(value), new Double(res)}, this,
                changeQuickRedirect, false, 15672, new Class[]{double.class, double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }

        if (methodString.equalsIgnoreCase(MetricUnit.KILOMETER + "_" + ImperialUnit.MILE)) {
            res = MeasurementConvertMethods.kilometerToMile(value);
        } else if (methodString.equalsIgnoreCase(ImperialUnit.MILE + "_" + MetricUnit.KILOMETER)) {
            res = MeasurementConvertMethods.mileToKilometer(value);
        } else if (methodString.equalsIgnoreCase(MetricUnit.SQUAREMETER + "_" + ImperialUnit.SQUAREFEET)) {
            res = MeasurementConvertMethods.squareMeterToSquareFeet(value);
        } else if (methodString.equalsIgnoreCase(ImperialUnit.SQUAREFEET + "_" + MetricUnit.SQUAREMETER)) {
            res = MeasurementConvertMethods.squareFeetToSquareMeter(value);
        } else if (methodString.equalsIgnoreCase(Temperature.CELSIUS + "_" + Temperature.FAHRENHEIT)) {
            res = MeasurementConvertMethods.celsiusToFahrenheit(value);
        } else if (methodString.equalsIgnoreCase(Temperature.FAHRENHEIT + "_" + Temperature.CELSIUS)) {
            res = MeasurementConvertMethods.fahrenheitToCelsius(value);
        } else if (methodString.equalsIgnoreCase(MetricUnit.METER + "_" + ImperialUnit.FEET)) {
            res = MeasurementConvertMethods.meterToFeet(value);
        } else if (methodString.equalsIgnoreCase(ImperialUnit.FEET + "_" + MetricUnit.METER)) {
            res = MeasurementConvertMethods.feetToMeter(value);
        } else if (methodString.equalsIgnoreCase(MetricUnit.KILOGRAM + "_" + ImperialUnit.POUND)) {
            res = MeasurementConvertMethods.kilogramToPound(value);
        } else if (methodString.equalsIgnoreCase(ImperialUnit.POUND + "_" + MetricUnit.KILOGRAM)) {
            res = MeasurementConvertMethods.poundToKilogram(value);
        } else if (methodString.equalsIgnoreCase(ImperialUnit.INCH + "_" + MetricUnit.CENTIMETER)) {
            res = MeasurementConvertMethods.inchToCentimeter(value);
        } else if (methodString.equalsIgnoreCase(MetricUnit.CENTIMETER + "_" + ImperialUnit.INCH)) {
            res = MeasurementConvertMethods.centimeterToInch(value);
        }
        return res;
    }

    /**
     * Turns the placeholder into a concrete unit token chosen by dimension and the stored
     * preference. Temperature reads its own preference setting; every other family reads the
     * metric/imperial setting.
     */
    private String parsePreference() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15691, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }

        String string = methodBuilder.toString();
        // String.replace substitutes every occurrence, so a chain that uses the placeholder on
        // both sides is resolved on both sides.
        if (string.contains(PREFRENCE)) {
            String preferenceUnit;
            switch (dimension) {
                case Dimension.DISTANCE:
                    preferenceUnit = I10nStoreManager.get(Shark.getContext()).getUnitPreference();
                    // An empty stored preference, or a value matching neither constant, leaves the
                    // placeholder in place.
                    if (!TextUtils.isEmpty(preferenceUnit)) {
                        if (preferenceUnit.equals(UnitType.METRIC)) {
                            string = string.replace(PREFRENCE, MetricUnit.KILOMETER);
                        } else if (preferenceUnit.equals(UnitType.IMPERIAL)) {
                            string = string.replace(PREFRENCE, ImperialUnit.MILE);
                        }
                    }
                    break;
                case Dimension.AREA:
                    preferenceUnit = I10nStoreManager.get(Shark.getContext()).getUnitPreference();
                    if (!TextUtils.isEmpty(preferenceUnit)) {
                        if (preferenceUnit.equals(UnitType.METRIC)) {
                            string = string.replace(PREFRENCE, MetricUnit.SQUAREMETER);
                        } else if (preferenceUnit.equals(UnitType.IMPERIAL)) {
                            string = string.replace(PREFRENCE, ImperialUnit.SQUAREFEET);
                        }
                    }
                    break;
                // The stored temperature preference is compared against the token names
                // themselves, so a match substitutes that same value.
                case Dimension.TEMPERATURE:
                    preferenceUnit = I10nStoreManager.get(Shark.getContext()).getTemperaturePreference();
                    if (!TextUtils.isEmpty(preferenceUnit)) {
                        if (preferenceUnit.equals(Temperature.CELSIUS)) {
                            string = string.replace(PREFRENCE, Temperature.CELSIUS);
                        } else if (preferenceUnit.equals(Temperature.FAHRENHEIT)) {
                            string = string.replace(PREFRENCE, Temperature.FAHRENHEIT);
                        }
                    }
                    break;
                case Dimension.SHORT_DISTANCE:
                    preferenceUnit = I10nStoreManager.get(Shark.getContext()).getUnitPreference();
                    if (!TextUtils.isEmpty(preferenceUnit)) {
                        if (preferenceUnit.equals(UnitType.METRIC)) {
                            string = string.replace(PREFRENCE, MetricUnit.METER);
                        } else if (preferenceUnit.equals(UnitType.IMPERIAL)) {
                            string = string.replace(PREFRENCE, ImperialUnit.FEET);
                        }
                    }
                    break;
                case Dimension.WEIGHT:
                    preferenceUnit = I10nStoreManager.get(Shark.getContext()).getUnitPreference();
                    if (!TextUtils.isEmpty(preferenceUnit)) {
                        if (preferenceUnit.equals(UnitType.METRIC)) {
                            string = string.replace(PREFRENCE, MetricUnit.KILOGRAM);
                        } else if (preferenceUnit.equals(UnitType.IMPERIAL)) {
                            string = string.replace(PREFRENCE, ImperialUnit.POUND);
                        }
                    }
                    break;
                case Dimension.TINY_DISTANCE:
                    preferenceUnit = I10nStoreManager.get(Shark.getContext()).getUnitPreference();
                    if (!TextUtils.isEmpty(preferenceUnit)) {
                        if (preferenceUnit.equals(UnitType.METRIC)) {
                            string = string.replace(PREFRENCE, MetricUnit.CENTIMETER);
                        } else if (preferenceUnit.equals(UnitType.IMPERIAL)) {
                            string = string.replace(PREFRENCE, ImperialUnit.INCH);
                        }
                    }
                    break;
            }
        }

        return string;
    }

    /**
     * Clears the chain and the resolved chain so the instance can build a new conversion.
     * Dimension and the formatting options on measurementBuilder are kept.
     */
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15692, new Class[0]).isSupported) {
            return;
        }

        methodString = null;
        methodBuilder.delete(0, methodBuilder.length());
    }

    ////////////// Utils //////////////

    public static class Dimension {
        /**
         * Dimension codes that the unit methods assign and parsePreference switches on. The
         * private constructor stops instances, since only the constants are used.
         */
        private Dimension() {
        }

        public static final int DISTANCE = 1;

        public static final int AREA = 2;

        public static final int TEMPERATURE = 3;

        public static final int WEIGHT = 4;

        public static final int SHORT_DISTANCE = 5;

        public static final int TINY_DISTANCE = 6;
    }

    /**
     * Values compared with the stored unit preference for every family except temperature.
     */
    public static class UnitType {
        public static final String METRIC = "METRIC";

        public static final String IMPERIAL = "IMPERIAL";
    }

    /**
     * Temperature names serve both as chain tokens and as the values compared with the stored
     * temperature preference.
     */
    public static class Temperature {
        public static final String CELSIUS = "CELSIUS";

        public static final String FAHRENHEIT = "FAHRENHEIT";
    }

    /**
     * Unit tokens appended to the chain. callMethod and symbol() match on these exact names.
     */
    public static class MetricUnit {
        public static final String KILOMETER = "KILOMETER";

        public static final String SQUAREMETER = "SQUAREMETER";

        public static final String METER = "METER";

        public static final String KILOGRAM = "KILOGRAM";

        public static final String CENTIMETER = "CENTIMETER";
    }

    public static class ImperialUnit {
        public static final String MILE = "MILE";

        public static final String SQUAREFEET = "SQUAREFEET";

        public static final String FEET = "FEET";

        public static final String POUND = "POUND";

        public static final String INCH = "INCH";
    }

    /**
     * Placeholder written by preference(). Its lowercase spelling does not match any unit suffix
     * that symbol() checks, so an unresolved placeholder reaches the "Can't find symbol!" report.
     */
    private final String PREFRENCE = "preference";

    //percent.
    public static String PERCENT = "PERCENT";

}
