/*
 * Two request and response pairs. checkScoreStatus tells whether the chat's current session should
 * be rated and which member to rate, and whether the business line's footer menu shows. postScore
 * sends the rating itself. ScoreType lets callers pick the rated party as a constant, which the
 * post request carries as the constant's name. Both requests set their head when constructed.
 */
package ctrip.android.imlib.sdk.implus.ai;


import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * Rating a chat's service: whether the current session asks for a rating (and whom to rate), and
 * posting a rating.
 */
public class ChatScoreAPI {

    /** Who is rated: the robot, a trip agent or a supplier's agent. */
    public enum ScoreType {
        BOT,
        AGENT,
        SUPPLIER
    }

    public static class CheckScoreStatusRequest extends IMHttpRequest {
        public String gid;
        public int bizType;
        public String sessionId;

        public CheckScoreStatusRequest(String gid, int bizType, String sessionId) {
            this.gid = gid;
            this.bizType = bizType;
            this.sessionId = sessionId;
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/checkScoreStatus.json";
        }
    }

    public static class CheckScoreStatusResponse extends IMHttpResponse {
        public Status status;
        /**
         * This decides whether a rating is asked for.
         */
        public ScoreFlag scoreFlag;
        /**
         * This is the member the rating should be about.
         */
        public Member scoreMember;
        /** "1" when the page shows the business line's footer menu. */
        public String isNeedBuFoot;
    }

    public static class PostScoreRequest extends IMHttpRequest {
        public String scoreType;
        public String agentId;
        public String groupId;
        public String sessionId;
        public String messageId;
        public String workSheetId;
        public int score;
        public String suggestions;
        public String tags;
        public int processStatus;
        public boolean sendResultByServer;
        public String triggerSource;
        public String extInfo;

        /**
         * Every argument except scoreType is copied unchanged, and the head is filled here.
         */
        public PostScoreRequest(ScoreType scoreType, String agentId, String groupId, String sessionId, String messageId,
                                String workSheetId, int score, String suggestions, String tags, int processStatus,
                                boolean sendResultByServer, String triggerSource, String extInfo) {
            // A null type leaves the field null, and otherwise the constant's name is used, so
            // AGENT is sent as "AGENT".
            this.scoreType = scoreType != null ? scoreType.name() : null;
            this.agentId = agentId;
            this.groupId = groupId;
            this.sessionId = sessionId;
            this.messageId = messageId;
            this.workSheetId = workSheetId;
            this.score = score;
            this.suggestions = suggestions;
            this.tags = tags;
            this.processStatus = processStatus;
            this.sendResultByServer = sendResultByServer;
            this.triggerSource = triggerSource;
            this.extInfo = extInfo;
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/postScore.json";
        }
    }

    public static class PostScoreResponse extends IMHttpResponse {
        public Status status;
    }
}
