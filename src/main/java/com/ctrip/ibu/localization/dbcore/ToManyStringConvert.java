/*
 * Stores a list of strings in one text column by joining the elements with commas, and splits the
 * column back into a list on read. greenDAO calls the Object-typed pair, which cast the value and
 * forward to the typed overloads. Each of the four methods first lets PatchProxy supply the
 * result.
 */
package com.ctrip.ibu.localization.dbcore;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ToManyStringConvert implements PropertyConverter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Join and split use this same separator, so an element that itself contains a comma is read
     * back as several elements.
     */
    private static final String CURRENCY_SPLIT_SYMBOL = ",";

    /**
     * 从数据库获取的 ，String 转换为 List<String>
     */
    @Override
    public Object convertToEntityProperty(Object v) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15494,
                new Class[]{Object.class});
        if (patchResult.isSupported) {
            return patchResult.result;
        }
        // The cast throws ClassCastException if the column value is not a String. A null value
        // passes the cast and is handled by the typed overload.
        return convertToEntityProperty((String) v);
    }

    /**
     * 从Object 转换为 数据库支持的类型(String List<String> ->String )
     */
    @Override
    public Object convertToDatabaseValue(Object v) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15493,
                new Class[]{Object.class});
        if (patchResult.isSupported) {
            return patchResult.result;
        }
        return convertToDatabaseValue((List<String>) v);
    }

    /**
     * 从数据库获取的 ，String 转换为 List<String>
     */
    public List<String> convertToEntityProperty(String v) {
        AppMethodBeat.i(13014);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15491,
                new Class[]{String.class});
        if (patchResult.isSupported) {
            List<String> patched = (List<String>) patchResult.result;
            AppMethodBeat.o(13014);
            return patched;
        }
        // Null or empty text gives a null list, not an empty one, so an empty list stored as ""
        // reads back as null.
        if (TextUtils.isEmpty(v)) {
            AppMethodBeat.o(13014);
            return null;
        }
        // String.split drops trailing empty strings, so "a,b," becomes [a, b]. Arrays.asList
        // returns a fixed-size list, so calling add or remove on it throws.
        List<String> list = Arrays.asList(v.split(CURRENCY_SPLIT_SYMBOL));
        AppMethodBeat.o(13014);
        return list;
    }

    /**
     * 从Object 转换为 数据库支持的类型(String List<String> ->String )
     */
    public String convertToDatabaseValue(List<String> v) {
        AppMethodBeat.i(13015);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15492,
                new Class[]{List.class});
        if (patchResult.isSupported) {
            String patched = (String) patchResult.result;
            AppMethodBeat.o(13015);
            return patched;
        }
        StringBuilder sb = new StringBuilder();
        // A null list and an empty list both produce an empty string.
        if (v != null && !v.isEmpty()) {
            for (int i = 0; i < v.size(); i++) {
                sb.append(v.get(i));
                // The separator goes only between elements: [USD, EUR] gives "USD,EUR". A null
                // element is appended as the text "null".
                if (i != v.size() - 1) sb.append(CURRENCY_SPLIT_SYMBOL);
            }
        }

        String value = sb.toString();
        AppMethodBeat.o(13015);
        return value;
    }
}
