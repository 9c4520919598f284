/*
 * Runs one network request as a fixed pipeline: prepare, then try the cache. On a miss it builds
 * the URL, serializes, calls the server through the static provider, deserializes, ack-checks,
 * writes the cache and finishes. The step executors receive this task and read its request, cache
 * and status from it. Status is volatile and can be set to CANCEL from another thread;
 * cancellation is noticed only where checkCancel or isCancelled runs, and any error thrown after
 * that is reported as a cancel error.
 */
package com.ctrip.ibu.network.task;

import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.cache.IbuNetworkCache;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.response.IbuResponse;
import com.ctrip.ibu.network.servercall.IbuNetworkCallProvider;
import com.ctrip.ibu.network.servercall.IbuNetworkCalls;
import com.ctrip.ibu.network.servercall.IbuServerCall;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.network.task.snippets.TaskAckCheckExecutor;
import com.ctrip.ibu.network.task.snippets.TaskCallServerExecutor;
import com.ctrip.ibu.network.task.snippets.TaskDeserializeExecutor;
import com.ctrip.ibu.network.task.snippets.TaskEndExecutor;
import com.ctrip.ibu.network.task.snippets.TaskPrepareExecutor;
import com.ctrip.ibu.network.task.snippets.TaskReadCacheExecutor;
import com.ctrip.ibu.network.task.snippets.TaskSerializeExecutor;
import com.ctrip.ibu.network.task.snippets.TaskUrlExecutor;
import com.ctrip.ibu.network.task.snippets.TaskWriteCacheExecutor;
import com.ctrip.ibu.network.util.NullChecker;

public class IbuNetworkTaskImpl implements IbuNetworkTask {

    /**
     * Public and static, so replacing it changes how server calls are looked up for every task;
     * the default resolves each type through IbuNetworkCalls.
     */
    public static IbuNetworkCallProvider provider = new IbuNetworkCallProvider() {
        @Override
        public IbuServerCall get(String type) {
            return IbuNetworkCalls.get(type);
        }
    };

    private IbuRequest.Real mIbuRequestReal;
    private IbuNetworkCache mIbuNetworkCache;
    /**
     * Volatile so that a cancel() from another thread is seen by the thread running call().
     */
    private volatile @IbuNetworkTaskStatus
    int mNetworkTaskStatus;

    private String mRequestTag;

    public IbuNetworkTaskImpl(IbuRequest ibuRequest, IbuNetworkCache ibuNetworkCache) {
        NullChecker.checkNotNull(ibuRequest, ibuNetworkCache);
        mIbuRequestReal = ibuRequest.real();
        mIbuNetworkCache = ibuNetworkCache;
        mNetworkTaskStatus = IbuNetworkTaskStatus.WAITING;

        // Built after mIbuRequestReal is set, because realRequest() reads that field. For example,
        // service S, business key B and id R give "[S][B][R]", which prefixes every log line of
        // this task.
        mRequestTag = String.format("[%s][%s][%s]",
                realRequest().getServiceCode(),
                realRequest().getBusinessKey(),
                realRequest().getRequestId());
    }

    private boolean isCancelled() {
        if (mNetworkTaskStatus == IbuNetworkTaskStatus.CANCEL) {
            Log4Network.d("%s request be canceled!", mRequestTag);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public IbuResponse<?> call(IbuNetworkTaskCallbackManager callbackManager) throws IbuNetworkError {
        try {
            TaskPrepareExecutor.prepare(this, callbackManager);

            // A non-null response is a cache hit. It is deserialized with a null callback manager,
            // and the server call, ack check and cache write are all skipped.
            IbuServerNetworkResponse ibuServerNetworkResponse = TaskReadCacheExecutor.readCache(this);
            if (ibuServerNetworkResponse != null) {
                Object result = TaskDeserializeExecutor.doDeserialize(this, null, ibuServerNetworkResponse);
                return TaskEndExecutor.doEnd(this, "cache", result);
            }

            // Java evaluates arguments left to right, so the URL is generated before
            // serialization, and both finish before the server call starts.
            ibuServerNetworkResponse = TaskCallServerExecutor.doCallServer(this, callbackManager,
                    TaskUrlExecutor.generateUrl(this),
                    TaskSerializeExecutor.doSerialize(this, callbackManager), provider);

            Object result = TaskDeserializeExecutor.doDeserialize(this, callbackManager, ibuServerNetworkResponse);
            TaskAckCheckExecutor.ackCheck(this, result);
            // Runs only after ackCheck returns normally, so a response rejected by that check is
            // not cached.
            TaskWriteCacheExecutor.writeCache(this, ibuServerNetworkResponse);

            return TaskEndExecutor.doEnd(this, "network", result);
        } catch (IbuNetworkError ibuNetworkError) {
            // Whichever step failed, a task whose status is CANCEL throws the same
            // "100000"/"Cancel" error instead of the original one.
            if (isCancelled()) {
                ibuNetworkError = new IbuNetworkError("100000", "Cancel");
            }
            Log4Network.d("%s request failed: %s", mRequestTag, String.valueOf(ibuNetworkError));
            throw ibuNetworkError;
        }
    }

    @Override
    public void cancel() {
        // A task already DONE keeps its status; from WAITING, RUNNING or CANCEL it becomes CANCEL.
        // Nothing is interrupted here: a running call() only reacts where checkCancel or
        // isCancelled is consulted.
        if (mNetworkTaskStatus != IbuNetworkTaskStatus.DONE) {
            mNetworkTaskStatus = IbuNetworkTaskStatus.CANCEL;
            Log4Network.d("%s cancel request succeed", mRequestTag);
        } else {
            Log4Network.d("%s request was succeed，can not be canceled", mRequestTag);
        }
    }

    public void checkCancel() throws IbuNetworkError {
        if (isCancelled()) throw new IbuNetworkError("100000", "Cancel");
    }

    public IbuNetworkCache getIbuNetworkCache() {
        return mIbuNetworkCache;
    }

    @Override
    public int getNetworkTaskStatus() {
        return mNetworkTaskStatus;
    }

    public String getRequestTag() {
        return mRequestTag;
    }

    @Override
    public IbuRequest.Real realRequest() {
        return mIbuRequestReal;
    }

    /**
     * Accepts any int; the IbuNetworkTaskStatus annotation on the field is not checked at runtime.
     */
    public void setNetworkTaskStatus(int networkTaskStatus) {
        mNetworkTaskStatus = networkTaskStatus;
    }
}
