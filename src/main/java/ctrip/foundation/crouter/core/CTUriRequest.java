/*
 * Routing request holding a context, a URL, a URL-mapping flag and a CTUriRequestParams object,
 * assembled through the nested Builder. After build only the URL can change, through setUrl. The
 * constructor and the builder together keep params non-null, which isUriEmpty relies on.
 */
package ctrip.foundation.crouter.core;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
public class CTUriRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to true both here and in Builder. It is false only after urlMappingEnable(false),
     * or after copy of a request where it was false.
     */
    private boolean urlMappingEnable = true;
    private Context mContext;
    private String url;
    private CTUriRequestParams params;

    /**
     * @return current context
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * @return get param
     */
    public CTUriRequestParams getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUriEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64720, new Class[0]);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Empty only when both the URL and the params' webview show text are empty. For example,
        // url "" with show text "abc" counts as not empty.
        return TextUtils.isEmpty(url) && TextUtils.isEmpty(params.getWebviewShowText());
    }

    public boolean isUrlMappingEnable() {
        return urlMappingEnable;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null builder params is replaced with a fresh instance. The builder already starts with
     * one, and its params setter ignores null.
     */
    private CTUriRequest(Builder builder) {
        this.mContext = builder.mContext;
        this.url = builder.url;
        this.urlMappingEnable = builder.urlMappingEnable;
        if (builder.params == null) {
            params = new CTUriRequestParams();
        } else {
            this.params = builder.params;
        }
    }

    @ProguardKeep
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context mContext;
        private String url;
        private boolean urlMappingEnable = true;
        private CTUriRequestParams params = new CTUriRequestParams();

        /**
         * @return get param uriRequest object
         */
        public CTUriRequest build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64721, new Class[0]);
            if (proxy.isSupported) {
                return (CTUriRequest) proxy.result;
            }
            return new CTUriRequest(this);
        }

        public Builder context(Context context) {
            this.mContext = context;
            return this;
        }

        /**
         * @param request get param from ctUriRequest
         * @return param uriRequest object
         */
        public CTUriRequest copy(CTUriRequest request) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 64722, new Class[]{CTUriRequest.class});
            if (proxy.isSupported) {
                return (CTUriRequest) proxy.result;
            }
            if (request != null) {
                this.mContext = request.mContext;
                this.url = request.url;
                this.params = request.params;
                this.urlMappingEnable = request.urlMappingEnable;
            }
            return build();
        }

        public Builder params(CTUriRequestParams params) {
            // Null is ignored, keeping the previous or default params rather than clearing them.
            if (params != null) {
                this.params = params;
            }
            return this;
        }

        /**
         * @param url mapping url
         */
        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * @param mapping enable or disable
         */
        public Builder urlMappingEnable(boolean mapping) {
            this.urlMappingEnable = mapping;
            return this;
        }
    }

}
