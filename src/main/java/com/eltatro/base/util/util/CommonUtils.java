/*
 * Static helpers for a train-booking Android app: null-safe checks on strings, lists and maps,
 * number and text formatting, reading Activity extras and view text, time-window tests against
 * departure times, and small view and dialog setup routines. Nearly every method first passes its
 * arguments to PatchProxy.proxy along with the shared changeQuickRedirect field. When the returned
 * result reports isSupported, that result is returned in place of the method body. Methods without
 * a Context parameter read resources through one application Context captured when the class
 * loads. Two static timestamps carry state between calls to the fast-click checks, and every
 * caller in the process shares them.
 */
package com.eltatro.base.util.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.Gravity;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.model.business.TPCheapestFareInfoModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;
import com.eltatro.base.model.business.TrainPalDeductionStrategyListModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainSplitInfoModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.view.LoadingDialog;
import com.eltatro.base.view.anim.material.MaterialToast;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class CommonUtils {

	/**
	 * Public and not final, so any caller can reassign this shared separator.
	 */
	public static String SPACE = " ";
	/**
	 * Read by every PatchProxy.proxy call in the class; while that call yields no supported
	 * result, each method runs its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Captured once when the class initialises, so PalApplication must have an instance before
	 * this class is first touched; lookups through it use the application's configuration, not any
	 * Activity theme.
	 */
	private static final Context context = PalApplication.getInstance()
			.getApplicationContext();


	public static int Integer2Int(Integer value){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, null , changeQuickRedirect, true, 8826, new Class[]{Integer.class}, Integer.TYPE);
		if(proxyResult.isSupported){
			return ((Integer) proxyResult.result).intValue();
		}
		// A null Integer maps to 0 instead of failing on unboxing, e.g. null gives 0 and 7 gives
		// 7.
		if(value == null){
			return 0;
		}
		return value;
	}

	public static int IntT2Integer(int value){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(value)}, null , changeQuickRedirect, true, 8827, new Class[]{Integer.TYPE}, Integer.TYPE);
		if(proxyResult.isSupported){
			return ((Integer) proxyResult.result).intValue();
		}
		// The value comes back unchanged; it is boxed only to pass it to the proxy.
		return value;
	}

 
	/**
	 * 获取颜色资源
	 */
	public static int getResColor(int resId) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId)}, null , changeQuickRedirect, true, 8823, new Class[]{Integer.TYPE}, Integer.TYPE);
		if(proxyResult.isSupported){
			return ((Integer) proxyResult.result).intValue();
		}
		// Goes through the shared application Context, so no Activity is needed;
		// Resources.getColor without a theme resolves the colour as it is defined in resources.
		return context.getResources().getColor(resId);
	}

	/**
	 * 获取颜色资源
	 */
	public static int getResColor(Context context, int resId) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null , changeQuickRedirect, true, 8822, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
		if(proxyResult.isSupported){
			return ((Integer) proxyResult.result).intValue();
		}
		// Same lookup as the one-argument form but through the caller's Context, which must not be
		// null.
		return context.getResources().getColor(resId);
	}

	/**
	 * 获取字符串资源
	 */
	public static String getResString(int resId) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId)}, null , changeQuickRedirect, true, 8820, new Class[]{Integer.TYPE}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		// Resolved in the application's configuration; use the Context overload when an Activity's
		// resources should apply.
		return context.getResources().getString(resId);
	}


	/**
	 * 获取字符串资源
	 */
	public static String getResString(Context context, int resId) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null , changeQuickRedirect, true, 8819, new Class[]{Context.class, Integer.TYPE}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		return context.getResources().getString(resId);
	}

	/**
	 * 获取带格式参数的字符串资源
	 */
	public static String getResString(int resId, Object... args) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId), args}, null , changeQuickRedirect, true, 8821, new Class[]{Integer.TYPE, Object[].class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		// The args fill the format specifiers of the string resource, e.g. a resource "%1$s left"
		// with the argument "3" gives "3 left".
		return context.getResources().getString(resId, args);
	}

	/**
	 * 获取尺寸资源
	 */
	public static float getResDimen(int resId) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId)}, null , changeQuickRedirect, true, 8825, new Class[]{Integer.TYPE}, Float.TYPE);
		if(proxyResult.isSupported){
			return ((Float) proxyResult.result).floatValue();
		}
		// getDimension returns the value already scaled to pixels for the device, e.g. 8dp on a
		// density-2 screen yields 16.0.
		return context.getResources().getDimension(resId);
	}


	/**
	 * 获取尺寸资源
	 */
	public static float getResDimen(Context context, int resId) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null , changeQuickRedirect, true, 8824, new Class[]{Context.class, Integer.TYPE}, Float.TYPE);
		if(proxyResult.isSupported){
			return ((Float) proxyResult.result).floatValue();
		}
		return context.getResources().getDimension(resId);
	}

	/**
	 * 替换url中指定参数的值
	 */
	public static String changeParamForKey(String url, String key, String value) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, key, value}, null , changeQuickRedirect, true, 8887, new Class[]{String.class, String.class, String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		// An empty url or key returns url exactly as given, including null.
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
			return url;
		}
		// Every "key=" segment that starts the url or follows "?" or "&", up to the next "&", is
		// rewritten. For example, key "page" with
		// value "2" turns "a?page=1&b=3" into "a?page=2&b=3". If the key is absent the url is
		// unchanged. The key is read as a regex and the value as a replacement string, so
		// characters such as "." or "$" in them take their regex meaning.
		return url.replaceAll("(?<=^|[?&])(" + key + "=[^&]*)", key + "=" + value);
	}

	/**
	 * 输入框为空时抖动并提示
	 */
	public static boolean checkEditTextNotNull(EditText editText, String hint) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{editText, hint}, null , changeQuickRedirect, true, 8846, new Class[]{EditText.class, String.class}, Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
		// getText trims, so a field holding only spaces counts as empty here; PubFun.emptyOrNull
		// decides the rest.
		if (PubFun.emptyOrNull(getText(editText))) {
			// Only the empty case touches the view: it shakes, the hint turns red and gets the new
			// text, and the caller gets false.
			PubFun.startShakeAnimation(context, editText);
			editText.setHintTextColor(Color.RED);
			editText.setHint(hint);
			return false;
		}
		return true;
	}

	public static boolean contains(List<String> list, String value) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, value}, null , changeQuickRedirect, true, 8828, new Class[]{List.class, String.class}, Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
		// A null list contains nothing; otherwise the list's own contains decides, a null value
		// included.
		if (list == null) {
			return false;
		}
		return list.contains(value);
	}

	public static String getBundleString(Activity mActivity, String name) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mActivity, name}, null , changeQuickRedirect, true, 8848, new Class[]{Activity.class, String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		// No null checks here: the Activity and its Intent extras must exist, unlike in
		// getSerializableBundle below.
		return mActivity.getIntent().getExtras().getString(name);
	}

	public static Serializable getSerializableBundle(Activity mActivity, String name) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mActivity, name}, null , changeQuickRedirect, true, 8847, new Class[]{Activity.class, String.class}, Serializable.class);
		if(proxyResult.isSupported){
			return (Serializable) proxyResult.result;
		}
		// Returns null when the Activity is null, destroyed or finishing, or when its Intent
		// carries no extras, so callers must handle null.
		if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing() && mActivity.getIntent() != null
				&& mActivity.getIntent().getExtras() != null) {
			return mActivity.getIntent().getExtras().getSerializable(name);
		}
		return null;
	}

    public static boolean isEmptyOrNull(List<?> list) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null , changeQuickRedirect, true, 8829, new Class[]{List.class}, Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
        // An empty list counts the same as a null one.
        boolean result = list == null || list.size() == 0;
        return result;
    }

	public static boolean isEmptyOrNull(Map<?, ?> maps) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{maps}, null , changeQuickRedirect, true, 8830, new Class[]{Map.class}, Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
		// Null and empty maps both count as empty.
		boolean result = maps == null || maps.isEmpty();
		return result;
	}

    public static boolean isEmptyOrNull(String text) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null , changeQuickRedirect, true, 8831, new Class[]{String.class}, Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
        // The literal text "null", in any case, also counts as empty, so "NULL" returns true.
        boolean result = text == null || text.length() == 0 || "null".equalsIgnoreCase(text);
        return result;
    }

    /**
     * 对多个字符串进行判空
     * @param args
     * @return true-必然有存在空的String，false-必然没有一个是空的String
     */
    public static boolean isEmptyOrNull(String... args) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{args}, null , changeQuickRedirect, true, 8832, new Class[]{String[].class}, Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
         // The loop stops at the first empty entry, and with no arguments the result is false;
         // e.g. ("a", "") gives true and ("a", "b") gives false.
         boolean result = false;
         for (String filed : args) {
            if (isEmptyOrNull(filed)) {
                result = true; break;
            }
         }
        return result;
    }


    public static int getListSize(List<?> list){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null , changeQuickRedirect, true, 8845, new Class[]{List.class}, Integer.TYPE);
		if(proxyResult.isSupported){
			return ((Integer) proxyResult.result).intValue();
		}
        int result = 0;
        // Null and empty lists both give 0.
        if (!isEmptyOrNull(list)) {
            result = list.size();
        }
        return result;
    }

    public static String getNotNullString(String text) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null , changeQuickRedirect, true, 8838, new Class[]{String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
        // Any text that StringUtil.emptyOrNull reports as empty is replaced by ""; other text is
        // returned as given.
        return StringUtil.emptyOrNull(text) ? "" : text;
    }

	@SuppressWarnings("rawtypes")
	public static List getNotNullList(List<?> list) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null , changeQuickRedirect, true, 8839, new Class[]{List.class}, List.class);
		if(proxyResult.isSupported){
			return (List) proxyResult.result;
		}
		// A null or empty list gets a fresh ArrayList, while a non-empty list comes back as the
		// same instance, so the caller's changes reach the original.
		if (isEmptyOrNull(list)) {
			return new ArrayList<Object>();
		} else {
			return list;
		}
	}

    public static String getText(EditText editText){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{editText}, null , changeQuickRedirect, true, 8843, new Class[]{EditText.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
        String result = "";
        // A null view or null text gives ""; otherwise the text is trimmed, e.g. "  ab " becomes
        // "ab".
        if(editText != null && editText.getText() != null){
            result = editText.getText().toString().trim();
        }
        return result;
    }

	public static String getText(TextView editText){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{editText}, null , changeQuickRedirect, true, 8842, new Class[]{TextView.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		String result = "";
		// Same trimmed read as the EditText form, for any TextView.
		if(editText != null && editText.getText() != null){
			result = editText.getText().toString().trim();
		}
		return result;
	}


    public static String getText(TextInputEditText editText){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{editText}, null , changeQuickRedirect, true, 8844, new Class[]{TextInputEditText.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
        String result = "";
        // Only a null view is checked here; the trimmed text follows.
        if(editText == null){
            return result;
        }

        result = editText.getText().toString().trim();
        return result;
    }

    /**
     * 保留小数点后两位，不够补0
     *
     * @param num
     * @return
     */

    public static String doubleWei(Double num) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{num}, null , changeQuickRedirect, true, 8840, new Class[]{Double.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
        String result;
        try {
            //保留小数点后两位，不够补0
            java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat("######0.00");
            java.text.DecimalFormatSymbols symbols = new java.text.DecimalFormatSymbols();
            // Forcing '.' keeps the output the same in locales that use a comma, where 2.5 would
            // otherwise print as "2,50".
            symbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(symbols);
            result = decimalFormat.format(num);
        } catch (Exception e) {
            ServiceInfoUtil.pushActionControl("ExceptionData", "" + num);
            result = "";
        }
        return result;
    }

    /**
     * 保留小数点后两位，不够补0
     *
     * @param numStr
     * @return
     */


    public static String doubleWei(String numStr) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{numStr}, null , changeQuickRedirect, true, 8841, new Class[]{String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
        String result;
        // Empty input is treated as zero and gives "0.00", unlike text that fails to parse.
        if (StringUtil.emptyOrNull(numStr)) {
            return "0.00";
        }
        try {
            //保留小数点后两位，不够补0
            java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat("######0.00");
            java.text.DecimalFormatSymbols symbols = new java.text.DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(symbols);
            // Double.parseDouble reads the text, so "12.3" gives "12.30", while "12,3" throws,
            // lands in the catch and gives "".
            result = decimalFormat.format(Double.parseDouble(numStr));
        } catch (Exception e) {
            ServiceInfoUtil.pushActionControl("ExceptionData", "" + numStr);
            result = "";
        }
        return result;
    }

	/**
	 * 邮箱脱敏
	 */
	public static String encryptEmail(String email) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{email}, null , changeQuickRedirect, true, 8875, new Class[]{String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		// isEmptyOrNull also treats the text "null" as empty, which returns "".
		if (isEmptyOrNull(email)) {
			return "";
		}
		try {
			// With no "@", lastIndexOf gives -1, substring throws, and the catch below returns the
			// address unchanged.
			String prefix = email.substring(0, email.lastIndexOf("@"));
			if (prefix.length() < 2) {
				return email.replaceAll("(\\w?)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "***$3");
			} else if (prefix.length() < 3) {
				return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1***$3$4");
			}
			return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1***$3$4");
		} catch (Exception e) {
			return email;
		}
	}

    public static String getSymbolConcatString(String symbol, String one, String two) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{symbol, one, two}, null , changeQuickRedirect, true, 8833, new Class[]{String.class, String.class, String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
        String result = "";
        // Both parts pass through StringUtil.getNotNullString before the emptiness check.
        String valueOne = StringUtil.getNotNullString(one);
        String valueTwo = StringUtil.getNotNullString(two);
        // The symbol goes in only when both sides are non-empty, e.g. ("-", "a", "b") gives "a-b"
        // and ("-", "a", "") gives "a".
        if (isEmptyOrNull(valueOne) || isEmptyOrNull(valueTwo)) {
            result = result + valueOne + valueTwo;
        } else {
            result = result + valueOne + symbol + valueTwo;
        }

        return result;
    }

    public static String getSymbolConcatString(String sym, String one, String two, String three) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sym, one, two, three}, null , changeQuickRedirect, true, 8834, new Class[]{String.class, String.class, String.class, String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
    	// Folds from the left, so empty parts drop out without doubled symbols, e.g. ("-", "a",
    	// "", "c") gives "a-c".
    	return getSymbolConcatString(sym, getSymbolConcatString(sym, one, two), three);
    }

    public static String getSymbolConcatString(String sym, String one, String two, String three, String four) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sym, one, two, three, four}, null , changeQuickRedirect, true, 8835, new Class[]{String.class, String.class, String.class, String.class, String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
    	// Same left fold over four parts, e.g. ("/", "", "b", "", "d") gives "b/d".
    	return getSymbolConcatString(sym, getSymbolConcatString(sym, getSymbolConcatString(sym, one, two), three), four);
    }

    public static String getSymbolConcatString(String sym, String one, String two, String three, String four, String five) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sym, one, two, three, four, five}, null , changeQuickRedirect, true, 8836, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
    	// Same left fold over five parts; only the non-empty ones appear, joined by sym.
    	return getSymbolConcatString(sym, getSymbolConcatString(sym, getSymbolConcatString(sym, getSymbolConcatString(sym, one, two), three), four), five);
    }

    /**
     * 按指定的getter方法去重并排序
     * @return listNew
     */
    @SuppressWarnings("rawtypes")
	public static <T> List<T> filterList(List<T> list, final String ... keys) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, keys}, null , changeQuickRedirect, true, 8837, new Class[]{List.class, String[].class}, List.class);
		if(proxyResult.isSupported){
			return (List) proxyResult.result;
		}
		// Null or empty input returns a fresh empty list.
		if(list == null || list.isEmpty()){
			return new ArrayList<>();
		}

		// The TreeSet keeps one element for each distinct tuple of key values and orders elements
		// by those values, so the result is both de-duplicated and sorted.
		Set set = new TreeSet(new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				PatchProxyResult compareResult = PatchProxy.proxy(new Object[]{o1, o2}, this , changeQuickRedirect, false, 8889, new Class[]{Object.class, Object.class}, Integer.TYPE);
				if(compareResult.isSupported){
					return ((Integer) compareResult.result).intValue();
				}
				// Getters are looked up with getDeclaredMethod on each runtime class, so every key
				// must name a no-argument method declared on that class itself, not one it
				// inherits.
				Class t1 = o1.getClass();
				Class t2 = o2.getClass();
				try { int result = 0;
					// Keys are compared in order as strings, with the next key breaking ties, and
					// null values compare as "". Because the order is by string, a getter
					// returning 10 sorts before one returning 9, since "10" < "9".
					for (String key : keys) {
						Method m1 = t1.getDeclaredMethod(key);
						Method m2 = t2.getDeclaredMethod(key);
						String s1 = m1.invoke(o1) == null ? "" : m1.invoke(o1) + "";
						String s2 = m2.invoke(o2) == null ? "" : m2.invoke(o2) + "";

						result = s1.compareTo(s2);
						if (result != 0) {
							break;
						}
					}
					return result;
				} catch (NoSuchMethodException e) {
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

				return 0;
			}

		});

		// Among elements with equal keys, the one met first in list order is kept and later ones
		// are dropped.
		set.addAll(list);
		List<T> listNew = new ArrayList(set);
		return listNew;
	}

	/**
	 * 截取[fromIndex, toIndex)部分并从原列表中移除，toIndex越界时返回原列表
	 */
	public static <T> List<T> getSubList(List<T> list, int fromIndex, int toIndex) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, new Integer(fromIndex), new Integer(toIndex)}, null , changeQuickRedirect, true, 8871, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, List.class);
		if(proxyResult.isSupported){
			return (List) proxyResult.result;
		}
		// When toIndex exceeds the size, the same list comes back untouched; otherwise fromIndex
		// must lie in [0, toIndex] or subList throws.
		if (toIndex > list.size()) {
			return list;
		}
		// The range is copied out and then cleared through the view, which removes it from the
		// original list, so that list must be modifiable. Example: [a, b, c, d] with (1, 3)
		// returns [b, c] and leaves [a, d].
		List<T> subList = list.subList(fromIndex, toIndex);
		List<T> listNew = new ArrayList<>(subList);
		subList.clear();
		return listNew;
	}

	/**
	 * 去掉小数末尾多余的0和小数点
	 */
	public static String removeZeroAndDot(double value) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(value)}, null , changeQuickRedirect, true, 8868, new Class[]{Double.TYPE}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		// String.valueOf gives text such as "3.0", which the String form turns into "3".
		return removeZeroAndDot(String.valueOf(value));
	}

	/**
	 * 去掉小数末尾多余的0和小数点
	 *
	 * @return String类型
	 */
	public static String removeZeroAndDot(String str) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null , changeQuickRedirect, true, 8869, new Class[]{String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		if(isEmptyOrNull(str)){
			return "";
		}
		// Only text with a dot after its first character is trimmed, so "100" stays whole and
		// ".50" is left as it is.
		if (str.indexOf(".") > 0) {
			// The $ anchor makes the lazy quantifier still reach the end, so every trailing zero
			// goes: "12.500" becomes "12.5" and "3.000" becomes "3." before the next step.
			str = str.replaceAll("0+?$", "");//去掉多余的0
			// A dot left at the end is dropped, turning "3." into "3".
			str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
		}
		return str;
	}

	/**
	 * 修正时间 5 to 05
	 *
	 * @param time
	 * @return
	 */
	public static String fixedTime(String time) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{time}, null , changeQuickRedirect, true, 8880, new Class[]{String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		// Single-character text gets a leading zero, e.g. "5" becomes "05" and "" becomes "0";
		// longer text is returned unchanged.
		if (time.length()<2)
		{
			time="0"+time;
			return time;
		}
		return time;
	}

	/**
	 * 修正时间 5 to 05
	 *
	 * @param time
	 * @return
	 */
	public static String fixedTime(long time) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null , changeQuickRedirect, true, 8881, new Class[]{Long.TYPE}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		// Goes through the String form, e.g. 7 gives "07" and 12 gives "12".
		return fixedTime(String.valueOf(time));
	}

	public static int getCardTypeImage(TrainPalCardInfoModel payCard) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payCard}, null , changeQuickRedirect, true, 8856, new Class[]{TrainPalCardInfoModel.class}, Integer.TYPE);
		if(proxyResult.isSupported){
			return ((Integer) proxyResult.result).intValue();
		}
		// The starting value is the same resource id as the VISA branch, so a null card, an empty
		// card number or an unrecognised type all give it.
		int resourceId = 2131166461;
		if (payCard != null && !CommonUtils.isEmptyOrNull(payCard.getCardNum())) {
			// Card types match ignoring case, so "visa" and "Visa" both take this branch;
			// getCardType must not be null once a card number is present.
			if (payCard.getCardType().equalsIgnoreCase("VISA")) {
				resourceId = 2131166461;
			} else if (payCard.getCardType().equalsIgnoreCase("AMEX")) {
				resourceId = 2131166450;
			} else if (payCard.getCardType().equalsIgnoreCase("DINERS")) {
				resourceId = 2131166453;
			} else if (payCard.getCardType().equalsIgnoreCase("MAESTRO")){
				resourceId = 2131166456;
			} else if (payCard.getCardType().equalsIgnoreCase("MASTERCARD")){
				resourceId = 2131166457;
			}
		}
		return resourceId;
	}

	/**
	 * 获取站点展示名称，依次取翻译名、英文名、本地名
	 */
	public static String getStationName(TrainPalStationModel station) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{station}, null , changeQuickRedirect, true, 8886, new Class[]{TrainPalStationModel.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		String name = "";
		if (station == null) {
			return "";
		}
		// The first non-empty name wins, and names equal to the text "null" are skipped; with none
		// set, "" is returned.
		if (!isEmptyOrNull(station.getTranslatedName())) {
			name = station.getTranslatedName();
		} else if (!isEmptyOrNull(station.getEname())) {
			name = station.getEname();
		} else if (!isEmptyOrNull(station.getLocalName())) {
			name = station.getLocalName();
		}
		return name;
	}

	public static String getSystemLanguage() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null , changeQuickRedirect, true, 8867, new Class[0], String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		// Returns the language code of the device locale, e.g. "en" for English.
		return getSystemLocale().getLanguage();
	}

	public static Locale getSystemLocale()
	{
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null , changeQuickRedirect, true, 8866, new Class[0], Locale.class);
		if(proxyResult.isSupported){
			return (Locale) proxyResult.result;
		}
		// From Android N on, the first entry of the locale list is used; earlier versions expose a
		// single locale. Resources.getSystem reflects the device setting, not any locale the app
		// applies to its own resources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			return Resources.getSystem().getConfiguration().getLocales().get(0);
		return Resources.getSystem().getConfiguration().locale;
	}


	public static void matchWidth(Dialog dialog) {
		if(PatchProxy.proxy(new Object[]{dialog}, null , changeQuickRedirect, true, 8855, new Class[]{Dialog.class}, Void.TYPE).isSupported){
			return;
		}
		// Uses the application's WindowManager, and getWidth reports the display width in pixels.
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// The dialog must already have a window, and the width is written back with setAttributes
		// so the change takes effect.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = display.getWidth();
		dialog.getWindow().setAttributes(params);
	}

	public static void matchWidth(Activity activity) {
		if(PatchProxy.proxy(new Object[]{activity}, null , changeQuickRedirect, true, 8854, new Class[]{Activity.class}, Void.TYPE).isSupported){
			return;
		}
		// Same as the Dialog form, but through the Activity's own WindowManager and window.
		Display display = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Window window = activity.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = display.getWidth();
		window.setAttributes(params);
	}


    public static String getHtmlLineBreakStr(String text){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null , changeQuickRedirect, true, 8853, new Class[]{String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
        // Only one form is converted per call: real newlines when no literal backslash-n is
        // present, or the literal form when no real newline is. Text holding both stays unchanged.
        // Example: "a\nb" with a real newline gives "a<br />b".
        if(isEmptyOrNull(text)){
            return "";
        }else if(text.contains("\n") && !text.contains("\\n")){
            text = text.replace("\n", "<br />");
        }else if(text.contains("\\n") && !text.contains("\n")){
            text = text.replace("\\n", "<br />");
        }
        return text;
    }

	/**
	 * 将字面量\n转换为换行符
	 */
	public static String getTextLineBreakStr(String text){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null , changeQuickRedirect, true, 8852, new Class[]{String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		if(isEmptyOrNull(text)){
			return "";
		}
		// Turns each two-character backslash-n sequence into a real newline; empty or "null" text
		// gives "".
		return text.replace("\\n", "\n");
	}

	/**
	 * 获取导航栏标题描述
	 */
	public static String getStopTitleDescription(long departureTime,long journeyTime) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(departureTime), new Long(journeyTime)}, null , changeQuickRedirect, true, 8859, new Class[]{Long.TYPE, Long.TYPE}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		String stopTextDescription = "";
		// The window is 24 h, or 86,400,000 ms, either side of journeyTime, with both bounds
		// excluded. A departure 23 h after journeyTime picks the first string and one 25 h after
		// picks the second. The product fits in an int.
		if (departureTime > journeyTime - 24 * 60 * 60 * 1000 && departureTime < journeyTime + 24 * 60 * 60 * 1000) {
			stopTextDescription = TPI18nUtil.getString(2131767270);
		} else {
			stopTextDescription = TPI18nUtil.getString(2131767257);
		}
		return stopTextDescription;
	}

	/**
	 * 获取导航栏站点时间描述，出发时间在当前时间前后24小时内与否展示不同文案
	 */
	public static String getStopTextDescription(Long departureTime) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{departureTime}, null , changeQuickRedirect, true, 8861, new Class[]{Long.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		String stopTextDescription = "";
		long currentTime = System.currentTimeMillis();
		// Same window of ±86,400,000 ms, centred on the current time. departureTime is unboxed, so
		// it must not be null.
		if (departureTime > currentTime - 24 * 60 * 60 * 1000 && departureTime < currentTime + 24 * 60 * 60 * 1000) {
			stopTextDescription = TPI18nUtil.getString(2131767360);
		} else {
			stopTextDescription = TPI18nUtil.getString(2131770589);
		}
		return stopTextDescription;
	}

	/**
	 * 出发时间是否在当前时间前后24小时内
	 */
	public static boolean isShowLiveTracker(Long departureTime) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{departureTime}, null , changeQuickRedirect, true, 8862, new Class[]{Long.class}, Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
		boolean isShowLiveTracker = true;
		long currentTime = System.currentTimeMillis();
		// Uses the same window as getStopTextDescription, so this returns true exactly when that
		// method picks its first string.
		if (departureTime > currentTime - 24 * 60 * 60 * 1000 && departureTime < currentTime + 24 * 60 * 60 * 1000) {
			isShowLiveTracker = true;
		} else {
			isShowLiveTracker = false;
		}
		return isShowLiveTracker;
	}

	/**
	 * 获取导航栏站点时间描述，可转为大写
	 */
	public static String getStopTextDescription(Long departureTime, boolean isUpperCase) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{departureTime, new Byte(isUpperCase ? (byte) 1 : (byte) 0)}, null , changeQuickRedirect, true, 8863, new Class[]{Long.class, Boolean.TYPE}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		String stopTextDescription = getStopTextDescription(departureTime);
		if(isUpperCase){
			// toUpperCase uses the default locale.
			stopTextDescription = stopTextDescription.toUpperCase();
		}
		return stopTextDescription;
	}


	/**
	 * 获取往返行程的站点时间描述，去程或返程任一在当前时间前后24小时内即展示同一文案
	 */
	public static String getReturnStopTextDescription(long departureTime, long returnTime) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(departureTime), new Long(returnTime)}, null , changeQuickRedirect, true, 8860, new Class[]{Long.TYPE, Long.TYPE}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		String stopTextDescription = "";
		long currentTime = System.currentTimeMillis();
		// Either leg inside the ±24 h window around now selects the first string; with both
		// outside, the second is used.
		if ((departureTime > currentTime - 24 * 60 * 60 * 1000 && departureTime < currentTime + 24 * 60 * 60 * 1000) || returnTime > currentTime - 24 * 60 * 60 * 1000 && returnTime < currentTime + 24 * 60 * 60 * 1000) {
			stopTextDescription = TPI18nUtil.getString(2131767360);
		} else {
			stopTextDescription = TPI18nUtil.getString(2131770589);
		}
		return stopTextDescription;
	}

	public static boolean isLiveTracker(long departureTime, long currentTime) {
		// Same window computed with long arithmetic, but the current time comes from the caller,
		// e.g. departure 1,000 with current 0 gives true.
		return departureTime > currentTime - 24 * 60 * 60 * 1000L && departureTime < currentTime + 24 * 60 * 60 * 1000L;
	}

	/**
	 * 将html中的图片资源转换为指定大小的ImageSpan
	 */
	public static Spanned getCenterImageSpanned(String html,final int imageMarginHeight) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{html, new Integer(imageMarginHeight)}, null , changeQuickRedirect, true, 8882, new Class[]{String.class, Integer.TYPE}, Spanned.class);
		if(proxyResult.isSupported){
			return (Spanned) proxyResult.result;
		}
		// Each img src must be an integer drawable resource id in text form, since it goes to
		// Integer.parseInt; a non-numeric src throws NumberFormatException.
		Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				PatchProxyResult drawableResult = PatchProxy.proxy(new Object[]{new Integer(imageMarginHeight), source}, null , changeQuickRedirect, true, 8888, new Class[]{Integer.TYPE, String.class}, Drawable.class);
				if(drawableResult.isSupported){
					return (Drawable) drawableResult.result;
				}
				Drawable drawable = ContextCompat.getDrawable(PalApplication.getContext(), Integer.parseInt(source));
				if (drawable != null) {
					// Every found image gets square bounds of imageMarginHeight by
					// imageMarginHeight pixels; a null drawable is returned as null.
					drawable.setBounds(0, 0, imageMarginHeight, imageMarginHeight);
				}
				return drawable;
			}
		}, null);
		// Only a SpannableStringBuilder result can be edited in place; any other result is
		// returned with its spans as built.
		if (spanned instanceof SpannableStringBuilder) {
			SpannableStringBuilder stringBuilder = (SpannableStringBuilder) spanned;
			// getSpans returns an array, so adding and removing spans inside this loop does not
			// disturb the iteration.
			for (ImageSpan imageSpan : spanned.getSpans(0, spanned.length(), ImageSpan.class)) {
				int spanStart = spanned.getSpanStart(imageSpan);
				int spanEnd = spanned.getSpanEnd(imageSpan);
				Drawable drawable = imageSpan.getDrawable();
				// Each image span is replaced by one aligned to the baseline over the same range,
				// and the original is removed so only one span draws there.
				ImageSpan centerImageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
				stringBuilder.setSpan(centerImageSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				stringBuilder.removeSpan(imageSpan);
			}
		}
		return spanned;
	}


	//正则匹配
	public static boolean isMatch(String regex, String input){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{regex, input}, null , changeQuickRedirect, true, 8884, new Class[]{String.class, String.class}, Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
		// Empty or "null" input or pattern gives false before any regex work.
		if(CommonUtils.isEmptyOrNull(input) || CommonUtils.isEmptyOrNull(regex)){
			return false;
		}else{
			// Pattern.matches needs the whole input to match, e.g. regex "\\d+" matches "123" but
			// not "a123".
			return Pattern.matches(regex, input);
		}
	}

	/**
	 * 显示加载弹窗
	 */
	public static void loading(Context context, String content) {
		if(PatchProxy.proxy(new Object[]{context, content}, null , changeQuickRedirect, true, 8883, new Class[]{Context.class, String.class}, Void.TYPE).isSupported){
			return;
		}
		// The dialog is created and shown first, and setContent is applied to the builder after
		// that.
		LoadingDialog.Builder builder = new LoadingDialog.Builder(context);
		builder.create().show();
		builder.setContent(content);
	}

    /**
     * 设置Bottom的Dialog
     */
	public static void setBottomDialogConfig(Dialog dlgSafetyDialog){
		if(PatchProxy.proxy(new Object[]{dlgSafetyDialog}, null , changeQuickRedirect, true, 8885, new Class[]{Dialog.class}, Void.TYPE).isSupported){
			return;
		}
		// Nothing is done for a null dialog or for one without a window.
		if(dlgSafetyDialog == null || dlgSafetyDialog.getWindow() == null)
			return;
		Window window = dlgSafetyDialog.getWindow();
		// requestWindowFeature has to run before content is added to the dialog, so this must be
		// called before setContentView.
		dlgSafetyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		// A full-width, content-height window is anchored to the bottom, and the decor padding is
		// cleared so it reaches the screen edges.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		lp.windowAnimations = 2131821873;
		window.setAttributes(lp);
		// A ColorDrawable with no colour set has colour 0, which is fully transparent, so only the
		// dialog's own layout shows.
		window.setBackgroundDrawable(new ColorDrawable());
	}

	/**
	 * 获取埋点后缀
	 * @param value
	 * @return
	 */
	public static String getTrackSuffix(Boolean value){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, null , changeQuickRedirect, true, 8870, new Class[]{Boolean.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		StringBuilder sb = new StringBuilder();
		// value is unboxed, so null throws; true always gives "_bus" before any region check.
		if(value){
			sb.append("_bus");
		}else if(TPIndexHelper.isUK()){
			sb.append("_uk");
		}else if(TPIndexHelper.isEUStarLine()){
			sb.append("_eurostar");
		}else if(TPIndexHelper.isIT()){
			sb.append("_it");
		}else if(TPIndexHelper.isFR()){
			sb.append("_fr");
		}else if(TPIndexHelper.isDE()){
			sb.append("_de");
		} else if(TPIndexHelper.isES()){
			sb.append("_es");
		} else{
			sb.append("_eu");
		}

		return sb.toString();
	}

	/**
	 * 获取所有行程中去重后的Railcard列表
	 */
	public static List<String> getValidGarvoriaList(List<TrainPalJourneysModel> journeyList) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeyList}, null , changeQuickRedirect, true, 8877, new Class[]{List.class}, List.class);
		if(proxyResult.isSupported){
			return (List) proxyResult.result;
		}
		List<String> garvoriaList = new ArrayList<>();
		if (!isEmptyOrNull(journeyList)) {
			// Each railcard string is added once, in order of first appearance across journeys,
			// e.g. [A, B] and [B, C] give [A, B, C].
			for (int i = 0; i < journeyList.size(); i++) {
				List<String> journeyGarvoRiaList = journeyList.get(i).getGarvoRiaList();
				if (!isEmptyOrNull(journeyGarvoRiaList)) {
					for (int j = 0; j < journeyGarvoRiaList.size(); j++) {
						String garvoria = journeyGarvoRiaList.get(j);
						if (!garvoriaList.contains(garvoria)) {
							garvoriaList.add(garvoria);
						}
					}
				}
			}
		}
		return garvoriaList;
	}

	/**
	 *  是否有使用Coupon Code
	 */
	public static boolean isApplyCouponCode(List<TrainPalJourneysModel> journeyList) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeyList}, null , changeQuickRedirect, true, 8878, new Class[]{List.class}, Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
		if(isEmptyOrNull(journeyList)){
			return false;
		}
		for (int i = 0; i < journeyList.size(); i++) {
			TPCheapestFareInfoModel cheapestFareInfoModel = journeyList.get(i).getCheapestFareInfo();
			// When a journey has split info, that info's cheapest fare replaces the journey's own,
			// even when it is null.
			TrainSplitInfoModel splitInfo = journeyList.get(i).getSplitInfo();
			if(splitInfo != null)
			{
				cheapestFareInfoModel = splitInfo.getCheapestFareInfo();
			}
			// The first journey with a non-empty coupon code returns true, and a code equal to
			// "null" counts as empty.
			if(cheapestFareInfoModel != null && !isEmptyOrNull(cheapestFareInfoModel.getCouponCode()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取format后的优惠券金额
	 */
	public static String getCouponAmount(TrainPalCouponListModel data) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null , changeQuickRedirect, true, 8876, new Class[]{TrainPalCouponListModel.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		String couponAmount = "";
		// Only the first deduction strategy is read, so data and its list must be non-null and the
		// list non-empty.
		List<TrainPalDeductionStrategyListModel> list = data.getDeductionStrategyList();
		double deductionAmount = list.get(0).getDeductionAmount();
		int deductionType = list.get(0).getDeductionType();
		// Type 1 formats a price and type 2 a whole percentage; type 3 gives a percentage when
		// deductionType is 1 and a price otherwise. The int cast drops the fraction, so 12.9 gives
		// "12%". An unknown type leaves "", and the result then begins with a space.
		switch (data.getDeductionStrategyType()) {
			case 1:
				couponAmount = PriceUtils.toFixedPrice(deductionAmount, data.getCurrency());
				break;
			case 2:
				couponAmount = (int)deductionAmount + "%";
				break;
			case 3:
				if(deductionType == 1){
					couponAmount =  (int)deductionAmount + "%";
				} else{
					couponAmount =  PriceUtils.toFixedPrice(deductionAmount, data.getCurrency());
				}
				break;
			default:
				break;
		}
		// The localised label is always appended after a space, e.g. "10%" becomes "10%" followed
		// by a space and the label.
		couponAmount = couponAmount + " " + TPI18nUtil.getString(2131767612);
		return couponAmount;
	}

	/**
	 * 添加图片到TextView中，img为本地图片
	 * @desc 将图片插入到文字中，fromCity为起始位置，toCity为终止位置
	 *
	 * @param descTx TextView
	 * @param resourceImg 图片资源id
	 * @param fromCity 图片占位起始位置
	 * @param toCity 图片占位终止位置
	 */
		public void addImageToTextView(TextView descTx, int resourceImg, String mString, int fromCity, int toCity){
			// Unlike the rest of the class this is an instance method, so it needs an instance,
			// and this is passed to the proxy.
			if(PatchProxy.proxy(new Object[]{descTx, new Integer(resourceImg), mString, new Integer(fromCity), new Integer(toCity)}, this , changeQuickRedirect, false, 8857, new Class[]{TextView.class, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported){
				return;
			}
						SpannableString ss = new SpannableString(mString);
						// The bitmap is decoded through the shared application Context.
						Bitmap bitmapTx = BitmapFactory.decodeResource(context.getResources(), resourceImg);
            //生成一个ImageSpan对象
            ImageSpan imageSpan = new ImageSpan(context, bitmapTx);
            //用ImageSpan替换fromCity到toCity之间的字符
            ss.setSpan(imageSpan, fromCity, toCity, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						// The span stands in for the characters from fromCity up to, but not
						// including, toCity; both must lie within mString, with fromCity no
						// greater than toCity.
						descTx.setText(ss);
		}


	/**
	 * 跳转本地Market
	 *
	 * @param activity
	 */
	public static void openMarket(Activity activity) {
		if(PatchProxy.proxy(new Object[]{activity}, null , changeQuickRedirect, true, 8874, new Class[]{Activity.class}, Void.TYPE).isSupported){
			return;
		}
		// The market scheme opens the store listing for the fixed package id.
		Uri uri = Uri.parse("market://details?id=com.eltatro.train");
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(goToMarket);
		} catch (Exception e) {
			MaterialToast.showToast(TPI18nUtil.getString(2131767434));
		}
	}

	/**
	 * 读取Assets
	 */
	public static String readAssetsTxt(Context context, String fileName){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, fileName}, null , changeQuickRedirect, true, 8858, new Class[]{Context.class, String.class}, String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		try{
			InputStream is = context.getAssets().open(fileName);

			int size = is.available();

			// Read the entire asset into a local byte buffer.
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			// Convert the buffer into a string.
			String text = new String(buffer, StandardCharsets.UTF_8);
			return text;
		} catch (Exception e){
			// Any failure, such as a missing asset, prints the trace and yields "" instead of
			// throwing.
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 给View添加底部阴影
	 *
	 * @param v
	 */
	public static void setFade(View v) {
		if(PatchProxy.proxy(new Object[]{v}, null , changeQuickRedirect, true, 8851, new Class[]{View.class}, Void.TYPE).isSupported){
			return;
		}
		// Builds the shadow with the application Context, a 5 dp corner radius converted to
		// pixels, and a background colour from resources, then applies it to v.
		new CrazyShadow.Builder()
				.setContext(context)
				.setDirection(4096)//阴影方向
				.setCorner(DisplayUtils.dp2px(context, 5.0F))//阴影圆角
				.setBackground(context.getResources().getColor(2131035280))//背景颜色
				.setImpl("drawer")
				.action(v);
	}

	/**
	 * 根据运营商代码设置Logo，未知代码时隐藏
	 */
	public static void setLogoImage(ImageView logoView, String operatorCode) {
		if(PatchProxy.proxy(new Object[]{logoView, operatorCode}, null , changeQuickRedirect, true, 8879, new Class[]{ImageView.class, String.class}, Void.TYPE).isSupported){
			return;
		}
		// The view is made visible first so that one hidden for an earlier unknown code shows
		// again when it is reused with a known code.
		logoView.setVisibility(View.VISIBLE);
		// A switch on a String needs a non-null operatorCode, or it throws NullPointerException.
		switch (operatorCode) {
			case "AW":
				logoView.setImageResource(2131166395);
				break;
			case "CC":
				logoView.setImageResource(2131166396);
				break;
			case "CH":
				logoView.setImageResource(2131166397);
				break;
			case "CS":
				logoView.setImageResource(2131166398);
				break;
			case "EM":
				logoView.setImageResource(2131166399);
				break;
			case "ES":
				logoView.setImageResource(2131166400);
				break;
			case "GC":
				logoView.setImageResource(2131166401);
				break;
			case "GM":
				logoView.setImageResource(2131166402);
				break;
			case "GN":
				logoView.setImageResource(2131166403);
				break;
			case "GR":
				logoView.setImageResource(2131166404);
				break;
			case "GW":
				logoView.setImageResource(2131166405);
				break;
			case "GX":
				logoView.setImageResource(2131166406);
				break;
			case "HT":
				logoView.setImageResource(2131166407);
				break;
			case "HX":
				logoView.setImageResource(2131166408);
				break;
			case "IL":
				logoView.setImageResource(2131166409);
				break;
			case "LD":
				logoView.setImageResource(2131166410);
				break;
			case "LE":
				logoView.setImageResource(2131166411);
				break;
			case "LM":
				logoView.setImageResource(2131166412);
				break;
			case "LN":
				logoView.setImageResource(2131166413);
				break;
			case "LO":
				logoView.setImageResource(2131166414);
				break;
			case "LT":
				logoView.setImageResource(2131166415);
				break;
			case "ME":
				logoView.setImageResource(2131166416);
				break;
			case "NR":
				logoView.setImageResource(2131166417);
				break;
			case "NT":
				logoView.setImageResource(2131166418);
				break;
			case "SE":
				logoView.setImageResource(2131166419);
				break;
			case "SN":
				logoView.setImageResource(2131166420);
				break;
			case "SR":
				logoView.setImageResource(2131166421);
				break;
			case "SW":
				logoView.setImageResource(2131166422);
				break;
			case "SX":
				logoView.setImageResource(2131166423);
				break;
			case "TL":
				logoView.setImageResource(2131166424);
				break;
			case "TP":
				logoView.setImageResource(2131166425);
				break;
			case "VT":
				logoView.setImageResource(2131166426);
				break;
			case "WM":
				logoView.setImageResource(2131166427);
				break;
			case "XC":
				logoView.setImageResource(2131166428);
				break;
			case "XP":
				logoView.setImageResource(2131166429);
				break;
			case "XR":
				logoView.setImageResource(2131166430);
				break;
			case "XS":
				logoView.setImageResource(2131166431);
				break;
			case "ZN":
				logoView.setImageResource(2131166432);
				break;
			default:
				// Any code not listed above hides the logo.
				logoView.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * 设置元素的填充色和圆角
	 *
	 * @param v
	 * @param corners
	 * @param color
	 */
	public static void setRoundAndColor(View v, float corners, int color) {
		if(PatchProxy.proxy(new Object[]{v, new Float(corners), new Integer(color)}, null , changeQuickRedirect, true, 8849, new Class[]{View.class, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported){
			return;
		}
		// A new drawable is made on each call, so views do not share one background instance.
		GradientDrawable bgOthersApps = new GradientDrawable();
		bgOthersApps.setShape(GradientDrawable.RECTANGLE); //画框 RECTANGLE
		bgOthersApps.setGradientType(GradientDrawable.LINEAR_GRADIENT);//线型渐变
		bgOthersApps.setCornerRadius(corners);  //4个角弧度
		bgOthersApps.setColor(color); //填充色
		v.setBackground(bgOthersApps);
	}

	/**
	 * 设置TextView的字体倍数
	 *
	 * @param txtView
	 * @param multiple
	 */
	public static void setTextBound(TextView txtView, float multiple) {
		if(PatchProxy.proxy(new Object[]{txtView, new Float(multiple)}, null , changeQuickRedirect, true, 8850, new Class[]{TextView.class, Float.TYPE}, Void.TYPE).isSupported){
			return;
		}
		// The text is rebuilt from its plain string, so existing spans are dropped; the scale then
		// covers the whole length, e.g. 1.5 draws the text half as large again.
		Spannable span = new SpannableString(txtView.getText().toString());
		span.setSpan(new RelativeSizeSpan(multiple), 0, txtView.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		txtView.setText(span);
	}

	/**
	 * Activity是否处于Finish状态，如果Finish返回true，否则返回false
	 *
	 * @param mActivity
	 * @return 是否处于Finish状态
	 */
	public static boolean isActivityKilled(Activity mActivity) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mActivity}, null , changeQuickRedirect, true, 8864, new Class[]{Activity.class}, Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
		// A null Activity counts as killed.
		return mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing();
	}

	/**
	 * Activity是否还在，如果还在，返回true，否则返回false
	 *
	 * @param mActivity
	 * @return 是否还在
	 */
	public static boolean isActivityExist(Activity mActivity) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mActivity}, null , changeQuickRedirect, true, 8865, new Class[]{Activity.class}, Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
		// The exact negation of isActivityKilled.
		return mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing();
	}

	/**
	 * Time of the last click that isFastDoubleClick accepted, shared across the whole app; it
	 * starts at 0.
	 */
	private static long lastClickTime;

	/**
	 * 是否连续点击，如果连续，返回true，否则false
	 *
	 * @return 是否连续点击
	 */
	public static boolean isFastDoubleClick() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null , changeQuickRedirect, true, 8872, new Class[0], Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// A call within 500 ms of the last accepted click counts as fast and does not move the
		// stamp, so the window is measured from the accepted click. With a click accepted at 1,000
		// ms, calls at 1,300 and 1,600 give true and then false. A gap of 0 ms, or a clock that
		// went back, counts as not fast.
		if (0 < timeD && timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * A separate stamp, so this check and isFastDoubleClick do not affect each other.
	 */
	private static long lastClickTime_1;

	/**
	 * 是否连续点击，如果连续，返回true，否则false
	 *
	 * @return 是否连续点击
	 */
	public static boolean isFastDoubleClickByMill(long ms) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(ms)}, null , changeQuickRedirect, true, 8873, new Class[]{Long.TYPE}, Boolean.TYPE);
		if(proxyResult.isSupported){
			return ((Boolean) proxyResult.result).booleanValue();
		}
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime_1;
		// Same rule as isFastDoubleClick with the window set by ms; an ms of 0 or less never
		// reports a fast click.
		if (0 < timeD && timeD < ms) {
			return true;
		}
		lastClickTime_1 = time;
		return false;
	}
}
