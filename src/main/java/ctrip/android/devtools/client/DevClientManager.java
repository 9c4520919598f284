/*
 * Collects network request and response records plus UBT log entries for developer tools, and
 * pushes updates to registered listeners. addRequestData converts a request into NetworkClientData
 * through parseRequestInfo and appends it to a queue sized by MAX_DEV_CLIENT_DATA_COUNT.
 * updateResponseData later finds stored records with the same requestId and fills in their
 * response side. Both network paths act only while devPhoneClientEnable is set; UBT entries are
 * accepted either way. Listeners run synchronously on the caller's thread and receive the live
 * queue, not a copy.
 */
package ctrip.android.devtools.client;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.flipper.appconsole.DevClientDataQueue;
import ctrip.flipper.appconsole.NetworkClientData;
import ctrip.android.devtools.console.model.UbtDataModel;
import ctrip.flipper.format.CTNetworkReporter;
import ctrip.foundation.ProguardKeep;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public class DevClientManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read when each queue is constructed, so changing it later affects only queues created
     * afterwards, such as the snapshot queue built by ClientFloatingViewManager.
     */
    public static int MAX_DEV_CLIENT_DATA_COUNT = 200;
    /**
     * Starts at 0 and is pre-incremented by getDataSeqID, so three calls return 1, 2 and 3.
     */
    private long seqID = 0;
    private DevClientDataQueue<NetworkClientData> devClientDataQueue =
            new DevClientDataQueue<>(MAX_DEV_CLIENT_DATA_COUNT);
    private boolean devPhoneClientEnable = false;
    private final List<DataUpdateListener> mOnDataUpdateListenerList = new ArrayList<>();
    // UBT 数据缓存队列
    private DevClientDataQueue<UbtDataModel> ubtLogDataQueue = new DevClientDataQueue<>(MAX_DEV_CLIENT_DATA_COUNT);
    private final List<UbtDataUpdateListener> mOnUBTLogDataUpdateListenerList = new ArrayList<>();

    public static DevClientManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37103, new Class[0]);
        if (result.isSupported) {
            return (DevClientManager) result.result;
        }
        return SingletonHolder.INSTANCE;
    }

    private JSONArray formatHeader(List<CTNetworkReporter.Header> headers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{headers}, this, changeQuickRedirect, false, 37109, new Class[]{List.class});
        if (result.isSupported) {
            return (JSONArray) result.result;
        }
        // Produces one JSON object per list entry. A null header gives an empty object so
        // positions still match the list: headers Accept: json and null give
        // [{"name":"Accept","value":"json"},{}].
        JSONArray headerArray = new JSONArray();
        if (headers != null && !headers.isEmpty()) {
            // The try wraps the whole loop, so an exception stops it and the entries built so far
            // are returned, not an empty array.
            try {
                for (int index = 0; index < headers.size(); index++) {
                    CTNetworkReporter.Header header = headers.get(index);
                    JSONObject headerObject = new JSONObject();
                    if (header != null) {
                        headerObject.put("name", header.name);
                        headerObject.put("value", header.value);
                    }
                    headerArray.put(headerObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return headerArray;
    }

    private void notifyDataUpdate(DevClientDataQueue<NetworkClientData> queue) {
        if (PatchProxy.proxy(new Object[]{queue}, this, changeQuickRedirect, false, 37106, new Class[]{DevClientDataQueue.class}).isSupported) {
            return;
        }
        if (mOnDataUpdateListenerList == null || mOnDataUpdateListenerList.isEmpty()) {
            return;
        }
        // Listeners are called in registration order on the current thread. One that throws stops
        // the rest, and the exception reaches the caller of addRequestData or updateResponseData.
        for (DataUpdateListener listener : mOnDataUpdateListenerList) {
            listener.onDataUpdate(queue);
        }
    }

    private void notifyUBTLogDataUpdate(DevClientDataQueue<UbtDataModel> queue) {
        if (PatchProxy.proxy(new Object[]{queue}, this, changeQuickRedirect, false, 37112,
                new Class[]{DevClientDataQueue.class}).isSupported) {
            return;
        }
        if (mOnUBTLogDataUpdateListenerList == null || mOnUBTLogDataUpdateListenerList.isEmpty()) {
            return;
        }
        for (UbtDataUpdateListener listener : mOnUBTLogDataUpdateListenerList) {
            // Same synchronous, in-order delivery as notifyDataUpdate, for the UBT queue.
            listener.onUbtLogDataUpdate(queue);
        }
    }

    public boolean addRequestData(CTNetworkReporter.RequestInfo request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 37104,
                new Class[]{CTNetworkReporter.RequestInfo.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // While the client is disabled the request is dropped and false is returned, so nothing is
        // recorded before setDevPhoneClientEnable(true).
        if (request != null && devPhoneClientEnable) {
            NetworkClientData clientData = parseRequestInfo(request);
            // request is non-null here, so parseRequestInfo returns a record. Each accepted
            // request adds exactly one record, even when its requestId repeats.
            devClientDataQueue.add(clientData);
            notifyDataUpdate(devClientDataQueue);
            return true;
        }
        return false;
    }

    public boolean addUBTLogData(List<UbtDataModel> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 37110,
                new Class[]{List.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (list != null && !list.isEmpty()) {
            // Entries are appended in list order. A null or empty list returns false without
            // notifying.
            ubtLogDataQueue.addAll(list);
            notifyUBTLogDataUpdate(ubtLogDataQueue);
            return true;
        }
        return false;
    }

    private void consumeData() {

    }

    public long getDataSeqID() {
        return ++seqID;
    }

    public DevClientDataQueue<NetworkClientData> getDevClientData() {
        // Returns the live queue, so callers see later additions and share any changes they make
        // to it.
        return devClientDataQueue;
    }

    public DevClientDataQueue<UbtDataModel> getUbtLogDataQueue() {
        return ubtLogDataQueue;
    }

    public boolean isDevPhoneClientEnable() {
        return devPhoneClientEnable;
    }

    public NetworkClientData parseRequestInfo(CTNetworkReporter.RequestInfo requestClientData) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestClientData}, this, changeQuickRedirect, false, 37108, new Class[]{CTNetworkReporter.RequestInfo.class});
        if (result.isSupported) {
            return (NetworkClientData) result.result;
        }
        if (requestClientData == null) {
            return null;
        }
        // If a field fails to convert, the partly filled record is still returned, because the
        // exception is only printed.
        NetworkClientData clientData = new NetworkClientData();
        try {
            clientData.requestID = requestClientData.requestId;
            clientData.requestClientData = requestClientData;
            clientData.requestHeaders = formatHeader(requestClientData.headers);
            byte[] bytesBody = requestClientData.body;
            if (bytesBody != null) {
                // Bodies are decoded as UTF-8 whatever their content type. A null body leaves
                // requestBody unset.
                clientData.requestBody = new String(bytesBody, "utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clientData;

    }

    public void registerDataUpdateListener(DataUpdateListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 37105, new Class[]{DataUpdateListener.class}).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        // There is no duplicate check, so a listener registered twice is called twice per update.
        mOnDataUpdateListenerList.add(listener);
    }

    public void registerUBTLogDataUpdateListener(UbtDataUpdateListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 37111, new Class[]{UbtDataUpdateListener.class}).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        // As with network listeners, duplicates are kept and there is no way to unregister.
        mOnUBTLogDataUpdateListenerList.add(listener);
    }

    public void setDevPhoneClientEnable(boolean devPhoneClientEnable) {
        this.devPhoneClientEnable = devPhoneClientEnable;
    }

    public boolean updateResponseData(CTNetworkReporter.ResponseInfo responseClientData) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{responseClientData}, this, changeQuickRedirect, false, 37107, new Class[]{CTNetworkReporter.ResponseInfo.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false for a null response, an empty requestId or a disabled client; none of
        // these cases touches the queue.
        if (responseClientData == null || TextUtils.isEmpty(responseClientData.requestId) || !devPhoneClientEnable) {
            return false;
        }
        boolean isUpdate = false;
        // The whole queue is scanned without stopping at the first match, so every record with
        // that requestId gets the same response. Each index has its own try, so one failing record
        // does not stop the scan.
        for (int index = 0; index < devClientDataQueue.size(); index++) {
            try {
                NetworkClientData clientData = devClientDataQueue.get(index);
                if (clientData != null && responseClientData.requestId.equals(clientData.requestID)) {
                    clientData.responseClientData = responseClientData;
                    clientData.responseHeaders = formatHeader(responseClientData.headers);
                    byte[] responseBody = responseClientData.body;
                    if (responseBody != null) {
                        clientData.responseBody = new String(responseBody, "utf-8");
                    }
                    isUpdate = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Listeners are told only when a record actually matched. The method still returns true
        // once the input passed the checks, even if no record matched.
        if (isUpdate) {
            notifyDataUpdate(devClientDataQueue);
        }
        return true;
    }

    public interface DataUpdateListener {
        void onDataUpdate(DevClientDataQueue<NetworkClientData> queue);
    }

    public interface UbtDataUpdateListener {
        void onUbtLogDataUpdate(DevClientDataQueue<UbtDataModel> queue);
    }

    public static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final DevClientManager INSTANCE = new DevClientManager();
    }


}
