/*
 * Sends chat messages over a TCP/XMPP connection or an HTTP fallback, writes each outcome into the
 * local message store, and tracks file uploads by local message id. sendMessageWithTcpPipe uses
 * the XMPP manager when it is connected and otherwise hands off to sendMessageWithHttpPipe, which
 * registers the caller's callback under the message's local id, enqueues the message and sends the
 * head of the queue. Each HTTP response goes through updateMessageSuccess or updateMessageFailed,
 * which update the database and notify the callback, and then pulls the next queued message.
 * Separate HTTP paths without the queue handle LLM messages, robot media messages and revocation.
 * The static upload list and map are written by updateUploadStatus and read by isUploading and
 * getCurrentInstance, while doOnStart and reset create and empty the queue and callback map.
 */
package ctrip.android.imlib.sdk.msg;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.callback.IMSendMessageCallBack;
import ctrip.android.imlib.sdk.communication.IMTCPManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.config.IMUrlConfig;
import ctrip.android.imlib.sdk.config.IMXmppConfig;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.constant.MessageStatus;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.db.util.IMLogger;
import ctrip.android.imlib.sdk.event.IMFileUploadEvent;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.llm.SendMessage;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.manager.IMConnectManager;
import ctrip.android.imlib.sdk.manager.IMManager;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.socket.IMConnectionService;
import ctrip.android.imlib.sdk.support.CtripFileUploader;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.ChatDateUtil;
import ctrip.android.imlib.sdk.utils.MessageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;

/**
 * Eager singleton reached through instance(); as an IMManager it receives the doOnStart and reset
 * lifecycle calls overridden below.
 */
public class IMSendMessageManager extends IMManager {

    /**
     * Each method first passes its arguments, this static and its own numeric id to
     * PatchProxy.proxy; when the result reports isSupported, the method returns that result and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Local ids of messages whose file is being uploaded; null until the first valid
     * updateUploadStatus call creates it, and kept free of duplicates there.
     */
    public static List<String> fileUploadingList;
    /**
     * Uploader object per local id, filled and emptied together with fileUploadingList; a value
     * may be null if updateUploadStatus was given a null uploader.
     */
    public static Map<String, CtripFileUploader> fileUploadingInstance;
    @SuppressLint("StaticFieldLeak")
    private static IMSendMessageManager inst = new IMSendMessageManager();
    private IMLogger logger = IMLogger.getLogger(IMSendMessageManager.class);
    /**
     * Callback for each local id waiting on the HTTP path; sendHttpMessage removes the entry when
     * that message's request starts, so one registration is used for at most one send.
     */
    private ConcurrentHashMap<String, IMSendMessageCallBack> chatCallBacks;
    /**
     * FIFO of messages waiting to go out over HTTP; entries are polled one per
     * sendChatMessageQueue call.
     */
    private ConcurrentLinkedQueue<IMMessage> chatQueue;
    /**
     * Tags returned by asyncPostRequest for each queued HTTP send; created lazily, and the shown
     * code only appends to it.
     */
    private List<String> requestTagList;

    /**
     * Returns the uploader registered for localId, or null when the id is empty, equals "-1", no
     * upload was ever registered, or the id is unknown.
     */
    public static CtripFileUploader getCurrentInstance(String localId) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{localId}, null, changeQuickRedirect, true, 42778,
                        new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (CtripFileUploader) proxyResult.result;
        }

        // "-1" is treated the same as an empty id here, in isUploading and in updateUploadStatus.
        if (!TextUtils.isEmpty(localId) && !localId.equals("-1") && fileUploadingInstance != null) {
            if (fileUploadingInstance.containsKey(localId)) {
                return fileUploadingInstance.get(localId);
            }
        }
        return null;
    }

    private int getSendMsgTimeout() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 42769,
                new Class[]{});
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // This timeout is handed to asyncPostRequest for every queued HTTP message send.
        return IMXmppConfig.getSendMsgTimeout();
    }

    private HashMap<String, Object> httpRequestWithMessage(IMMessage message) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 42767,
                        new Class[]{IMMessage.class});
        if (proxyResult.isSupported) {
            return (HashMap<String, Object>) proxyResult.result;
        }
        // Builds the form body of the HTTP send request from the message; type becomes "chat" for
        // CHAT, "groupchat" for GROUP_CHAT and "" for any other conversation type.
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("localId", message.getLocalId());
        param.put("localTimeStamp", message.getSentTime());
        param.put("partnerJid", message.getPartnerJId());
        param.put("messageBody", MessageUtil.getXmppMessageBody(message, true));
        param.put("type", (message.getConversationType() == ConversationType.CHAT) ? "chat"
                : (message.getConversationType() == ConversationType.GROUP_CHAT) ? "groupchat" : "");
        param.put("subject", "");
        param.put("resource", IMXmppConfig.CLIENT_RESOURCE);
        param.put("source", message.getSource());
        param.put("sourceGid", message.getSourceGid());
        param.put("threadId", message.getThreadId());
        // Both values arrive as strings and are parsed here; because they share one try, a bad
        // msgType also drops biztype, while a valid msgType with a bizType such as "abc" keeps
        // msgType and omits biztype.
        try {
            param.put("msgType", Integer.valueOf(MessageUtil.getXmppMessageType(message)));
            param.put("biztype", Integer.valueOf(message.getBizType()));
        } catch (NumberFormatException e) {
            //ignore
        }

        return param;
    }

    private Map<String, String> initUBTActionParams(IMMessage message) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 42768,
                        new Class[]{IMMessage.class});
        if (proxyResult.isSupported) {
            return (Map<String, String>) proxyResult.result;
        }
        // String map for action logging; sendType is fixed to "http" because only sendHttpMessage
        // uses it, and that method later adds more keys to the returned map.
        Map<String, String> map = new HashMap<>();
        map.put("localId", message.getLocalId());
        map.put("sendType", "http");
        map.put("bizType", message.getBizType());
        map.put("msgFrom", message.getSenderJId());
        map.put("msgTo", message.getPartnerJId());
        map.put("type", MessageUtil.getXmppMessageType(message));
        return map;
    }

    public static IMSendMessageManager instance() {
        return inst;
    }

    public static boolean isUploading(String localId) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{localId}, null, changeQuickRedirect, true, 42779,
                        new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only for a non-empty id other than "-1" that updateUploadStatus has marked as
        // uploading and not yet cleared.
        return !TextUtils.isEmpty(localId) && !"-1".equals(localId) && fileUploadingList != null
                && fileUploadingList.contains(localId);
    }

    private void sendChatMessageQueue(final boolean isDoubleSend) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDoubleSend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 42766, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // Sends at most one message per call; the queue keeps moving because every HTTP response,
        // success or failure, calls this again, and every sendMessageWithHttpPipe call also
        // triggers one poll.
        if (chatQueue != null && !chatQueue.isEmpty()) {
            IMMessage ctChatMessage = chatQueue.poll();
            // poll can still return null if another thread emptied the queue after the isEmpty
            // check.
            if (ctChatMessage != null) {
                sendHttpMessage(ctChatMessage, isDoubleSend);
            }
        }
    }

    private void sendHttpMessage(IMMessage ctChatMessage, final boolean isDoubleSend) {
        if (PatchProxy.proxy(new Object[]{ctChatMessage, new Byte(isDoubleSend ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 42770, new Class[]{IMMessage.class, boolean.class}).isSupported) {
            return;
        }
        logger.d("sendHttpMessage in...");
        // Start time of this request; with the message's queue and TCP timestamps it feeds the two
        // durations logged in the response handler.
        final long beginSendTime = System.currentTimeMillis();
        final String sendMessageUrl = IMUrlConfig.getSendHttpMessageUrl();
        final HashMap<String, Object> requestParams = httpRequestWithMessage(ctChatMessage);
        final String localId = ctChatMessage.getLocalId();
        IMSendMessageCallBack callBack = null;
        // The callback is taken out of the map before the request starts and carried in
        // finalCallBack, so sending the same local id again needs a new registration through
        // sendMessageWithHttpPipe.
        if (chatCallBacks != null && chatCallBacks.containsKey(localId)) {
            callBack = chatCallBacks.get(localId);
            chatCallBacks.remove(localId);
        }

        final Map<String, String> actionParam = initUBTActionParams(ctChatMessage);
        // Records whether XMPP-to-JSON mode is on, as "1" or "0", with every log entry for this
        // send.
        actionParam.put("websocket", IMXmppConfig.xmppToJson() ? "1" : "0");

        final IMSendMessageCallBack finalCallBack = callBack;
        String tag = IMHttpClientManager.instance().asyncPostRequest(sendMessageUrl, requestParams,
                new IMResultCallBack<JSONObject>() {
                    @Override
                    public void onResult(ErrorCode errorCode, JSONObject response, Exception exception) {
                        if (PatchProxy.proxy(new Object[]{errorCode, response, exception}, this,
                                changeQuickRedirect, false, 42784,
                                new Class[]{ErrorCode.class, JSONObject.class, Exception.class}).isSupported) {
                            return;
                        }
                        long endSendTime = System.currentTimeMillis();

                        // Duration reported to monitoring, in milliseconds: with begin 1000, end
                        // 1300, queued 900 and TCP time 700 it is 1300 - (1000 - 900) - 700 = 500.
                        long wastTime = (endSendTime - (beginSendTime - ctChatMessage.getHttpInQueueTime()))
                                - ctChatMessage.getTcpSendTimeTime();
                        // When no TCP attempt time was recorded, the duration is measured from
                        // entering the queue instead: end 1300 and queued 900 give 400 ms, logged
                        // as 0.4 seconds.
                        if (ctChatMessage.getTcpSendTimeTime() == 0) {
                            wastTime = endSendTime - ctChatMessage.getHttpInQueueTime();
                        }
                        // Round trip of this HTTP request alone, e.g. 1300 - 1000 = 300 ms.
                        long wastTime1 = (endSendTime - beginSendTime);

                        String msgId;
                        String msgCreateTime;
                        MessageStatus messageStatus = MessageStatus.ERROR;

                        // Only a SUCCESS code with a non-null body reaches the server-status
                        // check; a transport error or an empty body goes to the failure branch.
                        if (errorCode == ErrorCode.SUCCESS && response != null) {
                            logger.d("sendHttpMessage response");
                            String errorMessage = "";
                            int errorCodeInt = 0;
                            boolean isHttpSucc = false;
                            // A response without a status object leaves code 0 and message "", so
                            // it counts as sent.
                            JSONObject jsonObject = response.optJSONObject("status");
                            if (null != jsonObject) {
                                errorMessage = jsonObject.optString("msg", "send message error");
                                errorCodeInt = jsonObject.optInt("code", 0);
                            }
                            // Status codes 0 and 3 count as sent; any other code is still passed
                            // to updateMessageSuccess but with ERROR, which reports "--request
                            // response data error" to the callback.
                            if (errorCodeInt == 3 || errorCodeInt == 0) {
                                isHttpSucc = true;
                                actionParam.put("chatType",
                                        (ctChatMessage.getConversationType() == ConversationType.CHAT) ? "chat"
                                                : "groupchat");
                            }
                            ctChatMessage.setSendResultCode(errorCodeInt);
                            ctChatMessage.setSendResultReason(errorMessage);
                            messageStatus = isHttpSucc ? MessageStatus.SENT : messageStatus;

                            // optString yields "" for a missing key, so a sent message can receive
                            // an empty msgId and create time.
                            msgId = response.optString("msgId");
                            msgCreateTime = response.optString("msgCreateTime");
                            actionParam.put("msgId", msgId);
                            actionParam.put("localId", ctChatMessage.getLocalId());
                            updateMessageSuccess(ctChatMessage, msgId, msgCreateTime, messageStatus, finalCallBack);

                            // The next queued message is sent only after the database and callback
                            // have been updated for this one.
                            sendChatMessageQueue(isDoubleSend);
                            // isDoubleSend marks a send that fell back to HTTP after the TCP
                            // attempt threw, so the XMPP connection is checked once the HTTP
                            // request has succeeded.
                            if (isDoubleSend) {
                                IMConnectManager.instance().getXmppManager(false).checkConnection("http_send");
                            }

                            actionParam.put("err_code", "" + errorCodeInt);
                            actionParam.put("err_msg", errorMessage);
                            // Any non-zero code, including the accepted code 3, also logs an
                            // exception metric next to the success monitor.
                            if (errorCodeInt != 0) {
                                IMActionLogUtil.logMetrics("o_imtcp_send_exception", (double) wastTime / 1000, actionParam);
                            }
                            IMActionLogUtil.logMonitor("o_imtcp_send_success", (double) wastTime / 1000, actionParam);
                            IMActionLogUtil.logMetrics("o_im_http_send_success_tcpretry", (double) wastTime1 / 1000, actionParam);

                        } else {
                            logger.d("sendHttpMessage onFailure");
                            // The failure branch still advances the queue, so one failed message
                            // does not block the messages behind it.
                            updateMessageFailed(ctChatMessage, finalCallBack);
                            sendChatMessageQueue(isDoubleSend);
                            actionParam.put("error", exception != null ? exception.toString() : "");
                            IMActionLogUtil.logMonitor("o_imtcp_send_fail", (double) wastTime / 1000, actionParam);
                            IMActionLogUtil.logMetrics("o_im_http_send_fail_tcpretry", (double) wastTime1 / 1000, actionParam);
                        }
                    }
                }, getSendMsgTimeout());

        // The list is created on first use; the tag is stored only after asyncPostRequest has
        // returned.
        if (requestTagList == null) {
            requestTagList = new ArrayList<>();
        }
        requestTagList.add(tag);

    }

    private void updateMessageFailed(IMMessage message, IMSendMessageCallBack callback) {
        if (PatchProxy.proxy(new Object[]{message, callback}, this, changeQuickRedirect, false, 42773,
                new Class[]{IMMessage.class, IMSendMessageCallBack.class}).isSupported) {
            return;
        }
        // Marks the stored message ERROR by partner and local id whether or not a callback exists;
        // the callback always hears "net error", including when the server rejected the message
        // with a bad status code.
        CTChatMessageDbStore.instance().updateLocalMesssageExtendStatusForConversationAndLocalID(
                message.getPartnerJId(), message.getLocalId(), MessageStatus.ERROR.getValue());
        if (callback != null) {
            MessageSendStatus sendStatus = MessageSendStatus.ERROR;
            message.setSendStatus(sendStatus);
            callback.onSent(message, sendStatus, "net error");
        }
    }

    private void updateMessageSuccess(IMMessage message, String msgId, String msgCreateTime, MessageStatus messageStatus,
            final IMSendMessageCallBack callback) {
        if (PatchProxy.proxy(new Object[]{message, msgId, msgCreateTime, messageStatus, callback}, this,
                changeQuickRedirect, false, 42772,
                new Class[]{IMMessage.class, String.class, String.class, MessageStatus.class,
                        IMSendMessageCallBack.class}).isSupported) {
            return;
        }
        /* update message ext status */
        List<String> values = new ArrayList<String>();
        values.add(msgId);
        values.add(msgCreateTime);
        values.add("" + messageStatus.getValue());
        CTChatMessageDbStore.instance().updateRecordForConversationId(
                message.getPartnerJId(), message.getLocalId(), values);
        if (callback != null) {
            // Only the SENT status copies the server message id onto the message object; any other
            // status reports ERROR to the callback.
            if (messageStatus == MessageStatus.SENT) {
                message.setMessageId(msgId);
                MessageSendStatus sendStatus = MessageSendStatus.SENT;
                message.setSendStatus(sendStatus);
                callback.onSent(message, sendStatus, "send message success");
            } else {
                MessageSendStatus sendStatus = MessageSendStatus.ERROR;
                message.setSendStatus(sendStatus);
                callback.onSent(message, sendStatus, "--request response data error");
            }
        }

    }

    public static void updateUploadStatus(String localId, boolean isUploading, CtripFileUploader uploadObj) {
        if (PatchProxy.proxy(new Object[]{localId, new Byte(isUploading ? (byte) 1 : (byte) 0), uploadObj}, null,
                changeQuickRedirect, true, 42777,
                new Class[]{String.class, boolean.class, CtripFileUploader.class}).isSupported) {
            return;
        }
        // Empty ids and "-1" are ignored before any event is posted or collection is created.
        if (TextUtils.isEmpty(localId) || "-1".equals(localId)) {
            return;
        }
        // The upload event is posted for every valid id, even when the status is unchanged from
        // the previous call.
        EventBusManager.postOnUiThread(new IMFileUploadEvent(localId, isUploading));
        if (fileUploadingList == null) {
            fileUploadingList = new ArrayList<>();
        }
        if (fileUploadingInstance == null) {
            fileUploadingInstance = new HashMap<>();
        }
        if (isUploading) {
            // The contains check keeps ids unique, while the map put replaces any earlier uploader
            // for the same id.
            if (!fileUploadingList.contains(localId)) {
                fileUploadingList.add(localId);
            }

            fileUploadingInstance.put(localId, uploadObj);

        } else {
            // Clearing removes the id from both collections; clearing an id that was never marked
            // does nothing beyond the event.
            if (fileUploadingList.contains(localId)) {
                fileUploadingList.remove(localId);
            }
            fileUploadingInstance.remove(localId);
        }
    }

    @Override
    public void doOnStart() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 42761, new Class[]{}).isSupported) {
            return;
        }
        // Fresh empty collections replace any previous ones, so messages and callbacks left from
        // before the start are dropped.
        chatQueue = new ConcurrentLinkedQueue<>();
        chatCallBacks = new ConcurrentHashMap<>();
    }

    public void doSendMessageFailed(IMMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 42776,
                new Class[]{IMMessage.class}).isSupported) {
            return;
        }
        // Only marks the stored message ERROR; no callback is notified and a null message is
        // ignored.
        if (message == null) {
            return;
        }
        logger.d("doSendMessageFailed in ...");
        CTChatMessageDbStore.instance().updateLocalMesssageExtendStatusForConversationAndLocalID(
                message.getPartnerJId(), message.getLocalId(), MessageStatus.ERROR.getValue());
    }

    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 42762, new Class[]{}).isSupported) {
            return;
        }
        // Empties the queue and callbacks but keeps the objects; the static upload collections and
        // requestTagList are not touched.
        if (chatQueue != null) {
            chatQueue.clear();
        }
        if (chatCallBacks != null) {
            chatCallBacks.clear();
        }
    }

    public void revokeMessage(final IMMessage message, final IMResultCallBack<IMMessage> resultCallBack) {
        if (PatchProxy.proxy(new Object[]{message, resultCallBack}, this, changeQuickRedirect, false, 42775,
                new Class[]{IMMessage.class, IMResultCallBack.class}).isSupported) {
            return;
        }
        // A null message or a message id of "-1" is rejected at once with EXCEPTION, and the
        // callback then receives that same message, possibly null.
        if (null == message || "-1".equals(message.getMessageId())) {
            if (resultCallBack != null) {
                resultCallBack.onResult(IMResultCallBack.ErrorCode.EXCEPTION, message,
                        new Exception("message param error"));
            }
            return;
        }
        String url = IMUrlConfig.getRevokeMessageURL();
        HashMap<String, Object> requestParams = new HashMap<String, Object>();

        requestParams.put("messageId", message.getMessageId());
        requestParams.put("partnerId", message.getPartnerJId());

        // 判断消息是私聊还是群聊
        requestParams.put("chatType",
                (message.getConversationType() == ConversationType.GROUP_CHAT) ? "groupchat" : "chat");

        // Revocation uses a fixed 15 second timeout; on success the stored message is found by
        // server message id, not local id, and marked MINEREVOKE while the object becomes
        // SELF_REVOKE.
        IMHttpClientManager.instance().asyncPostRequest(url, requestParams, new IMResultCallBack<JSONObject>() {
            @Override
            public void onResult(ErrorCode errorCode, JSONObject response, Exception exception) {
                if (PatchProxy.proxy(new Object[]{errorCode, response, exception}, this, changeQuickRedirect, false,
                        42788, new Class[]{ErrorCode.class, JSONObject.class, Exception.class}).isSupported) {
                    return;
                }
                if (errorCode == ErrorCode.SUCCESS) {
                    /* 更新消息扩展表的状态 */
                    CTChatMessageDbStore.instance()
                            .updateLocalMesssageExtendStatusForConversationAndMsgId(message.getPartnerJId(),
                                    message.getMessageId(), MessageStatus.MINEREVOKE.getValue());
                    message.setSendStatus(MessageSendStatus.SELF_REVOKE);
                }
                // The caller always gets the original error code and exception, whether or not the
                // revoke succeeded.
                if (resultCallBack != null) {
                    resultCallBack.onResult(errorCode, message, exception);
                }

            }
        }, 15 * 1000);
    }

    public void sendLLMMessage(IMMessage message, SendMessage.Request request, IMSendMessageCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{message, request, callBack}, this, changeQuickRedirect, false, 42763,
                new Class[]{IMMessage.class, SendMessage.Request.class, IMSendMessageCallBack.class}).isSupported) {
            return;
        }
        logger.d("sendLLMMessage in...");
        // The request body comes from merging the given request with the message; this path
        // bypasses the HTTP queue and the callback map.
        IMHttpClientManager.instance().sendRequest(request.mergeWithMessage(message), SendMessage.Response.class,
                ((errorCode, response, exception) -> {
                    if (PatchProxy.proxy(new Object[]{message, callBack, errorCode, response, exception}, this,
                            changeQuickRedirect, false, 42780,
                            new Class[]{IMMessage.class, IMSendMessageCallBack.class,
                                    IMResultCallBack.ErrorCode.class, SendMessage.Response.class,
                                    Exception.class}).isSupported) {
                        return;
                    }
                    if (errorCode == IMResultCallBack.ErrorCode.SUCCESS) {
                        // Failure unless the body exists, its code is 0 or 3, and it carries a
                        // non-empty message id.
                        if (response == null || (response.getCode() != 0 && response.getCode() != 3)
                                || TextUtils.isEmpty(response.getMessageId())) {
                            updateMessageFailed(message, callBack);
                        } else {
                            String messageId = response.getMessageId();
                            // The create time stored for an LLM message is the local
                            // getBeijingTimeStamp value, not a time from the server.
                            updateMessageSuccess(message, messageId, String.valueOf(ChatDateUtil.getBeijingTimeStamp()),
                                    MessageStatus.SENT, callBack);
                            // Loading is shown only after a successful send and only when the
                            // server asks for it, together with its block-input flag.
                            if (callBack != null && response.getNeedLoading()) {
                                callBack.showLoading(messageId, response.getNeedBlockInput());
                            }
                        }
                        // The latest session id is reported whenever a body arrived, even if the
                        // send itself was counted as failed.
                        if (callBack != null && response != null) {
                            callBack.sessionID(response.getLatestSessionId());
                        }
                    } else {
                        updateMessageFailed(message, callBack);
                    }
                }));
    }

    public void sendMediaMsgWithHttp(IMMessage imChatMessageDO, RobotMessageAPI.RobotMessageRequest request,
            final IMSendMessageCallBack callback) {
        if (PatchProxy.proxy(new Object[]{imChatMessageDO, request, callback}, this, changeQuickRedirect, false,
                42771,
                new Class[]{IMMessage.class, RobotMessageAPI.RobotMessageRequest.class,
                        IMSendMessageCallBack.class}).isSupported) {
            return;
        }
        // Robot media messages also bypass the queue and the stored callbacks, and no timeout is
        // passed with this request.
        IMHttpClientManager.instance().sendRequest(request, RobotMessageAPI.RobotMessageResponse.class,
                new IMResultCallBack<RobotMessageAPI.RobotMessageResponse>() {
                    @Override
                    public void onResult(ErrorCode errorCode,
                            RobotMessageAPI.RobotMessageResponse robotMessageResponse, Exception e) {
                        if (PatchProxy.proxy(new Object[]{errorCode, robotMessageResponse, e}, this, changeQuickRedirect,
                                false, 42786,
                                new Class[]{ErrorCode.class, RobotMessageAPI.RobotMessageResponse.class, Exception.class})
                                .isSupported) {
                            return;
                        }
                        if (errorCode == ErrorCode.SUCCESS) {
                            // A missing body or status object counts as failure; codes 0 and 3 are
                            // treated as sent, as on the queued HTTP path.
                            if (robotMessageResponse == null || robotMessageResponse.status == null) {
                                updateMessageFailed(imChatMessageDO, callback);
                            } else {
                                if (robotMessageResponse.status.code == 0 || robotMessageResponse.status.code == 3) {
                                    String messageId = robotMessageResponse.msgId;
                                    // The server's create time is converted to its string form
                                    // before it is stored.
                                    String msgCreateTime = String.valueOf(robotMessageResponse.msgCreateTime);
                                    updateMessageSuccess(imChatMessageDO, messageId, msgCreateTime, MessageStatus.SENT,
                                            callback);
                                } else {
                                    updateMessageFailed(imChatMessageDO, callback);
                                }
                            }
                            // The session id is passed on whenever a body exists, including when
                            // its status was missing or its code rejected.
                            if (callback != null && robotMessageResponse != null) {
                                callback.sessionID(robotMessageResponse.sessionId);
                            }
                        } else {
                            updateMessageFailed(imChatMessageDO, callback);
                        }
                    }
                });
    }

    /**
     * 使用http通道发送消息
     */
    public void sendMessageWithHttpPipe(IMMessage ctChatMessage, boolean isDoubleSend,
            IMSendMessageCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{ctChatMessage, new Byte(isDoubleSend ? (byte) 1 : (byte) 0), callBack},
                this, changeQuickRedirect, false, 42765,
                new Class[]{IMMessage.class, boolean.class, IMSendMessageCallBack.class}).isSupported) {
            return;
        }
        logger.d("sendMessageWithHttpPipe in...");
        // Lazy creation lets this run before doOnStart has built the collections.
        if (chatCallBacks == null) {
            chatCallBacks = new ConcurrentHashMap<String, IMSendMessageCallBack>();
        }
        // ConcurrentHashMap refuses null keys and values, so the local id and callBack must be
        // non-null; a later call for the same id replaces the stored callback.
        chatCallBacks.put(ctChatMessage.getLocalId(), callBack);
        if (chatQueue == null) {
            chatQueue = new ConcurrentLinkedQueue<IMMessage>();
        }
        // contains compares with equals, so a message that is already queued keeps its first queue
        // time and is not added twice, though its callback was just replaced.
        if (!chatQueue.contains(ctChatMessage)) {
            ctChatMessage.setHttpInQueueTime(System.currentTimeMillis());
            chatQueue.add(ctChatMessage);
        }
        // This sends the head of the queue, which may be an earlier message rather than the one
        // just added.
        sendChatMessageQueue(isDoubleSend);
    }

    /**
     * 使用xmpp通道发送消息
     */
    public void sendMessageWithTcpPipe(IMMessage ctChatMessage, IMSendMessageCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{ctChatMessage, callBack}, this, changeQuickRedirect, false, 42764,
                new Class[]{IMMessage.class, IMSendMessageCallBack.class}).isSupported) {
            return;
        }
        logger.d("sendMessageWithTcpPipe in...");
        try {
            IMTCPManager xmppManager = IMConnectManager.instance().getXmppManager(true);
            // TCP is used only when the connection manager reports connected and checkUser passes;
            // on that path callBack is not handed to the XMPP manager.
            if (IMConnectManager.instance().isConnected() && xmppManager.checkUser()) {
                xmppManager.sendMessage(ctChatMessage);
            } else {
                // Falls back to HTTP without double-send and asks for a connection check right
                // away instead of after the response.
                sendMessageWithHttpPipe(ctChatMessage, false, callBack);
                IMConnectManager.instance().getXmppManager(false).checkConnection("httpSend");
            }
        } catch (Exception e) {
            //send msg error, then send with http pipe, double send , then checkConnection
            sendMessageWithHttpPipe(ctChatMessage, true, callBack);

        }
    }

    public void sendTypingMessageToUserId(String sendTo, int action, ConversationType conversationType) {
        if (PatchProxy.proxy(new Object[]{sendTo, new Integer(action), conversationType}, this, changeQuickRedirect,
                false, 42774,
                new Class[]{String.class, int.class, ConversationType.class}).isSupported) {
            return;
        }
        logger.d("sendTypingStatus in... & targetId = " + sendTo
                + ", inputStatus = " + action);
        try {
            IMTCPManager xmppManager = IMConnectManager.instance().getXmppManager(true);
            // Connectivity is read from the connection service, not IMConnectManager; typing
            // status is sent only when connected, with no HTTP fallback, and any exception is only
            // printed.
            if (IMSDK.getService(IMConnectionService.class).isConnected()) {
                xmppManager.sendTypingMessageToUserId(sendTo, action, conversationType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
