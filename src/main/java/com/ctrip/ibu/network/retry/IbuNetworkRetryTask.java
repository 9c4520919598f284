/*
 * Represents one attempt of a request that can run on an executor. callServer makes a single
 * server call with the attempt's index, protocol and remaining time budget, and hands the outcome
 * to an OnCallServerListener instead of returning it. Tasks can be chained through the next-task
 * link, and each carries the Future of its submission for whoever coordinates them. The listener
 * is guarded by a lock so it can be replaced or cleared while the attempt runs, and a run flag
 * makes repeated calls return early.
 */
package com.ctrip.ibu.network.retry;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.servercall.IbuNetworkCallProvider;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.network.servercall.ServerCallParams;
import com.ctrip.ibu.network.task.IbuNetworkTaskCallbackManager;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * <p>Retry task; use Future mechanism
 */
public class IbuNetworkRetryTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final IbuNetworkTaskImpl mIbuNetworkTask;
    private final IbuNetworkTaskCallbackManager mIbuNetworkTaskCallbackManager;
    private final String mRealUrl;
    private final IbuRequestBodyReal mIbuRequestBodyReal;
    private final IbuNetworkCallProvider mIbuNetworkCallProvider;
    private final IbuNetworkRetryParams mNetworkRetryParams;

    /**
     * <p>Count of the request towards the server; 0 means the first request</p>
     */
    private final int mRetryCount;
    /**
     * Guards mOnCallServerListener so that setCallServerListener never interleaves with the
     * callbacks fired in realCall.
     */
    private final Object mListenerLock = new Object();
    @Nullable
    private Future mRetryTaskFuture;
    /**
     * Set when realCall is first entered; any later call returns without contacting the server.
     */
    private volatile boolean mHasRun;
    @Nullable
    private OnCallServerListener mOnCallServerListener;
    private IbuNetworkRetryTask mNextRetryTask;

    IbuNetworkRetryTask(IbuNetworkTaskImpl ibuNetworkTask,
                        IbuNetworkTaskCallbackManager ibuNetworkTaskCallbackManager,
                        String realUrl,
                        IbuRequestBodyReal ibuRequestBodyReal,
                        IbuNetworkCallProvider ibuNetworkCallProvider,
                        IbuNetworkRetryParams retryParams,
                        int retryCount) {
        mIbuNetworkTask = ibuNetworkTask;
        mIbuNetworkTaskCallbackManager = ibuNetworkTaskCallbackManager;
        mRealUrl = realUrl;
        mIbuRequestBodyReal = ibuRequestBodyReal;
        mIbuNetworkCallProvider = ibuNetworkCallProvider;
        mNetworkRetryParams = retryParams;
        mRetryCount = retryCount;
    }

    /**
     * Entry point for an executor. A RejectedExecutionException is ignored, and any other
     * exception is reported through IbuExceptionHelper, so nothing propagates to the thread
     * running the task.
     */
    void callServer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17200, new Class[0]).isSupported) {
            return;
        }
        try {
            realCall();
        } catch (RejectedExecutionException e) {
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.network.retry.task.fail")
                    .addException(e)
                    .get());
        }
    }

    @Nullable
    IbuNetworkRetryTask getNextRetryTask() {
        return mNextRetryTask;
    }

    int getRetryCount() {
        return mRetryCount;
    }

    @Nullable
    Future getRetryTaskFuture() {
        return mRetryTaskFuture;
    }

    boolean hasRun() {
        return mHasRun;
    }

    private void realCall() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17201, new Class[0]).isSupported) {
            return;
        }
        // The flag is set before the listener check, so a task skipped by onPreCall still counts
        // as run.
        if (mHasRun) return;
        mHasRun = true;

        synchronized (mListenerLock) {
            // If onPreCall returns true, this attempt is dropped before any configuration is
            // computed or any request is sent.
            if (mOnCallServerListener != null && mOnCallServerListener.onPreCall())
                return;
        }

        Log4Network.d("%s【第%s次】请求发起", mIbuNetworkTask.getRequestTag(), mRetryCount);

        //计算配置
        final IbuRequest.Real request = mIbuNetworkTask.realRequest();
        final IbuRetryPolicy ibuRetryPolicy = request.getIbuRetryPolicy();
        // The budget is the policy timeout minus the time elapsed since the task started, floored
        // at 0. Example: with a 15000 ms timeout and 6000 ms elapsed, this attempt gets 9000 ms.
        // Unlike the sequential caller, no per-retry increase is added.
        long timeOutMs = ibuRetryPolicy.getTimeOutMs() - (SystemClock.elapsedRealtime() - mNetworkRetryParams.getTaskStartMillis());
        if (timeOutMs < 0) timeOutMs = 0;

        // The protocol follows the attempt index; for example, a tcp request goes over http on
        // attempt 1.
        final String currentRequestProtocol = IbuNetworkRetryCaller.getProtocolByRetryIndex(request.getIbuProtocol(), mRetryCount);

        ServerCallParams serverCallParams = new ServerCallParams(timeOutMs
                , mRetryCount
                , currentRequestProtocol);

        try {
            mIbuNetworkTask.checkCancel();
            Log4Network.d("%s【the %sth】requesting，current config: %s，", mIbuNetworkTask.getRequestTag(), mRetryCount, String.valueOf(serverCallParams));
            mIbuNetworkTaskCallbackManager.notifyOnTaskEachCallServerStart(mIbuNetworkTask.realRequest(), serverCallParams);
            // The provider chooses the transport for this attempt's protocol. The callback manager
            // is told when each attempt starts and ends, around this call.
            IbuServerNetworkResponse response = mIbuNetworkCallProvider.get(serverCallParams.getIbuRequestProtocol()).request(mIbuNetworkTask, mRealUrl, mIbuRequestBodyReal, serverCallParams);
            mIbuNetworkTaskCallbackManager.notifyOnTaskEachCallServerEnd(mIbuNetworkTask.realRequest(), response, null, serverCallParams);

            synchronized (mListenerLock) {
                if (mOnCallServerListener != null) {
                    mOnCallServerListener.onSuccess(response, serverCallParams);
                }
            }
        } catch (IbuNetworkError error) {
            mIbuNetworkTaskCallbackManager.notifyOnTaskEachCallServerEnd(mIbuNetworkTask.realRequest(), null, error, serverCallParams);
            Log4Network.d("%s【the %sth】request failed: %s", mIbuNetworkTask.getRequestTag(), mRetryCount, String.valueOf(error));
            // retryable may use up the one-off connection retry stored in the shared params, so
            // its verdict also depends on what earlier attempts already did.
            boolean aRetryable = IbuNetworkRetryCaller.retryable(mIbuNetworkTask.getRequestTag(), mIbuNetworkTask.realRequest().getIbuRetryPolicy(), error, mNetworkRetryParams, mRetryCount);

            synchronized (mListenerLock) {
                if (mOnCallServerListener != null) {
                    mOnCallServerListener.onFail(error, aRetryable, serverCallParams);
                }
            }
        }
    }

    /**
     * Passing null detaches the listener, so later outcomes of this attempt are dropped.
     */
    void setCallServerListener(@Nullable OnCallServerListener onCallServerListener) {
        synchronized (mListenerLock) {
            mOnCallServerListener = onCallServerListener;
        }
    }

    void setNextRetryTask(IbuNetworkRetryTask nextRetryTask) {
        mNextRetryTask = nextRetryTask;
    }

    void setTaskFuture(Future taskFuture) {
        mRetryTaskFuture = taskFuture;
    }


    /**
     * All three callbacks run while mListenerLock is held, on the thread running callServer, so
     * setCallServerListener waits until they return.
     */
    public interface OnCallServerListener {
        /**
         * @return true，then don't run
         */
        boolean onPreCall();

        void onSuccess(IbuServerNetworkResponse response, ServerCallParams serverCallParams);

        void onFail(IbuNetworkError error, boolean aRetryable, ServerCallParams serverCallParams);
    }
}
