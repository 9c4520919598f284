package ctrip.android.imlib.sdk.implus.ai;

import android.text.TextUtils;

import java.util.List;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * The status of an AI service chat, polled while the page is open: robot (mode 1) or agent (mode
 * 0), the queue (eta seconds, qc people ahead) and the members and session of the chat.
 */
public class CheckStatusAPI {

    public static class CheckChatStatusRequest extends IMHttpRequest {
        public String gid;
        public int bizType;
        public String sessionId;
        public String profile;

        public CheckChatStatusRequest(String gid, int bizType, String sessionId, String profile) {
            this.gid = gid;
            this.bizType = bizType;
            this.sessionId = sessionId;
            this.profile = profile;
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/checkChatStatus.json";
        }
    }

    public static class CheckChatStatusResponse extends IMHttpResponse {
        public Status status;
        /** 1: the robot answers; 0: an agent answers, or the user queues for one. */
        public int mode;
        /** Expected seconds until an agent answers; positive while queueing. */
        public long eta;
        /** How many users queue ahead. */
        public long qc;
        public String waitingComment;
        public String waitingDesc;
        public String notReplyCommentTitle;
        public String notReplyCommentBtn;
        /** When the service of the current session started, as the server gives it. */
        public String serviceStartTime;
        public Session session;
        public List<Member> members;

        public String startServiceTime() {
            return serviceStartTime;
        }

        /** Whether the given session id is another one than this status's session. */
        public boolean sessionChanged(String sid) {
            String current = session != null ? session.sid : null;
            return !TextUtils.equals(current, sid);
        }
    }
}
