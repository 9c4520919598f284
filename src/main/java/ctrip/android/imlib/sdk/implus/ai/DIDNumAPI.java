/*
 * Looks up a DID number for one chat session and didCode. The header is set when the request is
 * built. The answer is read into DIDNumResponse: number holds the number to dial, and status holds
 * the outcome.
 */
package ctrip.android.imlib.sdk.implus.ai;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * Looks up the phone number (DID) that a call from a chat session should dial for the given
 * didCode.
 */
public class DIDNumAPI {

    public static class DIDNumRequest extends IMHttpRequest {
        public String sessionId;
        public String didCode;

        public DIDNumRequest(String sessionId, String didCode) {
            this.sessionId = sessionId;
            this.didCode = didCode;
            // Set here, like the other requests in this package, so the header does not depend on
            // the caller.
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/getDIDNumber.json";
        }
    }

    public static class DIDNumResponse extends IMHttpResponse {
        public Status status;
        public String number;
    }
}
