/*
 * Request and response types for translating a batch of chat messages by id. The request is built
 * from the conversation details and message ids, and adds the app id from IMSDKConfig, the target
 * language from IMLocaleUtil and the JSON head from IMHttpClientManager. It names only a relative
 * path, since url() returns null. The response carries the status, the supplier and a map from
 * message id to a translated flag, which shouldShowTranslate reads for each message.
 */
package ctrip.android.imkit.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;
import ctrip.android.imlib.sdk.config.IMSDKConfig;
import ctrip.android.imlib.sdk.implus.ai.Status;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;

import java.util.ArrayList;
import java.util.List;

public class IMKitTranslateAPI {

    public static class ChatTranslateRequest extends IMHttpRequest {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String url() {
            return null;
        }

        /**
         * Only this relative path identifies the endpoint.
         */
        @Override
        public String path() {
            return "11679/batchTranslateByMsgIds.json";
        }

        public String appId;//业务标识
        public int bizType;//消息来源
        public String chatType;//会话类型
        public String groupId;//群组ID
        public String sessionId;//会话ID
        public ArrayList<String> messageIdList;//消息Id列表
        public String source; //源语言
        public String target; //目标语言，取当前语言环境
        public String transType;//翻译服务类型


        /**
         * The caller picks the source language but not the target, which is read from the locale
         * when the request is built.
         */
        public ChatTranslateRequest(String chatType, int bizType, String groupId, String sessionId, ArrayList<String> messageIdList, String source, String transType) {
            this.chatType = chatType;
            this.bizType = bizType;
            this.appId = IMSDKConfig.getChatAppID();
            this.groupId = groupId;
            this.sessionId = sessionId;
            this.messageIdList = messageIdList;
            this.source = source;
            this.target = IMLocaleUtil.getLocaleHyphen();
            this.transType = transType;
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }
    }



    public static class ChatTranslateResponse extends IMHttpResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Status status;
        public String supplier;
        public JSONObject idWithTranslatedMap;

        public List<ChatTranslateManager.TranslatedMessageBean> translateMessageList;

        /**
         * Returns true when the translate option should be offered for this message.
         */
        public boolean shouldShowTranslate(String messageId) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{messageId}, this, changeQuickRedirect, false, 38305,
                    new Class[]{String.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // With no map or no id there is nothing to check, so the option is shown.
            if (idWithTranslatedMap == null || TextUtils.isEmpty(messageId)) {
                return true;
            }
            // getBooleanValue yields false for a missing key, so only ids marked true hide the
            // option: with {"m1":true}, m1 gives false and m2 gives true.
            boolean translated = idWithTranslatedMap.getBooleanValue(messageId);
            return !translated;
        }

    }
}
