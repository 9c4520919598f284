/*
 * Static helpers shared across the app's screens. They cover resource lookup, null-safe list and
 * string checks, string joining and number formatting, view styling, activity state queries,
 * 24-hour time-window labels for journey tracking, and conversion of a train search model into a
 * bus one. Every method except setEngCounts first asks ASMUtils.getInterface with a fixed key and
 * a per-method index; when that returns an object, the arguments go to its accessFunc and that
 * result is returned instead of running the body. The static context field serves the overloads
 * that take no Context, and two static timestamps carry click-throttling state from one call to
 * the next. Several helpers build on one another: the multi-part getSymbolConcatString overloads
 * fold over the two-part one, and the upper-case getStopTextDescription wraps the plain one.
 */
package com.eltatro.train.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.hitomi.cslibrary.CrazyShadow;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.local.TPBUSLocalOutboundModel;
import com.eltatro.bus.model.request.TPBUSOutboundRequestDataModel;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.buiness.base.TPCheapestFareInfoModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalDeductionStrategyListModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainSplitInfoModel;
import com.eltatro.train.model.local.TrainLocalOutboundListModel;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * All helpers are static except addImageToTextView, which is an instance method and therefore
 * needs a CommonUtils object to be called.
 */
public class CommonUtils {
    /**
     * Captured once during class initialisation, so PalApplication's instance must already exist
     * before any member of this class is first touched; every overload without a Context parameter
     * resolves resources, toasts, shadows and spans through this field.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();

    /**
     * 方法描述:获取string.xml中的值 * @param context * @param stringId * @return
     */
    public static String getResString(Context context, int stringId) {
        // The same key string is used throughout this class, while the second argument selects the
        // method and matches the first argument handed to accessFunc; getInterface is called
        // twice, once to test for a delegate and once to use it.
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 1) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 1)
                    .accessFunc(1, new Object[]{context, new Integer(stringId)}, null);
        }
        // Resolves against the caller's context, so that context's configuration, not the cached
        // application context's, decides which resource variant is returned.
        return context.getResources().getString(stringId);
    }

    public static String getResString(int stringId) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 2) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 2)
                    .accessFunc(2, new Object[]{new Integer(stringId)}, null);
        }
        // Resolves through the cached application context field instead of a caller-supplied one.
        return context.getResources().getString(stringId);
    }

    public static String getResString(int stringId, Object... arrays) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 3) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 3)
                    .accessFunc(3, new Object[]{new Integer(stringId), arrays}, null);
        }
        // arrays is spread as the format arguments of Resources.getString, so a resource "%1$s of
        // %2$s" with ("A", "B") gives "A of B".
        return context.getResources().getString(stringId, arrays);
    }


    /**
     * 方法描述:读取Color * @param context * @param
     *
     * @return
     */
    public static int getResColor(Context context, final int resId) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 4) != null) {
            return (Integer) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 4)
                    .accessFunc(4, new Object[]{context, new Integer(resId)}, null);
        }
        return context.getResources().getColor(resId);
    }

    public static int getResColor(final int resId) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 5) != null) {
            return (Integer) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 5)
                    .accessFunc(5, new Object[]{new Integer(resId)}, null);
        }
        return context.getResources().getColor(resId);
    }

    /**
     * getDimension returns the value already converted to pixels for the current display metrics
     * as a float, e.g. 8dp at a density of 2.0 gives 16.0.
     */
    public static float getResDimen(Context context, int resId) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 6) != null) {
            return (Float) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 6)
                    .accessFunc(6, new Object[]{context, new Integer(resId)}, null);
        }
        return context.getResources().getDimension(resId);
    }

    public static float getResDimen(int resId) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 7) != null) {
            return (Float) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 7)
                    .accessFunc(7, new Object[]{new Integer(resId)}, null);
        }
        return context.getResources().getDimension(resId);
    }

    public static int Integer2Int(Integer value) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 8) != null) {
            return (Integer) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 8)
                    .accessFunc(8, new Object[]{value}, null);
        }
        // A null Integer becomes 0, so nullable model fields can go straight into int arithmetic
        // without an unboxing exception.
        if (null == value) {
            return 0;
        }
        return value;
    }

    public static int IntT2Integer(int i) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 9) != null) {
            return (Integer) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 9)
                    .accessFunc(9, new Object[]{new Integer(i)}, null);
        }
        // The return type is int, so the Integer built by valueOf is unboxed again and the
        // argument comes back with the same value.
        return Integer.valueOf(i);
    }

    public static boolean contains(List<String> list, String key) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 10) != null) {
            return (Boolean) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 10)
                    .accessFunc(10, new Object[]{list, key}, null);
        }
        // A null list counts as not containing the key; otherwise List.contains compares with
        // equals, so a null key matches a null element.
        if (list == null) {
            return false;
        }
        return list.contains(key);
    }


    public static boolean isEmptyOrNull(List<?> list) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 11) != null) {
            return (Boolean) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 11)
                    .accessFunc(11, new Object[]{list}, null);
        }
        if (list != null && list.size() != 0) {
            return false;
        }
        return true;
    }

    public static boolean isEmptyOrNull(String value) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 12) != null) {
            return (Boolean) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 12)
                    .accessFunc(12, new Object[]{value}, null);
        }
        // Besides null and "", the literal text "null" in any letter case counts as empty, so
        // "NULL" gives true, while a whitespace-only string such as " " gives false.
        if (value == null || value.length() == 0 || "null".equalsIgnoreCase(value)) {
            return true;
        }
        return false;
    }

    public static boolean isEmptyOrNull(String... strings) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 13) != null) {
            return (Boolean) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 13)
                    .accessFunc(13, new Object[]{strings}, null);
        }
        // Returns true as soon as any argument is empty under the single-string rule; with no
        // arguments the loop never runs and the result is false, and a null array would throw when
        // iterated.
        for (String str : strings) {
            if (isEmptyOrNull(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An English count with its unit, plural from two on: (1, " Adult") gives "1 Adult",
     * (2, " Adult") gives "2 Adults", and a count of 0 or less gives "" so that
     * getSymbolConcatString leaves it out.
     */
    public static String setEngCounts(int count, String unit) {
        if (count <= 0) {
            return "";
        }
        return count + unit + (count > 1 ? "s" : "");
    }

    /**
     * 合并字符串，中间添加传入进来的符号
     *
     * @param symbol
     * @param temp1
     * @param temp2
     * @return
     */
    public static String getSymbolConcatString(String symbol, String temp1, String temp2) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 14) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 14)
                    .accessFunc(14, new Object[]{symbol, temp1, temp2}, null);
        }
        // Both parts are normalised through StringUtil.getNotNullString, and the symbol goes in
        // only when both are non-empty, so ("-", "A", "") gives "A" and ("-", "A", "B") gives
        // "A-B".
        String temp1New = StringUtil.getNotNullString(temp1);
        String temp2New = StringUtil.getNotNullString(temp2);
        if (!isEmptyOrNull(temp1New) && !isEmptyOrNull(temp2New)) {
            return temp1New + symbol + temp2New;
        } else {
            return temp1New + temp2New;
        }
    }

    /**
     * 合并字符串，中间添加传入进来的符号
     *
     * @param symbol
     * @param temp1
     * @param temp2
     * @param temp3
     * @return
     */
    public static String getSymbolConcatString(String symbol, String temp1, String temp2, String temp3) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 15) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 15)
                    .accessFunc(15, new Object[]{symbol, temp1, temp2, temp3}, null);
        }
        // Folds from the left with the two-part rule, so (", ", "1 Adult", "", "2 Children") gives
        // "1 Adult, 2 Children" with no doubled separator where the empty part was.
        return getSymbolConcatString(symbol, getSymbolConcatString(symbol, temp1, temp2), temp3);
    }


    /**
     * 合并字符串，中间添加传入进来的符号
     *
     * @param symbol
     * @param temp1
     * @param temp2
     * @param temp3
     * @param temp4
     * @param temp5
     * @return
     */
    public static String getSymbolConcatString(String symbol, String temp1, String temp2, String temp3, String temp4, String temp5) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 16) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 16)
                    .accessFunc(16, new Object[]{symbol, temp1, temp2, temp3, temp4, temp5}, null);
        }
        // Same left fold over five parts; each empty part is skipped without leaving a separator,
        // e.g. (" ", "a", "", "c", "", "e") goes "a", "a c", "a c", "a c e".
        return getSymbolConcatString(symbol, getSymbolConcatString(symbol, getSymbolConcatString(symbol, getSymbolConcatString(symbol, temp1, temp2), temp3), temp4), temp5);
    }

    /**
     * 将list中某字段相同值的集合过滤,如果是多字段注意参数顺序
     *
     * @param list   过滤前的list集合
     * @param fields List泛型中需要比对的无参方法名
     * @return list
     */
    public static <T> List<T> filterList(List<T> list, final String... fields) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 17) != null) {
            return (List<T>) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 17)
                    .accessFunc(17, new Object[]{list, fields}, null);
        }
        // Null or empty input yields a new empty ArrayList rather than the argument itself.
        if (null == list || list.isEmpty()) {
            return new ArrayList<T>();
        }
        // The TreeSet uses this comparator for both order and identity: elements whose named
        // getters produce equal strings are one entry, and addAll keeps the first such element
        // met. The result is sorted by those strings, not kept in input order.
        Set<T> s = new TreeSet<T>(new Comparator<T>() {

            @Override
            public int compare(T o1, T o2) {
                // The comparator has its own key and passes itself as the third argument to
                // accessFunc.
                if (ASMUtils.getInterface("473a760a26a7dea5fc88112bdbc052cd", 1) != null) {
                    return (int) ASMUtils.getInterface("473a760a26a7dea5fc88112bdbc052cd", 1)
                            .accessFunc(1, new Object[]{o1, o2}, this);
                }
                int result = 0;
                Class c1 = o1.getClass();
                Class c2 = o2.getClass();
                try {
                    // Fields are compared in argument order and the loop stops at the first
                    // difference, so ("getA", "getB") sorts by A and looks at B only when A ties.
                    for (String field : fields) {
                        // getDeclaredMethod finds only no-argument methods declared on the
                        // object's own runtime class, not ones inherited from a superclass, so the
                        // names must be declared there.
                        Method m1 = c1.getDeclaredMethod(field);
                        Method m2 = c2.getDeclaredMethod(field);
                        String s1 = "";
                        // A null getter result stays "", so null and an empty string compare as
                        // equal; each getter is invoked twice per object on this path.
                        if (null != m1.invoke(o1)) {
                            s1 += m1.invoke(o1);
                        }

                        String s2 = "";
                        if (null != m2.invoke(o2)) {
                            s2 += m2.invoke(o2);
                        }

                        // Values compare as text, so a getter returning 10 sorts before one
                        // returning 9 because "10" precedes "9" character by character.
                        result = s1.compareTo(s2);
                        if (result != 0) {
                            break;
                        }
                    }
                } catch (NoSuchMethodException e) {
                    // On any reflection failure the trace is printed and the result reached so far
                    // is returned; a failure on the first field leaves 0, so the two elements
                    // count as duplicates and only the first is kept.
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
        s.addAll(list);
        // Copies the set into a fresh ArrayList; the input list itself is not modified.
        return new ArrayList<T>(s);
    }

    /**
     * 获取当前正在跑的Activity
     *
     * @param ta
     * @return
     */
    public static String getRunningActivityName(Context ta) {

        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 18) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 18)
                    .accessFunc(18, new Object[]{ta}, null);
        }
        ActivityManager activityManager = (ActivityManager) ta.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks is limited by the platform and may only report the caller's own tasks.
        // Only the package prefix below is stripped: "com.eltatro.train.view.activity.FooActivity"
        // becomes "FooActivity", and other packages keep the full name.
        ActivityManager.RunningTaskInfo runningActivityInfo = activityManager.getRunningTasks(1).get(0);
        // topActivity is the activity at the top of the single task requested above.
        String activityName = runningActivityInfo.topActivity.getClassName();
        return activityName.replace("com.eltatro.train.view.activity.", "");
    }

    /**
     * 判断某个Activity是否为运行中任务栈的根Activity
     *
     * @param cls
     * @return
     */
    public static boolean isExistActivity(Class<?> cls) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 19) != null) {
            return (Boolean) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 19)
                    .accessFunc(19, new Object[]{cls}, null);
        }
        // Any exception during lookup falls through to the final false.
        try {
            Context context = PalApplication.getInstance().getApplicationContext();
            Intent intent = new Intent(context, cls);
            // resolveActivity returns null when the class does not resolve to an activity in this
            // package manager, and then no tasks are inspected and false is returned.
            ComponentName cmpNameTemp = intent.resolveActivity(context.getPackageManager());
            if (cmpNameTemp != null) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // At most ten tasks are checked and each is matched on baseActivity, the root of
                // its task, so an activity that sits above a different root is not reported.
                List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(10);//RunningTaskInfo的activity是根
                if (runningTaskInfoList != null) {
                    for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfoList) {
                        if (runningTaskInfo.baseActivity.equals(cmpNameTemp)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 获取非空字符串
     *
     * @param str
     * @return
     */
    public static String getNotNullString(String str) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 20) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 20)
                    .accessFunc(20, new Object[]{str}, null);
        }
        // Emptiness is judged by StringUtil.emptyOrNull, so which strings become "" follows that
        // helper rather than this class's isEmptyOrNull.
        return StringUtil.emptyOrNull(str) ? "" : str;
    }

    /**
     * 获取不为空的List
     *
     * @param list
     * @return
     */
    public static List getNotNullList(List<?> list) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 21) != null) {
            return (List) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 21)
                    .accessFunc(21, new Object[]{list}, null);
        }
        // A list with elements is returned as the same object, so the caller shares it; null or
        // empty becomes a new mutable ArrayList.
        return isEmptyOrNull(list) ? new ArrayList<>() : list;
    }

    /**
     * 浮点数精度纠正
     *
     * @param d
     * @return
     */
    public static String doubleWei(Double d) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 22) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 22)
                    .accessFunc(22, new Object[]{d}, null);
        }
        try {
            // The pattern always prints two decimals and at least one integer digit, with '.'
            // forced as the separator whatever the default locale; 3.456 gives "3.46" under
            // DecimalFormat's default HALF_EVEN rounding and 5 gives "5.00".
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            dfs.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(dfs);
            return decimalFormat.format(d);
        } catch (Exception e) {
            // On failure, for example a null d, which DecimalFormat cannot format, the input is
            // reported through ServiceInfoUtil.pushActionControl under "ExceptionData" and "" is
            // returned.
            ServiceInfoUtil.pushActionControl("ExceptionData", d + "");
            return "";
        }
    }

    /**
     * 浮点数精度纠正
     *
     * @param str
     * @return
     */
    public static String doubleWei(String str) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 23) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 23)
                    .accessFunc(23, new Object[]{str}, null);
        }
        // Empty input gives "0.00", whereas text that parseDouble rejects, such as "abc", gives ""
        // after the failure is reported.
        if (StringUtil.emptyOrNull(str)) {
            return "0.00";
        }

        try {
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            dfs.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(dfs);
            // parseDouble accepts only '.' as the decimal separator, so "1,5" fails, while "2.5"
            // goes through the same two-decimal formatting as the Double overload and gives
            // "2.50".
            return decimalFormat.format(Double.parseDouble(str));
        } catch (Exception e) {
            ServiceInfoUtil.pushActionControl("ExceptionData", str + "");
            return "";
        }
    }

    /**
     * 获取TextView控件Text
     *
     * @param tv
     * @return
     */
    public static String getText(TextView tv) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 24) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 24)
                    .accessFunc(24, new Object[]{tv}, null);
        }
        if (tv == null) {
            return "";
        }
        // Trims leading and trailing whitespace, so a view holding only spaces reads as "".
        return tv.getText().toString().trim();
    }

    /**
     * 获取EditText控件Text
     *
     * @param et
     * @return
     */
    public static String getText(EditText et) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 25) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 25)
                    .accessFunc(25, new Object[]{et}, null);
        }
        if (et == null) {
            return "";
        }
        // Same trimming as the TextView overload; for an EditText argument this more specific
        // overload is chosen at compile time.
        return et.getText().toString().trim();
    }

    /**
     * 获取TextInputEditText控件Text
     *
     * @param tiet
     * @return
     */
    public static String getText(TextInputEditText tiet) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 26) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 26)
                    .accessFunc(26, new Object[]{tiet}, null);
        }
        if (tiet == null) {
            return "";
        }
        return tiet.getText().toString().trim();
    }

    /**
     * 获取List长度
     *
     * @param list
     * @return
     */
    public static int getListSize(List<?> list) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 27) != null) {
            return (Integer) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 27)
                    .accessFunc(27, new Object[]{list}, null);
        }
        // Returns 0 for null or empty, otherwise the list's size.
        if (!isEmptyOrNull(list)) {
            return list.size();
        }
        return 0;
    }

    public static boolean checkEditTextNotNull(EditText et, String ett) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 28) != null) {
            return (Boolean) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 28)
                    .accessFunc(28, new Object[]{et, ett}, null);
        }
        // Empty means empty after trimming, as judged by PubFun.emptyOrNull; then the field shakes
        // using the cached application context, its hint turns red and shows ett, and false is
        // returned.
        if (PubFun.emptyOrNull(getText(et))) {
            PubFun.startShakeAnimation(context, et);
            et.setHintTextColor(Color.RED);
            et.setHint(ett);
            return false;
        } else {
            return true;
        }
    }

    public static Serializable getSerializableBundle(Activity context, String string) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 29) != null) {
            return (Serializable) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 29)
                    .accessFunc(29, new Object[]{context, string}, null);
        }
        // Precondition: the launching intent must carry extras, because getExtras is dereferenced
        // directly; a missing key yields null.
        return ((Serializable) context.getIntent().getExtras().getSerializable(string));
    }

    public static String getBundleString(Activity context, String string) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 30) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 30)
                    .accessFunc(30, new Object[]{context, string}, null);
        }
        // Same precondition on the intent's extras; a key that is absent makes getString return
        // null.
        return ((String) context.getIntent().getExtras().getString(string));
    }

    public static void setRoundAndColor(View view, float roundLen, int color) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 31) != null) {
            ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 31)
                    .accessFunc(31, new Object[]{view, new Float(roundLen), new Integer(color)}, null);
            return;
        }
        // Replaces the view's whole background with a new solid rounded rectangle; roundLen is in
        // pixels and applies to all four corners.
        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        mGradientDrawable.setCornerRadius(roundLen);
        mGradientDrawable.setColor(color);

        view.setBackground(mGradientDrawable);
    }

    public static void setTextBound(TextView view, float writh) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 32) != null) {
            ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 32)
                    .accessFunc(32, new Object[]{view, new Float(writh)}, null);
            return;
        }
        // RelativeSizeSpan scales the font by writh over the whole text, e.g. 1.5 is half again
        // the view's text size; only the plain string is kept, so spans already on the text are
        // dropped.
        Spannable WordtoSpan = new SpannableString(view.getText().toString());
        WordtoSpan.setSpan(new RelativeSizeSpan(writh), 0, view.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(WordtoSpan);
    }


    public static void setFade(View voview) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 33) != null) {
            ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 33)
                    .accessFunc(33, new Object[]{voview}, null);
            return;
        }
        // Builds the shadow with the cached application context, a 5dp corner converted to pixels,
        // a white background and the "drawer" implementation, then applies it to voview.
        new CrazyShadow
                .Builder()
                .setContext(context)
                .setDirection(4096)
                .setCorner(DisplayUtils.dp2px(context, 5))
                .setBackground(context.getResources().getColor(R.color.white))
                .setImpl("drawer")
                .action(voview);
    }


    /**
     * 将文本中的字面"\n"替换为换行符
     */
    public static String getTextLineBreakStr(String text) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 34) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 34)
                    .accessFunc(34, new Object[]{text}, null);
        }
        // Empty input or the text "null" gives ""; otherwise every two-character backslash-n
        // sequence becomes a real newline, splitting the text into lines.
        if (isEmptyOrNull(text)) {
            return "";
        }
        return text.replace("\\n", "\n");
    }

    /**
     * 将换行符或字面"\n"替换为HTML换行标签
     */
    public static String getHtmlLineBreakStr(String text) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 35) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 35)
                    .accessFunc(35, new Object[]{text}, null);
        }
        // Only one kind of break is converted: real newlines when no literal backslash-n is
        // present, or literal backslash-n when no real newline is present; text with both kinds or
        // neither comes back unchanged, and "a\nb" becomes "a<br />b".
        if (isEmptyOrNull(text)) {
            return "";
        } else if (text.contains("\n") && !text.contains("\\n")) {
            return text.replace("\n", "<br />");
        } else if (text.contains("\\n") && !text.contains("\n")) {
            return text.replace("\\n", "<br />");
        }
        return text;
    }

    /**
     * 将窗口宽度设置为屏幕宽度
     * 宽度单位为像素
     *
     * @param activity
     */
    public static void matchWidth(Activity activity) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 36) != null) {
            ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 36)
                    .accessFunc(36, new Object[]{activity}, null);
            return;
        }
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        int width = display.getWidth();
        // 获取window的LayoutParams
        Window mWindow = activity.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = width;
        // Changing lp.width alone does not resize the window; setAttributes pushes the changed
        // parameters back so the new width takes effect.
        mWindow.setAttributes(lp);
    }

    /**
     * 给TextView添加图片
     *
     * @param tv   需要添加图片的TextView
     * @param res  图片的资源id
     * @param text text内容
     * @param s    开始位置的替换星号
     * @param e    结束位置的替换星号
     */
    public void addImageToTextView(TextView tv, int res, String text, int s, int e) {
        // Being an instance method, this passes the CommonUtils object rather than null as the
        // third argument to accessFunc.
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 37) != null) {
            ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 37)
                    .accessFunc(37, new Object[]{tv, new Integer(res), text, new Integer(s), new Integer(e)}, this);
            return;
        }
        // Characters from s inclusive to e exclusive are drawn as the decoded bitmap, so for "*
        // Info" with s 0 and e 1 the asterisk becomes the image; s and e must lie within text, or
        // setSpan throws.
        SpannableString spanStr = new SpannableString(text);
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), res);
        ImageSpan imageSpan = new ImageSpan(context, bm);
        spanStr.setSpan(imageSpan, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanStr);
    }

    public static String readAssetsTxt(Context context, String fileName) {

        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 38) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 38)
                    .accessFunc(38, new Object[]{context, fileName}, null);
        }
        try {
            //Return an AssetManager instance for your application's package
            InputStream is = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled by a single read call, then decoded
            // as UTF-8.
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            String text = new String(buffer, "utf-8");
            return text;
        } catch (Exception e) {
            // Any failure, such as a missing asset, prints the stack trace and returns "", so the
            // result cannot tell a missing file from an empty one.
            e.printStackTrace();
        }
        return "";
    }


    public static boolean isLiveTracker(long timeVal, long endTime) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 40) != null) {
            return ((Boolean) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 40)
                    .accessFunc(40, new Object[]{new Long(timeVal), new Long(endTime)}, null))
                    .booleanValue();
        }
        // True only when timeVal lies strictly within 24 hours (86,400,000 ms) either side of
        // endTime; a timeVal 23 hours before endTime passes, exactly 24 hours before does not. The
        // product is computed in int and fits before widening to long.
        boolean isBeforeDate = timeVal > endTime - 24 * 60 * 60 * 1000;
        boolean isAfterDate = timeVal < endTime + 24 * 60 * 60 * 1000;
        return isBeforeDate && isAfterDate;
    }

    public static String getStopTitleDescription(long value, long time) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 39) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 39)
                    .accessFunc(39, new Object[]{new Long(value), new Long(time)}, null);
        }
        // Same open 24-hour window around time as isLiveTracker; inside it the tracker title
        // string is returned, otherwise the journey information string.
        if (value > time - 24 * 60 * 60 * 1000 && value < time + 24 * 60 * 60 * 1000) {
            return TPI18nUtil.getString(R.string.key_train_journey_tracker2);
        }
        return TPI18nUtil.getString(R.string.key_train_journey_information);
    }

    /**
     * 方法描述  true 显示 Live tracker  false 显示 View stops
     *
     * @param timeVal
     * @param endTime
     * @return
     */
    public static String getReturnStopTextDescription(long timeVal, long endTime) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 41) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 41)
                    .accessFunc(41, new Object[]{new Long(timeVal), new Long(endTime)}, null);
        }
        // Each time is tested against a 24-hour window around the current clock, not against the
        // other, and the live tracker label wins if either falls inside; an outbound two days ago
        // with a return in three hours still gets it.
        long currentTime = System.currentTimeMillis();
        boolean isBeforeTodayDate = timeVal > currentTime - 24 * 60 * 60 * 1000;
        boolean isAfterTodayDate = timeVal < currentTime + 24 * 60 * 60 * 1000;
        boolean isBeforeDate = endTime > currentTime - 24 * 60 * 60 * 1000;
        boolean isAfterDate = endTime < currentTime + 24 * 60 * 60 * 1000;
        if ((isBeforeTodayDate && isAfterTodayDate) || (isBeforeDate && isAfterDate)) {
            return TPI18nUtil.getString(R.string.key_train_live_tracker);
        }
        return TPI18nUtil.getString(R.string.key_train_view_stops_lowercase);
    }


    /**
     * 方法描述  true 显示 Live tracker  false 显示 View stops
     *
     * @param timeVal
     * @return
     */
    public static String getStopTextDescription(Long timeVal) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 42) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 42)
                    .accessFunc(42, new Object[]{timeVal}, null);
        }
        long currentTime = System.currentTimeMillis();
        // timeVal is unboxed for the comparison, so a null argument throws NullPointerException; a
        // time within 24 hours of now in either direction gives the live tracker label.
        boolean isBeforeDate = timeVal > currentTime - 24 * 60 * 60 * 1000;
        boolean isAfterDate = timeVal < currentTime + 24 * 60 * 60 * 1000;

        if (isBeforeDate && isAfterDate) {
            return TPI18nUtil.getString(R.string.key_train_live_tracker);
        }
        return TPI18nUtil.getString(R.string.key_train_view_stops_lowercase);
    }

    /**
     * 方法描述  true 显示 Live tracker  false 显示 View stops
     *
     * @param timeVal
     * @param hasUpperCase 是否使用全大写形式
     * @return
     */
    public static String getStopTextDescription(Long timeVal, boolean hasUpperCase) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 43) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 43)
                    .accessFunc(43, new Object[]{timeVal, new Byte(hasUpperCase ? (byte) 1 : (byte) 0)}, null);
        }
        String value = getStopTextDescription(timeVal);
        // toUpperCase without an argument uses the default locale, so the result follows the
        // device locale's casing rules.
        return hasUpperCase ? value.toUpperCase() : value;
    }

    /**
     * 获取true表示当前activity已经被销毁，false表示还存在与该页面
     *
     * @param activity
     * @return
     */
    public static boolean isActivityKilled(Activity activity) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 44) != null) {
            return (Boolean) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 44)
                    .accessFunc(44, new Object[]{activity}, null);
        }
        // Null and finishing count as killed as well as destroyed, so an activity that has called
        // finish but is not yet destroyed already reports true.
        return null == activity || activity.isDestroyed() || activity.isFinishing();
    }

    /**
     * 判断activity是否还存在
     *
     * @param activity
     * @return
     */
    public static boolean isActivityExist(Activity activity) {

        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 45) != null) {
            return (Boolean) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 45)
                    .accessFunc(45, new Object[]{activity}, null);
        }
        // Exact negation of isActivityKilled's test, under its own delegation index.
        return !(null == activity || activity.isDestroyed() || activity.isFinishing());
    }

    /**
     * 获取系统语言设置
     */
    public static Locale getSystemLocale() {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 46) != null) {
            return (Locale) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 46)
                    .accessFunc(46, new Object[0], null);
        }
        // Reads the system-wide Resources rather than the app's, so the app's own configuration
        // does not affect the result; from API 24 the first preferred locale is used, before that
        // the single configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            return Resources.getSystem().getConfiguration().locale;
        }
    }

    /**
     * 获取当前系统首选语言
     */
    public static String getSystemLanguage() {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 47) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 47)
                    .accessFunc(47, new Object[0], null);
        }
        // Returns only the language code, e.g. "en" for an English locale with any country,
        // without the country part.
        return getSystemLocale().getLanguage();
    }


    /**
     * 去除字符串中的多余的0
     *
     * @param s
     * @return
     */
    public static String removeZeroAndDot(double s) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 48) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 48)
                    .accessFunc(48, new Object[]{new Double(s)}, null);
        }
        // String.valueOf gives a decimal part for whole doubles, so 12.0 becomes "12.0" and then
        // "12" after trimming.
        return removeZeroAndDot(String.valueOf(s));
    }

    /**
     * 去除字符串中的多余的0
     *
     * @param s
     * @return
     */
    public static String removeZeroAndDot(String s) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 49) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 49)
                    .accessFunc(49, new Object[]{s}, null);
        }
        if (isEmptyOrNull(s)) {
            return "";
        }
        // Trimming runs only when a dot occurs after the first character: "0+?$" removes trailing
        // zeros and "[.]$" drops a dot left at the end, so "5.200" gives "5.2", "5.000" gives "5",
        // while "100" and ".50" are left as they are.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 获取符合追踪的规则
     *
     * @param isBusAndVoucher
     * @return
     */
    public static String getTrackSuffix(Boolean isBusAndVoucher) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 50) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 50)
                    .accessFunc(50, new Object[]{isBusAndVoucher}, null);
        }
        // Builds suffixes such as "_bus_uk" when isBusAndVoucher is true and TPIndexHelper.isUK()
        // holds, or "_de" alone otherwise; isBusAndVoucher is unboxed, so null throws
        // NullPointerException.
        StringBuilder suffix = new StringBuilder();
        //判断是否是Coach
        if (isBusAndVoucher) {
            suffix.append("_bus");
        }
        //是否是英国站
        if (TPIndexHelper.isUK()) {
            suffix.append("_uk");
        } else if (TPIndexHelper.isIT()) {
            suffix.append("_it");
        } else if (TPIndexHelper.isFR()) {
            suffix.append("_fr");
        } else if (TPIndexHelper.isDE()) {
            suffix.append("_de");
        } else if (TPIndexHelper.isES()) {
            suffix.append("_es");
        } else {
            // Any site other than the five checked falls back to "_it", the same suffix as the IT
            // branch.
            suffix.append("_it");
        }
        return suffix.toString();
    }

    /**
     * 输入的两个数字 正常的顺序是 a < b
     * return a--b的list
     *
     * @param list
     * @param a
     * @param b
     * @return
     */
    public static <T> List<T> getSubList(List<T> list, int a, int b) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 51) != null) {
            return (List<T>) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 51)
                    .accessFunc(51, new Object[]{list, new Integer(a), new Integer(b)}, null);
        }
        // When b exceeds the size, the original list is returned as is and nothing is removed from
        // it.
        if (b > list.size()) {
            return list;
        }
        // subList views indices a inclusive to b exclusive; its elements are copied out, then
        // clear() on the view removes them from the original. [A,B,C,D] with a 1 and b 3 returns
        // [B,C] and leaves [A,D]; the list must support removal, and a above b or below 0 throws.
        List<T> result = list.subList(a, b);
        ArrayList<T> arrayList = new ArrayList<T>(result);
        result.clear();
        return arrayList;
    }

    /**
     * Time of the last accepted isFastDoubleClick call, shared by every caller in the process, so
     * a tap on one view can suppress a tap on another within the window.
     */
    private static long lastClickTime = 0;

    /**
     * 防止View两次点击
     *
     * @return
     */
    public static boolean isFastDoubleClick() {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 52) != null) {
            return (Boolean) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 52)
                    .accessFunc(52, new Object[0], null);
        }
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A call within 500 ms of the last accepted one returns true without updating the
        // timestamp, so after an accepted call at 0, calls at 300 and 450 are rejected and one at
        // 520 is accepted; a zero or negative difference is accepted.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Kept apart from lastClickTime so the fixed and custom throttles do not affect each other.
     */
    private static long lastClickTimeByMill = 0;

    /**
     * 自定义两次点击间隔差
     *
     * @return
     */
    public static boolean isFastDoubleClickByMill(long mill) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 53) != null) {
            return (Boolean) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 53)
                    .accessFunc(53, new Object[]{new Long(mill)}, null);
        }
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTimeByMill;
        // Same rule with a caller-chosen window; a mill of 0 or less never rejects, because timeD
        // would have to be positive and below mill.
        if (0 < timeD && timeD < mill) {
            return true;
        }
        lastClickTimeByMill = time;
        return false;
    }

    public static void openMarket(Activity activity) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 54) != null) {
            ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 54)
                    .accessFunc(54, new Object[]{activity}, null);
            return;
        }
        // Opens the listing for the app's own package through a market details URI; if no activity
        // handles it, startActivity throws and a localized error toast is shown instead.
        Uri uri = Uri.parse("market://details?id=com.eltatro.train");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(it);
        } catch (Exception e) {
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_mark_error));
        }
    }

    /**
     * 邮箱加密
     *
     * @param email
     * @return
     */
    public static String encryptEmail(String email) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 55) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 55)
                    .accessFunc(55, new Object[]{email}, null);
        }
        if (isEmptyOrNull(email)) {
            return "";
        }
        try {
            // The local part is everything before the last '@'; with no '@', lastIndexOf gives -1,
            // substring throws, and the catch returns the email unchanged.
            String code = email.substring(0, email.lastIndexOf('@'));
            if (code.length() < 2) {
                return email.replaceAll("(\\w?)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "***$3");
            } else if (2 <= code.length() && code.length() < 3) {
                return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1***$3$4");
            } else {
                return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1***$3$4");
            }
        } catch (Exception e) {
            return email;
        }
    }

    /**
     * 获取优惠券的Amount
     *
     * @param model
     * @return
     */
    public static String getCouponAmount(TrainPalCouponListModel model) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 56) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 56)
                    .accessFunc(56, new Object[]{model}, null);
        }
        String deducAmount = "";
        // Only the first strategy entry is read, so the list must be non-null and hold at least
        // one entry.
        List<TrainPalDeductionStrategyListModel> deductionStrategyList = model.getDeductionStrategyList();
        double deductionAmount = deductionStrategyList.get(0).getDeductionAmount();
        int deductionType = deductionStrategyList.get(0).getDeductionType();
        // Type 1 formats a currency amount through StringUtil.doubleWeiPrice, type 2 a
        // whole-number percentage, and type 3 chooses by the first entry's deductionType, 1
        // meaning percentage; other types leave the amount empty. The int cast truncates, so 12.9
        // shows as "12%".
        switch (model.getDeductionStrategyType()) {
            case 1:
                deducAmount = StringUtil.doubleWeiPrice(deductionAmount, model.getCurrency());
                break;
            case 2:
                deducAmount = ((int) deductionAmount) + "%";
                break;
            case 3:
                if (deductionType == 1) {
                    deducAmount = ((int) deductionAmount) + "%";
                } else {
                    deducAmount = StringUtil.doubleWeiPrice(deductionAmount, model.getCurrency());
                }
                break;
            default:
                break;
        }
        // The space is always inserted, so an empty amount leaves the result starting with a space
        // before the translated suffix.
        return deducAmount + " " + TPI18nUtil.getString(R.string.key_train_off_all_cups);
    }

    public static List<String> getValidGarvoriaList(List<TrainPalJourneysModel> journeys) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 57) != null) {
            return (List<String>) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 57)
                    .accessFunc(57, new Object[]{journeys}, null);
        }
        // Gathers the distinct entries of each journey's getGarvoRiaList in first-seen order; a
        // null or empty outer or inner list is skipped, so the result is never null.
        List<String> railCards = new ArrayList<>();
        if (!isEmptyOrNull(journeys)) {
            for (int i = 0; i < journeys.size(); i++) {
                List<String> cardList = journeys.get(i).getGarvoRiaList();
                if (!isEmptyOrNull(cardList)) {
                    for (int j = 0; j < cardList.size(); j++) {
                        String card = cardList.get(j);
                        if (!railCards.contains(card)) {
                            railCards.add(card);
                        }
                    }
                }
            }
        }
        return railCards;
    }

    public static boolean isApplyCouponCode(List<TrainPalJourneysModel> originJourneyList) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 58) != null) {
            return (Boolean) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 58)
                    .accessFunc(58, new Object[]{originJourneyList}, null);
        }
        // Null or empty input gives false before any fare info is read.
        if (isEmptyOrNull(originJourneyList)) return false;
        boolean isApplied = false;
        for (int i = 0; i < originJourneyList.size(); i++) {
            // When a journey has split info, that split's fare info replaces the journey's own for
            // this check, even if the split's fare info is null.
            TPCheapestFareInfoModel cheapestFareInfo = originJourneyList.get(i).getCheapestFareInfo();
            TrainSplitInfoModel splitInfo = originJourneyList.get(i).getSplitInfo();
            if (splitInfo != null) {
                cheapestFareInfo = splitInfo.getCheapestFareInfo();
            }
            if (cheapestFareInfo != null) {
                // The first journey whose chosen fare info has a non-empty coupon code under
                // isEmptyOrNull's rules ends the loop with true, so the text "null" does not count
                // as a code.
                if (!isEmptyOrNull(cheapestFareInfo.getCouponCode())) {
                    isApplied = true;
                    break;
                }
            }
        }
        return isApplied;
    }

    /**
     * TrainLocalOutboundListModel转换成TPBUSLocalOutboundModel对象
     *
     * @param trainLocalOutboundListModel
     */
    public static TPBUSLocalOutboundModel getBusLocalOutboundData(TrainLocalOutboundListModel trainLocalOutboundListModel) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 59) != null) {
            return (TPBUSLocalOutboundModel) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 59)
                    .accessFunc(59, new Object[]{trainLocalOutboundListModel}, null);
        }
        // Copies station codes, outward and inward dates, depart-by and arrive-by values,
        // passenger counts and the transaction id field by field into a new bus request; the
        // request model and its data must be non-null, and unlisted bus fields keep their
        // defaults.
        TrainPalSearchListRequestDataModel localOutboundData = trainLocalOutboundListModel.getRequestModel().getData();
        TPBUSOutboundRequestDataModel busRequestData = new TPBUSOutboundRequestDataModel();
        busRequestData.setOriginStationCode(localOutboundData.getOriginStationCode());
        busRequestData.setDestinationStationCode(localOutboundData.getDestinationStationCode());
        busRequestData.setOutwardDepartureDate(localOutboundData.getOutwardDepartureDate());
        busRequestData.setInwardDepartureDate(localOutboundData.getInwardDepartureDate());
        busRequestData.setOutwardDepartBy(localOutboundData.getOutwardDepartBy());
        busRequestData.setInwardDepartBy(localOutboundData.getInwardDepartBy());
        busRequestData.setOutwardArriveBy(localOutboundData.getOutwardArriveBy());
        busRequestData.setInwardArriveBy(localOutboundData.getInwardArriveBy());
        busRequestData.setAdult(localOutboundData.getAdult());
        busRequestData.setChild(localOutboundData.getChild());
        busRequestData.setTransactionId(localOutboundData.getTransactionId());

        TPBUSLocalOutboundModel tpbusLocalOutboundModel = new TPBUSLocalOutboundModel();
        tpbusLocalOutboundModel.setOutboundRequestDataModel(busRequestData);
        // The search type comes from the outer train model, not from its request data.
        tpbusLocalOutboundModel.setSearchType(trainLocalOutboundListModel.getSearchType());
        return tpbusLocalOutboundModel;
    }

    /**
     * 根据运营商编码设置公司logo
     *
     * @param ivBUSLogo
     * @param operatorCode
     */
    public static void setLogoImage(ImageView ivBUSLogo, String operatorCode) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 60) != null) {
            ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 60)
                    .accessFunc(60, new Object[]{ivBUSLogo, operatorCode}, null);
            return;
        }
        // The view is made visible first and hidden only by the default branch, so a known code
        // shows its drawable and any other code hides the view; a null operatorCode throws in the
        // string switch.
        ivBUSLogo.setVisibility(View.VISIBLE);
        switch (operatorCode) {
            case "VT":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_vt);
                break;
            case "CC":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_cc);
                break;
            case "CS":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_cs);
                break;
            case "CH":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_ch);
                break;
            case "EM":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_em);
                break;
            case "XC":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_xc);
                break;
            case "ES":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_es);
                break;
            case "GR":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_gr);
                break;
            case "GX":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_gx);
                break;
            case "XP":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_xp);
                break;
            case "GC":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_gc);
                break;
            case "GN":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_gn);
                break;
            case "GW":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_gw);
                break;
            case "LE":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_le);
                break;
            case "HX":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_hx);
                break;
            case "HT":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_ht);
                break;
            case "IL":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_il);
                break;
            case "LN":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_ln);
                break;
            case "LO":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_lo);
                break;
            case "XS":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_xs);
                break;
            case "LT":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_lt);
                break;
            case "ME":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_me);
                break;
            case "ZN":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_zn);
                break;
            case "NR":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_nr);
                break;
            case "NT":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_nt);
                break;
            case "SR":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_sr);
                break;
            case "SW":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_sw);
                break;
            case "SE":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_se);
                break;
            case "SN":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_sn);
                break;
            case "SX":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_sx);
                break;
            case "XR":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_xr);
                break;
            case "TL":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_tl);
                break;
            case "TP":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_tp);
                break;
            case "AW":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_aw);
                break;
            case "WM":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_wm);
                break;
            case "LM":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_lm);
                break;
            case "GM":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_gm);
                break;
            case "LD":
                ivBUSLogo.setImageResource(R.drawable.ic_train_logo_ld);
                break;
            default:
                ivBUSLogo.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 判断时间
     *
     * @param time
     * @return
     */
    public static String fixedTime(String time) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 61) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 61)
                    .accessFunc(61, new Object[]{time}, null);
        }
        // Left-pads a single character with "0", so "7" gives "07" and "12" stays; an empty string
        // gives "0", and null throws on length().
        if (time.length() < 2) {
            return "0" + time;
        } else {
            return time;
        }
    }

    /**
     * 判断时间
     *
     * @param time
     * @return
     */
    public static String fixedTime(long time) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 62) != null) {
            return (String) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 62)
                    .accessFunc(62, new Object[]{new Long(time)}, null);
        }
        // Negative single digits already have two characters, so -5 stays "-5" while 5 becomes
        // "05".
        return fixedTime(String.valueOf(time));
    }

    public static Spanned getCenterImageSpanned(String text, final int imageSize) {
        if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 63) != null) {
            return (Spanned) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 63)
                    .accessFunc(63, new Object[]{text, new Integer(imageSize)}, null);
        }
        // Each img tag's src must hold a drawable resource id in decimal digits, loaded through
        // the application context and bounded to an imageSize-pixel square; a non-numeric src
        // makes parseInt throw.
        Spanned spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT, src -> {
            if (ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 64) != null) {
                return (Drawable) ASMUtils.getInterface("33f032490d6819ee86a168baba346847", 64)
                        .accessFunc(64, new Object[]{new Integer(imageSize), src}, null);
            }
            Drawable drawable = ContextCompat.getDrawable(PalApplication.getContext(), Integer.parseInt(src));
            if (drawable != null) {
                drawable.setBounds(0, 0, imageSize, imageSize);
            }
            return drawable;
        }, null);
        // Only a SpannableStringBuilder result is edited in place; any other Spanned comes back
        // with the image spans as HtmlCompat created them.
        if (spanned instanceof SpannableStringBuilder) {
            ImageSpan[] imageSpans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                int start = spanned.getSpanStart(imageSpan);
                int end = spanned.getSpanEnd(imageSpan);
                Drawable drawable = imageSpan.getDrawable();
                // Each image span is replaced by one built from the same drawable with
                // ALIGN_BASELINE over the same range, and the old span is removed only after the
                // new one is set.
                ImageSpan newImageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right at the span's end extend the
                // span.
                spannableStringBuilder.setSpan(newImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.removeSpan(imageSpan);
            }
        }
        return spanned;
    }
}
