/*
 * Carries one server-sent-event outcome (an event's id, type and data, the HTTP response or
 * throwable of a failure, a status code, the event source and a load type) as an object that
 * exposes only getters. Values are gathered in the nested Builder, whose build() passes the
 * builder itself to the constructor. A Builder can also be seeded from an existing response, so a
 * caller can copy one and change a few fields before building again.
 */
package ctrip.android.httpv2.sse;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import okhttp3.Response;
import okhttp3.sse.EventSource;

public class CtripHTTPSSEResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CtripHTTPSSELoadType loadType;
    private Response response;
    private String responseData;
    private String responseId;
    private String responseType;
    private Throwable throwable;
    private int statusCode;
    private EventSource eventSource;

    /**
     * Copies every builder field by reference, so later builder calls do not reach this object,
     * but the Response, EventSource and Throwable instances are shared with the builder.
     */
    public CtripHTTPSSEResponse(Builder builder) {
        this.eventSource = builder.eventSource;
        this.response = builder.response;
        this.responseId = builder.responseId;
        this.responseType = builder.responseType;
        this.responseData = builder.responseData;
        this.throwable = builder.throwable;
        this.loadType = builder.loadType;
        this.statusCode = builder.statusCode;
    }

    public EventSource getEventSource() {
        return eventSource;
    }

    public CtripHTTPSSELoadType getLoadType() {
        return loadType;
    }

    public Response getResponse() {
        return response;
    }

    public String getResponseData() {
        return responseData;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getResponseType() {
        return responseType;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

         public Builder() {

        }
        private EventSource eventSource;
        /**
         * A response built without calling loadType(...) reports network.
         */
        private CtripHTTPSSELoadType loadType = CtripHTTPSSELoadType.network;
        private Response response;
        private String responseData;
        private String responseId;
        private String responseType;
        private Throwable throwable;
        /**
         * -1 marks that no HTTP status code was supplied; any code set through statusCode(int)
         * replaces it.
         */
        private int statusCode = -1;


        public CtripHTTPSSEResponse build() {
            // When PatchProxy reports the call as supported, its result is returned in place of a
            // newly built object.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36751,
                    new Class[0]);
            if (result.isSupported) {
                return (CtripHTTPSSEResponse) result.result;
            }
            return new CtripHTTPSSEResponse(this);
        }

        /**
         * Each setter returns this so calls can be chained, e.g. new
         * Builder().responseId(id).responseData(data).build().
         */
        public Builder eventSource(EventSource eventSource) {
            this.eventSource = eventSource;
            return this;
        }

        public Builder loadType(CtripHTTPSSELoadType loadType) {
            this.loadType = loadType;
            return this;
        }

        public Builder response(Response response) {
            this.response = response;
            return this;
        }

        public Builder responseData(String responseData) {
            this.responseData = responseData;
            return this;
        }
        public Builder responseId(String responseId) {
            this.responseId = responseId;
            return this;
        }

        public Builder responseType(String responseType) {
            this.responseType = responseType;
            return this;
        }

        public Builder statusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }


        public Builder throwable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        /**
         * Seeds the builder from an existing response; a null source returns early and leaves the
         * defaults (network and -1) in place, so new Builder(null).build() carries the same values
         * as new Builder().build().
         */
        public Builder (CtripHTTPSSEResponse response) {
            if (response == null) {
                return;
            }
            this.eventSource = response.eventSource;
            this.response = response.response;
            this.responseId = response.responseId;
            this.responseType = response.responseType;
            this.responseData = response.responseData;
            this.throwable = response.throwable;
            this.loadType = response.loadType;
            this.statusCode = response.statusCode;
        }
    }
}
