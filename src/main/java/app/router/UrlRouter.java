/*
 * Turns a raw route string into a Uri in two stages. Strings starting with "http" are parsed and
 * returned unchanged. Otherwise the hybrid module table is tried first. If no entry matches, the
 * path is looked up in the alias table and the alias path replaces it, with the alias query merged
 * in. Both tables are static and filled once when the class loads, so every call reads the same
 * shared maps.
 */
package app.router;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Resolves route URLs by mapping hybrid module routes and path aliases.
 */
public class UrlRouter {

    /**
     * One hybrid module rule: the module name to find, the name that replaces it, and a map from
     * hybrid initialPage values to native page names.
     */
    public static final class RouteEntry
    {
        final String module;
        final String target;
        final Map<String, String> pages;

        RouteEntry(String module, String target, Map<String, String> pages)
        {
            this.module = module;
            this.target = target;
            this.pages = pages;
        }
    }

    /**
     * Maps a path to a replacement path that may carry its own query, or be a full http URL.
     */
    private static final HashMap<String, String> pathAliases = new HashMap<String, String>();
    // Hybrid module routes, matched by module name and initialPage
    private static final List<RouteEntry> moduleRoutes = buildModuleRoutes();

    static
    {
        pathAliases.put("/test", "/path/to?name=1&a=b");
    }

    /**
     * Reads the arguments as key, value pairs; with an odd count the last key has no value and is
     * dropped.
     */
    private static Map<String, String> pairsToMap(String... pairs)
    {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i + 1 < pairs.length; i += 2)
            map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    /**
     * Tries the path as given, then with a leading slash added, so "test" and "/test" both hit the
     * "/test" entry; null means no alias.
     */
    private static String resolveAlias(String path)
    {
        if (TextUtils.isEmpty(path))
            return null;

        final String value = pathAliases.get(path);
        if (!TextUtils.isEmpty(value))
            return value;

        if (!path.startsWith("/"))
        {
            final String pathWithSlash = pathAliases.get("/" + path);
            if (!TextUtils.isEmpty(pathWithSlash))
                return pathWithSlash;
        }

        return null;
    }

    /**
     * Holds one rule: rn_Order_Service becomes rn_tt_aftersale, and initialPage
     * TPTrainOrderDetailPage becomes orderdetail.
     */
    private static List<RouteEntry> buildModuleRoutes()
    {
        List<RouteEntry> list = new ArrayList<RouteEntry>();
        list.add(new RouteEntry("rn_Order_Service", "rn_tt_aftersale",
                pairsToMap("TPTrainOrderDetailPage", "orderdetail")));
        return list;
    }

    /**
     * Convert a raw URL to the uri of its target, applying module routes and path aliases.
     *
     * @param rawUri raw URL
     * @return resolved uri, or null if url is empty
     */
    @Nullable
    public static Uri resolveUri(String rawUri)
    {
        if (TextUtils.isEmpty(rawUri))
            return null;

        // Also matches "https"; such URLs skip both the module and alias lookups.
        if (rawUri.startsWith("http"))
            return Uri.parse(rawUri);

        final Uri uri = Uri.parse(rawUri);
        // Module routes win over aliases; when one matches, no alias is applied.
        final Uri moduleUri = matchModuleRoute(uri);
        if (moduleUri != null)
            return moduleUri;

        final String alias = resolveAlias(uri.getPath());
        if (TextUtils.isEmpty(alias))
            return uri;

        final Uri aliasUri = Uri.parse(alias);
        final String newPath = aliasUri.getPath();
        String newQuery = "";

        final String srcQuery = uri.getEncodedQuery();
        // The source query comes first and the alias query is appended after an "&", so a key
        // present in both appears twice.
        if (!TextUtils.isEmpty(srcQuery))
            newQuery += srcQuery;

        final String aliasQuery = aliasUri.getEncodedQuery();
        if (!TextUtils.isEmpty(aliasQuery))
        {
            if (!TextUtils.isEmpty(newQuery))
                newQuery += "&";
            newQuery += aliasQuery;
        }

        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        // An absolute http alias also takes over scheme and host; otherwise they come from the
        // source uri.
        if (alias.startsWith("http"))
        {
            scheme = aliasUri.getScheme();
            authority = aliasUri.getAuthority();
        }

        final Uri.Builder builder = new Uri.Builder()
                .scheme(scheme)
                .authority(authority)
                .path(newPath)
                .encodedQuery(newQuery);

        return builder.build();
    }

    /**
     * If path + initialPage matches a hybrid module, build a uri whose path has the module replaced by
     * its target, with CRNModuleName set to the target and initialPage mapped to the native page.
     */
    private static Uri matchModuleRoute(Uri uri)
    {
        // The query is included, so a module name that appears only in a parameter such as
        // CRNModuleName still counts as a match.
        final StringBuilder pathAndQuery = new StringBuilder().append(uri.getEncodedPath());
        if (!TextUtils.isEmpty(uri.getEncodedQuery()))
            pathAndQuery.append("?").append(uri.getEncodedQuery());
        final String full = pathAndQuery.toString();

        for (RouteEntry route : moduleRoutes)
        {
            if (!full.contains(route.module))
                continue;

            final String hybridInitialPage = uri.getQueryParameter("initialPage");
            // A module match alone is not enough; initialPage must also be a key in that rule's
            // pages map, or the next rule is tried.
            if (hybridInitialPage == null || !route.pages.containsKey(hybridInitialPage))
                continue;

            // Only the path is rewritten here; if the module name appears only in the query, the
            // path stays as it was.
            final String mappedPath = uri.getPath().replace(route.module, route.target);
            final Uri.Builder builder = new Uri.Builder()
                    .scheme(uri.getScheme())
                    .authority(uri.getAuthority())
                    .path(mappedPath);

            // getQueryParameterNames yields each name once and getQueryParameter returns its first
            // value, so repeated parameters collapse to one. For example,
            // "/rn_Order_Service/x?CRNModuleName=rn_Order_Service&initialPage=TPTrainOrderDetailPage"
            // gives "/rn_tt_aftersale/x?CRNModuleName=rn_tt_aftersale&initialPage=orderdetail".
            for (String name : uri.getQueryParameterNames())
            {
                String value = uri.getQueryParameter(name);
                if ("CRNModuleName".equals(name) && route.module.equals(value))
                    value = route.target;
                else if ("initialPage".equals(name))
                {
                    final String nativePage = route.pages.get(hybridInitialPage);
                    if (!TextUtils.isEmpty(nativePage))
                        value = nativePage;
                }
                builder.appendQueryParameter(name, value);
            }

            return builder.build();
        }
        return null;
    }
}
