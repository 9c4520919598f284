package ctrip.android.httpv2.onroad;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.cache.CacheKeyProvider;

/**
 * Requests in flight, by cache key: a second identical request waits for the first one's answer
 * instead of going out again.
 */
public class CTHTTPOnLoadHandler {

    public static class OnLoadData {
        public CTHTTPClient.RequestDetail requestDetail;
        public CTHTTPCallback callback;

        OnLoadData(CTHTTPClient.RequestDetail requestDetail, CTHTTPCallback callback) {
            this.requestDetail = requestDetail;
            this.callback = callback;
        }
    }

    private final Map<String, List<OnLoadData>> onLoad = new java.util.HashMap<>();

    /** True when an identical request is already in flight (this one now waits for it). */
    public synchronized boolean requestOnLoad(CTHTTPClient.RequestDetail requestDetail, CTHTTPCallback callback) {
        String key = CacheKeyProvider.getCacheKey(requestDetail);
        if (key == null) {
            return false;
        }
        List<OnLoadData> list = onLoad.get(key);
        if (list != null && !list.isEmpty()) {
            list.add(new OnLoadData(requestDetail, callback));
            return true;
        }
        list = new ArrayList<>();
        list.add(new OnLoadData(requestDetail, callback));
        onLoad.put(key, list);
        return false;
    }

    /** Everything waiting on this request's key (itself included); the key is then free again. */
    public synchronized List<OnLoadData> getOnLoadCallbacks(CTHTTPClient.RequestDetail requestDetail) {
        String key = CacheKeyProvider.getCacheKey(requestDetail);
        return key == null ? null : onLoad.remove(key);
    }

    public synchronized boolean isOnLoad(String cacheKey) {
        List<OnLoadData> list = cacheKey == null ? null : onLoad.get(cacheKey);
        return list != null && !list.isEmpty();
    }

    public synchronized void cancelOnLoad(String requestTag) {
        if (requestTag == null) {
            return;
        }
        Iterator<Map.Entry<String, List<OnLoadData>>> entries = onLoad.entrySet().iterator();
        while (entries.hasNext()) {
            List<OnLoadData> list = entries.next().getValue();
            Iterator<OnLoadData> items = list.iterator();
            while (items.hasNext()) {
                if (requestTag.equals(items.next().requestDetail.requestTag)) {
                    items.remove();
                }
            }
            if (list.isEmpty()) {
                entries.remove();
            }
        }
    }
}
