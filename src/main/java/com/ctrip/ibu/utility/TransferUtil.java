/*
 * Small conversions: opening the dialer, reading a stream into text, and lenient conversions
 * between int and boolean. The methods share no state beyond the patch hook.
 */
package com.ctrip.ibu.utility;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TransferUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Deprecated
    public static void call(Context context, String tel) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        // The dialer starts only when some activity resolves the intent; with none, nothing
        // happens instead of an ActivityNotFoundException.
        final ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            context.startActivity(intent);
        }
    }

    public static String streamToString(InputStream inputStream, String code) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inputStream, code}, null, changeQuickRedirect, true, 18342, new Class[]{InputStream.class, String.class});
        if (!result.isSupported) {
            StringBuilder sb = new StringBuilder();
            String line;
            BufferedReader reader = new

                    BufferedReader(new InputStreamReader(inputStream, code));
            // readLine strips line terminators and none are added back, so "a\nb" becomes "ab".
            // The stream is left open for the caller to close, and an unknown charset name
            // surfaces as an UnsupportedEncodingException, which is an IOException.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        }
        return (String) result.result;
    }

    public static int parseInteger(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 18343, new Class[]{String.class});
        if (!result.isSupported) {
            // Null, empty or non-numeric input maps to 0, so 0 cannot tell a failure from a real
            // zero. Whitespace is trimmed, so " 42 " gives 42, while "4.2" or a value beyond int
            // range gives 0.
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            try {
                return Integer.valueOf(str.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return ((Integer) result.result).intValue();
    }

    public static boolean intToBool(int value) {
        // Any non-zero value, negatives included, counts as true; boolToInt returns only 0 or 1.
        return value != 0;
    }

    public static int boolToInt(boolean bln) {
        return bln ? 1 : 0;
    }
}
