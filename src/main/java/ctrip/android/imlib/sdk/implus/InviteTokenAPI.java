package ctrip.android.imlib.sdk.implus;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;
import ctrip.android.imlib.sdk.implus.ai.Status;

/**
 * Asks for a token that invites others into a group chat; the token goes into the invitation page
 * shared with them.
 */
public class InviteTokenAPI {

    public static class InviteTokenRequest extends IMHttpRequest {
        public String groupId;

        public InviteTokenRequest(String groupId) {
            this.groupId = groupId;
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/getInviteToken.json";
        }
    }

    public static class InviteTokenResponse extends IMHttpResponse {
        public Status status;
        public String inviteTokenId;
    }
}
