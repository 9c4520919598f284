/*
 * Holds the state of one SSE request: the request detail, the listener to notify and the metric
 * model given at construction, plus the events received so far and a list of other tasks linked to
 * it. Both lists are created lazily as CopyOnWriteArrayList on the first add, so they can be read
 * while another thread appends. Their getters return null until that first add.
 */
package ctrip.android.httpv2.sse;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPMetricModel;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class CtripHTTPSSETask {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CtripHTTPSSETask(CTHTTPClient.RequestDetail requestDetail, CtripHTTPSSEListener
            httpSSEListener, CTHTTPMetricModel metricModel) {
        this.requestDetail = requestDetail;
        this.httpSSEListener = httpSSEListener;
        // Every new task starts as a network load; setLoadType can change it afterwards.
        this.loadType = CtripHTTPSSELoadType.network;
        this.sseMetricModel = metricModel;
    }

    private CtripHTTPSSELoadType loadType;//加载类型，默认是网络
    private CTHTTPClient.RequestDetail requestDetail;
    private CtripHTTPSSEListener httpSSEListener;
    private boolean cancelled = false;
    private List<CtripHTTPSSEEvent> allEvents;
    private List<CtripHTTPSSETask> onRoadTasks;
    private String taskId = UUID.randomUUID().toString();
    private CTHTTPMetricModel sseMetricModel;





    public void addOnRoadTask(CtripHTTPSSETask task) {
        // As in the other methods here, a supported PatchProxy result skips the body.
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 36754,
                new Class[]{CtripHTTPSSETask.class}).isSupported) {
            return;
        }
         // Null tasks are dropped, so this method never puts a null entry in the list.
         if (task == null) {
             return;
         }
         if (onRoadTasks == null) {
             onRoadTasks = new CopyOnWriteArrayList<>();
         }
         onRoadTasks.add(task);
    }

    public void addSSEEvents(CtripHTTPSSEEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 36755,
                new Class[]{CtripHTTPSSEEvent.class}).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        if (allEvents == null) {
            allEvents = new CopyOnWriteArrayList<>();
        }
        allEvents.add(event);
    }

    /**
     * Returns the live list rather than a copy, or null if no event has been added yet, so callers
     * must check for null.
     */
    public List<CtripHTTPSSEEvent> getAllEvents() {
        return allEvents;
    }

    public CtripHTTPSSEListener getHttpSSEListener() {
        return httpSSEListener;
    }

    public CtripHTTPSSELoadType getLoadType() {
        return loadType;
    }

    public List<CtripHTTPSSETask> getOnRoadTasks() {
        return onRoadTasks;
    }

    public CTHTTPClient.RequestDetail getRequestDetail() {
        return requestDetail;
    }


    public CTHTTPMetricModel getSseMetricModel() {
        return sseMetricModel;
    }

    /**
     * Replaces the list wholesale: a list passed here is used as is by later addSSEEvents calls,
     * and passing null makes the next add create a fresh CopyOnWriteArrayList.
     */
    public void setAllEvents(List<CtripHTTPSSEEvent> allEvents) {
        this.allEvents = allEvents;
    }

    public void setLoadType(CtripHTTPSSELoadType loadType) {
        this.loadType = loadType;
    }
}
