/*
 * Holds TripTools proxy rules and the requests they hold back, in one process-wide instance. A URL
 * is matched against the rules by substring; a held request is stored by its tag with its callback
 * and detail, then taken out once to be answered.
 */
package ctrip.android.httpv2.triptools;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPRequest;
import networkproxy.NetworkProxyRule;

/** TripTools proxy rules, and the requests they hold back for the desktop tool to answer. */
public class NetworkProxyManager {
    private static final NetworkProxyManager instance = new NetworkProxyManager();

    /** A request held back by a rule. */
    public static class InterceptRequest {
        public String type;
        public String url;
        public CTHTTPRequest request;
        public CTHTTPCallback callback;
        public CTHTTPClient.RequestDetail requestDetail;
    }

    /**
     * Copy-on-write, so rules can be added while getNetworkProxyRule iterates a snapshot.
     */
    private final List<NetworkProxyRule> rules = new CopyOnWriteArrayList<>();
    /**
     * Keyed by request tag; a held request stays until removeInterceptRequest takes it.
     */
    private final Map<String, InterceptRequest> interceptRequests = new ConcurrentHashMap<>();

    public static NetworkProxyManager getInstance() {
        return instance;
    }

    public void addRule(NetworkProxyRule rule) {
        if (rule != null) {
            rules.add(rule);
        }
    }

    /** The first rule whose pattern the URL contains, or null. */
    public NetworkProxyRule getNetworkProxyRule(String url) {
        if (url == null) {
            return null;
        }
        // Rules are tried in the order they were added. Example: rules "/hotel" then "/hotel/list"
        // both match ".../hotel/list", and "/hotel" wins.
        for (NetworkProxyRule rule : rules) {
            if (rule.getUrlPattern() != null && url.contains(rule.getUrlPattern())) {
                return rule;
            }
        }
        return null;
    }

    public void addInterceptRequest(String requestTag, String type, String url, CTHTTPRequest request, CTHTTPCallback callback,
                                    CTHTTPClient.RequestDetail requestDetail) {
        if (requestTag == null) {
            return;
        }
        InterceptRequest item = new InterceptRequest();
        item.type = type;
        item.url = url;
        item.request = request;
        item.callback = callback;
        item.requestDetail = requestDetail;
        // A second request with the same tag replaces the first, whose callback is then no longer
        // reachable here.
        interceptRequests.put(requestTag, item);
    }

    public InterceptRequest removeInterceptRequest(String requestTag) {
        // The entry is taken out, so a second call with the same tag returns null.
        return requestTag == null ? null : interceptRequests.remove(requestTag);
    }
}
