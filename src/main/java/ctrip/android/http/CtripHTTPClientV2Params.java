/*
 * Holds the options for one HTTP request: URL, parameter map, JSON string or raw body bytes,
 * headers, timeout, tag and metrics flags, redirect and cookie switches, media type and a byte
 * range. Values are set on the nested Builder, and build copies them field by field into a new
 * instance that exposes only getters. The Builder(CtripHTTPClientV2Params) constructor reverses
 * that copy, so an existing instance can serve as the start of a modified one without being
 * changed itself. Only references are copied, so the maps and the body array stay shared between a
 * builder and every instance built from it.
 */
package ctrip.android.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import okhttp3.MediaType;

public class CtripHTTPClientV2Params {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String url;
    private Map<String, String> paramMap;
    private long timeoutMillis;
    private Map<String, String> headers;
    private String requestTag;
    private boolean needMetrics;
    private boolean fromCRN;
    private boolean needCustomerTag;
    private int requestPath;
    private boolean disableRedirect;
    private String postJson;
    private byte[] bodyData;
    private boolean needEncript;
    private boolean skipAutoSetCookie;
    private MediaType mediaType;

    /**
     * Passed through without checks; both default to 0 in the Builder.
     */
    private int offset;
    private int byteCount;
    private boolean downloadOkClient;

    /**
     * Fields the builder never set arrive with the builder defaults; for example, timeoutMillis is
     * CtripHTTPClientV2.kDefaultTimeout and mediaType is MediaType_JSON.
     */
    public CtripHTTPClientV2Params(Builder builder) {
        this.url = builder.url;
        this.paramMap = builder.paramMap;
        this.timeoutMillis = builder.timeoutMillis;
        this.headers = builder.headers;
        this.requestTag = builder.requestTag;
        this.needMetrics = builder.needMetrics;
        this.fromCRN = builder.fromCRN;
        this.needCustomerTag = builder.needCustomerTag;
        this.requestPath = builder.requestPath;
        this.disableRedirect = builder.disableRedirect;
        this.postJson = builder.postJson;
        this.bodyData = builder.bodyData;
        this.needEncript = builder.needEncript;
        this.skipAutoSetCookie = builder.skipAutoSetCookie;
        this.mediaType = builder.mediaType;

        this.offset = builder.offset;
        this.byteCount = builder.byteCount;
        this.downloadOkClient = builder.downloadOkClient;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParamMap() {
        return paramMap;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Null when the builder never set headers.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public boolean isNeedMetrics() {
        return needMetrics;
    }

    public boolean isFromCRN() {
        return fromCRN;
    }

    public boolean isNeedCustomerTag() {
        return needCustomerTag;
    }

    public int getRequestPath() {
        return requestPath;
    }

    public boolean isDisableRedirect() {
        return disableRedirect;
    }

    public String getPostJson() {
        return postJson;
    }

    /**
     * Returns the stored array itself, so a caller who changes it also changes this instance.
     */
    public byte[] getBodyData() {
        return bodyData;
    }

    public boolean isNeedEncript() {
        return needEncript;
    }

    public boolean isSkipAutoSetCookie() {
        return this.skipAutoSetCookie;
    }

    public MediaType getMediaType() {
        return this.mediaType;
    }

    public int getOffset() {
        return offset;
    }

    public int getByteCount() {
        return byteCount;
    }

    public boolean getDownloadOkClient() {
        return downloadOkClient;
    }

    /**
     * Each setter assigns one field and returns this for chaining. Nothing is validated, so a null
     * url or a negative timeout is carried into the built params as given.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Strings default to empty rather than null, while paramMap, headers and bodyData default
         * to null, so readers of the built params must handle both cases.
         */
        private String url = "";
        private Map<String, String> paramMap;
        private long timeoutMillis = CtripHTTPClientV2.kDefaultTimeout;
        private Map<String, String> headers;
        private String requestTag = "";
        private boolean needMetrics = false;
        private boolean fromCRN = false;
        private boolean needCustomerTag = false;
        /**
         * Has no explicit default, so it is 0 unless requestPath is called.
         */
        private int requestPath;
        private boolean disableRedirect = false;
        private String postJson = "";
        private byte[] bodyData;
        private boolean needEncript = false;
        private boolean skipAutoSetCookie = false;
        private MediaType mediaType = CtripHTTPClientV2.MediaType_JSON;
        private int offset = 0;
        private int byteCount = 0;
        private boolean downloadOkClient = false;

        public Builder() {

        }

        /**
         * Copies every field back, including the byte range and downloadOkClient, so calling build
         * on an unchanged copy yields the same set of values.
         */
        public Builder(CtripHTTPClientV2Params params) {
            this.url = params.url;
            this.paramMap = params.paramMap;
            this.timeoutMillis = params.timeoutMillis;
            this.headers = params.headers;
            this.requestTag = params.requestTag;
            this.needMetrics = params.needMetrics;
            this.fromCRN = params.fromCRN;
            this.needCustomerTag = params.needCustomerTag;
            this.requestPath = params.requestPath;
            this.disableRedirect = params.disableRedirect;
            this.postJson = params.postJson;
            this.bodyData = params.bodyData;
            this.needEncript = params.needEncript;
            this.skipAutoSetCookie = params.skipAutoSetCookie;
            this.mediaType = params.mediaType;

            this.offset = params.offset;
            this.byteCount = params.byteCount;
            this.downloadOkClient = params.downloadOkClient;
        }

        /**
         * Returns a new instance on each call. Later setter calls do not reach instances already
         * built, except through the shared map and array references.
         */
        public CtripHTTPClientV2Params build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36328,
                    new Class[0]);
            if (result.isSupported) {
                return (CtripHTTPClientV2Params) result.result;
            }

            return new CtripHTTPClientV2Params(this);
        }

        /**
         * Stores the array reference, so later writes into the caller's array show up in the built
         * params.
         */
        public Builder bodyData(byte[] bodyData) {
            this.bodyData = bodyData;
            return this;
        }

        public Builder byteCount(int byteCount) {
            this.byteCount = byteCount;
            return this;
        }

        public Builder disableRedirect(boolean disableRedirect) {
            this.disableRedirect = disableRedirect;
            return this;
        }

        public Builder downloadOkClient(boolean downloadOkClient) {
            this.downloadOkClient = downloadOkClient;
            return this;
        }

        /**
         * The map is kept as given, not copied.
         */
        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder isFromCRN(boolean isFromCRN) {
            this.fromCRN = isFromCRN;
            return this;
        }

        /**
         * Replaces the MediaType_JSON default; passing null stores null.
         */
        public Builder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder needCustomerTag(boolean needCustomerTag) {
            this.needCustomerTag = needCustomerTag;
            return this;
        }

        public Builder needEncript(boolean needEncript) {
            this.needEncript = needEncript;
            return this;
        }

        public Builder needMetrics(boolean needMetrics) {
            this.needMetrics = needMetrics;
            return this;
        }

        public Builder offset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder paramMap(Map<String, String> paramMap) {
            this.paramMap = paramMap;
            return this;
        }

        public Builder postJson(String postJson) {
            this.postJson = postJson;
            return this;
        }

        public Builder requestPath(int requestPath) {
            this.requestPath = requestPath;
            return this;
        }

        public Builder requestTag(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        public Builder skipAutoSetCookie(boolean skipAutoSetCookie) {
            this.skipAutoSetCookie = skipAutoSetCookie;
            return this;
        }

        /**
         * Replaces CtripHTTPClientV2.kDefaultTimeout; the value is stored without any unit
         * conversion.
         */
        public Builder timeoutMillis(long millis) {
            this.timeoutMillis = millis;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }
    }

}
