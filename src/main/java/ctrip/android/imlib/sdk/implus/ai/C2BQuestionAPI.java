/*
 * Request and response for passing a user's questions from an AI chat on to the business side. The
 * response carries only a status.
 */
package ctrip.android.imlib.sdk.implus.ai;

import java.util.List;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * Sends the user's questions from an AI chat on to the hotel (consumer to business).
 */
public class C2BQuestionAPI {

    public static class C2BRequest extends IMHttpRequest {
        public String gid;
        public int bizType;
        /**
         * The caller's list is stored by reference, so changes made to it before sending also
         * appear in the request.
         */
        public List<String> questions;
        public String sessionId;

        /**
         * The head is filled by the client manager when the request is built.
         */
        public C2BRequest(String gid, int bizType, List<String> questions, String sessionId) {
            this.gid = gid;
            this.bizType = bizType;
            this.questions = questions;
            this.sessionId = sessionId;
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/sendC2BQuestion.json";
        }
    }

    public static class C2BResponse extends IMHttpResponse {
        public Status status;
    }
}
