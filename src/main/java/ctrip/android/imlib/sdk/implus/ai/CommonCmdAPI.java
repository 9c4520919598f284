/*
 * Request and response for running a command taken from an AI answer on the server. The request
 * carries the command, the chat's business line, the chat and session ids, core info and its type,
 * the locale, a type and the answer's extension data. The response returns a status and a callback
 * that may hold a prompt for the client to show.
 */
package ctrip.android.imlib.sdk.implus.ai;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * Runs a command of an AI answer (a button's or link's cmdSOAUrl) on the server; the answer may
 * carry a prompt for the client to show.
 */
public class CommonCmdAPI {

    public static class CommonCmdRequest extends IMHttpRequest {
        public String cmd;
        /**
         * This is the business line object sent along whole with the command.
         */
        public BU bu;
        public String chatId;
        public String sessionId;
        public String coreInfo;
        public String coreType;
        public String locale;
        public String type;
        /**
         * The answer's extension data is sent back together with the command.
         */
        public JSONObject aiAnswerExt;

        /**
         * Every argument is stored as given, and the head is filled at construction.
         */
        public CommonCmdRequest(String cmd, BU bu, String chatId, String sessionId, String coreInfo, String coreType, String locale, String type, JSONObject aiAnswerExt) {
            this.cmd = cmd;
            this.bu = bu;
            this.chatId = chatId;
            this.sessionId = sessionId;
            this.coreInfo = coreInfo;
            this.coreType = coreType;
            this.locale = locale;
            this.type = type;
            this.aiAnswerExt = aiAnswerExt;
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/executeCommonCmd.json";
        }
    }

    public static class CommonCmdResponse extends IMHttpResponse {
        public Status status;
        /**
         * This holds the prompt the client should show, when the server sends one.
         */
        public CMDCallBack callback;
    }
}
