package ctrip.business.proxy;

import okhttp3.Request;
import okhttp3.Response;

public interface IHttpResourceRequestProxy {
    /**
     * The response to request, or null when it failed.
     */
    Response proxyResourceRequest(Request request, boolean followRedirects);
}
