/*
 * Keeps, per request id, an ordered list of task callbacks and forwards each task lifecycle event
 * to the list registered for that request's id. Every read and write of the map goes through one
 * lock object. Each notify method holds that lock while it calls the callbacks in list order, so
 * registrations from other threads wait until the callbacks return. A performance collector can be
 * pushed to the front of a request's list and later fetched by id; it is built with whatever
 * reporter was set when it was registered. Events for ids with no list, or with an empty one, are
 * dropped.
 */
package com.ctrip.ibu.network.task;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.collector.IbuNetworkPerformanceCollector;
import com.ctrip.ibu.network.collector.NetworkPerformanceReporter;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuMediaType;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.retry.IbuNetworkRetryParams;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.network.servercall.ServerCallParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IbuNetworkTaskCallbackManager {

    /**
     * Maps a request id to its callbacks in notification order, and index 0 is where
     * registerNetworkPerformanceCollector puts its collector. Each list is an ArrayList created on
     * first registration. A list stays in the map, even when empty, after unregisterSingle; only
     * unregisterSingleAll removes the entry.
     */
    private Map<String, List<IbuNetworkTaskCallback>> mSingleIbuNetworkTaskExecuteCallbacks = new HashMap<>();
    /**
     * Guards the map and every list in it; the notify methods iterate the lists while holding it.
     */
    private final Object mMutexForSingleCallbacks = new Object();
    /**
     * Read only when a collector is created, so changing it affects later registrations and not
     * collectors already registered; if it was never set, collectors are built with null.
     */
    private NetworkPerformanceReporter mNetworkPerformanceReporter;


    /**
     * Returns the collector only when it is the first callback for the id. For example, after
     * registerSingle(id, a) and then registerNetworkPerformanceCollector(id), the list is
     * [collector, a] and the collector is returned. After registerSingle calls alone, the first
     * entry is a plain callback and the result is null. Unknown or empty ids also give null.
     */
    public
    @Nullable
    IbuNetworkPerformanceCollector getNetworkPerformanceCollector(String requestId) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(requestId);
            if (callbacks == null || callbacks.isEmpty()) return null;
            IbuNetworkTaskCallback callbacksItem = callbacks.get(0);
            if (callbacksItem instanceof IbuNetworkPerformanceCollector) {
                return (IbuNetworkPerformanceCollector) callbacksItem;
            }
            return null;
        }
    }

    /**
     * All notify methods share one pattern: look up the list by request id, return if it is absent
     * or empty, then call each callback synchronously in list order under the lock. A callback
     * that throws stops the loop and the exception reaches the caller, so later callbacks miss
     * that event.
     */
    public void notifyOnTaskAddQueue(IbuRequest.Real realRequest) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(realRequest.getRequestId());
            if (callbacks == null || callbacks.isEmpty()) return;

            for (IbuNetworkTaskCallback networkTaskCallback : callbacks) {
                networkTaskCallback.onTaskAddQueue(realRequest);
            }
        }
    }

    /**
     * Passes the response and error through as given; either may be null, and nothing here checks
     * that one of them is set.
     */
    public void notifyOnTaskCallServerEnd(IbuRequest.Real realRequest, @Nullable IbuServerNetworkResponse networkResponse, @Nullable IbuNetworkError networkError, IbuNetworkRetryParams ibuNetworkRetryParams) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(realRequest.getRequestId());
            if (callbacks == null || callbacks.isEmpty()) return;

            for (IbuNetworkTaskCallback networkTaskCallback : callbacks) {
                networkTaskCallback.onTaskCallServerEnd(realRequest, networkResponse, networkError, ibuNetworkRetryParams);
            }
        }
    }

    public void notifyOnTaskCallServerStart(IbuRequest.Real realRequest, String url, IbuRequestBodyReal requestBody) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(realRequest.getRequestId());
            if (callbacks == null || callbacks.isEmpty()) return;

            for (IbuNetworkTaskCallback networkTaskCallback : callbacks) {
                networkTaskCallback.onTaskCallServerStart(realRequest, url, requestBody);
            }
        }
    }

    public void notifyOnTaskDederializeStart(IbuRequest.Real realRequest) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(realRequest.getRequestId());
            if (callbacks == null || callbacks.isEmpty()) return;

            for (IbuNetworkTaskCallback networkTaskCallback : callbacks) {
                networkTaskCallback.onTaskDederializeStart(realRequest);
            }
        }
    }

    public void notifyOnTaskDeserializeEnd(IbuRequest.Real realRequest, @Nullable Object result, @Nullable IbuNetworkError networkError) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(realRequest.getRequestId());
            if (callbacks == null || callbacks.isEmpty()) return;

            for (IbuNetworkTaskCallback networkTaskCallback : callbacks) {
                networkTaskCallback.onTaskDeserializeEnd(realRequest, result, networkError);
            }
        }
    }

    public void notifyOnTaskEachCallServerEnd(IbuRequest.Real realRequest, @Nullable IbuServerNetworkResponse networkResponse, @Nullable IbuNetworkError networkError, ServerCallParams serverCallParams) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(realRequest.getRequestId());
            if (callbacks == null || callbacks.isEmpty()) return;

            for (IbuNetworkTaskCallback networkTaskCallback : callbacks) {
                networkTaskCallback.onTaskEachCallServerEnd(realRequest, networkResponse, networkError, serverCallParams);
            }
        }
    }

    public void notifyOnTaskEachCallServerStart(IbuRequest.Real realRequest, ServerCallParams serverCallParams) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(realRequest.getRequestId());
            if (callbacks == null || callbacks.isEmpty()) return;

            for (IbuNetworkTaskCallback networkTaskCallback : callbacks) {
                networkTaskCallback.onTaskEachCallServerStart(realRequest, serverCallParams);
            }
        }
    }

    public void notifyOnTaskPrepareEnd(IbuRequest.Real realRequest, @Nullable IbuNetworkError networkError) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(realRequest.getRequestId());
            if (callbacks == null || callbacks.isEmpty()) return;

            for (IbuNetworkTaskCallback networkTaskCallback : callbacks) {
                networkTaskCallback.onTaskPrepareEnd(realRequest, networkError);
            }
        }
    }

    public void notifyOnTaskPrepareStart(IbuRequest.Real realRequest) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(realRequest.getRequestId());
            if (callbacks == null || callbacks.isEmpty()) return;

            for (IbuNetworkTaskCallback networkTaskCallback : callbacks) {
                networkTaskCallback.onTaskPrepareStart(realRequest);
            }
        }
    }

    /**
     * Finds the id through the result's request, because this event carries a result instead of a
     * request.
     */
    public void notifyOnTaskRemovedQueue(IbuNetworkResult<?> ibuNetworkResult) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(ibuNetworkResult.getRequest().getRequestId());
            if (callbacks == null || callbacks.isEmpty()) return;

            for (IbuNetworkTaskCallback networkTaskCallback : callbacks) {
                networkTaskCallback.onTaskRemovedQueue(ibuNetworkResult);
            }
        }
    }

    public void notifyOnTaskSerializeEnd(IbuRequest.Real realRequest, @Nullable IbuMediaType mediaType, @Nullable byte[] requestData, @Nullable IbuNetworkError networkError) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(realRequest.getRequestId());
            if (callbacks == null || callbacks.isEmpty()) return;

            for (IbuNetworkTaskCallback networkTaskCallback : callbacks) {
                networkTaskCallback.onTaskSerializeEnd(realRequest, mediaType, requestData, networkError);
            }
        }
    }

    public void notifyOnTaskSerializeStart(IbuRequest.Real realRequest) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(realRequest.getRequestId());
            if (callbacks == null || callbacks.isEmpty()) return;

            for (IbuNetworkTaskCallback networkTaskCallback : callbacks) {
                networkTaskCallback.onTaskSerializeStart(realRequest);
            }
        }
    }

    /**
     * Inserts a new collector at index 0 on every call. Calling it twice for one id leaves two
     * collectors; both receive events, and the newer one is first and is the one
     * getNetworkPerformanceCollector returns.
     */
    public void registerNetworkPerformanceCollector(String requestId) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(requestId);
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            IbuNetworkPerformanceCollector networkPerformanceCollector = new IbuNetworkPerformanceCollector(mNetworkPerformanceReporter);
            // Inserting at the front keeps the collector first even if plain callbacks were
            // registered earlier, which getNetworkPerformanceCollector relies on. It also lets the
            // collector see each event before the other callbacks.
            callbacks.add(0, networkPerformanceCollector);
            // Needed when the list was just created; for an existing list it puts the same object
            // back.
            mSingleIbuNetworkTaskExecuteCallbacks.put(requestId, callbacks);
        }
    }

    /**
     * @param requestId 请求Id
     * @param callback  回调
     */
    public void registerSingle(String requestId, IbuNetworkTaskCallback callback) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbacks = mSingleIbuNetworkTaskExecuteCallbacks.get(requestId);
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            // Appends without checking for duplicates. Registering the same callback twice makes
            // it fire twice per event, and each unregisterSingle call removes one copy.
            callbacks.add(callback);
            mSingleIbuNetworkTaskExecuteCallbacks.put(requestId, callbacks);
        }
    }

    /**
     * Not guarded by the lock; only collectors registered after this call use the new reporter.
     */
    public void setNetworkPerformanceReporter(NetworkPerformanceReporter networkPerformanceReporter) {
        mNetworkPerformanceReporter = networkPerformanceReporter;
    }

    /**
     * @param requestId          业务请求id
     * @param filteredNetworkTaskCallback 回调
     */
    public void unregisterSingle(String requestId, IbuNetworkTaskCallback filteredNetworkTaskCallback) {
        synchronized (mMutexForSingleCallbacks) {
            List<IbuNetworkTaskCallback> callbackList = mSingleIbuNetworkTaskExecuteCallbacks.get(requestId);
            if (callbackList == null || callbackList.isEmpty()) return;
            // List.remove(Object) drops the first element equal to the callback, and nothing
            // changes if none matches. The list stays in the map even when it becomes empty, so
            // later notifications return early.
            callbackList.remove(filteredNetworkTaskCallback);
            mSingleIbuNetworkTaskExecuteCallbacks.put(requestId, callbackList);
        }
    }

    /**
     * @param requestId 业务请求id
     */
    public void unregisterSingleAll(String requestId) {
        synchronized (mMutexForSingleCallbacks) {
            // Drops the whole entry, including any performance collector. Later notifications and
            // getNetworkPerformanceCollector for this id find nothing until something registers
            // again.
            mSingleIbuNetworkTaskExecuteCallbacks.remove(requestId);
        }
    }
}
