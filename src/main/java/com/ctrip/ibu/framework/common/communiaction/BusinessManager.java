/*
 * Deprecated singleton that sends BaseRequest objects through Volley RequestQueues, one queue per
 * request channel, each backed by an OkHttp-based network and the shared IbuHttpCache. request
 * runs the request's prePostOperation. addToChannelRequestQueue then reports the BEFORE_ADD_QUEUE
 * node to RequestObserverCenter and adds the request to the queue chosen by its channel's
 * queueIndex. Queues are built and started on first use, and each gets a finish listener that
 * detaches the response handler, then runs and clears the request's finish callbacks.
 */
package com.ctrip.ibu.framework.common.communiaction;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.ctrip.ibu.framework.common.communiaction.http.OkHttpNetwork;
import com.ctrip.ibu.framework.common.communiaction.http.OkHttpStack;
import com.ctrip.ibu.framework.common.communiaction.request.BaseRequest;
import com.ctrip.ibu.framework.common.communiaction.request.RequestFinishCallback;
import com.ctrip.ibu.framework.common.communiaction.response.IResponse;
import com.ctrip.ibu.framework.common.requestobserver.ObserveNode;
import com.ctrip.ibu.framework.common.requestobserver.RequestObserverCenter;
import com.ctrip.ibu.network.util.NetworkUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

@Deprecated
public class BusinessManager {

    /**
     * 双检索单例管理类对象.
     */
    @Nullable
    private static volatile BusinessManager instance = null;

    /**
     * Indexed by RequestChannel.queueIndex, so each channel's index must be from 0 to 4. A slot
     * stays null until the first request on its channel, and a filled slot is not reassigned.
     */
    private RequestQueue[] mRequestQueueList = new RequestQueue[5];

    public static ChangeQuickRedirect changeQuickRedirect;

    private BusinessManager() {
    }

    /**
     * 将请求加入到队列.
     *
     * @param request request实例
     */
    private void addToChannelRequestQueue(BaseRequest<? extends IResponse> request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 12975, new Class[]{BaseRequest.class}).isSupported) {
            return;
        }
        RequestObserverCenter.notify(request.getApiName(), ObserveNode.BEFORE_ADD_QUEUE, request, null);

        // Looking up the queue may create and start it on this thread before the request is added.
        getRequestQueueByChannel(request.requestChannel()).add(request);
    }

    private RequestQueue getRequestQueueByChannel(RequestChannel channel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 12976, new Class[]{RequestChannel.class});
        if (proxy.isSupported) {
            return (RequestQueue) proxy.result;
        }
        // Unlocked fast path. The re-check under the lock returns a queue that another thread
        // finished building in the meantime.
        if (mRequestQueueList[channel.queueIndex] == null) {
            synchronized (this) {
                if (mRequestQueueList[channel.queueIndex] != null) {
                    return mRequestQueueList[channel.queueIndex];
                }
                // Each channel queue gets its own OkHttpStack and OkHttpNetwork built from
                // NetworkUtil.okHttpClientZygote(). Its network thread count is the channel's
                // queueSize, for example 8 on a 4-core device when the two-argument RequestChannel
                // constructor was used.
                final OkHttpStack okHttpStack = new OkHttpStack(NetworkUtil.okHttpClientZygote());
                final OkHttpNetwork okhttpNetwork = new OkHttpNetwork(okHttpStack);
                mRequestQueueList[channel.queueIndex] = new RequestQueue(IbuHttpCache.get(), okhttpNetwork, channel.queueSize);
                // Registered before start, so the listener is in place for the first finished
                // request.
                mRequestQueueList[channel.queueIndex].addRequestFinishedListener(new RequestQueue.RequestFinishedListener<IResponse>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onRequestFinished(Request<IResponse> request) {
                        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 12977, new Class[]{Request.class}).isSupported) {
                            return;
                                }
                        if (request instanceof BaseRequest) {
                            final BaseRequest baseRequest = (BaseRequest) request;
                            // The response handler is detached before the finish callbacks run.
                            baseRequest.setResponseHandler(null);
                            final List<RequestFinishCallback> finishCallbacks = baseRequest.getRequestFinishCallbacks();
                            if (finishCallbacks != null && !finishCallbacks.isEmpty()) {
                                for (RequestFinishCallback callback : finishCallbacks) {
                                    callback.onRequestFinished((BaseRequest) request);
                                }
                            }
                            // Cleared after the loop, so the request holds no callbacks once it
                            // has finished.
                            baseRequest.clearRequestFinishCallbacks();
                        }
                    }
                });
                // Starts Volley's cache and network dispatchers for this queue.
                mRequestQueueList[channel.queueIndex].start();
            }
        }
        return mRequestQueueList[channel.queueIndex];
    }

    /**
     * 获取单例实例,进行收敛操作.
     *
     * @return BusinessManager
     */
    public static BusinessManager instance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12973, new Class[0]);
        if (proxy.isSupported) {
            return (BusinessManager) proxy.result;
        }
        // Double Check Lock
        if (instance == null) {
            // Locking on the class and checking again stops two threads that both saw null from
            // each creating a manager.
            synchronized (BusinessManager.class) {
                if (instance == null) {
                    instance = new BusinessManager();
                }
            }
        }
        return instance;
    }

    /**
     * 请求实现.
     *
     * @param request request实例
     */
    public boolean request(BaseRequest<? extends IResponse> request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 12974, new Class[]{BaseRequest.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // A null request is rejected before any queue is touched.
        if (null == request) {
            return false;
        }

        // Any non-null request returns true, including when prePostOperation returns false and
        // nothing is queued.
        if (request.prePostOperation()) {
            addToChannelRequestQueue(request);
        }
        return true;
    }
}
