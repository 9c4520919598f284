/*
 * Rewrites app URLs by looking up their path in a static old-to-new table and merging both query
 * strings, and adds helpers that append map entries and a callback id to a URL. map relies on
 * getMapperUrl for the lookup, and packageTitle builds a one-entry map that attachParams2Url can
 * take.
 */
package com.eltatro.base.route;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class RouterPathMapper {

    private static final String PATH_SEPARATOR = "/";
    /**
     * Keys are old paths with a leading slash; values are replacement URLs whose path and query go
     * into the rewritten URI.
     */
    private static final HashMap<String, String> sPathMap = new HashMap<>();

    static {
        sPathMap.put("/test", "/path/to?name=1&a=b");
    }

    @Nullable
    public static Uri map(String oldUrl){
        if (TextUtils.isEmpty(oldUrl))
            return null;
        // Any URL beginning with http, https included, skips the table and is only parsed.
        if (oldUrl.startsWith("http"))
            return Uri.parse(oldUrl);
        else{
            Uri oldUri = Uri.parse(oldUrl);
            String newUrl = getMapperUrl(oldUri.getPath());
            // With no table entry, the parsed old URI is returned unchanged.
            if (TextUtils.isEmpty(newUrl))
                return oldUri;
            else{
                Uri newUri = Uri.parse(newUrl);

                String newPath = newUri.getPath();

                String query = "";
                String oldQuery = oldUri.getEncodedQuery();
                if (!TextUtils.isEmpty(oldQuery))
                    query += oldQuery;
                String newQuery = newUri.getEncodedQuery();
                if (!TextUtils.isEmpty(newQuery)){
                    if (!TextUtils.isEmpty(query))
                        query += "&";
                    query += newQuery;
                }

                String scheme = oldUri.getScheme();
                String authority  = oldUri.getAuthority();
                // Scheme and authority come from the old URL unless the mapped URL is itself
                // absolute http(s).
                if (newUrl != null && newUrl.startsWith("http")){
                    scheme = newUri.getScheme();
                    authority = newUri.getAuthority();
                }

                Uri.Builder builder = new Uri.Builder();
                builder.scheme(scheme).authority(authority).path(newPath).encodedQuery(query);

                return builder.build();
            }
        }
    }

    private static String getMapperUrl(String oldPath) {
        if (TextUtils.isEmpty(oldPath))
            return null;

        String url = sPathMap.get(oldPath);
        if (!TextUtils.isEmpty(url))
            return url;
        else {
            // Second lookup with a leading slash added, so a path such as test still matches the
            // /test key.
            if (!oldPath.startsWith(PATH_SEPARATOR))
                oldPath = PATH_SEPARATOR + oldPath;

            url = sPathMap.get(oldPath);
            if (!TextUtils.isEmpty(url))
                return url;
            else
                return null;
        }
    }

    public static String attachParams2Url(String url, Map<String, Object> map, int callbackId) {
        Uri uri = Uri.parse(url);
        if(uri.getQuery() == null){
            return url;
        }
        String title = uri.getQueryParameter("title");
        Uri.Builder builder = uri.buildUpon();
        Set<Map.Entry<String, Object>> entries = map.entrySet();
        for (Map.Entry<String, Object> variable : entries) {
            if(TextUtils.isEmpty(title) || !"title".equals(variable.getKey())){
                builder.appendQueryParameter(variable.getKey(), variable.getValue().toString());
            }
        }
        if(!TextUtils.isEmpty(title)){
            map.put("title", title);
        }
        builder.appendQueryParameter("callbackId", String.valueOf(callbackId));
        return builder.build().toString();
    }

    public static Map<String, Object> packageTitle(String title) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Null becomes an empty string, so the stored value can be turned into text when appended.
        if (title == null) title = "";
        hashMap.put("title", title);
        return hashMap;
    }

}
