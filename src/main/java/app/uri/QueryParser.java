/*
 * Tests URL strings for certain markers and splits a Uri's encoded query, plus any fragment, into
 * a map from decoded keys to values. isCrnUrl is a case-insensitive substring test. parseQuery
 * scans the combined string one pair at a time, finding each '&' and '=' from a moving start
 * index. Without a fragment, values come from Uri.getQueryParameter. With a fragment, each value
 * is the raw text between '=' and the next '&'.
 */
package app.uri;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class QueryParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    public QueryParser() {
    }

    public static boolean isCrnUrl(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 45256, new Class[]{String.class});
        // Null, empty, or lacking '?' gives false; otherwise both markers must appear, ignoring
        // case. For example, "x?crnModuleName=a&CRNType=1" passes.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : str != null && str.length() > 0 && str.indexOf(63) > -1 && str.toLowerCase().contains("crnmodulename".toLowerCase()) && str.toLowerCase().contains("crntype=1".toLowerCase());
    }

    public static HashMap<String, String> parseQuery(Uri uri) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 45257, new Class[]{Uri.class});
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        if (uri != null) {
            String encodedQuery = uri.getEncodedQuery();
            String encodedFragment = uri.getEncodedFragment();
            // The literal text "null" is treated like an empty part.
            if (StringUtils.isEmpty(encodedQuery) || encodedQuery.equals("null")) {
                encodedQuery = "";
            }
            if (StringUtils.isEmpty(encodedFragment) || encodedFragment.equals("null")) {
                encodedFragment = "";
            }
            // A query "a=1" with fragment "b=2" becomes "a=1#b=2" and is parsed as one string.
            String str = !StringUtils.isEmpty(encodedFragment) ? encodedQuery + "#" + encodedFragment : encodedQuery;
            if (!StringUtils.isEmpty(str)) {
                Set linkedHashSet = new LinkedHashSet();
                int i = 0;
                do {
                    // A pair ends at the next '&' or at the end of the string. An '=' beyond that
                    // end, or none at all, makes the whole pair a key.
                    int indexOf = str.indexOf('&', i);
                    if (indexOf == -1) {
                        indexOf = str.length();
                    }
                    int indexOf2 = str.indexOf('=', i);
                    if (indexOf2 > indexOf || indexOf2 == -1) {
                        indexOf2 = indexOf;
                    }
                    String substring = str.substring(i, indexOf2);
                    linkedHashSet.add(Uri.decode(substring));
                    if (str.contains("#")) {
                        // With a fragment present, values are taken raw from the combined string
                        indexOf = str.indexOf('&', indexOf2);
                        if (indexOf == -1) {
                            indexOf = str.length();
                        }
                        // A key-only pair gets "". Because only '&' splits pairs, "a=1#b=2" maps
                        // "a" to "1#b=2".
                        encodedFragment = ++indexOf2 <= indexOf ? str.substring(indexOf2, indexOf) : "";
                        hashMap.put(Uri.decode(substring), encodedFragment);
                    } else {
                        // The value is looked up again by the decoded key, so a repeated key gets
                        // the same value each time it is seen.
                        hashMap.put(Uri.decode(substring), uri.getQueryParameter(Uri.decode(substring)));
                    }
                    // Steps past the '&' so the next pair starts right after it.
                    indexOf++;
                    i = indexOf;
                } while (i < str.length());
            }
        }
        // A null uri, or an empty query and fragment, yields an empty map.
        return hashMap;
    }
}
