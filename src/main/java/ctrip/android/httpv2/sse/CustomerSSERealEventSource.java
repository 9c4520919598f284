/*
 * Runs one server-sent-event stream over OkHttp and reports it to an EventSourceListener.
 * connect() creates the call and enqueues it with this object as its Callback. onResponse hands
 * the response to processResponse, which checks the status and content type, lifts the call
 * timeout and reads events with ServerSentEventReader. The reader's onEvent callbacks are
 * forwarded to the listener, which sees onOpen, then zero or more onEvent, then either onClosed or
 * onFailure; a transport error goes straight to onFailure.
 */
package ctrip.android.httpv2.sse;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.ProguardKeep;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.sse.ServerSentEventReader;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

@ProguardKeep
public class CustomerSSERealEventSource implements EventSource, ServerSentEventReader.Callback, Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RealCall call;
    private Request request;
    private EventSourceListener listener;//外部设置的listener

    public CustomerSSERealEventSource(Request request, EventSourceListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /**
     * True only for a body whose media type is text/event-stream, with parameters ignored:
     * "text/event-stream; charset=utf-8" passes, while a null body, a missing content type or
     * "application/json" fail.
     */
    private boolean isEventStream(ResponseBody body) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 36759,
                new Class[]{ResponseBody.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !(body == null || body.contentType() == null) && "text".equals((body.contentType().type()))
                && "event-stream".equals(body.contentType().subtype());
    }

    /**
     * Retry hints from the stream are ignored; no reconnection happens here.
     */
    @Override
    public void onRetryChange(long retryDelayMs) {

    }

    @Override
    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36761, new Class[0]).isSupported) {
            return;
        }
        // cancel() must come after connect(), because call is only assigned there.
        call.cancel();//外部调用取消请求
    }

    public void connect(OkHttpClient client) {
        if (PatchProxy.proxy(new Object[]{client}, this, changeQuickRedirect, false, 36756,
                new Class[]{OkHttpClient.class}).isSupported) {
            return;
        }
        // newBuilder().build() gives a client with the same settings as the one passed in, leaving
        // the caller's client unchanged.
        OkHttpClient newClient = client.newBuilder().build();
        call = (RealCall) newClient.newCall(request);//创建请求
        call.enqueue(this);
    }

    @Override
    public void onEvent(String id, String type, String data) {
        if (PatchProxy.proxy(new Object[]{id, type, data}, this, changeQuickRedirect, false, 36762,
                new Class[]{String.class, String.class, String.class}).isSupported) {
            return;
        }
        listener.onEvent(this, id, type, data);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 36760,
                new Class[]{Call.class, IOException.class}).isSupported) {
            return;
        }
        // A transport failure has no response, so null is passed.
        listener.onFailure(this, e, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 36757,
                new Class[]{Call.class, Response.class}).isSupported) {
            return;
        }
        processResponse(response);
    }

    @Override
    public Request request() {
        return request;
    }


    public void processResponse(Response response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 36758,
                new Class[]{Response.class}).isSupported) {
            return;
        }

        // try-with-resources closes the response on every exit path, including the early failure
        // returns below.
        try (response) {
            if (!response.isSuccessful()) {
                // A non-2xx status is reported with the response but no throwable.
                listener.onFailure(this, null, response);
                return;
            }
            ResponseBody body = response.body();
            if (!isEventStream(body)) {
                listener.onFailure(this, new IllegalStateException("Invalid content-type: "
                        + body.contentType()), response);
                return;
            }
            // No timeout for reading an event source from its response body.
            call.timeoutEarlyExit();

            // The listener gets a copy with an empty body, so it cannot consume the stream that
            // the reader is reading.
            Response readResponse = response.newBuilder().body(Util.EMPTY_RESPONSE).build();
            ServerSentEventReader reader = new ServerSentEventReader(body.source(), this);

            try {
                listener.onOpen(this, readResponse);
                // Each call parses one event and calls onEvent, which reaches the listener; false
                // means the stream ended.
                while (reader.processNextEvent()) {
                    // processNextEvent will take care of everything.
                }
            } catch (Exception e) {
                // Any read or listener exception ends the stream as a failure, and onClosed is
                // then not sent.
                listener.onFailure(this, e, readResponse);
                return;
            }
            // processNextEvent() has returned false.
            listener.onClosed(this);
        }
    }
}
