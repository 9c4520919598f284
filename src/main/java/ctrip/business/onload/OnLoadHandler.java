/*
 * Merges requests that share a cache key while one of them is still in flight. requestOnLoad
 * creates an empty group for the first request with a key and returns false so it goes out, and
 * later requests with that key join the group and get true instead of being sent. When the first
 * response arrives, invokeOnLoadCallbacks removes the group and answers each queued request with a
 * copy of that response and of its task's network details. Both methods lock onLoadMap, so a
 * request either joins before the group is taken or finds no group.
 */
package ctrip.business.onload;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.cache.DefaultMemCachePolicy;
import ctrip.business.comm.CommConfig;
import ctrip.business.comm.CommLogUtil;
import ctrip.business.comm.SOTPClient;
import ctrip.business.comm.Task;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OnLoadHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void invokeOnLoadCallbacks(final BusinessRequestEntity requestEntity, BusinessResponseEntity responseEntity, Task task) {
        /** 构建回包实例{BusinessResponseEntity,Task}，通过接口回调分发给业务逻辑层 */
        AppMethodBeat.i(101110);
        if (PatchProxy.proxy(new Object[]{requestEntity, responseEntity, task}, this, changeQuickRedirect, false, 35443, new Class[]{BusinessRequestEntity.class, BusinessResponseEntity.class, Task.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101110);
            return;
        }
        String cacheKey = DefaultMemCachePolicy.cacheKeyWrap(requestEntity);//根据请求实例构建本次请求的缓存key
        // The unlocked containsKey is only a quick filter. The locked remove below decides who
        // gets the group.
        if (!TextUtils.isEmpty(cacheKey) && onLoadMap.containsKey(cacheKey)) {
            List<OnLoadDate> onloadList;
            synchronized (onLoadMap) {
                // Taking the group out under the lock means no request can join it after this point.
                onloadList = onLoadMap.remove(cacheKey);
            }
            // Another thread may have removed the group between the check and the lock.
            if (onloadList == null) {
                AppMethodBeat.o(101110);
                return;
            }
            for (OnLoadDate wrapOnLoadDate : onloadList) {
                // Runs once per queued entry, including null entries, before the null check.
                if (requestEntity.getCacheConfig().removeCacheWhenUsedOnce) {//移除缓存
                    CommConfig.getInstance().getCacheHandler().removeCache(requestEntity.getCacheConfig().cacheKey);
                }

                if (wrapOnLoadDate == null) {
                    continue;
                }

                // 回包填充Task和BusinessResponseEntity，并对回包做个标记 setFromRoad(true)
                copyOnRoadTaskPropsFromOriginTask(task, wrapOnLoadDate.task);
                // Each callback gets its own clone marked as served from an in-flight request. A
                // null response is passed on as null.
                BusinessResponseEntity cloneResponseEntity = null;
                if (null != responseEntity) {
                    cloneResponseEntity = (BusinessResponseEntity) responseEntity.clone();
                    cloneResponseEntity.setFromRoad(true);
                }
                // Callbacks run on the thread that delivered the original response, one after
                // another in join order.
                wrapOnLoadDate.callback.invokeCallback(wrapOnLoadDate.task, cloneResponseEntity, wrapOnLoadDate.requestEntity);
            }
        }
        AppMethodBeat.o(101110);
    }

    /**
     * Gives a merged request's task the connection, log, failure and response data of the task
     * that was actually sent. Nothing is copied when either task is null.
     */
    public void copyOnRoadTaskPropsFromOriginTask(Task originTask, Task desTask) {
        AppMethodBeat.i(101111);
        if (PatchProxy.proxy(new Object[]{originTask, desTask}, this, changeQuickRedirect, false, 35444, new Class[]{Task.class, Task.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101111);
            return;
        }
        if (originTask != null && desTask != null) {
            desTask.setIpForLog(originTask.getIpForLog());
            desTask.setPortForLog(originTask.getPortForLog());
            desTask.setConnectionID(originTask.getConnectionID());
            desTask.setFailType(originTask.getFailType());
            desTask.setException(originTask.getException());
            desTask.setResponseLength(originTask.getResponseLength());
            desTask.setResponseData(originTask.getResponseData());
            desTask.setServerIpFrom(originTask.getServerIpFrom());
            desTask.setRealIpForLog(originTask.getRealIpForLog());
        }
        AppMethodBeat.o(101111);
    }

    /**
     * A request waiting on an in-flight one: its own task, its request and the callback that
     * receives the shared result.
     */
    public static class OnLoadDate {
        Task task;
        BusinessRequestEntity requestEntity;
        SOTPClient.WrapSOTPCallback callback;

        public OnLoadDate(Task task, BusinessRequestEntity requestEntity, SOTPClient.WrapSOTPCallback callback) {
            this.task = task;
            this.requestEntity = requestEntity;
            this.callback = callback;
        }
    }

    /**
     * 正在执行中的请求，按缓存key分组 - onRoadList
     */
    private Map<String, List<OnLoadDate>> onLoadMap;

    /**
     * A concurrent map, but each group lookup-then-add or remove also runs under
     * synchronized(onLoadMap).
     */
    public OnLoadHandler() {
        AppMethodBeat.i(101108);
        onLoadMap = new ConcurrentHashMap<>();
        AppMethodBeat.o(101108);
    }

    /**
     * Returns true when the request joined an in-flight group, so the caller must not send it.
     * Returns false when it must be sent, either because it is the first with its key or because
     * it cannot be merged.
     */
    public boolean requestOnLoad(Task rxTask, BusinessRequestEntity request, SOTPClient.WrapSOTPCallback callback) {
        AppMethodBeat.i(101109);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rxTask, request, callback}, this, changeQuickRedirect, false, 35442, new Class[]{Task.class, BusinessRequestEntity.class, SOTPClient.WrapSOTPCallback.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(101109);
            return patched;
        }
        // A missing request or request bean is never merged.
        if (null == request || null == request.getRequestBean()) {
            AppMethodBeat.o(101109);
            return false;
        }
        //是否可以合并请求：缓存key一致
        String cacheKey = DefaultMemCachePolicy.cacheKeyWrap(request);
        // An empty cache key skips grouping, so the request is always sent on its own.
        if (!TextUtils.isEmpty(cacheKey)) {
            synchronized (onLoadMap) {
            List<OnLoadDate> onRoadList = null;
            if (onLoadMap.containsKey(cacheKey)) {
                onRoadList = onLoadMap.get(cacheKey);
                if (onRoadList != null) {
                    // Marks the task as waiting on another request. Its result comes later through
                    // invokeOnLoadCallbacks.
                    rxTask.setOnLoad(true);
                    CommLogUtil.e("SOTPClient-OnLoad-SOTP", request.getToken());
                    onRoadList.add(new OnLoadDate(rxTask, request, callback));
                    AppMethodBeat.o(101109);
                    return true;
                }
            }

            // The first request with this key gets an empty group. It is not added itself, because
            // it is the one whose response is shared.
            if (onRoadList == null) {
                synchronized (onLoadMap) {
                    if (onRoadList == null) {
                        // A copy-on-write list, so iteration in invokeOnLoadCallbacks walks a
                        // fixed snapshot.
                        onRoadList = new CopyOnWriteArrayList<>();
                        onLoadMap.put(cacheKey, onRoadList);
                    }
                }
            }
            }
        }

        AppMethodBeat.o(101109);
        return false;
    }
}
