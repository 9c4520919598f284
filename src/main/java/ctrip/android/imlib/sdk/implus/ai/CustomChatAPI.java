/*
 * Models the requests and replies for starting and finishing a chat. Each request class exposes
 * its body as public fields, sets the fastjson head from IMHttpClientManager as the last step of
 * its constructor, and names its endpoint through path() while url() returns null.
 * StartChatRequest folds the business settings into a BU object and a Mode.RequestMode built from
 * aiParam, and posts to serverPath, or to IMPlusPath when serverPath is empty. FinishChatRequest
 * wraps the finish type in an ext object. The response classes only hold the reply fields.
 */
package ctrip.android.imlib.sdk.implus.ai;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.http.ParamsIgnore;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

import java.util.List;

public class CustomChatAPI {
    /**
     * The endpoint StartChatRequest uses when serverPath is null or empty.
     */
    public static final String IMPlusPath = "13500/json/startChat";
    public static final String LLMPath = "34417/startChat";

    public static class StartChatResponse extends IMHttpResponse {
        public Status status;// Response status
        public int conversationMode;
        public String replaceBiztype; // 替换BU
        public Group group;
        public List<Member> members;// 群成员
        public String lastMsgIdInDB;
        public int switchHumanEntry;
        public Session session;
        public BU bu;
        public JSONObject config;
        public JSONObject item;
        public String threadId;
    }

    public static class FinishChatResponse extends IMHttpResponse {
        public Status status;// Response status
        public boolean chatFinished;
        public String cancelResult;
        /**
         * Starts at -1 rather than the int default of 0.
         */
        public int cancelResultCode = -1;
        public List<ScoreFlag> scoreFlags;
    }

    public static class StartChatRequest extends IMHttpRequest {
        public BU bu;
        public String source = "app";
        public int sessionBiztype;
        public String groupId;
        public JSONObject item;
        public Mode.RequestMode mode;
        public String agentId;
        public String threadId;
        public String groupTitle;
        @ParamsIgnore
        public String serverPath;

        /**
         * @param serverPath        路径，为空时使用IMPlusPath
         * @param bizType           bizType
         * @param sessionBiztype    转人工目标bizType
         * @param groupId           会话groupId
         * @param title             副标题
         * @param channel           渠道
         * @param type              "0":AS场景 "1":PS场景
         * @param aiMode            为"1"时agentMode为2，否则为-1
         * @param agentId           客服id
         * @param aiParam           ai传参
         * @param item              渠道带的数据
         */
        public StartChatRequest(String serverPath, int bizType, int sessionBiztype, String groupId, String title,
                                String channel, String type,
                                String aiMode, String agentId, String threadId,
                                String pageCode, JSONObject aiParam, JSONObject item) {
            // bu.scene is set only for type "1" (PS) or "0" (AS); any other value, including null,
            // leaves it unassigned.
            BU bu = new BU();
            bu.bizType = bizType;
            bu.pageCode = pageCode;
            bu.channel = channel;
            if (TextUtils.equals(type, "1")) {
                bu.scene = "PS";
            } else if (TextUtils.equals(type, "0")) {
                bu.scene = "AS";
            }
            this.bu = bu;
            this.sessionBiztype = sessionBiztype;
            this.item = item;
            this.groupId = groupId;
            this.groupTitle = title;
            this.agentId = agentId;
            this.threadId = threadId;
            Mode.RequestMode mode = new Mode.RequestMode(aiParam);
            // aiMode固定为3
            mode.agentMode = TextUtils.equals(aiMode, "1") ? 2 : -1;
            mode.aiMode = 3;
            this.mode = mode;
            this.serverPath = serverPath;
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            // Null and empty count alike, so a serverPath of "" posts to 13500/json/startChat.
            return TextUtils.isEmpty(serverPath) ? IMPlusPath : serverPath;
        }
    }

    public static class FinishChatRequest extends IMHttpRequest {
        public String groupId;
        public String agentId;
        public String sessionId;
        public boolean needScoreMessage;
        public int cancel;
        public com.alibaba.fastjson.JSONObject ext;

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/finishChat.json";
        }

        public FinishChatRequest(String groupId, String agentId, String sessionId, boolean needScoreMessage,
                                 int cancel, String finishType) {
            this.groupId = groupId;
            this.agentId = agentId;
            this.sessionId = sessionId;
            this.needScoreMessage = needScoreMessage;
            this.cancel = cancel;
            // ext is created on every call, with finishType as its only key.
            JSONObject ext = new JSONObject();
            ext.put("finishType", finishType);
            this.ext = ext;
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }
    }

}
