/*
 * Runs a chat client's JSON-over-WebSocket transport. It builds an IM socket client from stored
 * credentials, wraps outgoing chat and typing messages in a JSON envelope, and routes incoming
 * frames to one of four paths: send results, typing events, revokes or new chat messages. Each
 * outgoing message waits in sendingMessageMap under its local id until a send_result frame with
 * that id settles its status; on a timeout signal, the main-thread handler marks queued entries
 * TIMEOUT. Incoming chat and typing frames are acknowledged to the server, converted to IMMessage
 * objects and passed to IMChatManager. A revoke that arrives before its target message is held in
 * revokeMessages and applied when the target arrives.
 */
package ctrip.android.imlib.sdk.communication.json;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ctrip.im.IM;
import com.ctrip.im.IMEventHandler;
import com.ctrip.im.UserInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.communication.IMTCPManager;
import ctrip.android.imlib.sdk.communication.xmpp.IMXMPPTrustManager;
import ctrip.android.imlib.sdk.config.IMSDKConfig;
import ctrip.android.imlib.sdk.config.IMXmppConfig;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessageDirection;
import ctrip.android.imlib.sdk.constant.MessagePlayStatus;
import ctrip.android.imlib.sdk.constant.MessageReceivedStatus;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.conversation.IMConversationSyncManager;
import ctrip.android.imlib.sdk.conversation.IMCovSyncType;
import ctrip.android.imlib.sdk.db.store.CTChatGroupMemberDbStore;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.db.store.CTChatUserInfoDbStore;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.manager.IMChatManager;
import ctrip.android.imlib.sdk.manager.IMConversationManager;
import ctrip.android.imlib.sdk.manager.IMLoginManager;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMRevokeMessageNotification;
import ctrip.android.imlib.sdk.model.IMUserInfo;
import ctrip.android.imlib.sdk.ubt.CTChatLogWriteUtil;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.Base64Util;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.ChatDateUtil;
import ctrip.android.imlib.sdk.utils.IMLibUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.LogUtils;
import ctrip.android.imlib.sdk.utils.MessageUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.imlib.sdk.utils.XmppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import org.jivesoftware.smack.packet.id.StandardStanzaIdSource;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;

/**
 * @类描述: json的tcp manager
 */
public class IMJSONManager extends IMTCPManager implements IMEventHandler {
    /**
     * Robust hot-patch hook: each method starts with PatchProxy.proxy, and when a patch reports
     * isSupported, the patched result is returned and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "IMJSONTCPManager_";

    /**
     * Code reported to the dev trace when building or sending a receive acknowledgement throws.
     */
    private static final int SEND_ACK_ERROR_CODE = 1004;
    /**
     * The Handler "what" value for the send timeout. onReceiveSendAckStanza removes it per
     * message, and sendFail removes it for every message.
     */
    private static final int SEND_MSG_TIMEOUT = 1001;
    /**
     * Passed to the socket client in initConnection as the message types it should accept. It
     * holds only the "message" type that parseNotifyMessage checks for.
     */
    private static final String[] supportSocketType = {IMJSONManager.TYPE_MESSAGE};
    /**
     * Sent as the "version" field of every envelope built in sendSocketStana.
     */
    private static final String socketVersion = "1";
    private static final String TYPE_MESSAGE = "message";

    /**
     * Created eagerly when the class loads, so instance() never returns null.
     */
    private static IMJSONManager instance = new IMJSONManager();

    /**
     * Sent JSON messages that wait for a server result, keyed by local id. onReceiveSendAckStanza
     * removes an entry when its result arrives, and sendFail clears the whole map after reporting
     * the remaining entries as timed out.
     */
    private ConcurrentHashMap<String, JSONMessage> jsonMessageQueue = new ConcurrentHashMap<>();
    /**
     * Static map from local id to the IMMessage being sent. sendMessage adds the entry before the
     * frame goes out, so a fast ack can find it. checkSendingMessageFromQueue removes the entry
     * when the ack arrives. sendFail only reads it, so a timed-out message can still be settled by
     * a late ack.
     */
    private static ConcurrentHashMap<String, IMMessage> sendingMessageMap = new ConcurrentHashMap<>();
    /**
     * Shared by the revoke worker and the socket thread. Maps a target message id to the revoke
     * received before that message arrived.
     */
    private Map<String, JSONMessage> revokeMessages = Collections.synchronizedMap(new HashMap<String, JSONMessage>());
    /**
     * Reset to 0 whenever a send result with a usable local id arrives. sendFail adds one for each
     * queued message it reports.
     */
    private int sendFailCount = 0;
    /**
     * Null until initConnection runs with credentials present. isInited tests exactly this, and
     * reset and disConnect close it, clean it up and set it back to null.
     */
    private IM mWebsocket;
    /**
     * Stored by tcpLogin and cleared by reset and disConnect. isLogin needs both the name and the
     * password to be non-empty.
     */
    private String userName;
    private String userPassword;

    public static IMJSONManager instance() {
        return instance;
    }

    /**
     * Runs on the main looper, so timeout handling is posted to a sending worker rather than run
     * here. The order matters: pending messages are reported as timed out first, then the
     * connection is checked or reopened, then a notify sync is requested.
     */
    private Handler jsonMonitorHandler = new Handler(Looper.getMainLooper()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 41652, new Class[]{Message.class}).isSupported) {
                return;
            }
            // Any other "what" value is ignored.
            if (msg.what == SEND_MSG_TIMEOUT) {
                ThreadUtils.sendMsgWork(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41653, new Class[0]).isSupported) {
                            return;
                        }
                        sendFail();
                        checkConnection("tcp_timeout");
                        IMXmppConfig.sendNotifySync();
                    }
                });
            }
        }
    };

    /**
     * Returns true once a client object exists and a connect to the current URL has been issued;
     * this does not mean the socket is open, which isConnected reports. The result is false when
     * no credentials are stored, because initConnection then returns without creating a client.
     */
    private boolean connect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41617, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Creates the client on demand, so a connect after reset or disConnect rebuilds it from
        // the credentials stored at that point.
        checkWebSocketAlive();

        boolean isInit = false;
        if (mWebsocket != null) {
            mWebsocket.connect(getWebsocketUrl());
            isInit = true;

            LogUtils.d(TAG, "connect");
        }
        return isInit;
    }

    /**
     * Creates a client only when none exists. A client that exists but is closed is left for
     * checkConnection to reopen.
     */
    private void checkWebSocketAlive() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41621, new Class[0]).isSupported) {
            return;
        }
        if (mWebsocket == null) {
            initConnection();
        }
    }

    /**
     * The "logged in" state here means only that tcpLogin stored a non-empty name and password. No
     * server state is checked.
     */
    private boolean isLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41622, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPassword);
    }

    /**
     * Wraps the message as {"type":"message","version":"1","info":<message serialized by
     * fastjson>}. checkConnection runs before the send, so a missing client is created and a
     * closed one is told to connect before the frame is handed to the socket.
     */
    private void sendSocketStana(JSONMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 41623, new Class[]{JSONMessage.class}).isSupported) {
            return;
        }
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("type", TYPE_MESSAGE);
        object.put("version", socketVersion);
        object.put("info", JSON.toJSON(message));
        checkConnection("sendSocketStana");

        String msg = object.toString();
        LogUtils.d(TAG, "sendSocketStana, msg = " + msg);
        mWebsocket.send(msg);
    }

    //构建发送JsonMessage 消息体
    private void assembleJsonBody(JSONMessage jsonMessage, IMMessage imMessage) {
        // Copies the IMMessage fields into the outgoing JSON message. bizType is parsed with a
        // fallback of 0 and the message type with a fallback of -1. autoextend is always 0 and
        // type is always send.
        if (PatchProxy.proxy(new Object[]{jsonMessage, imMessage}, this, changeQuickRedirect, false, 41625, new Class[]{JSONMessage.class, IMMessage.class}).isSupported) {
            return;
        }
        // Only GROUP_CHAT conversations get "groupchat"; every other conversation type is sent as
        // "chat".
        String chatType = (imMessage.getConversationType() == ConversationType.GROUP_CHAT) ? "groupchat" : "chat";
        String localId = imMessage.getLocalId();
        // The local id must be non-empty because sendMessage keys sendingMessageMap by it and the
        // server echoes it in send_result. A generated id is set on the JSON message only, not
        // written back to the IMMessage.
        if (TextUtils.isEmpty(localId)) {
            localId = StandardStanzaIdSource.DEFAULT.getNewStanzaId();
        }
        jsonMessage.setChattype(chatType);
        jsonMessage.setBiztype(StringUtil.toInt(imMessage.getBizType(), 0));
        jsonMessage.setLocalid(localId);
        jsonMessage.setMsg(MessageUtil.getXmppMessageBody(imMessage, true));
        jsonMessage.setMsgtype(StringUtil.toInt(MessageUtil.getXmppMessageType(imMessage), -1));
        jsonMessage.setAutoextend(0);
        jsonMessage.setType(JSONMessage.Type.send);
        jsonMessage.setSource(imMessage.getSource());
        jsonMessage.setSourceGid(imMessage.getSourceGid());

        // The send timestamp is stored on the IMMessage; onReceiveSendAckStanza later copies it
        // into the ack so logSendMessageSuccess can measure round-trip time.
        long now = ChatDateUtil.getBeijingTimeStamp();
        imMessage.setTcpSendTimeTime(now);//添加消息发送的时间

        String threadId = imMessage.getThreadId();
        // A null or empty thread id is sent as an empty string.
        jsonMessage.setThreadid(TextUtils.isEmpty(threadId) ? "" : threadId);
    }

    /*
     * sendMessage
     */
    @Override
    public void sendMessage(IMMessage message) throws RemoteException {
        // Addresses are the bare jid plus "/" and CLIENT_RESOURCE. Group targets go through
        // XmppUtil.getGroupId and one-to-one targets through buildJid. Any exception, including
        // one from the socket send, is logged and not rethrown, so the caller learns of failures
        // only through later ack or timeout events.
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 41624, new Class[]{IMMessage.class}).isSupported) {
            return;
        }
        try {
            JSONMessage jsonMessage = new JSONMessage();
            jsonMessage.setFrom(XmppUtil.buildJid(message.getSenderJId()) + "/" + IMXmppConfig.CLIENT_RESOURCE);

            if (message.getConversationType() == ConversationType.GROUP_CHAT) {
                jsonMessage.setTo(XmppUtil.getGroupId(message.getPartnerJId()) + "/" + IMXmppConfig.CLIENT_RESOURCE);
            } else {
                jsonMessage.setTo(XmppUtil.buildJid(message.getPartnerJId()) + "/" + IMXmppConfig.CLIENT_RESOURCE);
            }
            jsonMessage.setResource(IMXmppConfig.xmppResource());
            //组装消息体
            assembleJsonBody(jsonMessage, message);
            // The message is registered before sending so that an ack arriving on the socket
            // thread finds it in checkSendingMessageFromQueue.
            sendingMessageMap.put(jsonMessage.getLocalid(), message);

            sendSocketStana(jsonMessage);
        } catch (Exception e) {
            CTChatLogWriteUtil.logExceptionMessage(e, "sendMessageMethod");
        }
    }

    /**
     * Credentials must be stored before connect, because initConnection reads them through isLogin
     * and puts them in the UserInfo. The return value is connect's result.
     */
    @Override
    public boolean tcpLogin(String userName, String userPassword) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userName, userPassword}, this, changeQuickRedirect, false, 41612, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        this.userName = userName;
        this.userPassword = userPassword;
        boolean connectRet = connect();
        return connectRet;
    }

    /**
     * Same teardown as reset, and it always returns true, even when no client existed.
     */
    @Override
    public boolean disConnect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41613, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mWebsocket != null) {
            mWebsocket.close();
            mWebsocket.cleanup();
            mWebsocket = null;
        }
        userName = null;
        userPassword = null;
        return true;
    }

    /**
     * True only when a client exists and reports itself opened. A client that is still connecting
     * counts as not connected.
     */
    @Override
    public boolean isConnected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41615, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return mWebsocket != null && mWebsocket.opened();
    }

    /**
     * Reports only that a client object exists, whether or not its socket is open.
     */
    @Override
    public boolean isInited() {
        return mWebsocket != null;
    }

    /**
     * Delegates to isLogin, so the result depends only on the stored credentials.
     */
    @Override
    public boolean checkUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41616, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return isLogin();
    }

    /**
     * Creates the client if missing, then asks it to connect when it is not opened. The logged
     * flag is the state before that reconnect attempt. When no credentials are stored, no client
     * can be created and nothing happens.
     */
    @Override
    public void checkConnection(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 41614, new Class[]{String.class}).isSupported) {
            return;
        }
        checkWebSocketAlive();

        if (mWebsocket != null) {
            boolean isOpen = mWebsocket.opened();

            if (!isOpen) {
                connect();
            }

            LogUtils.d(TAG, "checkConnection, opened = " + isOpen);
        }
    }

    /**
     * Builds a fresh client from the stored credentials. Without credentials it only logs an init
     * failure.
     */
    @Override
    public void doOnStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41610, new Class[0]).isSupported) {
            return;
        }
        initConnection();
    }

    /**
     * Closes and cleans up the client before dropping it and the credentials, so a later
     * checkConnection or connect stays a no-op until tcpLogin stores credentials again.
     */
    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41611, new Class[0]).isSupported) {
            return;
        }
        if (mWebsocket != null) {
            mWebsocket.close();
            mWebsocket.cleanup();
            mWebsocket = null;
        }
        userName = null;
        userPassword = null;
    }

    /**
     * Group targets also set isgroup "1", which onReceiveTypingMessage checks on the receiving
     * side. The body is {"status":<status>}. A fresh stanza id is used, and the message is not put
     * in sendingMessageMap, so its send_result finds nothing to settle. A null jid throws in
     * toLowerCase, and the catch below logs it.
     */
    @Override
    public void sendTypingMessageToUserId(String jid, int status, ConversationType conversationType) throws RemoteException {
        if (PatchProxy.proxy(new Object[]{jid, new Integer(status), conversationType}, this, changeQuickRedirect, false, 41626, new Class[]{String.class, Integer.TYPE, ConversationType.class}).isSupported) {
            return;
        }
        try {
            String sender = IMLoginManager.instance().currentAccount();

            JSONMessage jsonMessage = new JSONMessage();
            jsonMessage.setFrom(XmppUtil.buildJid(sender) + "/" + IMXmppConfig.CLIENT_RESOURCE);

            if (conversationType == ConversationType.GROUP_CHAT) {
                jsonMessage.setTo(XmppUtil.getGroupId(jid.toLowerCase()) + "/" + IMXmppConfig.CLIENT_RESOURCE);
                jsonMessage.setChattype("groupchat");
                jsonMessage.setIsgroup("1");
            } else {
                jsonMessage.setTo(XmppUtil.buildJid(jid.toLowerCase()) + "/" + IMXmppConfig.CLIENT_RESOURCE);
                jsonMessage.setChattype("chat");
            }

            jsonMessage.setLocalid(StandardStanzaIdSource.DEFAULT.getNewStanzaId());

            JSONObject msgObject = new JSONObject();
            msgObject.put("status", status);
            jsonMessage.setMsg(msgObject.toString());
            jsonMessage.setType(JSONMessage.Type.input_state);
            sendSocketStana(jsonMessage);

            Map<String, String> map = new HashMap<String, String>();
            map.put("jid", jid);
            map.put("status", "" + status);
            IMActionLogUtil.logMetrics("o_imtcp_json_send_inputstate", 0.0d, map);

        } catch (Exception e) {
            CTChatLogWriteUtil.logExceptionMessage(e, "sendTypingMessageToUserId");
        }
    }


    /*
     * 发送消息确认
     */
    private void sendMessageReceiveAckToServer(JSONMessage paramMessage) {
        // Tells the server that a pushed frame was received by echoing its local id in a
        // notify_ack addressed to the configured domain. A null input sends nothing. Build or send
        // errors are reported with SEND_ACK_ERROR_CODE and not rethrown.
        if (PatchProxy.proxy(new Object[]{paramMessage}, this, changeQuickRedirect, false, 41645, new Class[]{JSONMessage.class}).isSupported) {
            return;
        }
        if (paramMessage != null) {
            try {
                JSONMessage xmppMessage = new JSONMessage();
                xmppMessage.setType(JSONMessage.Type.notify_ack);
                xmppMessage.setTo(IMXmppConfig.getXmppDomain());
                xmppMessage.setLocalid(paramMessage.getLocalid());
                sendSocketStana(xmppMessage);
            } catch (Exception e) {
                logSendRecvMessageAckError(SEND_ACK_ERROR_CODE, e);
            }
        }
    }

    public String getWebsocketUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41620, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        String websocketUrl = String.format("wss://%s:%s/ws-xmpp/", IMXmppConfig.getJsonHost(), IMXmppConfig.getJsonPort());
        return websocketUrl;
    }

    /**
     * Without credentials, it logs "init fail / logout" and returns, leaving mWebsocket unchanged.
     * Otherwise it creates a new client, registers this class as its event handler so the on*
     * callbacks below receive socket events, and configures user info, timeouts, ping and
     * reconnect settings before connect is called.
     */
    public void initConnection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41618, new Class[0]).isSupported) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (!isLogin()) {
            map.put("init", "fail");
            map.put("error", "logout");
            logJSONConnectionInit(map);
            return;
        }

        mWebsocket = new IM();
        mWebsocket.setEventHandler(this);
        mWebsocket.initialize();
        //设置用户信息
        UserInfo info = new UserInfo();
        // The user id and password go to the client Base64-encoded via Base64Util, not as plain
        // text.
        info.uid = Base64Util.encodeStr(userName);
        info.auth = Base64Util.encodeStr(userPassword);
        info.resource = IMXmppConfig.xmppResource();
        info.domain = IMXmppConfig.getJsonDomain();
        info.lang = IMLocaleUtil.getLocaleHyphen();
        mWebsocket.setConnectionOpenTimeout(8000);
        /*心跳/重连*/
        mWebsocket.setPingInterval(20000);
        mWebsocket.setPingTimeout(8000);
        mWebsocket.setReconnectDelay(500);
        mWebsocket.setReconnectDelayMax(10000);
        mWebsocket.setReconnectAttempts(-1);
        mWebsocket.registerSupportedMessageType(supportSocketType);
        mWebsocket.setUserInfo(info);

        String sslResult = "none";
        SSLContext sslContext = null;
        //SSL加密
        if (IMXmppConfig.isEnableTLSConnection()) {
            try {
                sslContext = IMXMPPTrustManager.createSSLContext(BaseContextUtil.getApplicationContext());
                sslResult = "createSSL Success";
            } catch (Exception e) {
                sslResult = "createSSL Failed & " + e.getMessage();
            }
        }
        mWebsocket.setSSLContext(sslContext);

        map.put("sslDetail", sslResult);
        map.put("step", "xmpp_init");
        map.put("init", "success");
        logJSONConnectionInit(map);

        LogUtils.d(TAG, "initConnection");
    }

    /**
     * Sends the init outcome map to the dev trace under a fixed key.
     */
    public void logJSONConnectionInit(Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 41619, new Class[]{Map.class}).isSupported) {
            return;
        }
        IMActionLogUtil.logDevTrace("dev_imJSON_init", map);
    }

    /**
     * The client reports successful opening through this callback. Only logging happens here;
     * nothing is re-sent.
     */
    @Override
    public void onOpened(IM websocket, String version, String user) {
        if (PatchProxy.proxy(new Object[]{websocket, version, user}, this, changeQuickRedirect, false, 41627, new Class[]{IM.class, String.class, String.class}).isSupported) {
            return;
        }
        String msg = "status = " + version + "; msg = " + user;
        logWebSocketStatus("onOpened", msg);

        LogUtils.d(TAG, "onOpened " + msg);
    }

    /**
     * Logged only. Recovery relies on the client's own reconnect settings from initConnection and
     * on checkConnection before each send.
     */
    @Override
    public void onClosed(IM websocket) {
        if (PatchProxy.proxy(new Object[]{websocket}, this, changeQuickRedirect, false, 41628, new Class[]{IM.class}).isSupported) {
            return;
        }
        logWebSocketStatus("onClosed", "");
        LogUtils.d(TAG, "onClosed");
    }

    /**
     * Logs the error code and detail; no state in this class changes.
     */
    @Override
    public void onFailed(IM websocket, String errorCode, String detail) {
        if (PatchProxy.proxy(new Object[]{websocket, errorCode, detail}, this, changeQuickRedirect, false, 41629, new Class[]{IM.class, String.class, String.class}).isSupported) {
            return;
        }
        String msg = "status = " + errorCode + "; msg = " + detail;
        logWebSocketStatus("onFailed", msg);

        LogUtils.d(TAG, "onFailed " + msg);
    }

    /**
     * Logs the attempt count, the delay and the reason reported by the client.
     */
    @Override
    public void onReconnect(IM websocket, int times, int delay, String reason) {
        if (PatchProxy.proxy(new Object[]{websocket, new Integer(times), new Integer(delay), reason}, this, changeQuickRedirect, false, 41630, new Class[]{IM.class, Integer.TYPE, Integer.TYPE, String.class}).isSupported) {
            return;
        }
        String msg = "made = " + times + "; delay = " + delay + "; reason = " + reason;
        logWebSocketStatus("onReconnect", msg);

        LogUtils.d(TAG, "onReconnect " + msg);
    }

    /**
     * Logs that the client has started reconnecting.
     */
    @Override
    public void onReconnecting(IM websocket) {
        if (PatchProxy.proxy(new Object[]{websocket}, this, changeQuickRedirect, false, 41631, new Class[]{IM.class}).isSupported) {
            return;
        }
        logWebSocketStatus("onReconnecting", "");

        LogUtils.d(TAG, "onReconnecting");
    }

    /**
     * Entry point for every incoming frame. The raw text is traced before parsing, so frames that
     * fail to parse are still logged.
     */
    @Override
    public void onMessage(IM websocket, String message) {
        if (PatchProxy.proxy(new Object[]{websocket, message}, this, changeQuickRedirect, false, 41632, new Class[]{IM.class, String.class}).isSupported) {
            return;
        }
        logWebSocketStatus("onMessage", message);
        LogUtils.d(TAG, "onMessage message = " + message);
        parseNotifyMessage(message);
    }

    /**
     * Logs the error code and detail; no state in this class changes.
     */
    @Override
    public void onError(IM websocket, String errorCode, String detail) {
        if (PatchProxy.proxy(new Object[]{websocket, errorCode, detail}, this, changeQuickRedirect, false, 41633, new Class[]{IM.class, String.class, String.class}).isSupported) {
            return;
        }
        String msg = "msg = " + errorCode + "; data = " + detail;
        logWebSocketStatus("onError", msg);

        LogUtils.d(TAG, "onError " + msg);
    }

    /**
     * Forwards client events straight to metrics, with the event name as the key and the detail
     * map as dimensions.
     */
    @Override
    public void onEvent(IM websocket, String event, HashMap<String, String> detail) {
        if (PatchProxy.proxy(new Object[]{websocket, event, detail}, this, changeQuickRedirect, false, 41634, new Class[]{IM.class, String.class, HashMap.class}).isSupported) {
            return;
        }
        IMActionLogUtil.logMetrics(event, 0.0d, detail);
    }

    /**
     * 解析接收到的消息，并且回调至用户UI
     */
    private void parseNotifyMessage(String message) {
        // Text that is not valid JSON parses to null and is dropped without any log. Only
        // envelopes whose type equals "message" (ignoring case) are handled. Their "info" field is
        // parsed into a JSONMessage.
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 41635, new Class[]{String.class}).isSupported) {
            return;
        }

        com.alibaba.fastjson.JSONObject startObject = null;
        try {
            startObject = JSON.parseObject(message);
        } catch (Exception e) {
        }

        if (startObject == null) {
            return;
        }

        String type = startObject.getString("type");
        if (TYPE_MESSAGE.equalsIgnoreCase(type)) {
            String info = startObject.getString("info");
            JSONMessage paramMessage = JSON.parseObject(info, JSONMessage.class);
            // A send_result is the server's answer to this client's own send, so it is not
            // acknowledged back. Typing and all other pushed frames are acknowledged first and
            // then handled.
            if (JSONMessage.Type.send_result == paramMessage.getType()) {
                onReceiveSendAckStanza(paramMessage);
            } else if (JSONMessage.Type.input_state == paramMessage.getType()) {
                sendMessageReceiveAckToServer(paramMessage);
                onReceiveTypingMessage(paramMessage);
            } else {
                sendMessageReceiveAckToServer(paramMessage);
                onReceiveNotifyMessage(message, paramMessage);
            }
        }
    }

    /*
     * 收到服务端消息
     */
    private void onReceiveSendAckStanza(JSONMessage paramMessage) {
        // The local id falls back to the frame's id field, and the frame is dropped if both are
        // empty. The matching queued message and its timeout are cleared first. Then the pending
        // IMMessage is settled; when none is pending, as with typing or duplicate acks, the method
        // returns. Example: chattype "chat", error 3, tid "T1", create_time "1700" gives messageId
        // T1, status SENT, and sent and received times 1700.
        if (PatchProxy.proxy(new Object[]{paramMessage}, this, changeQuickRedirect, false, 41636, new Class[]{JSONMessage.class}).isSupported) {
            return;
        }
        if (paramMessage == null) {
            return;
        }
        try {
            String localId = paramMessage.getLocalid();

            if (TextUtils.isEmpty(localId)) {
                localId = paramMessage.getId();
            }

            if (TextUtils.isEmpty(localId)) {
                return;
            }

            JSONMessage message = jsonMessageQueue.remove(localId);
            if (message != null) {
                // Handler.removeMessages(what, object) removes only the timeout posted with this
                // exact JSONMessage, so timeouts for other messages stay scheduled.
                jsonMonitorHandler.removeMessages(SEND_MSG_TIMEOUT, message);
            }
            sendFailCount = 0;

            IMMessage chatMessage = checkSendingMessageFromQueue(localId);
            if (chatMessage == null) return;

            String chatId = paramMessage.getChattype();
            int error = paramMessage.getError();
            String reason = paramMessage.getReason();

            // An empty chattype in the result is treated as a failed send, whatever the error code
            // is.
            if (TextUtils.isEmpty(chatId)) {
                chatMessage.setSendStatus(MessageSendStatus.ERROR);
            } else {
                String messageId = paramMessage.getTid();
                long sendTime = StringUtil.toLong(paramMessage.getCreate_time(), 0L);
                // A missing or unparsable create_time gives 0, and the locally set times are kept.
                if (sendTime != 0) {
                    chatMessage.setSentTime(sendTime);
                    chatMessage.setReceivedTime(sendTime);
                }
                // Error codes 0 and 3 both count as sent, and only then is the server tid adopted
                // as the message id.
                if (error == 0 || error == 3) {
                    chatMessage.setMessageId(messageId);
                    chatMessage.setSendStatus(MessageSendStatus.SENT);
                } else {
                    chatMessage.setSendStatus(MessageSendStatus.ERROR);
                }
            }

            chatMessage.setSendResultCode(error);
            chatMessage.setSendResultReason(reason);
            IMChatManager.instance().triggerSendMessageAckEvent(chatMessage);

            // Carries the original send time into the ack so that logSendMessageSuccess can
            // compute latency.
            paramMessage.messageSendTime = chatMessage.getTcpSendTimeTime();
            logSendMessageSuccess(paramMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the error code and the exception detail as one dev trace entry.
     */
    private void logSendRecvMessageAckError(int errorCode, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), throwable}, this, changeQuickRedirect, false, 41646, new Class[]{Integer.TYPE, Throwable.class}).isSupported) {
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("code", errorCode);
        map.put("error", StringUtil.getExceptionDetailInfo(throwable));
        IMActionLogUtil.logDevTrace("dev_imtcp_error", map);
    }

    /* 收到通知的消息入口 */
    private void onReceiveNotifyMessage(String info, JSONMessage parseMessage) {
        // Frames are dropped in order: frames of type error, biz types that IMLibUtil says need no
        // conversation entry, and frames whose bare "to" differs from the current account
        // (ignoring case). Code 1009 goes to revoke handling and everything else to chat handling.
        // A latency metric follows. Exceptions after the recipient check are logged.
        if (PatchProxy.proxy(new Object[]{info, parseMessage}, this, changeQuickRedirect, false, 41640, new Class[]{String.class, JSONMessage.class}).isSupported) {
            return;
        }
        if (parseMessage == null) {
            return;
        }
        Map<String, Object> noInsertLogMap = new HashMap<String, Object>();
        noInsertLogMap.put("msgId", parseMessage.getId());
        noInsertLogMap.put("stepInfo", "receiveNotifyMessage");
        IMActionLogUtil.logDevTrace("dev_imtcp_receiveNotifyMessage", noInsertLogMap);

        // Taken before any processing, so the latency metric measures delivery delay and leaves
        // out local handling time.
        long now = ChatDateUtil.getBeijingTimeStamp();
        if (parseMessage.getType() == JSONMessage.Type.error) {
            return;
        }

        int messageType = parseMessage.getMsgtype();
        int bizType = parseMessage.getBiztype();
        //有些消息用户体感不需要
        if (IMLibUtil.noNeedInsertCov(String.valueOf(bizType))) {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("msgId", parseMessage.getId());
            maps.put("bizType", bizType);
            maps.put("appId", IMSDKConfig.getChatAppID());
            IMActionLogUtil.logDevTrace("dev_im_no_insert_msg", maps);
            return;
        }

        String recver = IMSDK.getService(IMLoginService.class).currentAccount();
        String to = XmppUtil.parseBareName(parseMessage.getTo());

        if (!to.equalsIgnoreCase(recver)) {
            return;
        }
        String from = XmppUtil.parseBareName(parseMessage.getFrom());
        // For group chat, the sender comes from the group-chat part of "from". For other types, if
        // that part equals the current account, it replaces the bare sender.
        // toChatMessageFromMessage then sees sender equal to receiver and marks the message as
        // sent by this user.
        if (parseMessage.getType() == JSONMessage.Type.groupchat) {
            from = XmppUtil.parseGroupChatSender(parseMessage.getFrom());
        } else {
            String originateFrom = XmppUtil.parseGroupChatSender(parseMessage.getFrom());
            if (!TextUtils.isEmpty(originateFrom) && originateFrom.equalsIgnoreCase(recver)) {
                from = originateFrom;
            }
        }

        try {
            if (messageType == 1009) {//撤回消息
                receiveRevokeMessage(parseMessage);
            } else {
                receiveChatMessage(from, to, parseMessage);
            }

            // Missing create_time gives a fixed 200 ms gap, that is 0.2 s reported.
            String originatedStr = parseMessage.getCreate_time();

            long timeGap;
            if (TextUtils.isEmpty(originatedStr)) {
                timeGap = 200;
            } else {
                timeGap = now - StringUtil.toLong(originatedStr);
            }
            Map<String, String> map = new HashMap<String, String>();
            map.put("msgId", parseMessage.getId());
            map.put("bizType", "" + parseMessage.getBiztype());
            map.put("localId", parseMessage.getLocalid());
            map.put("createTime", originatedStr);
            map.put("type", parseMessage.getType().name());
            map.put("body", info);
            map.put("msgFrom", from);
            map.put("msgTo", to);
            map.put("websocket", "1");

            // A zero or negative gap, when the sender's clock is ahead, is replaced by a random
            // 100 to 200 ms. Example: now 5000, created 5300 gives -300, replaced by
            // nextInt(101)+100, for example 150, reported as 0.15 s.
            if (timeGap <= 0) {
                timeGap = new Random().nextInt(101) + 100;
            }
            double initTime = timeGap / 1000.0;

            IMActionLogUtil.logMonitor("o_imtcp_notify", initTime, map);
        } catch (Exception e) {
            CTChatLogWriteUtil.logExceptionMessage(e, "onReceiveNotifyMessage");
        }
    }

    /*
     * 收到聊天会话的消息
     */
    private void receiveChatMessage(String sender, String receiver, JSONMessage parseMessage) {
        // Messages whose id is already stored come back null from the conversion and are dropped,
        // which removes duplicates. When a revoke for this id arrived earlier, it is applied now.
        // If the stored copy is not marked removed, revoke and conversation-change events fire;
        // otherwise the message is delivered as a normal receive. The pending revoke is removed in
        // both branches.
        if (PatchProxy.proxy(new Object[]{sender, receiver, parseMessage}, this, changeQuickRedirect, false, 41642, new Class[]{String.class, String.class, JSONMessage.class}).isSupported) {
            return;
        }
        IMMessage message = toChatMessageFromMessage(sender, receiver, parseMessage);
        if (message == null)
            return;
        String messageId = message.getMessageId();
        LogUtils.d("receiveMessage_Json", message.toString());

        if (revokeMessages != null && revokeMessages.containsKey(messageId)) {
            LogUtils.d("liu_testRevoke", messageId + "-- has");
            JSONMessage revokeMsg = revokeMessages.get(messageId);
            // The revoke frame's msg payload becomes the notification info. If the entry was
            // removed concurrently, an empty string is used.
            String info = revokeMsg != null ? revokeMsg.getMsg() : "";
            IMRevokeMessageNotification revokeMessageNotification = new IMRevokeMessageNotification(info, message);
            if (!CTChatMessageDbStore.instance().isMessageHasRemoved(messageId)) {
                IMChatManager.instance().triggerMessageRevoke(revokeMessageNotification);
                ArrayList<IMConversation> list = new ArrayList<IMConversation>();
                list.add(revokeMessageNotification.conversation);
                IMConversationManager.instance().triggerConversationChangeEvent(list);
            } else {
                IMChatManager.instance().triggerMessageReceiveEvent(message);
            }
            revokeMessages.remove(messageId);
        } else {
            IMChatManager.instance().triggerMessageReceiveEvent(message);
        }
    }

    /*
     * 收到撤回消息
     */
    private void receiveRevokeMessage(final JSONMessage parseMsg) {
        // Revokes with an empty msg payload are ignored. The payload must be a JSON object with a
        // "messageId" field naming the target. The target is looked up in the database. If it is
        // found and not marked removed, revoke and conversation-change events fire. If it is not
        // found yet, the revoke is parked in revokeMessages for receiveChatMessage to apply when
        // the target arrives.
        if (PatchProxy.proxy(new Object[]{parseMsg}, this, changeQuickRedirect, false, 41641, new Class[]{JSONMessage.class}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(parseMsg.getMsg())) {
            return;
        }
        //延迟100毫秒后在工作线程处理撤回
        ThreadUtils.runOnUiThread(() -> {
            if (PatchProxy.proxy(new Object[]{parseMsg}, this, changeQuickRedirect, false, 41649, new Class[]{JSONMessage.class}).isSupported) {
                return;
            }
            ThreadUtils.threadWork(() -> {
                if (PatchProxy.proxy(new Object[]{parseMsg}, this, changeQuickRedirect, false, 41650, new Class[]{JSONMessage.class}).isSupported) {
                    return;
                }
                try {
                    // A missing messageId gives an empty string from optString, and a payload that
                    // is not JSON throws into the catch below, which only prints the stack trace.
                    String msgId = new JSONObject(parseMsg.getMsg()).optString("messageId");
                    LogUtils.d("liu_testRevoke", msgId + "-- revokeMsg");
                    IMMessage message = CTChatMessageDbStore.instance().messageForId(msgId);
                    if (message != null) {
                        IMRevokeMessageNotification revokeMessageNotification = new IMRevokeMessageNotification(parseMsg.getMsg(), message);
                        if (!CTChatMessageDbStore.instance().isMessageHasRemoved(msgId)) {
                            IMChatManager.instance().triggerMessageRevoke(revokeMessageNotification);
                            ArrayList<IMConversation> list = new ArrayList<IMConversation>();
                            list.add(revokeMessageNotification.conversation);
                            IMConversationManager.instance().triggerConversationChangeEvent(list);
                        }
                    } else {
                        LogUtils.d("liu_testRevoke", msgId + "-- check");
                        // Only the first revoke for a given target is kept; later ones for the
                        // same id are not stored.
                        if (!revokeMessages.containsKey(msgId)) {
                            LogUtils.d("liu_testRevoke", msgId + "-- put");
                            revokeMessages.put(msgId, parseMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }, 100L);
    }

    private void onReceiveTypingMessage(JSONMessage parseMsg) {
        // Typing events whose sender is the current account (ignoring case) are ignored. The
        // sender comes from the group part of "from" when isgroup is "1". jid stays the bare
        // "from", which for a group is the group address. status is read from the JSON body and is
        // 0 when missing. Every exception, including a non-JSON body, is swallowed silently.
        if (PatchProxy.proxy(new Object[]{parseMsg}, this, changeQuickRedirect, false, 41639, new Class[]{JSONMessage.class}).isSupported) {
            return;
        }
        if (parseMsg == null) {
            return;
        }
        try {
            String sender = IMSDK.getService(IMLoginService.class).currentAccount();
            String jid = XmppUtil.parseBareName(parseMsg.getFrom());
            String to = XmppUtil.parseBareName(parseMsg.getTo());
            String from = XmppUtil.parseBareName(parseMsg.getFrom());
            if ("1".equalsIgnoreCase(parseMsg.getIsgroup())) {
                from = XmppUtil.parseGroupChatSender(parseMsg.getFrom());
            }

            if (StringUtil.equalsIgnoreCase(from, sender)) {
                return;
            }

            // May be null when a stored message already has this frame's id. That null is still
            // passed on to the typing event.
            IMMessage chatMessage = toChatMessageFromMessage(from, to, parseMsg);
            String msg = parseMsg.getMsg();
            JSONObject obj = new JSONObject(msg);
            int status = obj.optInt("status");
            IMChatManager.instance().triggerTypingMessageReceiveEvent(status, jid, chatMessage);
            Map<String, String> map = new HashMap<String, String>();
            map.put("message", parseMsg.toString());
            IMActionLogUtil.logMetrics("o_imtcp_json_typing_message", 0.0d, map);
        } catch (Exception e) {
        }
    }

    /*
     * 将收到的JSONMessage转换为IMMessage
     */
    private IMMessage toChatMessageFromMessage(String orignalfrom, String sendTo, JSONMessage paraMessage) {
        // Returns null when the frame's id is already in the message store. Otherwise it builds a
        // SENT message whose partner is the bare "from". Direction and read state depend on
        // whether sender equals receiver. The conversation type comes first from the frame type,
        // and then certain message types override it. Before building, it may cache sender details
        // through checkSenderLocalStatus.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orignalfrom, sendTo, paraMessage}, this, changeQuickRedirect, false, 41643, new Class[]{String.class, String.class, JSONMessage.class});
        if (result.isSupported) {
            return (IMMessage) result.result;
        }
        if (paraMessage == null)
            return null;

        String messageId = paraMessage.getId();
        IMMessage dbMesage = CTChatMessageDbStore.instance().messageForId(messageId);
        if (dbMesage != null) {
            return null;
        }
        IMMessage message = new IMMessage();
        String jid = XmppUtil.parseBareName(paraMessage.getFrom());
        checkSenderLocalStatus(orignalfrom, jid, paraMessage);

        message.setMessageId(messageId);

        String localId = paraMessage.getLocalid();

        // A missing local id is stored as "-1".
        message.setLocalId(TextUtils.isEmpty(localId) ? "-1" : localId);

        String originStr = paraMessage.getCreate_time();
        // A missing or unparsable create_time gives 0 for both sent and received time.
        originStr = TextUtils.isEmpty(originStr) ? "0" : originStr;
        long originalTime = StringUtil.toLong(originStr, 0L);
        message.setSentTime(originalTime);
        message.setReceivedTime(originalTime);

        JSONMessage.Type msgType = paraMessage.getType();
        //消息类型
        if (msgType == JSONMessage.Type.groupchat ||
                msgType == JSONMessage.Type.sys_muc) {
            message.setSenderJId(orignalfrom);
            message.setConversationType(ConversationType.GROUP_CHAT);
        } else if (msgType == JSONMessage.Type.chat ||
                msgType == JSONMessage.Type.sys_mam) {
            message.setSenderJId(orignalfrom);
            message.setConversationType(ConversationType.CHAT);
        } else if (msgType == JSONMessage.Type.input_state) {
            message.setSenderJId(orignalfrom);
            message.setConversationType(ConversationType.NORMAL);
        } else {
            message.setSenderJId(orignalfrom);
            message.setConversationType(ConversationType.NORMAL);
        }

        message.setPartnerJId(jid);
        message.setSendStatus(MessageSendStatus.SENT);
        message.setExtend("");

        // A sender equal to the receiver (ignoring case) means the message was sent by this
        // account, so it is stored as sent, read and played. Any other sender gives received,
        // unread and not played.
        if (orignalfrom.equalsIgnoreCase(sendTo)) {
            message.setMessageDirection(MessageDirection.SEND);
            message.setReceivedStatus(MessageReceivedStatus.READ);
            message.setPlayStatus(MessagePlayStatus.PLAY);
        } else {
            message.setMessageDirection(MessageDirection.RECEIVE);
            message.setReceivedStatus(MessageReceivedStatus.UNREAD);
            message.setPlayStatus(MessagePlayStatus.UNPLAY);
        }
        message.setThreadId(paraMessage.getThreadid());

        String bizType = paraMessage.getBiztype() + "";
        message.setBizType(bizType);

        // Built from an int, so this string is never empty. A message type that failed to parse
        // appears as "-1".
        String msgTypeStr = paraMessage.getMsgtype() + "";
        IMMessageContent content = null;
        if (!TextUtils.isEmpty(msgTypeStr)) {
            content = MessageUtil.getIMMessageContent(paraMessage.getMsg(), msgTypeStr);
        }
        //这些消息类型按已读的群聊消息处理
        if ("1001".equalsIgnoreCase(msgTypeStr) ||
                "1002".equalsIgnoreCase(msgTypeStr) ||
                "1003".equalsIgnoreCase(msgTypeStr)) {
            content.setDefaultExtend(paraMessage.getTip());
            message.setReceivedStatus(MessageReceivedStatus.READ);
            message.setConversationType(ConversationType.GROUP_CHAT);
        }

        if ("1004".equalsIgnoreCase(msgTypeStr) ||
                "1005".equalsIgnoreCase(msgTypeStr) ||
                "1006".equalsIgnoreCase(msgTypeStr) ||
                "1022".equalsIgnoreCase(msgTypeStr)) {
            message.setReceivedStatus(MessageReceivedStatus.READ);
            message.setConversationType(ConversationType.GROUP_CHAT);
        }

        if ("1021".equalsIgnoreCase(msgTypeStr)) {
            message.setConversationType(ConversationType.CHAT);
        }

        message.setContent(content);

        // For message type 1023, the received time is replaced by the frame's ts field, with 0
        // used when ts is missing.
        if ("1023".equalsIgnoreCase(msgTypeStr)) {
            String revokeTime = paraMessage.getTs();
            String ts = (TextUtils.isEmpty(revokeTime) ? "0" : revokeTime);
            message.setReceivedTime(StringUtil.toLong(ts, 0L));
        }

        return message;
    }

    /**
     * Runs on a worker thread so that socket callbacks return quickly. Every entry carries the
     * step name, the current URL and the message text.
     */
    private void logWebSocketStatus(String origin, String info) {
        if (PatchProxy.proxy(new Object[]{origin, info}, this, changeQuickRedirect, false, 41648, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        final String status = origin;
        final String msg = info;
        ThreadUtils.threadWork(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41654, new Class[0]).isSupported) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("step", status);
                map.put("host", getWebsocketUrl());
                map.put("message", msg);
                IMActionLogUtil.logDevTrace("dev_imtcp_v2_status", map);
            }
        });
    }

    /**
     * Needs a non-empty sender and a fromName. For group chat it adds the sender as a group member
     * if absent; for one-to-one chat it adds the sender to user info if absent. Any other frame
     * type returns. A full FETCH conversation sync starts only after one of these inserts, not
     * when the record already exists.
     */
    private void checkSenderLocalStatus(String senderJid, String partnerJId, JSONMessage paraMessage) {
        if (PatchProxy.proxy(new Object[]{senderJid, partnerJId, paraMessage}, this, changeQuickRedirect, false, 41644, new Class[]{String.class, String.class, JSONMessage.class}).isSupported) {
            return;
        }
        if (paraMessage == null || TextUtils.isEmpty(senderJid) ||
                TextUtils.isEmpty(paraMessage.getFromName()))
            return;

        if (paraMessage.getType() == JSONMessage.Type.groupchat) {
            IMGroupMember member = CTChatGroupMemberDbStore.instance().getGrogupMember(partnerJId, senderJid);
            if (member != null) return;

            member = new IMGroupMember();
            member.setGroupId(partnerJId);
            member.setUserId(senderJid);
            member.setNick(paraMessage.getFromName());
            CTChatGroupMemberDbStore.instance().insertGroupMember(member);
        } else if (paraMessage.getType() == JSONMessage.Type.chat) {
            IMUserInfo userInfo = CTChatUserInfoDbStore.instance().userForID(senderJid);
            if (userInfo != null) return;

            userInfo = new IMUserInfo();
            userInfo.setUserID(senderJid);
            userInfo.setNick(paraMessage.getFromName());
            CTChatUserInfoDbStore.instance().insertUserInfo(userInfo);
        } else {
            return;
        }

        IMConversationSyncManager.instance().syncAllConversationsInfoAndMessages(IMCovSyncType.FETCH, null);
    }

    /**
     * Takes the pending message out of sendingMessageMap so it is settled once. A second ack with
     * the same local id returns null.
     */
    private IMMessage checkSendingMessageFromQueue(String messageLocalId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{messageLocalId}, this, changeQuickRedirect, false, 41637, new Class[]{String.class});
        if (result.isSupported) {
            return (IMMessage) result.result;
        }
        if (sendingMessageMap.containsKey(messageLocalId)) {
            IMMessage msg = sendingMessageMap.get(messageLocalId);
            sendingMessageMap.remove(messageLocalId);
            return msg;
        }

        return null;
    }

    /**
     * Latency is now minus the send time copied from the IMMessage. For example, sent at 1000 and
     * acked at 1350 gives 0.35 s. A non-zero error code is also logged as a send exception. The
     * success monitor is logged for every ack, including failed ones. Any exception while logging
     * is swallowed.
     */
    private void logSendMessageSuccess(JSONMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 41638, new Class[]{JSONMessage.class}).isSupported) {
            return;
        }
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("localId", message.getLocalid());
            map.put("sendType", "tcp");
            map.put("isRetry", "0");
            map.put("type", message.getType() != null ? message.getType().toString() : "");
            map.put("body", message.toString());
            map.put("host", getWebsocketUrl());
            map.put("msgId", message.getTid());
            map.put("chatType", message.getChattype());
            int code = message.getError();
            map.put("err_code", String.valueOf(code));
            map.put("err_msg", message.getReason());
            map.put("websocket", "1");
            long now = ChatDateUtil.getBeijingTimeStamp();
            long timeGap = now - message.messageSendTime;
            if (code != 0) {
                IMActionLogUtil.logMetrics("o_imtcp_send_exception", timeGap / 1000.0, map);
            }
            IMActionLogUtil.logMonitor("o_imtcp_send_success", timeGap / 1000.0, map);
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized so that overlapping timeout runs on the send worker do not report the same
     * queue twice. All pending timeout messages are cancelled first. Each queued message with a
     * pending IMMessage is then marked TIMEOUT and reported. The IMMessage stays in
     * sendingMessageMap, so a late ack can still settle it as SENT or ERROR.
     */
    private synchronized void sendFail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41647, new Class[0]).isSupported) {
            return;
        }
        jsonMonitorHandler.removeMessages(SEND_MSG_TIMEOUT);

        if (jsonMessageQueue.size() > 0) {
            for (Map.Entry<String, JSONMessage> item : jsonMessageQueue.entrySet()) {
                JSONMessage message = item.getValue();

                IMMessage imMessage = sendingMessageMap.get(message.getLocalid());
                if (imMessage != null) {
                    // Restores the original send time from the queued JSON message before the
                    // timeout event is sent.
                    imMessage.setTcpSendTimeTime(message.messageSendTime);
                    imMessage.setSendStatus(MessageSendStatus.TIMEOUT);
                    IMChatManager.instance().triggerSendMessageAckEvent(imMessage);
                }
                sendFailCount++;

                Map<String, String> map = new HashMap<String, String>();
                map.put("type", "sendfail");
                map.put("msgId", message.getLocalid());
                map.put("isRetry", "0");
                map.put("msgType", message.getType() != null ? message.getType().toString() : "");
                map.put("body", message.toString() + message.getMsg());
                map.put("host", getWebsocketUrl());
                map.put("websocket", "1");

                long now = ChatDateUtil.getBeijingTimeStamp();
                // The metric value is the elapsed time since that message was sent, in seconds.
                IMActionLogUtil.logMetrics("o_imtcp_status", (now - message.messageSendTime) / 1000.0, map);
            }
            // Clearing after the loop means a message is reported as timed out at most once per
            // queue entry.
            jsonMessageQueue.clear();
        }
    }
}
