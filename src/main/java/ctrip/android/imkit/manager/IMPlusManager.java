/*
 * Starts chat sessions with the customer-service and LLM backends. Each start entry point fills an
 * InternalOption, and all of them except startChatForRestartChat go through startChatService,
 * which sends a logged-out user to login and otherwise calls startChat to post the startChat
 * request. On a usable reply, parseChatOptionsFromStartChat merges the server data and the option
 * into ChatStartOptions, and startChatDetail opens either the LLM chat screen or the regular chat
 * screen. Most entry points show one shared static loading dialog, and refreshLoading(false) hides
 * it when startChatService finishes or diverts to login. Every static method first asks PatchProxy
 * and returns the proxied result whenever that call reports it is supported.
 */
package ctrip.android.imkit.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imdomain.model.ChatStartOptions;
import ctrip.android.imdomain.utils.IMPageCodeUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.ChatActivity;
import ctrip.android.imkit.LLMChatActivity;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.viewmodel.ChatListModel;
import ctrip.android.imkit.widget.LoadingDialogFragment;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.constant.EnvType;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.db.store.CTChatConversationDbStore;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.implus.ai.CustomChatAPI;
import ctrip.android.imlib.sdk.llm.CloseSession;
import ctrip.android.imlib.sdk.llm.ResendMessage;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.Base64Util;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * IMPlus 相关管理方法
 */
public class IMPlusManager {

    /**
     * Shared redirect read by each PatchProxy.proxy guard in the static methods. While the guard
     * reports a call as supported, that method returns the proxied result and skips its own body.
     * The anonymous inner classes each keep their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds one loading dialog for all start flows. refreshLoading creates it on the first show
     * and reuses it on later shows. It clears the reference on every hide, so the next show builds
     * a fresh dialog for the new Context.
     */
    @SuppressLint("StaticFieldLeak")
    private static LoadingDialogFragment mDialogFragment;

    /**
     * 将转人工原因、来源信息及订单信息写入 aiParam 的 profile
     */
    private static String appendOrderToProfile(com.alibaba.fastjson.JSONObject aiParam,
                                               com.alibaba.fastjson.JSONObject orderInfo,
                                               String transferReason, String sourceSession,
                                               String sourcetid, String fixedNewHint, String chatTransferFrom) {
        // Parses aiParam.profile, a JSON string, into an object. It adds each non-empty transfer
        // reason and source value, then every order field whose key is not empty, and writes the
        // profile back as a string. A non-null aiParam is changed in place and also returned
        // serialized; a null one gets a new object that only the returned string carries. Example:
        // no profile, transferReason "x" and orderInfo {"cid":"1"} produce a profile holding
        // clientToManualReason "x" and cid "1".
        PatchProxyResult result = PatchProxy.proxy(new Object[]{aiParam, orderInfo, transferReason, sourceSession, sourcetid, fixedNewHint, chatTransferFrom}, null, changeQuickRedirect, true, 38331, new Class[]{JSONObject.class, JSONObject.class, String.class, String.class, String.class, String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        com.alibaba.fastjson.JSONObject aiParamNew = aiParam;
        if (aiParamNew == null) {
            aiParamNew = new com.alibaba.fastjson.JSONObject();
        }
        String profile = aiParamNew.getString("profile");
        // An empty profile, or one fastjson parses to null, starts a new object. Text that is not
        // valid JSON makes parseObject throw out of this method.
        com.alibaba.fastjson.JSONObject profileObject = !TextUtils.isEmpty(profile) ? JSON.parseObject(profile) : null;
        if (profileObject == null) {
            profileObject = new com.alibaba.fastjson.JSONObject();
        }

        // 添加转人工原因
        if (!TextUtils.isEmpty(transferReason)) {
            profileObject.put("clientToManualReason", transferReason);
        }

        if (!TextUtils.isEmpty(sourceSession)) {
            profileObject.put("sourceSession", sourceSession);
        }
        if (!TextUtils.isEmpty(sourcetid)) {
            profileObject.put("sourcetid", sourcetid);
        }
        if (!TextUtils.isEmpty(fixedNewHint)) {
            profileObject.put("fixedNewHint", fixedNewHint);
        }
        if (!TextUtils.isEmpty(chatTransferFrom)) {
            profileObject.put("chatTransferFrom", chatTransferFrom);
        }
        // 添加订单信息
        if (orderInfo != null) {
            // Order fields are copied after the reason and source keys, so an order key with the
            // same name, such as sourceSession, overwrites the value set above.
            Set<String> keys = orderInfo.keySet();
            if (keys != null && keys.size() > 0) {
                for (String key : keys) {
                    if (!TextUtils.isEmpty(key)) {
                        profileObject.put(key, orderInfo.get(key));
                    }
                }
            }
        }
        // The profile is stored back as a JSON string rather than a nested object, the same form
        // in which it was read at the top.
        aiParamNew.put("profile", profileObject.toString());
        return aiParamNew.toString();
    }

    public static void closeLLMSession(String sessionId) {
        if (PatchProxy.proxy(new Object[]{sessionId}, null, changeQuickRedirect, true, 38316, new Class[]{String.class}).isSupported) {
            return;
        }

        // Fire-and-forget: callers get no callback, and the close result is only logged when the
        // code is not SUCCESS.
        CloseSession.Request request = new CloseSession.Request(sessionId);
        IMHttpClientManager.instance().sendRequest(request,
                CloseSession.Response.class,
                (code, response, exception) -> {
                    if (PatchProxy.proxy(new Object[]{code, response, exception}, null, changeQuickRedirect, true, 38337, new Class[]{IMResultCallBack.ErrorCode.class, CloseSession.Response.class, Exception.class}).isSupported) {
                        return;
                    }

                    if (code != IMResultCallBack.ErrorCode.SUCCESS) {
                        LogUtil.d("IMPlusManager closeLLMSession", "onResult" + code);
                    }
                });
    }

    private static void logChatEntrance(String bizType, String pageId, String ext, String thirdPartyToken, String toManualReason) {
        if (PatchProxy.proxy(new Object[]{bizType, pageId, ext, thirdPartyToken, toManualReason}, null, changeQuickRedirect, true, 38333, new Class[]{String.class, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }

        // Records the entry arguments as passed. ext is the aiParam text before startChatForBU
        // decodes or parses it, so it may still be Base64.
        Map<String, String> logMap = new HashMap<>();
        logMap.put("bizType", bizType);
        logMap.put("pageId", pageId);
        logMap.put("ext", ext);
        logMap.put("thirdPartytoken", thirdPartyToken);
        logMap.put("toManualReason", toManualReason);
        IMActionLogUtil.logDevTrace("dev_chatEntrance_request", logMap);
    }

    public static void logSession(String sessionId, String pageCode) {
        if (PatchProxy.proxy(new Object[]{sessionId, pageCode}, null, changeQuickRedirect, true, 38334, new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        // The trace is sent from the network thread, so callers such as the startChat response
        // handler do not wait on it.
        ThreadUtils.runOnNetwork(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38350, new Class[0]).isSupported) {
                    return;
                }

                // session上报
                Map<String, String> logMap = new HashMap<>();
                logMap.put("sessionid", sessionId);
                logMap.put("PageCode", pageCode);
                IMActionLogUtil.logTrace("o_implus_robotsession", logMap);
            }
        });
    }

    /**
     * IMPlus 使用的内部 option 配置
     */
    public static class InternalOption implements Serializable {

        /**
         * Mutable carrier passed from an entry point through startAIChatInternal or
         * startChatService and startChat into parseChatOptionsFromStartChat. Several steps write
         * back into it: question fields, bu, aiParam, lastMsgID and bizType. One instance
         * therefore reflects the last request made with it.
         */
        public boolean isLeaf;
        public int bizType;
        /**
         * Stays true for every flow except the two chat-list starters, which set it to false. It
         * is copied into ChatStartOptions.fromBU.
         */
        public boolean fromBU = true;
        public String groupId;
        public String groupTitle;
        public String preSale;//isPreSale
        public String sceneCode;//sceneCode
        public String bu;//channel

        public String questionJsonStr;
        public String pageCode;

        /**
         * startAIChatInternal and startChatForBU both make sure this is non-null and set its key
         * and profile before startChat builds the request from it.
         */
        public JSONObject aiParam;
        public String originToken;//thirdPartyToken
        public String aiQuestionValue;
        public String aiQuestionKey;
        public String imgInfoStr;
        public String threadId;
        public String aiQAInputType;
        public String aiQAInputData;
        public String faqExtInfo;
        public String aiQDisclaimer;
        public JSONObject preCardInfo;
        public JSONObject orderInfo;
        public String toManualReason;
        /**
         * Filled by startChat with the id of the newest stored message just before the request is
         * sent. It is then copied onto the response as lastMsgIdInDB.
         */
        public String lastMsgID;
        public int jumpType;
        /**
         * startChatForBU sets serverPath in all three scenes and sessionBizType only for LLM and
         * GMBU. Options built fresh elsewhere leave them at null and 0.
         */
        public String serverPath;
        public int sessionBizType;
        public String exclusiveAgentUid;

        /**
         * Copies the caller's options and parses the aiParam, orderInfo and cardInfo strings with
         * fastjson, so a null or empty string yields a null JSONObject. A null startChatOption
         * leaves every field at its default, with fromBU true.
         */
        public InternalOption(CustomAIManager.StartChatOption startChatOption) {
            if (startChatOption != null) {
                bizType = startChatOption.bizType;
                pageCode = startChatOption.pageCode;
                preSale = startChatOption.isPreSale;
                sceneCode = startChatOption.sceneCode;
                questionJsonStr = startChatOption.question;
                originToken = startChatOption.thirdPartytoken;
                toManualReason = startChatOption.toManualReason;
                aiParam = JSON.parseObject(startChatOption.aiParam);
                orderInfo = JSON.parseObject(startChatOption.orderInfo);
                preCardInfo = JSON.parseObject(startChatOption.cardInfo);
            }
        }

        /**
         * Used by flows that set fields one by one; bizType starts at 0 and fromBU at true.
         */
        public InternalOption() {
        }
    }

    /**
     * In startChatForBU, chooses which bizType, sessionBizType and server path the request uses.
     */
    public enum SourceScene {
        IMPLUS,
        LLM,
        GMBU;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 解析 StartChatResponse 成 ChatStartOptions
     */
    public static ChatStartOptions parseChatOptionsFromStartChat(String partnerId, int currentBizType, InternalOption option, CustomChatAPI.StartChatResponse resp) {
        // Takes server fields from resp and client fields from option. Returns null only when resp
        // or resp.group is missing. It can also change option.bizType and the stored
        // conversation's bizType when the server reports a different positive one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{partnerId, new Integer(currentBizType), option, resp}, null, changeQuickRedirect, true, 38330, new Class[]{String.class, int.class, InternalOption.class, CustomChatAPI.StartChatResponse.class});
        if (result.isSupported) {
            return (ChatStartOptions) result.result;
        }

        if (resp == null || resp.group == null) {
            return null;
        }

        // A null option is replaced locally, so the option reads below fall back to InternalOption
        // defaults: fromBU true, and nulls and zeros elsewhere.
        if (option == null) {
            option = new IMPlusManager.InternalOption();
        }

        // 解析 group.config.mode.ext 中的信息
        String imToken = null;
        String shopUrl = null;
        String callAgentParams = null;
        int userLevel = 1;
        boolean unUsedBiztype = false;
        // configMode.ext is a JSON string. A null configMode, bad JSON or a non-numeric userLevel
        // is caught here, keeping what was read so far plus the defaults userLevel 1 and
        // unUsedBiztype false. Example: ext {"userLevel":"3"} gives 3, and ext without userLevel
        // gives 1.
        try {
            JSONObject groupExtObj = JSON.parseObject(resp.group.configMode.ext);
            if (groupExtObj != null) {
                imToken = groupExtObj.getString("imToken");
                shopUrl = groupExtObj.getString("shopUrl");
                callAgentParams = groupExtObj.getString("callConfig");
                String userLevelStr = groupExtObj.getString("userLevel");
                userLevel = !TextUtils.isEmpty(userLevelStr) ? Integer.valueOf(userLevelStr).intValue() : 1;
                unUsedBiztype = groupExtObj.getBooleanValue("unUsedBiztype");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 服务端返回的 bizType 与当前不同时，更新会话的 bizType
        int bizType = resp.group.bizType;
        // Example: currentBizType 500 with group.bizType 600 sets option.bizType to 600 and
        // rewrites the stored conversation. group.bizType 0 or 500 keeps 500. Because option is
        // usually the caller's InternalOption, startChatDetail sees the changed value afterwards.
        if (currentBizType != bizType && bizType > 0) {
            option.bizType = bizType;
            updateConversationBizType(partnerId, bizType);
        } else {
            bizType = currentBizType;
        }
        ChatStartOptions chatStartOptions = new ChatStartOptions();
        chatStartOptions.fromBU = option.fromBU;

        // sessionMode and sessionValid keep their defaults when the reply has no session.
        if (resp.session != null) {
            chatStartOptions.sessionMode = resp.session.getMod;
            chatStartOptions.sessionValid = resp.session.isValid;
        }
        // preSale is "1" only when the server's bu.scene is exactly "PS", and empty otherwise; the
        // option's own preSale is not used here.
        chatStartOptions.preSale = (resp.bu != null && TextUtils.equals(resp.bu.scene, "PS")) ? "1" : "";
        chatStartOptions.preCardInfo = option.preCardInfo;
        chatStartOptions.sceneCode = option.sceneCode;
        chatStartOptions.bizType = bizType;
        chatStartOptions.chatId = partnerId;
        chatStartOptions.chatTitle = resp.group.name;
        chatStartOptions.threadId = resp.threadId;
        // Also stores the server group name through ConversationExtraManager, keyed by partnerId.
        ConversationExtraManager.updateGroupName(partnerId, resp.group.name);
        chatStartOptions.bu = resp.bu != null ? resp.bu.channel : "";
        chatStartOptions.fromPageCode = option.pageCode;
        chatStartOptions.members = resp.members;
        chatStartOptions.respBU = resp.bu;

        // Without a session, currentMode defaults to 2 and aiSessionId to empty. Without
        // configMode, both the chat mode and the agent mode default to 1.
        chatStartOptions.currentMode = resp.session != null ? resp.session.status : 2;
        chatStartOptions.configChatMode = resp.group.configMode != null ? resp.group.configMode.chatMode : 1;//默认为1
        chatStartOptions.configAgentMode = resp.group.configMode != null ? resp.group.configMode.agentMode : 1;
        chatStartOptions.aiSessionId = resp.session != null ? resp.session.sid : "";
        // The order string is the item's toString(), or empty when the reply has no item.
        chatStartOptions.aiOrderStr = resp.item != null ? resp.item.toString() : "";
        chatStartOptions.aiParamStr = option.aiParam != null ? option.aiParam.toString() : "";
        chatStartOptions.aiQAValue = option.aiQuestionValue;
        chatStartOptions.aiQAKey = option.aiQuestionKey;
        chatStartOptions.isLeaf = option.isLeaf;
        chatStartOptions.aiQDisclaimer = option.aiQDisclaimer;
        chatStartOptions.aiImgInfoStr = option.imgInfoStr;
        chatStartOptions.aiQAInputData = option.aiQAInputData;
        chatStartOptions.aiQAInputType = option.aiQAInputType;
        chatStartOptions.faqExtInfo = option.faqExtInfo;
        chatStartOptions.aiUserLevel = userLevel; // 会员等级
        chatStartOptions.thirdPartyToken = imToken;
        chatStartOptions.shopUrl = shopUrl;
        chatStartOptions.originToken = option.originToken;
        chatStartOptions.callAgentParams = callAgentParams;
        chatStartOptions.lastMsgIdInDB = resp.lastMsgIdInDB;
        chatStartOptions.imPlusJumpType = option.jumpType;
        // Only the value 1 shows the transfer button; any other value hides it.
        chatStartOptions.needShowAgentTransmitButton = resp.switchHumanEntry == 1;// switchHumanEntry -- 1 表示展示转人工按钮
        chatStartOptions.bizTypeUnused = unUsedBiztype;

        // All chat-window settings come from the optional config object. When config is null,
        // these fields keep their ChatStartOptions defaults.
        if (resp.config != null) { // 聊天窗口配置参数
            chatStartOptions.stopChatInputTip = resp.config.getString("forbiddenInputContent");
            chatStartOptions.stopChatActionToast = resp.config.getString("forbiddenAgentContent");
            String psTurnToAs = resp.config.getString("psTurnToAs");
            // psTurnToAs is compared case-insensitively against "yes". The flags below instead
            // require the integer 1 or the exact string "1".
            chatStartOptions.showOrderChoose = StringUtil.equalsIgnoreCase(psTurnToAs, "yes"); // 是否展示订单选择
            // 是否需要通用工具栏
            chatStartOptions.faqComTools = resp.config.getIntValue("isNeedCommToolsFaq") == 1 ? true : false;
            chatStartOptions.queueComTools = resp.config.getIntValue("isNeedCommToolsQue") == 1 ? true : false;
            chatStartOptions.menuComTools = resp.config.getIntValue("isNeedCommToolsFoot") == 1 ? true : false;
            chatStartOptions.needBuFoot = TextUtils.equals(resp.config.getString("isNeedBuFoot"), "1");
            chatStartOptions.agentLanguage = resp.config.getString("agentLanguageCode");
            chatStartOptions.needLoading = TextUtils.equals(resp.config.getString("needLoading"), "1");//设置是否需要全局loading
            chatStartOptions.startServiceTime = resp.config.getString("startServiceTime");//设置接待时间
            // reqMsgList is a JSON array of strings. A malformed value is ignored and leaves
            // reqMsgList unset, and the assignments after it still run.
            try {
                chatStartOptions.reqMsgList = JSON.parseArray(resp.config.getString("reqMsgList"), String.class);
            } catch (Exception e) {
            }
            chatStartOptions.needBlockInput = TextUtils.equals(resp.config.getString("needBlockInput"), "1");
        }

        chatStartOptions.conversationMode = resp.conversationMode;
        chatStartOptions.sessionBuBizType = option.sessionBizType;

        return chatStartOptions;
    }

    public static String parseOrderId(JSONObject orderInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderInfo}, null, changeQuickRedirect, true, 38326, new Class[]{JSONObject.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        // Returns cid only when ctype is exactly "ORD" and validOrderId accepts the cid, and ""
        // otherwise. Example: {"cid":"123","ctype":"ORD"} gives "123". The same object with cid
        // "0", or with ctype "ord", gives "". A null orderInfo gives "".
        String cid = "";
        cid = orderInfo == null ? "" : orderInfo.getString("cid");

        String ctype = orderInfo == null ? "" : orderInfo.getString("ctype");
        boolean isOrder = TextUtils.equals("ORD", ctype);

        return isOrder && validOrderId(cid) ? cid : "";
    }

    public static void reGenerateLLMAnswer(String sessionId, ChatDetailContact.TriConsumer<Boolean, Boolean, String> callback) {
        if (PatchProxy.proxy(new Object[]{sessionId, callback}, null, changeQuickRedirect, true, 38317, new Class[]{String.class, ChatDetailContact.TriConsumer.class}).isSupported) {
            return;
        }

        // The callback receives (true, needBlockInput, messageId) only when the transport reports
        // SUCCESS and the body code is 0. Every other outcome gives (false, false, "") plus a
        // debug log.
        ResendMessage.Request request = new ResendMessage.Request(sessionId);
        IMHttpClientManager.instance().sendRequest(request,
                ResendMessage.Response.class,
                (code, response, exception) -> {
                    if (PatchProxy.proxy(new Object[]{callback, code, response, exception}, null, changeQuickRedirect, true, 38336, new Class[]{ChatDetailContact.TriConsumer.class, IMResultCallBack.ErrorCode.class, ResendMessage.Response.class, Exception.class}).isSupported) {
                        return;
                    }

                    if (code == IMResultCallBack.ErrorCode.SUCCESS && response.getCode() == 0) {
                        callback.accept(true, response.getNeedBlockInput(), response.getMessageId());
                    } else {
                        callback.accept(false, false, "");
                        LogUtil.d("IMPlusManager reGenerateLLMAnswer", "onResult" + code);
                    }
                });
    }

    private static void refreshLoading(Context context, boolean show) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(show ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 38335, new Class[]{Context.class, boolean.class}).isSupported) {
            return;
        }

        // Shows or hides the shared dialog through LoadingDialogFragment.refreshDialog, passing
        // null when a hide finds no dialog. Exceptions are only logged. The finally block clears
        // the reference on every hide, even after an exception.
        try {
            if (show && mDialogFragment == null) {
                mDialogFragment = new LoadingDialogFragment(context);
            }
            LoadingDialogFragment.refreshDialog(context, mDialogFragment, show);
        } catch (Exception e) {
            LogUtil.d("IMSDK_refreshLoading Exception " + e.getMessage());
        } finally {
            if (!show) {
                mDialogFragment = null;
            }
        }
    }

    public static void startAIChatInternal(Context context, IMPlusManager.InternalOption internalOption, Bundle params, IMResultCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{context, internalOption, params, callBack}, null, changeQuickRedirect, true, 38324, new Class[]{Context.class, IMPlusManager.InternalOption.class, Bundle.class, IMResultCallBack.class}).isSupported) {
            return;
        }

        // Prepares an existing option (question key, bu, aiParam profile) and hands it to
        // startChatService. A null option fails the callback at once and sends nothing.
        if (internalOption == null) {
            if (callBack != null) {
                callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null,
                        new Exception("option can not be null"));
            }
            return;
        }

        // questionJsonStr is parsed as an object with isleaf, question and key; null or empty text
        // gives no object, and the key stays "FAQ". Example: {"key":"K1"} sets aiQuestionKey to K1
        // and isLeaf to true. {"key":"","question":""} falls back to "FAQ" and leaves the option's
        // question fields untouched.
        JSONObject questionObj = JSON.parseObject(internalOption.questionJsonStr);
        String qKey = "FAQ";//默认进 FAQ
        if (questionObj != null) {
            Boolean isLeaf = questionObj.getBoolean("isleaf");
            String qValue = questionObj.getString("question");
            qKey = questionObj.getString("key");
            if (!TextUtils.isEmpty(qValue) || !TextUtils.isEmpty(qKey)) {
                internalOption.aiQuestionValue = qValue;
                internalOption.aiQuestionKey = qKey;
                internalOption.isLeaf = isLeaf == null ? true : isLeaf;
            } else {
                qKey = "FAQ";
            }
        }

        // bu from orderInfo overwrites any earlier bu. Without orderInfo, the existing bu is kept
        // and used for the profile coordinates.
        JSONObject orderInfo = internalOption.orderInfo;
        if (orderInfo != null) {
            internalOption.bu = orderInfo.getString("bu");
        }
        // A missing aiParam is created and stored back on the option, so the request startChat
        // builds later carries the key and profile set here.
        JSONObject aiParam = internalOption.aiParam;
        if (aiParam == null) {
            aiParam = new JSONObject();
            internalOption.aiParam = aiParam;
        }
        String profile = aiParam.getString("profile");
        String originToken = internalOption.originToken;
        profile = IMPlusUtil.addCoordinateToProfile(profile, originToken,
                internalOption.pageCode, internalOption.bu);
        aiParam.put("key", qKey);
        aiParam.put("profile", profile);

        // Outside the production environment, an Activity context gets a short "StartChat Start"
        // toast, posted to the UI thread.
        if (IMSDK.getSDKOptions().envType != EnvType.PRD) {
            if (context instanceof Activity) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38343, new Class[0]).isSupported) {
                            return;
                        }

                        Toast.makeText(context, "StartChat Start", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        startChatService(context, internalOption, params, callBack);
    }

    /**
     * 发起 startChat 请求
     */
    private static void startChat(Context context, InternalOption internalOption, IMResultCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{context, internalOption, callBack}, null, changeQuickRedirect, true, 38328, new Class[]{Context.class, InternalOption.class, IMResultCallBack.class}).isSupported) {
            return;
        }

        // 获取数据库中最新的消息
        final IMMessage lastMsg = CTChatMessageDbStore.instance().latestMsgInDB();
        internalOption.lastMsgID = lastMsg != null ? lastMsg.getMessageId() : ""; // 记录startChat前数据库中的最后一条消息

        // Every request field comes straight from the option. aiParam and orderInfo must therefore
        // already hold their final key, profile and token at this point.
        CustomChatAPI.StartChatRequest request = new CustomChatAPI.StartChatRequest(internalOption.serverPath, internalOption.bizType,
                internalOption.sessionBizType, internalOption.groupId, internalOption.groupTitle, internalOption.bu, internalOption.preSale,
                internalOption.sceneCode, internalOption.exclusiveAgentUid, internalOption.threadId, internalOption.pageCode,
                internalOption.aiParam, internalOption.orderInfo);

        IMHttpClientManager.instance().sendRequest(request, CustomChatAPI.StartChatResponse.class,
                new CTHTTPCallback<CustomChatAPI.StartChatResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onError(CTHTTPError e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 38348, new Class[]{CTHTTPError.class}).isSupported) {
                            return;
                        }

                        LogUtil.d("IMPlusManager startChat", "onError: " + e);
                        if (callBack != null) {
                            // A transport error reaches the callback as FAILED, with the wrapped
                            // exception, or with null when no error object was given.
                            callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, e != null ? e.exception : null);
                        }
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<CustomChatAPI.StartChatResponse> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 38347, new Class[]{CTHTTPResponse.class}).isSupported) {
                            return;
                        }

                        LogUtil.d("IMPlusManager startChat", "onResponse");
                        // A response without a bean still reports SUCCESS with a null body, and
                        // startChatService turns that into a failure. The session trace is sent
                        // whether or not a callback was given.
                        CustomChatAPI.StartChatResponse resp = response != null ? response.responseBean : null;
                        if (callBack != null) {
                            if (resp != null) {
                                resp.lastMsgIdInDB = internalOption.lastMsgID;
                            }
                            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, resp, null);
                        }
                        if (resp != null && resp.session != null) {
                            logSession(resp.session.sid, internalOption.pageCode);
                        }
                    }
                });
    }

    /**
     * startChat 接口成功后调用
     */
    private static void startChatDetail(Context context, InternalOption internalOption, CustomChatAPI.StartChatResponse response, Bundle params) {
        if (PatchProxy.proxy(new Object[]{context, internalOption, response, params}, null, changeQuickRedirect, true, 38329, new Class[]{Context.class, InternalOption.class, CustomChatAPI.StartChatResponse.class, Bundle.class}).isSupported) {
            return;
        }

        // Callers pass only responses with a group and a non-empty group id, so this parse does
        // not return null. The screen is chosen by the parsed bizType, which is the server's group
        // bizType when that differs from the option's and is positive.
        ChatStartOptions chatStartOptions = parseChatOptionsFromStartChat(response.group.id, internalOption.bizType,
                internalOption, response);
        if (IMPlusUtil.isIMPlusLLM(chatStartOptions.bizType)) {
            LLMChatActivity.start(context, response.group.id, chatStartOptions, params);
        } else {
            // internalOption.bizType already includes any change made during parsing, because the
            // same option object was passed in.
            ChatActivity.startCustomAIFromManager(context, response.group.id, internalOption.bizType, chatStartOptions, params);
        }
    }

    /**
     * 转人工时的 startChat
     */
    public static void startChatForAgent(Context context, InternalOption internalOption, IMResultCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{context, internalOption, callBack}, null, changeQuickRedirect, true, 38318, new Class[]{Context.class, InternalOption.class, IMResultCallBack.class}).isSupported) {
            return;
        }

        // Unlike startChatForChoose it skips startAIChatInternal, so no question key or profile
        // coordinates are added. A null option becomes an empty one with bizType 0.
        if (internalOption == null) {
            internalOption = new InternalOption();
        }
        refreshLoading(context, true);
        startChatService(context, internalOption, null, callBack);
    }

    /**
     * 从 BU 进入 Chat 页
     */
    public static void startChatForBU(Context context, String partnerId, String isPreSale, String sceneCode,
                                      String bizType, String pageCode, String aiParam,
                                      String thirdPartytoken, String reason, String channel, String imgInfo, String richInfo, SourceScene scene, Bundle params, IMResultCallBack<CustomChatAPI.StartChatResponse> callBack) {
        if (PatchProxy.proxy(new Object[]{context, partnerId, isPreSale, sceneCode, bizType, pageCode, aiParam, thirdPartytoken, reason, channel, imgInfo, richInfo, scene, params, callBack}, null, changeQuickRedirect, true, 38315, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, SourceScene.class, Bundle.class, IMResultCallBack.class}).isSupported) {
            return;
        }

        // Shows the dialog and logs the raw arguments before any of them is decoded or parsed.
        refreshLoading(context, true);

        logChatEntrance(bizType, pageCode, aiParam, thirdPartytoken, reason);

        final InternalOption ops = new InternalOption();
        // 1000 is passed to StringUtil.toInt as the default for bizType text. Example: scene LLM
        // with bizType "1234" sends the LLM bizType from IMPlusUtil, with sessionBizType 1234, to
        // 34417/startChat. Scene IMPLUS with "1234" sends bizType 1234 to 13500/json/startChat.
        int bizType_int = StringUtil.toInt(bizType, 1000);
        boolean isLLM = scene == SourceScene.LLM;
        boolean isGMBU = scene == SourceScene.GMBU;
        if (isLLM) {
            ops.bizType = IMPlusUtil.getLLMBizType();
            ops.sessionBizType = bizType_int;
            ops.serverPath = "34417/startChat";
        } else if (isGMBU) {
            ops.bizType = 2404;
            ops.sessionBizType = bizType_int;
            ops.serverPath = "13500/json/startChat";
        } else {
            ops.bizType = bizType_int;
            ops.serverPath = "13500/json/startChat";
        }
        // content 可能是 Base64 编码的信息
        JSONObject content = JSON.parseObject(!TextUtils.isEmpty(aiParam) && Base64Util.isBase64(aiParam) ?
                Base64Util.decodeStr(aiParam) : aiParam);
        if (content == null) {
            content = new JSONObject();
        }
        String qKey = "FAQ";//默认进 FAQ
        // content.question follows the same rule as in startAIChatInternal and also copies the
        // disclaimer. When both question and key are blank, the key resets to "FAQ" and the
        // option's question fields stay unset.
        JSONObject questionObj = content.getJSONObject("question");
        if (questionObj != null) {
            Boolean isLeaf = questionObj.getBoolean("isleaf");
            String qValue = questionObj.getString("question");
            qKey = questionObj.getString("key");
            if (!TextUtils.isEmpty(qValue) || !TextUtils.isEmpty(qKey)) {
                //不为空时才走这里
                ops.aiQuestionValue = qValue;//选中机器人时设置
                ops.aiQuestionKey = qKey;//选中机器人时设置
                ops.aiQDisclaimer = questionObj.getString("disclaimer");
                ops.isLeaf = isLeaf == null ? true : isLeaf;//是否是leaf节点
            } else {
                qKey = "FAQ";
            }
        }
        // orderInfo.bu is copied into a biz field and becomes ops.bu; supplierName becomes the
        // group title.
        JSONObject orderInfo = content.getJSONObject("orderInfo");
        if (orderInfo != null) {
            String buChannel = orderInfo.getString("bu");
            String placeName = orderInfo.getString("supplierName");
            orderInfo.put("biz", buChannel);
            ops.groupTitle = placeName;
            ops.bu = buChannel;
        }
        JSONObject aiParamObj = content.getJSONObject("aiParam");
        if (aiParamObj == null) {
            aiParamObj = new JSONObject();
        }
        // The profile coordinates use ops.bu from orderInfo as it stands here. The channel
        // argument applied further down replaces ops.bu for the request, but not inside this
        // profile.
        aiParamObj.put("key", qKey);//如果没有 qKey 落 FAQ
        String profile = aiParamObj.getString("profile");
        profile = IMPlusUtil.addCoordinateToProfile(profile, thirdPartytoken, pageCode, ops.bu);
        aiParamObj.put("profile", profile);
        ops.aiParam = aiParamObj;
        ops.preCardInfo = content.getJSONObject("cardInfo");

        // richInfo is optional JSON. When it is null, empty or unparsable, the exception is
        // swallowed and the four source values stay null. A type of "APPFAQ" stores data as
        // faqExtInfo. Any other type, including none, copies type, data and queryName, and
        // queryName replaces the question value taken from content.
        String sourceSession = null;
        String sourcetid = null;
        String fixedNewHint = null;
        String chatTransferFrom = null;
        try {
            JSONObject sourceObj = JSON.parseObject(richInfo);
            sourceSession = sourceObj.getString("sourceSession");
            sourcetid = sourceObj.getString("sourcetid");
            fixedNewHint = sourceObj.getString("fixedNewHint");
            chatTransferFrom = sourceObj.getString("chatTransferFrom");
            // 解析appFaq场景
            if ("APPFAQ".equals(sourceObj.getString("type"))) {
                ops.faqExtInfo = sourceObj.getString("data");
            } else {
                ops.aiQAInputType = sourceObj.getString("type");
                ops.aiQAInputData = sourceObj.getString("data");
                ops.aiQuestionValue = sourceObj.getString("queryName");
            }
        } catch (Exception e) {
        }
        // The returned string is discarded: aiParamObj is non-null, so appendOrderToProfile
        // updates ops.aiParam in place. It runs before the token step below, and the profile is
        // already serialized, so its order fields never include the ext token added there.
        appendOrderToProfile(ops.aiParam, orderInfo, reason, sourceSession, sourcetid, fixedNewHint, chatTransferFrom);

        // A token forces orderInfo to exist and is written to orderInfo.ext.token, keeping any
        // other ext fields. Without a token, a missing orderInfo stays null.
        if (!TextUtils.isEmpty(thirdPartytoken)) {
            if (orderInfo == null) {
                orderInfo = new JSONObject();
            }
            JSONObject extObj = orderInfo.getJSONObject("ext");
            if (extObj == null) {
                extObj = new JSONObject();
            }
            extObj.put("token", thirdPartytoken);
            orderInfo.put("ext", extObj);
            ops.originToken = thirdPartytoken;
        }
        ops.orderInfo = orderInfo;
        ops.groupId = partnerId;
        ops.preSale = isPreSale;
        ops.sceneCode = sceneCode;
        ops.pageCode = pageCode;
        ops.imgInfoStr = imgInfo;
        // A non-empty channel overrides the bu taken from orderInfo.
        if (!TextUtils.isEmpty(channel)) {
            ops.bu = channel;
        }

        if (IMSDK.getSDKOptions().envType != EnvType.PRD) {
            if (context instanceof Activity) {
                ThreadUtils.runOnUiThread(() -> {
                    if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 38338, new Class[]{Context.class}).isSupported) {
                        return;
                    }

                    Toast.makeText(context, "StartChat Start", Toast.LENGTH_SHORT).show();
                });
            }
        }

        startChatService(context, ops, params, callBack);
    }

    /**
     * 从 AI 再次发起的 startChat
     */
    public static void startChatForChoose(Context context, InternalOption internalOption, IMResultCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{context, internalOption, callBack}, null, changeQuickRedirect, true, 38322, new Class[]{Context.class, InternalOption.class, IMResultCallBack.class}).isSupported) {
            return;
        }

        // Shows the dialog, then startAIChatInternal rebuilds the question key and profile on the
        // given option before sending.
        refreshLoading(context, true);
        startAIChatInternal(context, internalOption, null, callBack);
    }

    /**
     * ChatListPage 进入会话
     *
     * @param context  上下文本
     * @param callBack 回调
     */
    public static void startChatForCov(Context context, ChatListModel dataModel, int jumpType, IMResultCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{context, dataModel, new Integer(jumpType), callBack}, null, changeQuickRedirect, true, 38320, new Class[]{Context.class, ChatListModel.class, int.class, IMResultCallBack.class}).isSupported) {
            return;
        }

        // Builds a fresh option from the chat-list row: the FAQ key, a profile with only the list
        // page coordinates, the row's bizType and partner id, and fromBU false. No question or
        // order data is sent, and startAIChatInternal is not used.
        refreshLoading(context, true);
        JSONObject aiParamObj = new JSONObject();
        aiParamObj.put("key", "FAQ");
        aiParamObj.put("profile", IMPlusUtil.addCoordinateToProfile(aiParamObj.getString("profile"), null, IMPageCodeUtil.getIMListPageCode(), null));

        InternalOption internalOption = new InternalOption();
        internalOption.bizType = dataModel.getConversationBizType();
        internalOption.aiParam = aiParamObj;
        internalOption.groupId = dataModel.getPartnerId();
        internalOption.pageCode = IMPageCodeUtil.getIMListPageCode();
        internalOption.jumpType = jumpType;
        internalOption.fromBU = false;
        startChatService(context, internalOption, null, callBack);
    }

    /**
     * 通过已有的 InternalOption 进入会话
     */
    public static void startChatForCov(Context context, InternalOption internalOption, Bundle params, IMResultCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{context, internalOption, params, callBack}, null, changeQuickRedirect, true, 38321, new Class[]{Context.class, InternalOption.class, Bundle.class, IMResultCallBack.class}).isSupported) {
            return;
        }

        // Takes the same path as startChatForChoose, but also passes params through to the chat
        // screen launch.
        refreshLoading(context, true);
        startAIChatInternal(context, internalOption, params, callBack);
    }

    /**
     * 在会话页面点击再次触发机器人
     */
    public static void startChatForRestartChat(Context context, InternalOption internalOption, IMResultCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{context, internalOption, callBack}, null, changeQuickRedirect, true, 38323, new Class[]{Context.class, InternalOption.class, IMResultCallBack.class}).isSupported) {
            return;
        }

        // Calls startChat directly: no login check, no loading dialog, no status handling and no
        // screen launch. The callback receives the raw startChat result.
        startChat(context, internalOption, callBack);
    }

    /**
     * ChatListPage 转人工
     *
     * @param context         上下文本
     * @param callBack        回调
     */
    public static void startChatForTransfer(Context context, ChatListModel dataModel, int jumpType, IMResultCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{context, dataModel, new Integer(jumpType), callBack}, null, changeQuickRedirect, true, 38319, new Class[]{Context.class, ChatListModel.class, int.class, IMResultCallBack.class}).isSupported) {
            return;
        }

        // Builds the same option as the chat-list startChatForCov. Only the caller's jumpType sets
        // the two requests apart, and it ends up in ChatStartOptions.imPlusJumpType.
        refreshLoading(context, true);
        JSONObject aiParamObj = new JSONObject();
        aiParamObj.put("key", "FAQ");
        aiParamObj.put("profile", IMPlusUtil.addCoordinateToProfile(aiParamObj.getString("profile"), null, IMPageCodeUtil.getIMListPageCode(), null));

        InternalOption internalOption = new InternalOption();
        internalOption.bizType = dataModel.getConversationBizType();
        internalOption.aiParam = aiParamObj;
        internalOption.groupId = dataModel.getPartnerId();
        internalOption.pageCode = IMPageCodeUtil.getIMListPageCode();
        internalOption.jumpType = jumpType;
        internalOption.fromBU = false;
        startChatService(context, internalOption, null, callBack);
    }

    /**
     * 智能客服打开转人工
     */
    public static void startChatForTransfer(Context context, String sceneCode, String isPreSale, String bizType,
                                            String aiParam, final String reason, String richInfo, IMResultCallBack<CustomChatAPI.StartChatResponse> callBack) {
        if (PatchProxy.proxy(new Object[]{context, sceneCode, isPreSale, bizType, aiParam, reason, richInfo, callBack}, null, changeQuickRedirect, true, 38314, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, IMResultCallBack.class}).isSupported) {
            return;
        }

        // Routes through startChatForBU in the IMPLUS scene, with the chat page code and the given
        // reason. No partner id, token, channel, image info or launch params are passed.
        startChatForBU(context, null, isPreSale, sceneCode, bizType,
                IMPageCodeUtil.getIMPlusChatPageCode(), aiParam, null, reason, null, null,
                richInfo, SourceScene.IMPLUS, null, callBack);
    }

    private static void startChatService(Context context, InternalOption internalOption, Bundle params, IMResultCallBack<CustomChatAPI.StartChatResponse> callBack) {
        if (PatchProxy.proxy(new Object[]{context, internalOption, params, callBack}, null, changeQuickRedirect, true, 38325, new Class[]{Context.class, InternalOption.class, Bundle.class, IMResultCallBack.class}).isSupported) {
            return;
        }

        // When the user is logged out, this sends them to login with the order id from orderInfo
        // and hides the dialog at once. The login callback restarts this method only for a Bundle
        // carrying code 2000 or 2002. Any other result, or a null context, ends the flow without
        // calling the caller's callback.
        if (CTIMHelperHolder.getUserHelper().isUserLogOut()) {
            if (context != null) {
                String orderId = IMPlusManager.parseOrderId(internalOption.orderInfo);
                CTIMHelperHolder.getUserHelper().jumpToLogin(context, orderId, new IMResultCallBack<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(IMResultCallBack.ErrorCode errorCode, Object s, Exception e) {
                        if (PatchProxy.proxy(new Object[]{errorCode, s, e}, this, changeQuickRedirect, false, 38344, new Class[]{IMResultCallBack.ErrorCode.class, Object.class, Exception.class}).isSupported) {
                            return;
                        }

                        if (s instanceof Bundle) {
                            int resultStatue = ((Bundle) s).getInt("code");
                            switch (resultStatue) {
                                case 2002:
                                case 2000:
                                    // The retry reuses the same option, params and callback, and
                                    // does not show the dialog again.
                                    startChatService(context, internalOption, params, callBack);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
            }
            refreshLoading(context, false);
            return;
        }

        startChat(context, internalOption, new IMResultCallBack<CustomChatAPI.StartChatResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(IMResultCallBack.ErrorCode errorCode, CustomChatAPI.StartChatResponse response, Exception exception) {
                if (PatchProxy.proxy(new Object[]{errorCode, response, exception}, this, changeQuickRedirect, false, 38345, new Class[]{IMResultCallBack.ErrorCode.class, CustomChatAPI.StartChatResponse.class, Exception.class}).isSupported) {
                    return;
                }

                // The dialog is hidden first on every result. status is the server's status code,
                // or -1 when there is no response or no status.
                refreshLoading(context, false);
                LogUtil.d("IMPlusManager startChatService", "onResult");
                int status = response != null && response.status != null ? response.status.code : -1; //业务含义

                if (errorCode == IMResultCallBack.ErrorCode.SUCCESS) {
                    LogUtil.d("IMPlusManager startChatService", "onResult success");

                    // Transport success is turned back into FAILED unless the body qualifies.
                    // Status 0 with a group id launches the chat. Status 201 with a group id and a
                    // replaceBiztype first switches to that bizType and stores it on the
                    // conversation. Example: status 201 with replaceBiztype "700" launches with
                    // bizType 700.
                    errorCode = IMResultCallBack.ErrorCode.FAILED;
                    if (response != null && response.status != null) {
                        status = response.status.code;
                        if (status == 0 && response.group != null && !TextUtils.isEmpty(response.group.id)) { // 正常返回
                            startChatDetail(context, internalOption, response, params);
                            errorCode = IMResultCallBack.ErrorCode.SUCCESS;
                        } else if (status == 201 && response.group != null && !TextUtils.isEmpty(response.group.id) && !TextUtils.isEmpty(response.replaceBiztype)) { // 将BizType改为接口返回的replaceBiztype
                            // The current bizType is passed as the default for replaceBiztype
                            // text.
                            internalOption.bizType = StringUtil.toInt(response.replaceBiztype, internalOption.bizType);
                            updateConversationBizType(response.group.id, internalOption.bizType);
                            startChatDetail(context, internalOption, response, params);
                            errorCode = IMResultCallBack.ErrorCode.SUCCESS;
                        }
                    }
                }

                // Status 10001 with a message shows that message and counts as SUCCESS even though
                // no chat opens. Without a message it stays FAILED.
                if (status == 10001) { //10001 时提示服务端返回的消息
                    if (response != null && response.status != null && !TextUtils.isEmpty(response.status.msg)) {
                        ChatCommonUtil.showToast(response.status.msg);
                        errorCode = IMResultCallBack.ErrorCode.SUCCESS;
                    }
                }
                // The caller gets the adjusted errorCode together with the raw response and
                // exception.
                if (callBack != null) {
                    callBack.onResult(errorCode, response, exception);
                }
                if (IMSDK.getSDKOptions().envType != EnvType.PRD) {
                    ChatCommonUtil.showToast("StartChat Finish : " + status);
                }

                // The generic error toast is skipped for status 302 and for anything counted as
                // success. A transport failure, with status -1, shows it.
                if (status != 302 && errorCode != IMResultCallBack.ErrorCode.SUCCESS) {
                    LogUtil.d("IMPlusManager startChatService", "onResult commonError");
                    ChatCommonUtil.showCommonErrorToast();
                }
            }
        });
    }

    private static void updateConversationBizType(String partnerId, int bizType) {
        if (PatchProxy.proxy(new Object[]{partnerId, new Integer(bizType)}, null, changeQuickRedirect, true, 38332, new Class[]{String.class, int.class}).isSupported) {
            return;
        }

        // On the network thread, this loads the conversation for partnerId, stores bizType as text
        // and saves it. An unknown partner is left unchanged.
        ThreadUtils.runOnNetwork(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38349, new Class[0]).isSupported) {
                    return;
                }

                IMConversation iMConversation = IMSDK.getService(IMConversationService.class).converstaionInfo(partnerId, false);
                if (iMConversation != null) {
                    iMConversation.setBizType(String.valueOf(bizType));
                    CTChatConversationDbStore.instance().updateConversationBizType(iMConversation);
                }
            }
        });
    }

    public static boolean validOrderId(String orderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderId}, null, changeQuickRedirect, true, 38327, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Rejects null or empty ids and the exact values "0" and "-1". Any other text, even if not
        // numeric, counts as valid.
        return !TextUtils.isEmpty(orderId) && !orderId.equalsIgnoreCase("0") && !orderId.equalsIgnoreCase("-1");
    }
}
