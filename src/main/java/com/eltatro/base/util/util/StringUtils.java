/*
 * Extends app.util2.StringUtils with null-tolerant readers for text, lists, maps and intent
 * extras, along with view styling, card icon lookup, QR and Aztec bitmap builders, and a converter
 * from React Native arrays to Bundles. Most methods turn a null input into "", an empty list, null
 * or a no-op rather than throwing. The bitmap builders catch any encoder exception and return
 * null, so callers must check the result. The two throttles keep static timestamps shared by every
 * caller in the process. The last group forwards to the superclass by its full name.
 */
package com.eltatro.base.util.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltatro.base.R;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.util.QrCodeEncoder;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;

import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Text, view and extra helpers of the newer screens: app.util2.StringUtils plus the calls those
 * screens added.
 */
public class StringUtils extends app.util2.StringUtils {

    public static boolean isEmptyText(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static <T> List<T> safeList(List<T> list) {
        // For null a new empty list is returned each time, so adding to it never touches any other
        // caller's list; a non-null list is returned itself.
        return list == null ? new ArrayList<T>() : list;
    }

    public static String getEditText(EditText editText) {
        // The text is trimmed here, while getViewText below returns it untrimmed.
        return editText == null || editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public static String getInputText(EditText editText) {
        return getEditText(editText);
    }

    public static String getViewText(TextView textView) {
        return textView == null || textView.getText() == null ? "" : textView.getText().toString();
    }

    public static Serializable getSerializableExtra(Activity activity, String key) {
        // A null activity or intent gives null instead of throwing.
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        return activity.getIntent().getSerializableExtra(key);
    }

    public static Serializable getExtra(Activity activity, String key) {
        return getSerializableExtra(activity, key);
    }

    /**
     * Suffix of the tracking events of a split (EU or UK) flow.
     */
    public static String getSuffix(boolean isEU) {
        return isEU ? "_eu" : "_uk";
    }

    public static void scaleTextSize(TextView textView, float scale) {
        if (textView != null) {
            // getTextSize reports pixels, so the unit must be PX; scale 1.5 on 20 px gives 30 px.
            // The plain setTextSize(float) would read the value as sp and scale it by density
            // again.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
    }

    public static void setRoundBackground(View view, float radius, int color) {
        if (view == null) {
            return;
        }
        // A new drawable is made on each call and replaces whatever background the view had.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    /**
     * Empties a container before it is filled again.
     */
    public static void resetView(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
    }

    public static int getCardIconRes(TrainPalCardInfoModel card) {
        // The type is upper-cased so "amex" matches. A null card, a null type or any unlisted type
        // falls through to the Visa icon.
        String cardType = card == null || card.getCardType() == null ? "" : card.getCardType().toUpperCase();
        switch (cardType) {
            case "AMEX":
                return R.drawable.icon_card_amex_big;
            case "DINERS":
                return R.drawable.icon_card_diners_big;
            case "MASTERCARD":
                return R.drawable.icon_card_mastercard_big;
            case "MAESTRO":
                return R.drawable.icon_card_maestro_big;
            default:
                return R.drawable.icon_card_visa_big;
        }
    }

    public static Bitmap createQrCode(String content, int width, int height, int foregroundColor, int backgroundColor) {
        try {
            // Null content is encoded as an empty string. Any exception from the encoder is
            // printed and null is returned.
            return QrCodeEncoder.INSTANCE.encodeQrCode(nullToEmpty(content), width, height, foregroundColor, backgroundColor);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The Aztec code of a rail e-ticket, black on white.
     */
    public static Bitmap createBarcode(String content, int width, int height) {
        try {
            return QrCodeEncoder.INSTANCE.encodeAztec(nullToEmpty(content), width, height, Color.BLACK, Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isStringEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isEmptyOrNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isAnyEmpty(String... texts) {
        // A null varargs array counts as empty, while an empty array gives false.
        if (texts == null) {
            return true;
        }
        for (String text : texts) {
            if (isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    /** Both null or equal. */
    public static boolean isSameValue(String one, String two) {
        return one == null ? two == null : one.equals(two);
    }

    public static <T> List<T> emptyIfNull(List<T> list) {
        return safeList(list);
    }

    /** The non-empty entries, in order. */
    public static List<String> filterList(List<String> list) {
        // A fresh list is always returned, empty for null input, so the caller's list is never
        // changed.
        List<String> result = new ArrayList<>();
        if (list != null) {
            for (String item : list) {
                if (!isEmpty(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** A null activity counts as invalid, as does one finishing or destroyed. */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static String getStringExtra(Activity activity, String key) {
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        return activity.getIntent().getStringExtra(key);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getIntentExtra(Activity activity, String key) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller uses
        // the value, not here.
        return (T) getSerializableExtra(activity, key);
    }

    /**
     * Tracking event suffix: "_bus" for bus; else by the region the user picked.
     */
    public static String getEventSuffix(Boolean isBus) {
        return CommonUtils.getTrackSuffix(isBus);
    }

    /**
     * Both start at 0 and are static, so a click on one screen can block a click on another within
     * the window.
     */
    private static long lastClickTime;
    private static long lastRequestTime;

    /** True when called again within ms of the last call that passed. */
    public static boolean isFastClick(long ms) {
        long time = System.currentTimeMillis();
        long gap = time - lastClickTime;
        // Only a positive gap blocks, so a call in the same millisecond or after the clock is set
        // back passes. With ms 500 and a pass at 1000, a call at 1300 is blocked and leaves the
        // timestamp alone, and one at 1600 passes and stores 1600.
        if (0 < gap && gap < ms) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /** Like isFastClick, with its own timestamp. */
    public static boolean isTooFrequent(long ms) {
        long time = System.currentTimeMillis();
        // A separate timestamp keeps request throttling from interfering with click throttling.
        long gap = time - lastRequestTime;
        if (0 < gap && gap < ms) {
            return true;
        }
        lastRequestTime = time;
        return false;
    }

    public static float getDimensionValue(int dimenRes) {
        return getDimension(dimenRes);
    }

    public static String formatStation(TrainPalStationModel station) {
        // Gson writes a null station as the text "null".
        return new Gson().toJson(station);
    }

    /** The text of an HTML fragment, with its line breaks. */
    public static String formatHtml(String html) {
        // Null gives "" instead of going to Html.fromHtml.
        return html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    /** Full width, at the bottom of the window. */
    public static void setupDialog(Dialog dialog) {
        prepareDialog(dialog);
    }

    public static void adjustDialog(Dialog dialog) {
        prepareDialog(dialog);
    }

    public static void openAppStore(Activity activity) {
        CommonUtils.openMarket(activity);
    }

    /** Each map of the array as a Bundle of its values (e.g. the items of an analytics event). */
    public static Parcelable[] toParcelableArray(ReadableArray array) {
        if (array == null) {
            // Null gives an empty array, never null.
            return new Parcelable[0];
        }
        List<Parcelable> bundles = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            ReadableMap map = array.getMap(i);
            // Null maps are skipped, so the output can be shorter than the input and later items
            // move to lower indexes.
            if (map == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            for (Map.Entry<String, Object> entry : map.toHashMap().entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Number) {
                    double number = ((Number) value).doubleValue();
                    // Whole numbers are stored as longs so a count such as 3 isn't written as 3.0;
                    // 2.5 stays a double.
                    if (number == Math.rint(number)) {
                        bundle.putLong(entry.getKey(), (long) number);
                    } else {
                        bundle.putDouble(entry.getKey(), number);
                    }
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value != null) {
                    bundle.putString(entry.getKey(), String.valueOf(value));
                }
            }
            // A map with no usable values still adds an empty Bundle.
            bundles.add(bundle);
        }
        return bundles.toArray(new Parcelable[0]);
    }

    /** An Aztec code in the given colours. */
    public static Bitmap createAztecBitmap(String content, int width, int height, int foregroundColor, int backgroundColor) {
        try {
            return QrCodeEncoder.INSTANCE.encodeAztec(nullToEmpty(content), width, height, foregroundColor, backgroundColor);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Kotlin reaches no static of a Java superclass through this class's name: these forward to it.
    public static boolean isEmpty(CharSequence text) {
        return app.util2.StringUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> list) {
        return app.util2.StringUtils.isEmpty(list);
    }

    public static boolean isListEmpty(List<?> list) {
        return app.util2.StringUtils.isListEmpty(list);
    }

    public static int getColor(int colorRes) {
        return app.util2.StringUtils.getColor(colorRes);
    }

    public static int getListSize(List<?> list) {
        return app.util2.StringUtils.getListSize(list);
    }

    public static boolean isEmptyList(List<?> list) {
        return app.util2.StringUtils.isEmptyList(list);
    }

    public static float getDimension(int dimenRes) {
        return app.util2.StringUtils.getDimension(dimenRes);
    }
}
