/*
 * Fans out the stages of a CTHTTPClient request to every registered listener: callers register
 * CTHTTPEventListener subclasses through addCTHTTPEventListener, and each perform method of the
 * manager forwards its arguments, unchanged, to every listener in registration order. Listeners
 * override only the stages they care about, because every base method is empty. The listener list
 * is the only shared state. It is a copy-on-write list, so registering while a stage is being
 * dispatched is allowed, and that stage goes only to the listeners present when its loop began.
 */
package ctrip.android.httpv2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each stage of a CTHTTPClient request to the registered listeners. */
public class CTHTTPEventManager {

    /** Override the stages of interest; every stage does nothing by default. */
    public static class CTHTTPEventListener {
        public void performRequestStart(CTHTTPRequest request) {
        }

        public void performRequestStartExecute(CTHTTPRequest request) {
        }

        public void performRequestSerialize(CTHTTPClient.RequestDetail requestDetail) {
        }

        public void performCacheFetched(CTHTTPClient.RequestDetail requestDetail, CTHTTPClient.CacheResponse cacheResponse) {
        }

        public void performRequestSuccess(CTHTTPClient.RequestDetail requestDetail, boolean isSuccess, int httpStatusCode, String statusMessage, byte[] bytes) {
        }

        public void performRequestError(CTHTTPClient.RequestDetail requestDetail, Throwable throwable) {
        }

        public void performResponseDeserializeEnd(CTHTTPClient.RequestDetail requestDetail, Object responseBean, CTSOAReponseBean soaResponseBean) {
        }

        public void performSOAAckFail(CTHTTPClient.RequestDetail requestDetail, CTSOAReponseBean soaResponseBean) {
        }

        public void performRequestFinish(CTHTTPClient.RequestDetail requestDetail, boolean isSuccess, int httpStatusCode, CTHTTPResponse response,
                                         CTHTTPError error, Map<String, String> extInfo) {
        }
    }

    /**
     * Copy-on-write means each add copies the backing array and each for-each loop below walks a
     * snapshot. No lock is needed, and a listener added mid-dispatch first hears the next stage.
     */
    private final List<CTHTTPEventListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Null is ignored, and a listener already present is not added again. Presence is judged by
     * equals, which is identity unless the subclass overrides it, so registering the same listener
     * twice does not double its callbacks.
     */
    public void addCTHTTPEventListener(CTHTTPEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void performRequestStart(CTHTTPRequest request) {
        // Each dispatch runs its listeners synchronously on the caller's thread. An exception
        // thrown by one listener propagates to the caller, and the listeners after it do not see
        // that stage.
        for (CTHTTPEventListener listener : listeners) {
            listener.performRequestStart(request);
        }
    }

    public void performRequestStartExecute(CTHTTPRequest request) {
        for (CTHTTPEventListener listener : listeners) {
            listener.performRequestStartExecute(request);
        }
    }

    public void performRequestSerialize(CTHTTPClient.RequestDetail requestDetail) {
        for (CTHTTPEventListener listener : listeners) {
            listener.performRequestSerialize(requestDetail);
        }
    }

    public void performCacheFetched(CTHTTPClient.RequestDetail requestDetail, CTHTTPClient.CacheResponse cacheResponse) {
        for (CTHTTPEventListener listener : listeners) {
            listener.performCacheFetched(requestDetail, cacheResponse);
        }
    }

    public void performRequestSuccess(CTHTTPClient.RequestDetail requestDetail, boolean isSuccess, int httpStatusCode, String statusMessage, byte[] bytes) {
        for (CTHTTPEventListener listener : listeners) {
            listener.performRequestSuccess(requestDetail, isSuccess, httpStatusCode, statusMessage, bytes);
        }
    }

    public void performRequestError(CTHTTPClient.RequestDetail requestDetail, Throwable throwable) {
        for (CTHTTPEventListener listener : listeners) {
            listener.performRequestError(requestDetail, throwable);
        }
    }

    public void performResponseDeserializeEnd(CTHTTPClient.RequestDetail requestDetail, Object responseBean, CTSOAReponseBean soaResponseBean) {
        for (CTHTTPEventListener listener : listeners) {
            listener.performResponseDeserializeEnd(requestDetail, responseBean, soaResponseBean);
        }
    }

    public void performSOAAckFail(CTHTTPClient.RequestDetail requestDetail, CTSOAReponseBean soaResponseBean) {
        for (CTHTTPEventListener listener : listeners) {
            listener.performSOAAckFail(requestDetail, soaResponseBean);
        }
    }

    public void performRequestFinish(CTHTTPClient.RequestDetail requestDetail, boolean isSuccess, int httpStatusCode, CTHTTPResponse response,
                                     CTHTTPError error, Map<String, String> extInfo) {
        // The response, the error and isSuccess are passed on together exactly as received; which
        // of response and error is filled is up to the caller.
        for (CTHTTPEventListener listener : listeners) {
            listener.performRequestFinish(requestDetail, isSuccess, httpStatusCode, response, error, extInfo);
        }
    }
}
