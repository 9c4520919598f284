/*
 * Builds one CTHTTPNetEventListener per OkHttp call, handing it the JSONObject tag from that
 * call's request so that timings are written into the caller's own object.
 */
package ctrip.android.httpv2.event;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import okhttp3.Call;
import okhttp3.EventListener;

import org.json.JSONObject;

public class CTHTTPNetEventListenerFactory implements EventListener.Factory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override
    public EventListener create(@NonNull Call call) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 36663, new Class[]{Call.class});
        if (proxyResult.isSupported) {
            return (EventListener) proxyResult.result;
        }
        // A request without a JSONObject tag gives null, which makes the listener record nothing
        // into JSON.
        JSONObject perfData = call.request() != null ? call.request().tag(JSONObject.class) : null;
        return new CTHTTPNetEventListener(perfData);
    }
}
