/*
 * Converts values between metric and imperial units for length, area, temperature and weight with
 * pairs of static methods. Each pair shares one factor: the forward method multiplies by it and
 * the reverse method divides by it, and temperature also shifts by 32, so a round trip returns the
 * input up to floating-point rounding. Every method first offers its call to the Robust PatchProxy
 * with its own distinct id. It returns that result when the proxy reports it as supported, and
 * otherwise applies the built-in formula.
 */
package com.ctrip.ibu.localization.l10n.measurement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 进行单位之间转换
 */
public class MeasurementConvertMethods {
    /**
     * Shared hook passed to every PatchProxy call in this class; the proxy's isSupported answer
     * decides whether a method returns the patched value or its own formula.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 英里公里 0.62137
    public static final Double FACTORKMTOMILE = 0.62137;
    // 厘米英寸 2.54
    public static final Double FACTORINCHTOCM = 2.54;
    // 米英尺 3.2808
    public static final Double FACTORMETERTOFEET = 3.2808;
    // 平方
    public static final Double FACTORSQUAR = 10.764;
    // 温度 F=1.8C+32
    public static final Double FACTORTEMP = 1.8;
    // 千克磅 2.2046
    public static final Double FACTORKGTOPOUND = 2.2046;

    /**
     * Direction keys, one for each conversion method below; each string's value is the same as its
     * constant's name.
     */
    public static final String KILOMETER_MILE = "KILOMETER_MILE";// 设置转换方法，公里-英里
    public static final String MILE_KILOMETER = "MILE_KILOMETER";// 设置转换方法，英里-公里
    public static final String CENTIMETER_INCH = "CENTIMETER_INCH";// 设置转换方法，厘米-英寸
    public static final String INCH_CENTIMETER = "INCH_CENTIMETER";// 设置转换方法，英寸-厘米
    public static final String FEET_METER = "FEET_METER";// 设置转换方法，英尺-米
    public static final String METER_FEET = "METER_FEET";// 设置转换方法，米-英尺
    public static final String SQUAREFEET_SQUAREMETER = "SQUAREFEET_SQUAREMETER";// 设置转换方法，平方英尺-平方米
    public static final String SQUAREMETER_SQUAREFEET = "SQUAREMETER_SQUAREFEET";// 设置转换方法，平方米-平方英尺
    public static final String CELSIUS_FAHRENHEIT = "CELSIUS_FAHRENHEIT";// 设置转换方法，摄氏-华氏
    public static final String FAHRENHEIT_CELSIUS = "FAHRENHEIT_CELSIUS";// 设置转换方法，华氏-摄氏
    public static final String KILOGRAM_POUND = "KILOGRAM_POUND";// 设置转换方法，千克-磅
    public static final String POUND_KILOGRAM = "POUND_KILOGRAM";// 设置转换方法，磅-千克

    /**
     * 公里和英里进行转换
     *
     * @param km 公里数
     * @return 返回英里数
     */
    public static double kilometerToMile(double km) {
        // Hands the boxed argument and this method's own id to the proxy; when the proxy reports
        // the call as supported, its result is unboxed and returned in place of the formula.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(km)}, null, changeQuickRedirect, true, 15693,
                new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        // 10 km * 0.62137 = 6.2137 miles.
        return km * FACTORKMTOMILE;
    }

    /**
     * 英里和公里进行转换
     *
     * @param mile 英里数
     * @return 返回公里数
     */
    public static double mileToKilometer(double mile) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(mile)}, null, changeQuickRedirect, true, 15694,
                new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        // Dividing by the same factor undoes kilometerToMile: 6.2137 / 0.62137 = 10 km.
        return mile / FACTORKMTOMILE;
    }

    /**
     * 厘米和英寸进行转换
     *
     * @param centimeter 厘米数
     * @return 返回英寸数
     */
    public static double centimeterToInch(double centimeter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(centimeter)}, null, changeQuickRedirect, true, 15698,
                new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        // FACTORINCHTOCM is centimeters per inch, so centimeters are divided by it: 5.08 / 2.54 =
        // 2 inches.
        return centimeter / FACTORINCHTOCM;
    }

    /**
     * 英寸和厘米进行转换
     *
     * @param inch 英寸数
     * @return 返回厘米数
     */
    public static double inchToCentimeter(double inch) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(inch)}, null, changeQuickRedirect, true, 15697,
                new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        // 2 inches * 2.54 = 5.08 cm.
        return inch * FACTORINCHTOCM;
    }

    /**
     * 英尺和米进行转换
     *
     * @param feet 英尺数
     * @return 返回米数
     */
    public static double feetToMeter(double feet) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(feet)}, null, changeQuickRedirect, true, 15696,
                new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        // FACTORMETERTOFEET is feet per meter, so feet are divided by it: 32.808 / 3.2808 = 10 m.
        return feet / FACTORMETERTOFEET;
    }

    /**
     * 米和英尺进行转换
     *
     * @param meter 米数
     * @return 返回英尺数
     */
    public static double meterToFeet(double meter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(meter)}, null, changeQuickRedirect, true, 15695,
                new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        return meter * FACTORMETERTOFEET;
    }

    /**
     * 平方英尺和平方米进行转换
     *
     * @param squareFeet 平方英尺数
     * @return 返回平方米数
     */
    public static double squareFeetToSquareMeter(double squareFeet) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(squareFeet)}, null, changeQuickRedirect, true, 15700,
                new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        // FACTORSQUAR is used as square feet per square meter, so square feet are divided by it:
        // 107.64 / 10.764 = 10 square meters.
        return squareFeet / FACTORSQUAR;
    }

    /**
     * 平方米和平方英尺进行转换
     *
     * @param squareMeter 平方米数
     * @return 返回平方英尺数
     */
    public static double squareMeterToSquareFeet(double squareMeter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(squareMeter)}, null, changeQuickRedirect, true, 15699,
                new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        // 10 square meters * 10.764 = 107.64 square feet.
        return squareMeter * FACTORSQUAR;
    }

    /**
     * 摄氏度和华氏度进行转换
     *
     * @param celsius 摄氏度数
     * @return 返回华氏度数
     */
    public static double celsiusToFahrenheit(double celsius) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(celsius)}, null, changeQuickRedirect, true, 15701,
                new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        // The scale is applied before the offset: 100 * 1.8 + 32 = 212.
        return celsius * FACTORTEMP + 32;
    }

    /**
     * 华氏度和摄氏度进行转换
     *
     * @param fahrenheit 华氏度数
     * @return 返回摄氏度数
     */
    public static double fahrenheitToCelsius(double fahrenheit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(fahrenheit)}, null, changeQuickRedirect, true, 15702,
                new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        // The parentheses remove the 32 offset before the scale is undone: 212 gives (212 - 32) /
        // 1.8 = 100. Without them it would compute 212 - 32 / 1.8, about 194.2.
        return (fahrenheit - 32) / FACTORTEMP;
    }

    /**
     * 千克和磅进行转换
     *
     * @param kilogram 千克数
     * @return 返回磅数
     */
    public static double kilogramToPound(double kilogram) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(kilogram)}, null, changeQuickRedirect, true, 15703,
                new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        // 10 kg * 2.2046 = 22.046 lb.
        return kilogram * FACTORKGTOPOUND;
    }

    /**
     * 磅和千克进行转换
     *
     * @param pound 磅数
     * @return 返回千克
     */
    public static double poundToKilogram(double pound) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(pound)}, null, changeQuickRedirect, true, 15704,
                new Class[]{double.class});
        if (result.isSupported) {
            return (Double) result.result;
        }
        // 22.046 lb / 2.2046 = 10 kg.
        return pound / FACTORKGTOPOUND;
    }
}
