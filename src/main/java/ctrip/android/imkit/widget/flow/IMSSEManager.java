/*
 * Streams server-sent-event replies for chat messages, keyed by message id. A caller submits a
 * request, and its fields plus a common head are posted from a worker thread to the SSE endpoint
 * through an OkHttp event source. Each incoming event is parsed into IMSSEData chunks and passed
 * to the listener registered for that message id; open, close and failure events are also traced.
 * The singleton keeps three maps keyed by message id (listeners, in-flight event sources and
 * received data), and each id can have at most one registered event source at a time. A close, a
 * failure, a non-success ack or a status error removes the source and asks the dot loading manager
 * on the UI thread to drop that message, while cleanData cancels everything and discards the
 * singleton.
 */
package ctrip.android.imkit.widget.flow;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.httpv2.CtripHTTPUtils;
import ctrip.android.imbridge.model.mobileconfig.ConfigModel;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.loading.IMDotLoadingManager;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.xmpp.IMNaviConfigModel;
import ctrip.android.imlib.sdk.communication.xmpp.IMNaviManager;
import ctrip.android.imlib.sdk.config.IMSDKConfig;
import ctrip.android.imlib.sdk.constant.EnvType;
import ctrip.android.imlib.sdk.manager.IMCoreConfigManager;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.IMLibUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.FoundationFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

public class IMSSEManager {

    private static final String TAG = "IMFlow_IMSSEManager";

    /**
     * Hook passed to every PatchProxy.isSupport check in this class; when that check succeeds, the
     * method hands its arguments to PatchProxy and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a half-built
     * manager to another thread.
     */
    private static volatile IMSSEManager instance;

    /**
     * All maps are created lazily on first use, so each null check below is the "nothing
     * registered yet" case.
     */
    private IMSSEManager() {

    }

    //msgId, IMSSEListener
    private Map<String, IMSSEListener> listenerMap;

    //正在进行请求的call
    private Map<String, RealEventSource> msgRequests;

    //消息请求到的数据
    private Map<String, List<IMSSEData>> sseMessages;

    /**
     * Lazily creates the shared manager. After cleanData sets instance to null, the next call
     * builds a fresh manager with empty maps.
     */
    public static IMSSEManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 41116, new Class[0], IMSSEManager.class)) {
            return (IMSSEManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 41116, new Class[0], IMSSEManager.class);
        }
        // The unlocked first check keeps the common path free of locking; the second check inside
        // the lock stops two threads from both creating a manager.
        if (instance == null) {
            synchronized (IMSSEManager.class) {
                if (instance == null) {
                    instance = new IMSSEManager();
                }
            }
        }
        return instance;
    }

    /**
     * Ignores a null listener or an id that IMLibUtil.effectiveID rejects, so those never get
     * callbacks.
     */
    public void addSSEListener(String msgId, IMSSEListener sseListener) {
        if (PatchProxy.isSupport(new Object[]{msgId, sseListener}, this, changeQuickRedirect, false, 41117, new Class[]{String.class, IMSSEListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msgId, sseListener}, this, changeQuickRedirect, false, 41117, new Class[]{String.class, IMSSEListener.class}, Void.TYPE);
            return;
        }
        if (sseListener == null || !IMLibUtil.effectiveID(msgId)) {
            return;
        }
        if (listenerMap == null) {
            listenerMap = new HashMap<>();
        }
        // Data already stored for this id is replayed at once on the caller's thread, before the
        // listener is stored, so the listener sees earlier chunks first and later events after
        // that.
        if (sseMessages != null && sseMessages.containsKey(msgId)) {
            List<IMSSEData> imssData = sseMessages.get(msgId);
            if (!Utils.emptyList(imssData)) {
                sseListener.onResponse(msgId, imssData);
            }
        }
        // Replaces any listener already stored for this id, and that earlier listener gets no
        // further callbacks.
        listenerMap.put(msgId, sseListener);
    }

    /**
     * Removes only the listener. A running stream for the id keeps going, but its events find no
     * listener and are dropped.
     */
    public void removeSSEListener(String msgId) {
        if (PatchProxy.isSupport(new Object[]{msgId}, this, changeQuickRedirect, false, 41118, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msgId}, this, changeQuickRedirect, false, 41118, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!IMLibUtil.effectiveID(msgId)) {
            return;
        }
        if (listenerMap == null) {
            return;
        }
        listenerMap.remove(msgId);
    }

    /**
     * Starts a stream for sseRequest.msgId unless the request is null, the id is empty, or a
     * stream for that id is already registered. The body is built and logged on the caller's
     * thread, and the network work runs on a worker thread.
     */
    public void getMessageSSEData(final IMSSERequest sseRequest) {
        if (PatchProxy.isSupport(new Object[]{sseRequest}, this, changeQuickRedirect, false, 41119, new Class[]{IMSSERequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{sseRequest}, this, changeQuickRedirect, false, 41119, new Class[]{IMSSERequest.class}, Void.TYPE);
            return;
        }
        if (sseRequest == null || TextUtils.isEmpty(sseRequest.msgId)) {
            return;
        }
        // This check is made without holding the lock across the thread hop, so addRequest repeats
        // it under the lock; a duplicate call that gets past here is still dropped before it
        // connects.
        if (currentRequestRunning(sseRequest.msgId)) {
            return;
        }
        // Params are built here, before the hand-off, so the worker and the request log both use
        // the same JSON object.
        final JSONObject params = requestSSEMsgParam(sseRequest);
        logSSERequest(sseRequest.msgId, params);
        ThreadUtils.threadWork(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 41146, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 41146, new Class[0], Void.TYPE);
                    return;
                }
                postStreamSSE(sseRequest.msgId, params);
            }
        });
    }

    /**
     * Runs on a worker thread. It builds a dedicated client and request, registers the event
     * source under msgId, and then connects. Callbacks then arrive on OkHttp's threads and drive
     * the parse and notify methods.
     */
    private void postStreamSSE(final String msgId, JSONObject params) {
        if (PatchProxy.isSupport(new Object[]{msgId, params}, this, changeQuickRedirect, false, 41120, new Class[]{String.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msgId, params}, this, changeQuickRedirect, false, 41120, new Class[]{String.class, JSONObject.class}, Void.TYPE);
            return;
        }
        String jsonBody = JSON.toJSONString(params);
        LogUtil.d(TAG, "postStream start ");
        try {
            //读取超时时长
            int timeout = getSSETimeout();
            OkHttpClient sseClient = new OkHttpClient.Builder()
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            //发送请求
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonBody);
            // The URL comes from sseStreamUrl and is computed again further down for
            // addCustomerHeaderInBuilder; both calls read the navi config at that moment.
            Request.Builder builder = new Request.Builder()
                    .url(sseStreamUrl())
                    .post(body)
                    .addHeader("Content-Type", "application/json;charset=utf-8");
            HashMap<String, String> defaultHeadersHash = new HashMap<>();

            // Device and app headers have their own try block, so a config lookup that throws only
            // leaves out the remaining headers; the request is still sent.
            try {
                String duid = FoundationFacade.getConfig().getDuid();
                if (!TextUtils.isEmpty(duid))
                    builder.header("DUID", duid);
                String udl = FoundationFacade.getConfig().getUdl();
                if (!TextUtils.isEmpty(udl))
                    builder.header("udl", udl);
                builder.header("x-trip-syscode", AppInfoConfig.getSystemCode());
                builder.header("x-trip-clientAppId", AppInfoConfig.getAppId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty map is passed in for the default headers; the builder returned by
            // addCustomerHeaderInBuilder is what gets built and sent.
            Request request = CtripHTTPUtils.getInstance().addCustomerHeaderInBuilder(builder, defaultHeadersHash, sseStreamUrl()).build();
            RealEventSource sseCall = new RealEventSource(request, new EventSourceListener() {
                @Override
                public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
                    if (PatchProxy.isSupport(new Object[]{eventSource, response}, this, changeQuickRedirect, false, 41150, new Class[]{EventSource.class, Response.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{eventSource, response}, this, changeQuickRedirect, false, 41150, new Class[]{EventSource.class, Response.class}, Void.TYPE);
                        return;
                    }
                    super.onOpen(eventSource, response);
                    logSSEResponse(msgId, "open", responseToString(response));
                    LogUtil.d(TAG, "SSEResult: onOpen");
                }

                @Override
                public void onClosed(@NonNull EventSource eventSource) {
                    if (PatchProxy.isSupport(new Object[]{eventSource}, this, changeQuickRedirect, false, 41147, new Class[]{EventSource.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{eventSource}, this, changeQuickRedirect, false, 41147, new Class[]{EventSource.class}, Void.TYPE);
                        return;
                    }
                    // onClosed does not check isCurrentRequest, so a close from any source for
                    // this id removes whatever source is registered under it and notifies the
                    // listener.
                    super.onClosed(eventSource);
                    logSSEResponse(msgId, "close", null);
                    cancelRequest(msgId);
                    notifyClose(msgId);
                    LogUtil.d(TAG, "SSEResult: onClosed");
                }

                @Override
                public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {
                    if (PatchProxy.isSupport(new Object[]{eventSource, id, type, data}, this, changeQuickRedirect, false, 41148, new Class[]{EventSource.class, String.class, String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{eventSource, id, type, data}, this, changeQuickRedirect, false, 41148, new Class[]{EventSource.class, String.class, String.class, String.class}, Void.TYPE);
                        return;
                    }
                    super.onEvent(eventSource, id, type, data);
                    logSSEResponse(msgId, "stream", data);
                    LogUtil.d(TAG, "SSEResult: onEvent, data = " + data);
                    // Each event is parsed on its own; one bad or status-3 event ends the whole
                    // stream for this id.
                    parseEventData(msgId, data);
                }

                @Override
                public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                    if (PatchProxy.isSupport(new Object[]{eventSource, t, response}, this, changeQuickRedirect, false, 41149, new Class[]{EventSource.class, Throwable.class, Response.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{eventSource, t, response}, this, changeQuickRedirect, false, 41149, new Class[]{EventSource.class, Throwable.class, Response.class}, Void.TYPE);
                        return;
                    }
                    super.onFailure(eventSource, t, response);
                    logSSEResponse(msgId, "failed", responseToString(response));
                    // Only the source still registered under msgId can fail the stream. A source
                    // that cancelRequest has already removed produces a trace here but no second
                    // notification.
                    if (!isCurrentRequest(msgId, eventSource)) {
                        return;
                    }
                    cancelRequest(msgId);
                    notifyFail(msgId);
                    LogUtil.d(TAG, "SSEResult: onFailure");
                }
            });
            // If another source is already registered for this id, this one is dropped without
            // connecting, and no listener is called.
            if (!addRequest(msgId, sseCall)) {
                return;
            }
            // Connecting only after registration means the callbacks always find this source in
            // msgRequests when isCurrentRequest compares them.
            sseCall.connect(sseClient);
        } catch (Exception e) {
            //请求失败
            cancelRequest(msgId);
            // Any exception while building the client or request, registering or connecting
            // removes the registered source (if one exists) and reports a failure for the id.
            notifyFail(msgId);
        }
    }

    /**
     * Returns null for a null response or when reading the body throws; otherwise it reads the
     * whole body into a string.
     */
    private String responseToString(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 41135, new Class[]{Response.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 41135, new Class[]{Response.class}, String.class);
        }
        if (response == null) {
            return null;
        } else {
            try {
                return response.body().string();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * A valid event must be JSON whose ResponseStatus.Ack equals "Success", ignoring case. A
     * missing ResponseStatus, non-JSON data or a different ack ends the stream with onFail. For
     * example,
     * {"ResponseStatus":{"Ack":"Success"},"status":1,"bodyList":[{"index":0,"body":"Hi"}]} becomes
     * one chunk with status 1, index 0 and bodySection "Hi".
     */
    private void parseEventData(String msgId, String data) {
        if (PatchProxy.isSupport(new Object[]{msgId, data}, this, changeQuickRedirect, false, 41121, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msgId, data}, this, changeQuickRedirect, false, 41121, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        JSONObject responseInfo;
        try {
            responseInfo = JSON.parseObject(data);
            boolean statusSuccess = "Success".equalsIgnoreCase(responseInfo.getJSONObject("ResponseStatus").getString("Ack"));
            if (!statusSuccess) {
                cancelRequest(msgId);
                notifyFail(msgId);
                return;
            }
        } catch (Exception e) {
            cancelRequest(msgId);
            notifyFail(msgId);
            return;
        }
        List<IMSSEData> imsseDatas = new ArrayList<>();
        // getIntValue yields 0 when "status" is absent, and every chunk built from this event
        // carries that value.
        int status = responseInfo.getIntValue("status");
        // status 3 is reported as a status error
        if (status == 3) {
            // A status error ends the stream through onStatusError instead of onFail.
            cancelRequest(msgId);
            notifyStatusError(msgId);
            return;
        }
        String messageInfo = responseInfo.getString("messageInfo");
        JSONArray bodyList = responseInfo.getJSONArray("bodyList");
        // Each non-null bodyList entry becomes one chunk; null entries are skipped, and a missing
        // "index" becomes 0.
        if (bodyList != null && bodyList.size() > 0) {
            for (int i = 0; i < bodyList.size(); i++) {
                IMSSEData msgData = new IMSSEData();
                msgData.status = status;
                JSONObject data_body = bodyList.getJSONObject(i);
                if (data_body != null) {
                    String body = data_body.getString("body");
                    msgData.index = data_body.getIntValue("index");
                    msgData.bodySection = body;
                    imsseDatas.add(msgData);
                }
            }
        } else {
            // Without a bodyList, messageInfo is itself a JSON string; for example,
            // {"messageBody":"done"} yields one chunk whose messageInfo is "done".
            IMSSEData msgData = new IMSSEData();
            msgData.status = status;
            JSONObject jo_message = JSON.parseObject(messageInfo);
            msgData.messageInfo = jo_message.getString("messageBody");
            imsseDatas.add(msgData);
        }
        // If every bodyList entry was null the list is empty, and notifyResponse delivers nothing.
        notifyResponse(msgId, imsseDatas);
    }

    /**
     * Looks up the listener at the moment of notifying, so a listener removed or replaced in the
     * meantime decides who hears the failure. The call runs on whichever thread raised it, either
     * the worker thread or an OkHttp callback thread.
     */
    private void notifyFail(String msgId) {
        if (PatchProxy.isSupport(new Object[]{msgId}, this, changeQuickRedirect, false, 41129, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msgId}, this, changeQuickRedirect, false, 41129, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!IMLibUtil.effectiveID(msgId)) {
            return;
        }
        if (listenerMap != null && !listenerMap.isEmpty()) {
            IMSSEListener sseListener = listenerMap.get(msgId);
            if (sseListener != null) {
                sseListener.onFail(msgId);
            }
        }
    }

    /**
     * Same lookup as notifyFail, but calls onStatusError; parseEventData uses it only for status
     * 3.
     */
    private void notifyStatusError(String msgId) {
        if (PatchProxy.isSupport(new Object[]{msgId}, this, changeQuickRedirect, false, 41130, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msgId}, this, changeQuickRedirect, false, 41130, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!IMLibUtil.effectiveID(msgId)) {
            return;
        }
        if (listenerMap != null && !listenerMap.isEmpty()) {
            IMSSEListener sseListener = listenerMap.get(msgId);
            if (sseListener != null) {
                sseListener.onStatusError(msgId);
            }
        }
    }

    /**
     * Called only from onClosed, after cancelRequest has already removed the source for this id.
     */
    private void notifyClose(String msgId) {
        if (PatchProxy.isSupport(new Object[]{msgId}, this, changeQuickRedirect, false, 41128, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msgId}, this, changeQuickRedirect, false, 41128, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!IMLibUtil.effectiveID(msgId)) {
            return;
        }
        if (listenerMap != null && !listenerMap.isEmpty()) {
            IMSSEListener sseListener = listenerMap.get(msgId);
            if (sseListener != null) {
                sseListener.onClose(msgId);
            }
        }
    }

    /**
     * Skips invalid ids and null or empty lists, so a listener never receives an empty chunk list.
     */
    private void notifyResponse(String msgId, List<IMSSEData> imsseDatas) {
        if (PatchProxy.isSupport(new Object[]{msgId, imsseDatas}, this, changeQuickRedirect, false, 41127, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msgId, imsseDatas}, this, changeQuickRedirect, false, 41127, new Class[]{String.class, List.class}, Void.TYPE);
            return;
        }
        if (!IMLibUtil.effectiveID(msgId) || imsseDatas == null || imsseDatas.isEmpty()) {
            return;
        }
        if (listenerMap != null && !listenerMap.isEmpty()) {
            IMSSEListener sseListener = listenerMap.get(msgId);
            if (sseListener != null) {
                sseListener.onResponse(msgId, imsseDatas);
            }
        }
    }


    /**
     * First registration wins: this returns false for an empty id, a null source, or an id that
     * already has a source, and the caller then abandons its own source.
     */
    private synchronized boolean addRequest(String msgId, RealEventSource call) {
        if (PatchProxy.isSupport(new Object[]{msgId, call}, this, changeQuickRedirect, false, 41123, new Class[]{String.class, RealEventSource.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{msgId, call}, this, changeQuickRedirect, false, 41123, new Class[]{String.class, RealEventSource.class}, Boolean.TYPE);
        }
        if (TextUtils.isEmpty(msgId) || call == null) {
            return false;
        }
        if (msgRequests == null) {
            msgRequests = new HashMap<>();
        }
        if (msgRequests.containsKey(msgId)) {
            return false;
        }
        msgRequests.put(msgId, call);
        return true;
    }

    /**
     * Cancels and removes the source for msgId. An exception from cancel is swallowed, so removal
     * always happens. The UI-thread task to drop the message from the dot loading manager is
     * posted even when no source was registered.
     */
    private synchronized void cancelRequest(final String msgId) {
        if (PatchProxy.isSupport(new Object[]{msgId}, this, changeQuickRedirect, false, 41125, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msgId}, this, changeQuickRedirect, false, 41125, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        if (msgRequests == null) {
            return;
        }
        RealEventSource call = msgRequests.get(msgId);
        if (call != null) {
            try {
                call.cancel();
            } catch (Exception e) {

            }
        }
        msgRequests.remove(msgId);
        // The loading manager is touched on the UI thread, and only when currentInstance returns
        // one.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 41137, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 41137, new Class[0], Void.TYPE);
                    return;
                }
                IMDotLoadingManager loadingManager = IMDotLoadingManager.currentInstance();
                if (loadingManager != null) {
                    loadingManager.removeFlowMsg(msgId);
                }
            }
        });
    }

    /**
     * Cancels and forgets every registered source. Unlike cancelRequest, it posts nothing to the
     * dot loading manager.
     */
    private synchronized void cancelRequests() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 41126, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 41126, new Class[0], Void.TYPE);
            return;
        }
        if (msgRequests == null) {
            return;
        }
        Set<String> keys = msgRequests.keySet();
        for (String key : keys) {
            RealEventSource call = msgRequests.get(key);
            if (call != null) {
                try {
                    call.cancel();
                } catch (Exception e) {

                }
            }
        }
        msgRequests.clear();
    }

    /**
     * Compares by identity, so a newer source registered under the same id does not count as the
     * caller's source.
     */
    private synchronized boolean isCurrentRequest(String msgId, EventSource eventSource) {
        return msgRequests != null && msgRequests.get(msgId) == eventSource;
    }

    /**
     * True only while a source is registered for msgId; an empty id or a map that was never
     * created gives false.
     */
    private synchronized boolean currentRequestRunning(String msgId) {
        if (PatchProxy.isSupport(new Object[]{msgId}, this, changeQuickRedirect, false, 41124, new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{msgId}, this, changeQuickRedirect, false, 41124, new Class[]{String.class}, Boolean.TYPE);
        }
        if (TextUtils.isEmpty(msgId)) {
            return false;
        }
        if (msgRequests != null) {
            if (msgRequests.containsKey(msgId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts the request object with fastjson, then adds the shared HTTP head under "head", so
     * the body is the request fields plus that head.
     */
    private JSONObject requestSSEMsgParam(IMSSERequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 41122, new Class[]{IMSSERequest.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 41122, new Class[]{IMSSERequest.class}, JSONObject.class);
        }
        JSONObject jsonObject = (JSONObject) JSON.toJSON(request);
        jsonObject.put("head", IMHttpClientManager.instance().getFastJsonHead(null));
        return jsonObject;
    }

    /**
     * Cancels streams first so sources stop while their registrations still exist. Nulling
     * listenerMap then makes any late callback find no listener. Finally, clearing instance lets
     * the next getInstance start fresh, while this object may still receive callbacks from sources
     * that were already running.
     */
    public void cleanData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 41131, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 41131, new Class[0], Void.TYPE);
            return;
        }
        cancelRequests();
        if (listenerMap != null) {
            listenerMap.clear();
            listenerMap = null;
        }
        if (sseMessages != null) {
            sseMessages.clear();
            sseMessages = null;
        }
        instance = null;
    }

    /**
     * A non-empty sseSlbDomain from the navi config takes priority; otherwise a domain is picked
     * from IMSDKConfig according to the SDK environment type.
     */
    private String sseStreamUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 41132, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 41132, new Class[0], String.class);
        }
        IMNaviConfigModel naviConfigModel = IMNaviManager.instance().getNaviConfigModel();
        String domain;
        if (naviConfigModel != null && !TextUtils.isEmpty(naviConfigModel.sseSlbDomain)) {
            domain = naviConfigModel.sseSlbDomain;
        } else {
            EnvType type = IMSDK.getSDKOptions().envType;
            if (type == EnvType.FAT) {
                domain = IMSDKConfig.getSseDomainFAT();
            } else if (type == EnvType.UAT) {
                domain = IMSDKConfig.getSseDomainFAT();
            } else {
                domain = IMSDKConfig.getSseDomainFAT();
            }
        }
        return String.format(Locale.getDefault(), "%s://%s/im/sse", IMSDKConfig.sseGateway().getScheme(), domain);
    }

    /**
     * Tracing runs on a worker thread, and the URL is resolved there, so it reflects the navi
     * config at logging time.
     */
    private void logSSERequest(final String msgId, final JSONObject request) {
        if (PatchProxy.isSupport(new Object[]{msgId, request}, this, changeQuickRedirect, false, 41133, new Class[]{String.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msgId, request}, this, changeQuickRedirect, false, 41133, new Class[]{String.class, JSONObject.class}, Void.TYPE);
            return;
        }
        ThreadUtils.threadWork(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 41151, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 41151, new Class[0], Void.TYPE);
                    return;
                }
                Map<String, Object> logData = new HashMap<>();
                logData.put("requestData", request);
                logData.put("requestUrl", sseStreamUrl());
                logData.put("messageId", msgId);
                IMActionLogUtil.logDevTrace("dev_im_sse_request", logData);
            }
        });

    }

    /**
     * Status is one of "open", "stream", "close" or "failed", and data may be null, as it is for
     * close.
     */
    private void logSSEResponse(final String msgId, final String status, final String data) {
        if (PatchProxy.isSupport(new Object[]{msgId, status, data}, this, changeQuickRedirect, false, 41134, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msgId, status, data}, this, changeQuickRedirect, false, 41134, new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        ThreadUtils.threadWork(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 41152, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 41152, new Class[0], Void.TYPE);
                    return;
                }
                Map<String, Object> logData = new HashMap<>();
                logData.put("status", status);
                logData.put("messageId", msgId);
                logData.put("responseData", data);
                IMActionLogUtil.logDevTrace("dev_im_sse_response", logData);
            }
        });
    }


    /**
     * Reads sseTimeoutSecond from the common config and falls back to 60 seconds when the key is
     * missing, the content cannot be parsed, or the lookup throws. For example, a value of 0 or -5
     * gives 60, while 20 gives 20.
     */
    private int getSSETimeout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 41136, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 41136, new Class[0], Integer.TYPE);
        }
        int defaultOvertime = 60;
        ConfigModel cfg = IMCoreConfigManager.instance().getCommonConfig();
        int curOvertime;
        try {
            JSONObject configContent = JSON.parseObject(cfg.configContent);
            if (configContent != null && configContent.containsKey("sseTimeoutSecond")) {
                curOvertime = configContent.getIntValue("sseTimeoutSecond");
            } else {
                curOvertime = defaultOvertime;
            }
        } catch (Exception e) {
            curOvertime = defaultOvertime;
        }
        // Only a positive configured value is used, so a zero or negative timeout never reaches
        // the OkHttp builder.
        return curOvertime > 0 ? curOvertime : defaultOvertime;
    }
}
