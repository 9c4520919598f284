package ctrip.android.httpv2.sse.onroad;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPMetricModel;
import ctrip.android.httpv2.cache.CacheKeyProvider;
import ctrip.android.httpv2.sse.CtripHTTPSSELoadType;
import ctrip.android.httpv2.sse.CtripHTTPSSEListener;
import ctrip.android.httpv2.sse.CtripHTTPSSETask;

/**
 * SSE requests on their way, by cache key. The first request for a key is sent and collects the
 * events; a same request made meanwhile subscribes to it instead of opening another stream, and
 * gets the first one's events and end.
 */
public class SSEOnLoadHandler {

    private final Map<String, CtripHTTPSSETask> onLoad = new HashMap<>();

    /**
     * Returns true when a same request is already on its way: this one is added to it as a
     * subscriber and must not be sent. Otherwise this request is recorded as the one on its way
     * and false is returned.
     */
    public synchronized boolean requestOnLoad(CTHTTPClient.RequestDetail requestDetail, CtripHTTPSSEListener listener,
                                              CTHTTPMetricModel metricModel) {
        String key = CacheKeyProvider.getCacheKey(requestDetail);
        if (key == null) {
            return false;
        }
        CtripHTTPSSETask task = onLoad.get(key);
        if (task != null) {
            CtripHTTPSSETask subscriber = new CtripHTTPSSETask(requestDetail, listener, metricModel);
            subscriber.setLoadType(CtripHTTPSSELoadType.onroad);
            task.addOnRoadTask(subscriber);
            return true;
        }
        onLoad.put(key, new CtripHTTPSSETask(requestDetail, listener, metricModel));
        return false;
    }

    /**
     * The task on its way for this request, or null; remove takes it out once the stream has
     * ended.
     */
    public synchronized CtripHTTPSSETask getOnRoadTasks(CTHTTPClient.RequestDetail requestDetail, boolean remove) {
        String key = CacheKeyProvider.getCacheKey(requestDetail);
        if (key == null) {
            return null;
        }
        return remove ? onLoad.remove(key) : onLoad.get(key);
    }

    /**
     * Drops the request with this tag: a cancelled stream takes its task out; a cancelled
     * subscriber leaves its task.
     */
    public synchronized void cancelOnLoad(String requestTag) {
        if (requestTag == null) {
            return;
        }
        Iterator<Map.Entry<String, CtripHTTPSSETask>> entries = onLoad.entrySet().iterator();
        while (entries.hasNext()) {
            CtripHTTPSSETask task = entries.next().getValue();
            CTHTTPClient.RequestDetail detail = task.getRequestDetail();
            if (detail != null && requestTag.equals(detail.requestTag)) {
                entries.remove();
                continue;
            }
            List<CtripHTTPSSETask> subscribers = task.getOnRoadTasks();
            if (subscribers != null) {
                for (CtripHTTPSSETask subscriber : subscribers) {
                    CTHTTPClient.RequestDetail subscriberDetail = subscriber.getRequestDetail();
                    if (subscriberDetail != null && requestTag.equals(subscriberDetail.requestTag)) {
                        subscribers.remove(subscriber);
                    }
                }
            }
        }
    }
}
