/*
 * Wraps a pay request as a CTHTTPRequest: the constructor fills the inherited tag, URL, body and
 * response type, and sendRequest hands the object to the shared CTHTTPClient, which reports to the
 * callback.
 */
package com.eltatro.base.helper.pay.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPRequest;

public class PayCTHttpRequest extends CTHTTPRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PayCTHttpRequest(String requestTag, String requestUrl, Object bodyData, Class responseClass) {
        this.requestTag = requestTag;
        this.url = requestUrl;
        this.bodyData = bodyData;
        this.responseClass = responseClass;
        // Uncached: the executor reads the cache config on every response.
        this.cacheConfig = new CTHTTPClient.CacheConfig();
    }
	
	public void sendRequest(CTHTTPCallback callback) {
		AppMethodBeat.i(3831);
		// If a hot patch handles the call, it replaces the send entirely; each exit closes the
		// AppMethodBeat trace opened with 3831.
		if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 22992,
				new Class[]{CTHTTPCallback.class}).isSupported) {
			AppMethodBeat.o(3831);
			return;
		}
		CTHTTPClient.getInstance().sendRequest(this, callback);
		AppMethodBeat.o(3831);
	}
}
