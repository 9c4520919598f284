/*
 * Handles operations on chat messages for the IM chat screen. It shows a long-press popup of
 * message actions and copies text, or holds a copied image or file message for pasting. It also
 * sends and shares messages through IMChatService, prepares message lists for display and tracks
 * audio play status per controller. One lazily created instance holds the shared state: the
 * clipboard manager, the pending copied message, the current popup, send callbacks keyed by id and
 * the audio status map. Popup clicks go to handlers that either copy locally or post action events
 * to the UI thread through EventBusManager. Most methods first offer the call to PatchProxy and
 * return early when it reports the call as handled.
 */
package ctrip.android.imkit.manager;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.CTChatMessageSendCallBack;
import ctrip.android.imdomain.model.ChatUserInfo;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.ActionDeleteMessageEvent;
import ctrip.android.imdomain.model.event.ActionFavoriteMessageEvent;
import ctrip.android.imdomain.model.event.ActionForwardMessageEvent;
import ctrip.android.imdomain.model.event.ActionRecallMessageEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.contract.IAudioController;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.viewmodel.CustomMessageActionCode;
import ctrip.android.imkit.viewmodel.events.ActionTranslateMessageEvent;
import ctrip.android.imkit.widget.IMMsgPopupManager;
import ctrip.android.imkit.widget.chat.ChatImagePreviewDialog;
import ctrip.android.imkit.widget.chat.ChatPreviewDialog;
import ctrip.android.imkit.widget.dialog.IMKitQAMsgPreviewDialog;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMSendMessageCallBack;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessageDirection;
import ctrip.android.imlib.sdk.constant.MessagePlayStatus;
import ctrip.android.imlib.sdk.constant.MessageReceivedStatus;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.implus.ai.FakeDataUtil;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.llm.SendMessage;
import ctrip.android.imlib.sdk.login.IMLoginInfo;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCardMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMFileMessage;
import ctrip.android.imlib.sdk.model.IMImageMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMRemindMessage;
import ctrip.android.imlib.sdk.model.IMSystemMessage;
import ctrip.android.imlib.sdk.model.IMTextMessage;
import ctrip.android.imlib.sdk.msg.IMChatService;
import ctrip.android.imlib.sdk.msg.MediaMessageManager;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.ChatDateUtil;
import ctrip.android.imlib.sdk.utils.IMLibUtil;
import ctrip.android.imlib.sdk.utils.MessageUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.utils.IMDialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageManager {
    /**
     * Consulted by PatchProxy.proxy at the top of most methods; when the returned result is
     * supported, the method returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Recall window in milliseconds used when canRecall is false; because showOperationWindowNew
     * needs delta < window, a zero window means RECALL is never added in that case.
     */
    private static final long MIN_TIME_ALLOW_RECALL_MESSAGE = 0;// 默认0分钟
    /**
     * Recall window in milliseconds used when canRecall is true: 120000 ms, so an own sent message
     * can be recalled during its first two minutes.
     */
    private static final long MIN_TIME_ALLOW_RECALL_MESSAGE_OPEN = 120000;//默认2分钟

    /**
     * Clipboard manager created lazily by getClipboardManager; on creation it gets a listener that
     * clears copyMessage whenever the primary clip changes.
     */
    private ClipboardManager cm;
    @SuppressLint("StaticFieldLeak")
    private static ChatMessageManager instance;
    /**
     * Image or file message held for pasting, built by setPasteChatMessage and read through
     * getCTChatMessage; it is set back to null by resetCTChatMessage and by any change of the
     * system clipboard once cm exists.
     */
    private IMMessage copyMessage;
    /**
     * Send callbacks keyed by a caller-chosen id; created on the first add, and entries with a
     * null callback or an empty id are never stored.
     */
    private Map<String, CTChatMessageSendCallBack> messageSendCallBackMap;
    /**
     * Popup from the latest showOperationWindowNew call; each call replaces it, so
     * dismissOperationWindow and isPopWindowShow only act on the most recent popup.
     */
    private IMMsgPopupManager msgPopupManager;

    /**
     * Private so that callers go through instance() and share one object and its state.
     */
    private ChatMessageManager() {
    }

    /**
     * Decides whether a message may join a run of messages whose sender name is merged in
     * machiningMessagesWithTime: null, revoked and plain system messages never can. A custom
     * system message can only when its action equals "NBZ104", ignoring case. A custom message can
     * unless its action is "CBZ23" or "CBZ11", and every other content type can.
     */
    private boolean couldMergeName(ImkitChatMessage msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38216, new Class[]{ImkitChatMessage.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (msg == null)
            return false;
        if (MessageUtil.isRevokeMessage(msg))
            return false;
        IMMessageContent content = msg.getContent();
        if (content instanceof IMSystemMessage)
            return false;

        if (content instanceof IMCustomSysMessage) {
            return "NBZ104".equalsIgnoreCase(((IMCustomSysMessage) content).getAction());

        } else if (content instanceof IMCustomMessage) {
            String action = ((IMCustomMessage) content).getAction();
            // Compared with List.contains, so this exclusion is case-sensitive, unlike the custom
            // system check above.
            List<String> canMergeName = Arrays.asList("CBZ23", "CBZ11");
            return !canMergeName.contains(action);
        }
        return true;
    }

    /**
     * Writes the "o_chat_share" trace for a finished share: sender and receiver JIDs under keys
     * carrying the GDPR prefix from APPUtil, the destination type, the card's click URL when the
     * content is a card, and the success flag as the string "true" or "false".
     */
    private void doShareActionCode(IMMessage iMMessage, final boolean isGroupChat, final boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{iMMessage, new Byte(isGroupChat ? (byte) 1 : (byte) 0), new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38238, new Class[]{IMMessage.class, Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> extens = new HashMap<>();
        extens.put("ChannelCode", "im");
        extens.put(APPUtil.getGDPRPrefix() + "From", iMMessage.getSenderJId());
        extens.put(APPUtil.getGDPRPrefix() + "To", iMMessage.getPartnerJId());
        extens.put("DestType", isGroupChat ? "Group" : "User");
        if (iMMessage.getContent() != null && (iMMessage.getContent() instanceof IMCardMessage)) {
            extens.put("SourceUri", ((IMCardMessage) iMMessage.getContent()).getClickUrl());
        }
        extens.put("Status", String.valueOf(isSuccess));
        IMActionLogUtil.logTripTrace("o_chat_share", extens);
    }

    /**
     * Returns the cached clipboard manager, creating it from the application context on first use,
     * so the listener is registered only once for the life of this instance.
     */
    private ClipboardManager getClipboardManager(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 38230, new Class[]{Context.class});
        if (result.isSupported) {
            return (ClipboardManager) result.result;
        }
        if (cm == null) {
            cm = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPrimaryClipChanged() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38258, new Class[0]).isSupported) {
                        return;
                    }
                    // Because this fires on every clip change, copying text through copyText drops
                    // any image or file message pending for pasting.
                    ChatMessageManager.this.resetCTChatMessage();
                }
            });
        }
        return cm;
    }

    /**
     * Builds the current user's display info from the login service: Utils.getUserName chooses the
     * name from account and nickname, and the avatar is taken as is.
     */
    public static ChatUserInfo getMe() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38240, new Class[0]);
        if (result.isSupported) {
            return (ChatUserInfo) result.result;
        }
        IMLoginInfo loginInfo = IMSDK.getService(IMLoginService.class).currentLoginInfo();
        return new ChatUserInfo(Utils.getUserName(loginInfo.getAccount(), loginInfo.getNickName()), loginInfo.getAvatar());
    }

    /**
     * Copies text out of a custom message whose content is a JSON string. The "title" is copied
     * when the action is in CustomMessageActionCode.canCopiedAction. For "CBZ81" the text at
     * ext.responseSample.text is copied too, so both copies can run, and the second one ends on
     * the clipboard.
     */
    private void handleCustomMsgCopy(Context context, IMCustomMessage msgContent) {
        if (PatchProxy.proxy(new Object[]{context, msgContent}, this, changeQuickRedirect, false, 38227, new Class[]{Context.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        try {
            JSONObject content = JSON.parseObject(msgContent.getContent());
            // A content string that parses to null has nothing to copy.
            if (content == null) {
                return;
            }
            String desc = content.getString("title");
            String actionStr = content.getString("action");
            if (CustomMessageActionCode.canCopiedAction.contains(actionStr)) {
                handleTextCopy(context, desc);
            }
            if ("CBZ81".equalsIgnoreCase(actionStr)) {
                // A missing "ext" or "responseSample" object throws here; the catch below absorbs
                // it, leaving any title copy already made.
                String desc2 = content.getJSONObject("ext").getJSONObject("responseSample").getString("text");
                handleTextCopy(context, desc2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletion itself happens in whoever subscribes to the event; the event carries the message
     * and its partner JID.
     */
    private void handleDeleteMessage(IMMessage msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38219, new Class[]{IMMessage.class}).isSupported) {
            return;
        }
        EventBusManager.postOnUiThread(new ActionDeleteMessageEvent(msg, msg.getPartnerJId()));
    }

    private void handleFavoriteMessage(IMMessage msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38220, new Class[]{IMMessage.class}).isSupported) {
            return;
        }
        EventBusManager.postOnUiThread(new ActionFavoriteMessageEvent(msg, msg.getPartnerJId()));
    }

    /**
     * Only chat-view messages of type ImkitChatMessage are forwarded; any other IMMessage is
     * silently ignored.
     */
    private void handleForwardMessage(IMMessage msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38221, new Class[]{IMMessage.class}).isSupported) {
            return;
        }
        if (msg instanceof ImkitChatMessage) {
            EventBusManager.postOnUiThread(new ActionForwardMessageEvent((ImkitChatMessage) msg, msg.getPartnerJId()));
        }
    }

    /**
     * Like forwarding, recall is posted only for ImkitChatMessage instances.
     */
    private void handleRecallMessage(IMMessage msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38222, new Class[]{IMMessage.class}).isSupported) {
            return;
        } else if (msg instanceof ImkitChatMessage) {
            EventBusManager.postOnUiThread(new ActionRecallMessageEvent((ImkitChatMessage) msg, msg.getPartnerJId()));
        }
    }

    /**
     * Skips a null context or empty text, so nothing is logged and the clipboard stays as it is;
     * otherwise the copied text is logged under "c_im_copy_text" before it goes to the clipboard.
     */
    private void handleTextCopy(Context context, String desc) {
        if (PatchProxy.proxy(new Object[]{context, desc}, this, changeQuickRedirect, false, 38225, new Class[]{Context.class, String.class}).isSupported) {
            return;
        }
        if (context != null && !TextUtils.isEmpty(desc)) {
            Map<String, Object> map = new HashMap<>();
            map.put("copyText", desc);
            IMActionLogUtil.logCode("c_im_copy_text", map);
            copyText(context, desc);
        }
    }

    /**
     * Passes false as the third event argument, and the popup action itself is carried along to
     * the subscriber.
     */
    private void handleTranslateMessage(IMMessage msg, PopActions action) {
        if (PatchProxy.proxy(new Object[]{msg, action}, this, changeQuickRedirect, false, 38223, new Class[]{IMMessage.class, PopActions.class}).isSupported) {
            return;
        }
        EventBusManager.postOnUiThread(new ActionTranslateMessageEvent(msg, action, false));
    }

    /**
     * Opens the preview dialog for a custom message, handing it the raw "ext" value of the JSON
     * content as a string; other content types do nothing.
     */
    private void handleVoIPPreview(Context context, IMMessage msg) {
        if (PatchProxy.proxy(new Object[]{context, msg}, this, changeQuickRedirect, false, 38228, new Class[]{Context.class, IMMessage.class}).isSupported) {
            return;
        }
        if (context == null || msg == null) return;

        IMMessageContent msgContent = msg.getContent();
        if (msgContent instanceof IMCustomMessage) {
            IMCustomMessage message = (IMCustomMessage) msgContent;
            JSONObject content = JSON.parseObject(message.getContent());
            // If the content does not parse to an object, content is null and this line throws.
            String dataStr = content.getString("ext");
            IMKitQAMsgPreviewDialog dialog = new IMKitQAMsgPreviewDialog(context, dataStr);
            dialog.show();
        }
    }

    /**
     * Explicit copiedContent takes precedence over the message body. Without it, text and remind
     * messages copy their text, image and file messages are held for pasting and custom messages
     * go through handleCustomMsgCopy.
     */
    private void handlerCopyMessage(Context context, IMMessage msg, String copiedContent) {
        if (PatchProxy.proxy(new Object[]{context, msg, copiedContent}, this, changeQuickRedirect, false, 38224, new Class[]{Context.class, IMMessage.class, String.class}).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(copiedContent)) {
            handleTextCopy(context, copiedContent);
        } else {
            if (msg != null && msg.getContent() != null && context != null) {
                // Clears any earlier pending image or file first, so a text copy never leaves an
                // older attachment ready to paste.
                resetCTChatMessage();
                if (msg.getContent() instanceof IMTextMessage) {
                    handleTextCopy(context, ((IMTextMessage) msg.getContent()).getText());
                } else if (msg.getContent() instanceof IMRemindMessage) {
                    handleTextCopy(context, ((IMRemindMessage) msg.getContent()).getContent());
                } else if (msg.getContent() instanceof IMImageMessage) {
                    setPasteChatMessage(msg);
                } else if (msg.getContent() instanceof IMFileMessage) {
                    setPasteChatMessage(msg);
                } else if (msg.getContent() instanceof IMCustomMessage) {
                    handleCustomMsgCopy(context,(IMCustomMessage) msg.getContent());
                }
            }
        }
    }

    /**
     * Returns the single shared manager, creating it on the first call; later calls reuse the same
     * object and its state.
     */
    public static ChatMessageManager instance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38214, new Class[0]);
        if (result.isSupported) {
            return (ChatMessageManager) result.result;
        }
        if (instance == null) {
            instance = new ChatMessageManager();
        }
        return instance;
    }

    /**
     * Stores the callback under id, replacing any callback already stored under the same id; a
     * null callback or empty id is ignored.
     */
    public void addMessageSendCallBack(CTChatMessageSendCallBack callBack, String id) {
        if (PatchProxy.proxy(new Object[]{callBack, id}, this, changeQuickRedirect, false, 38244, new Class[]{CTChatMessageSendCallBack.class, String.class}).isSupported) {
            return;
        } else if (callBack != null && !TextUtils.isEmpty(id)) {
            if (this.messageSendCallBackMap == null) {
                this.messageSendCallBackMap = new HashMap<>();
            }
            messageSendCallBackMap.put(id, callBack);
        }
    }

    /**
     * Placing the clip fires the clipboard listener, which clears copyMessage; the context is only
     * used for the first lookup of the clipboard manager.
     */
    public void copyText(Context context, String text) {
        if (PatchProxy.proxy(new Object[]{context, text}, this, changeQuickRedirect, false, 38226, new Class[]{Context.class, String.class}).isSupported) {
            return;
        } else {
            getClipboardManager(context).setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * Dismissal is posted to the UI thread so that it is safe to call from other threads; a null
     * popup manager means no popup was ever shown.
     */
    public void dismissOperationWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38229, new Class[0]).isSupported) {
            return;
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38257, new Class[0]).isSupported) {
                        return;
                    }
                    if (msgPopupManager != null) {
                        msgPopupManager.dismissCurrent();
                    }
                }
            });
        }
    }

    /**
     * Shorter form of the full send: no media model, robot request or LLM request, with
     * supportLostVisitor passed as the isSendLastWord argument.
     */
    public void doSendMessage(IMMessage message, boolean allowShowAlert, boolean supportLostVisitor, final IMSendMessageCallBack callback) {
        if (PatchProxy.proxy(new Object[]{message, new Byte(allowShowAlert ? (byte) 1 : (byte) 0), new Byte(supportLostVisitor ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, 38235, new Class[]{IMMessage.class, Boolean.TYPE, Boolean.TYPE, IMSendMessageCallBack.class}).isSupported) {
            return;
        }
        doSendMessage(message, allowShowAlert, supportLostVisitor, null, null, null, callback);
    }

    /**
     * Sends through IMChatService and relays every status to callBack. When isShare is set, it
     * also logs the share trace, but only for the final statuses ERROR or SENT, so intermediate
     * updates such as SENDING are not logged.
     */
    public void doShareMessage(final ImkitChatMessage chatMessage, final IMSendMessageCallBack callBack, final boolean isShare) {
        if (PatchProxy.proxy(new Object[]{chatMessage, callBack, new Byte(isShare ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38237, new Class[]{ImkitChatMessage.class, IMSendMessageCallBack.class, Boolean.TYPE}).isSupported) {
            return;
        } else {
            IMSDK.getService(IMChatService.class).sendMessage(chatMessage, new IMSendMessageCallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSent(IMMessage message, MessageSendStatus status, String error) {
                    if (PatchProxy.proxy(new Object[]{message, status, error}, this, changeQuickRedirect, false, 38261, new Class[]{IMMessage.class, MessageSendStatus.class, String.class}).isSupported) {
                        return;
                    }
                    if (callBack != null) {
                        callBack.onSent(message, status, error);
                    }
                    if (isShare && (status == MessageSendStatus.ERROR || status == MessageSendStatus.SENT)) {
                        // Success is recorded as true only for SENT, and the destination is a
                        // group only when the original chat message's conversation type is
                        // GROUP_CHAT.
                        doShareActionCode(message, chatMessage.getConversationType() == ConversationType.GROUP_CHAT, status == MessageSendStatus.SENT);
                    }
                }

                @Override
                public void sessionID(String sessionId) {
                }
            });
        }
    }

    /**
     * Returns the pending image or file message, or null when none is held or the clipboard
     * changed since it was set.
     */
    public IMMessage getCTChatMessage() {
        return copyMessage;
    }

    /**
     * Puts an empty plain-text clip on the system clipboard when it has none, then makes sure the
     * lazily created manager and its change listener exist; failures are only logged.
     */
    public void initSystemClipboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38239, new Class[0]).isSupported) {
            return;
        }

        try {
            ClipboardManager cm = (ClipboardManager) BaseContextUtil.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null && !cm.hasPrimaryClip()) {
                ClipData mClipData = ClipData.newPlainText(null, "");
                cm.setPrimaryClip(mClipData);
            }
            getClipboardManager(BaseContextUtil.getApplicationContext());

        } catch (Exception e) {
            LogUtil.e("error when initSystemClipboard", e);
        }
    }

    /**
     * Reports whether the given content is marked playing for this controller; an unknown
     * controller or content, or a stored false, all give false.
     */
    public boolean isAudioPlaying(IAudioController controller, IMMessageContent messageContent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller, messageContent}, this, changeQuickRedirect, false, 38241, new Class[]{IAudioController.class, IMMessageContent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!audioPlayStatusMap.containsKey(controller)) {
            return false;
        } else {
            Boolean isPlaying = audioPlayStatusMap.get(controller).get(messageContent);
            return isPlaying != null && isPlaying;
        }
    }

    /**
     * True only while the popup from the latest showOperationWindowNew call is showing.
     */
    public boolean isPopWindowShow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38246, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return msgPopupManager != null && msgPopupManager.isShowing();
    }

    /**
     * Builds the display list from oldMessages, skipping null messages and those with no positive
     * received time, and returns it in reverse order because each message is inserted at index 0.
     * A null context returns the input list unchanged.
     */
    public List<ImkitChatMessage> machiningMessagesWithTime(ChatDetailContact.IPresenter presenter, Context context, List<ImkitChatMessage> oldMessages) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter, context, oldMessages}, this, changeQuickRedirect, false, 38215, new Class[]{ChatDetailContact.IPresenter.class, Context.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else if (context == null) {
            return oldMessages;
        } else {
            ImkitChatMessage previous = null;
            ArrayList<ImkitChatMessage> messages = new ArrayList<>();
            // Starting at -1 makes the first message that needs a timestamp always show one, since
            // its gap to -1 exceeds one minute.
            long previousReceivedTime = -1L;
            String previousSenderId = null;

            if (oldMessages != null && oldMessages.size() > 0) {
                for (int i = 0; i < oldMessages.size(); i++) {
                    ImkitChatMessage current = oldMessages.get(i);
                    if (current != null && current.getReceivedTime() > 0L) {

                        if (current.isNeedTimeStamp()) {
                            // A timestamp is shown when the gap to the previous timestamp-bearing
                            // message exceeds 60000 ms. Example: times 1000, 50000 and 200000 give
                            // shown, hidden (gap 49000) and shown (gap 150000).
                            boolean b = Math.abs(current.getReceivedTime() - previousReceivedTime) > 1000 * 60;
                            current.setShouldShowTimeStamp(b);
                            previousReceivedTime = current.getReceivedTime();
                        }

                        if (couldMergeName(current)) {
                            // presenter is dereferenced here, so it must be non-null whenever a
                            // mergeable message is present; when the view turns merging off, the
                            // sender tracking is left unchanged.
                            if (presenter.getView().mergeUsername()) {
                                String currentSenderId = current.getSenderJId();
                                boolean b = TextUtils.equals(previousSenderId, currentSenderId);
                                previousSenderId = currentSenderId;
                                // A message is merged when it has the same sender as the last
                                // mergeable message. The message added just before it then gets a
                                // smaller bottom margin, whatever its own type.
                                current.setMergeUserInfo(b);
                                if (previous != null) {
                                    previous.setDecreaseBottom(b);
                                }
                            }
                        } else {
                            // A message that cannot merge breaks the run, so the next mergeable
                            // message never merges with a sender from before it.
                            previousSenderId = null;
                        }
                        messages.add(0, current);
                        previous = current;
                    }
                }
            }
            return messages;
        }
    }

    /**
     * Removes the callback stored under id; an empty id or a map that was never created makes this
     * a no-op.
     */
    public void removeMessageSendCallback(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 38245, new Class[]{String.class}).isSupported) {
            return;
        } else if (!TextUtils.isEmpty(id) && messageSendCallBackMap != null) {
            messageSendCallBackMap.remove(id);
        }
    }

    /**
     * Drops the pending image or file message; also called by the clipboard listener on every clip
     * change.
     */
    public void resetCTChatMessage() {
        copyMessage = null;
    }

    /**
     * Sends a custom system message with action "CBZ02" and ext {"type":"INIT"} to the partner jid
     * as a one-to-one chat. Its message id is set to "-1", its status starts as SENDING and its
     * display text falls back to the unsupported-message string. The result is only logged.
     */
    public void sendVOIPInviteMessage(String jid) {
        if (PatchProxy.proxy(new Object[]{jid}, this, changeQuickRedirect, false, 38234, new Class[]{String.class}).isSupported) {
            return;
        }
        IMMessage imMessageSend = new IMMessage();
        imMessageSend.setPartnerJId(jid);
        imMessageSend.setMessageId("-1");
        imMessageSend.setSendStatus(MessageSendStatus.SENDING);
        imMessageSend.setMessageDirection(MessageDirection.SEND);
        imMessageSend.setConversationType(ConversationType.CHAT);
        imMessageSend.setReceivedStatus(MessageReceivedStatus.READ);
        imMessageSend.setBizType("0");
        try {
            org.json.JSONObject ext = new org.json.JSONObject();
            ext.put("type", "INIT");
            IMMessageContent messageContent = IMCustomSysMessage.obtain(IMTextUtil.getString(R.string.imkit_chat_unsupport_msg),
                    "CBZ02", ext.toString(), false);
            imMessageSend.setContent(messageContent);
            // Sends without alerts and with supportLostVisitor true, which reaches the full send
            // as isSendLastWord; JSON errors while building ext are caught and logged.
            doSendMessage(imMessageSend, false, true, new IMSendMessageCallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSent(IMMessage message, MessageSendStatus status, String error) {
                    if (PatchProxy.proxy(new Object[]{message, status, error}, this, changeQuickRedirect, false, 38260, new Class[]{IMMessage.class, MessageSendStatus.class, String.class}).isSupported) {
                        return;
                    } else {
                        LogUtil.e("----sendVOIPInviteMessage status" + status);
                    }
                }

                @Override
                public void sessionID(String sessionId) {
                }
            });
        } catch (Exception e) {
            LogUtil.e("error when sendVOIPInviteMessage ", e);
        }

    }

    /**
     * Only image and file messages are held; any other content returns without touching
     * copyMessage. A new message is built with fresh content objects holding the paths, URLs and
     * sizes, plus the ids, direction, times and thread of the source. Editing it later therefore
     * does not change the source's content objects.
     */
    public void setPasteChatMessage(IMMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 38231, new Class[]{IMMessage.class}).isSupported) {
            return;
        }
        if (!(message.getContent() instanceof IMImageMessage) && !(message.getContent() instanceof IMFileMessage)) {
            return;
        }
        copyMessage = new IMMessage();
        IMMessageContent cmsg = null;
        if (message.getContent() instanceof IMImageMessage) {
            cmsg = new IMImageMessage();
            ((IMImageMessage) cmsg).setImagePath(((IMImageMessage) message.getContent()).getImagePath());
            ((IMImageMessage) cmsg).setImageUrl(((IMImageMessage) message.getContent()).getImageUrl());
            ((IMImageMessage) cmsg).setThumbHeight(((IMImageMessage) message.getContent()).getThumbHeight());
            ((IMImageMessage) cmsg).setThumbWidth(((IMImageMessage) message.getContent()).getThumbWidth());
            ((IMImageMessage) cmsg).setThumbPath(((IMImageMessage) message.getContent()).getThumbPath());
            ((IMImageMessage) cmsg).setThumbUrl(((IMImageMessage) message.getContent()).getThumbUrl());
        } else if (message.getContent() instanceof IMFileMessage) {
            cmsg = new IMFileMessage();
            ((IMFileMessage) cmsg).setFileName(((IMFileMessage) message.getContent()).getFileName());
            ((IMFileMessage) cmsg).setExt(((IMFileMessage) message.getContent()).getExt());
            ((IMFileMessage) cmsg).setFilePath(((IMFileMessage) message.getContent()).getFilePath());
            ((IMFileMessage) cmsg).setFileSize(((IMFileMessage) message.getContent()).getFileSize());
            ((IMFileMessage) cmsg).setFileTitle(((IMFileMessage) message.getContent()).getFileTitle());
            ((IMFileMessage) cmsg).setFileUrl(((IMFileMessage) message.getContent()).getFileUrl());
        }
        copyMessage.setMessageId(message.getMessageId());
        copyMessage.setConversationType(message.getConversationType());
        copyMessage.setContent(cmsg);
        copyMessage.setExtend(message.getExtend());
        copyMessage.setLocalId(message.getLocalId());
        copyMessage.setMessageDirection(message.getMessageDirection());
        copyMessage.setId(message.getId());
        copyMessage.setPartnerJId(message.getPartnerJId());
        copyMessage.setReceivedStatus(message.getReceivedStatus());
        copyMessage.setSentTime(message.getSentTime());
        copyMessage.setReceivedTime(message.getReceivedTime());
        copyMessage.setThreadId(message.getThreadId());
        // Clipboard setup is posted to the UI thread, so it runs after copyMessage has already
        // been assigned.
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38259, new Class[0]).isSupported) {
                    return;
                }
                initSystemClipboard();
            }
        });
    }

    /**
     * Creates and shows the image preview dialog at once; clickListener is handed to the dialog
     * unchanged.
     */
    public void showImagePreviewDialog(Context context, IMMessage imMessage, View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{context, imMessage, clickListener}, this, changeQuickRedirect, false, 38232, new Class[]{Context.class, IMMessage.class, View.OnClickListener.class}).isSupported) {
            return;
        }
        ChatImagePreviewDialog chatImagePreviewDialog = new ChatImagePreviewDialog(context, imMessage, clickListener);
        chatImagePreviewDialog.show();
    }

    /**
     * 气泡弹出框复制，转发，撤回
     */
    public void showOperationWindowNew(final View view, final IMMessage msg, List<PopActions> actions, final boolean canRecall, final boolean canForward, final boolean canTranslate, final String copiedContent, final ChatDetailContact.IView pageView, boolean enableTranslate, boolean limitRecall) {
        if (PatchProxy.proxy(new Object[]{view, msg, actions, new Byte(canRecall ? (byte) 1 : (byte) 0), new Byte(canForward ? (byte) 1 : (byte) 0), new Byte(canTranslate ? (byte) 1 : (byte) 0), copiedContent, pageView, new Byte(enableTranslate ? (byte) 1 : (byte) 0), new Byte(limitRecall ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38218, new Class[]{View.class, IMMessage.class, List.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class, ChatDetailContact.IView.class, Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        if (view == null || view.getContext() == null || msg == null)
            return;
        final boolean isSelf = msg.getMessageDirection() == MessageDirection.SEND;
        // With no actions, messages from others show nothing; own messages continue with an empty
        // list because RECALL may still be added below.
        if (actions == null || actions.size() == 0) {
            if (!isSelf)
                return;
            actions = new ArrayList<>();
        }
        List<PopActions> popActions = new ArrayList<>(actions);
        if (limitRecall && (isSelf && msg.getSendStatus() == MessageSendStatus.SENT)) {
            long delta = ChatDateUtil.getCurrentCalendar().getTimeInMillis() - msg.getSentTime();
            // Adds RECALL first when the sent time lies inside the recall window. Example with
            // canRecall true: sent 90000 ms ago gives 90000 < 120000, so it is added, while 150000
            // ms ago gives nothing. A negative delta, meaning the sent time is in the future, is
            // never accepted.
            if (delta >= 0 && delta < (canRecall ? MIN_TIME_ALLOW_RECALL_MESSAGE_OPEN : MIN_TIME_ALLOW_RECALL_MESSAGE)) {
                popActions.add(0, PopActions.RECALL);
            }
        }
        if (!canForward) {
            popActions.remove(PopActions.FORWARD);
        }
        // VOIP stays only when FakeDataUtil.canGoTestCode() allows it.
        if (!FakeDataUtil.canGoTestCode()) {
            popActions.remove(PopActions.VOIP);
        }
        // TRANSLATE is appended only for text messages when every listed condition holds.
        // Translation must be wanted, allowed and not already on, and the message must not already
        // offer it. Its holder status must be at most zero, its id must be effective and the page
        // translate status must be 0; pageView is required both here and in the click handler.
        if (msg.getContent() != null && msg.getContent() instanceof IMTextMessage
                && IMPlusUtil.isNeedTransAction() && canTranslate && !enableTranslate
                && !popActions.contains(PopActions.TRANSLATE)
                && (!(msg instanceof ImkitChatMessage) || ((ImkitChatMessage) msg).currentHolderStatus <= 0)
                && IMLibUtil.effectiveID(msg.getMessageId())
                && pageView.getPageTranslateStatus() == 0) {
            popActions.add(PopActions.TRANSLATE);
        }
        // Replaced on every call, so only this newest popup can be dismissed or queried later.
        msgPopupManager = new IMMsgPopupManager();
        msgPopupManager.showOperationWindowH(view, popActions, new IMMsgPopupManager.PopClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(final View v, PopActions action) {
                if (PatchProxy.proxy(new Object[]{v, action}, this, changeQuickRedirect, false, 38255, new Class[]{View.class, PopActions.class}).isSupported) {
                    return;
                }
                final boolean isGroupChat = msg.getConversationType() == ConversationType.GROUP_CHAT;
                Context context = view.getContext();
                // Log parameters are built for every tap; only copy, delete, forward and recall
                // actions send them.
                Map<String, Object> map = new HashMap<>();
                map.put("partnerId", msg.getPartnerJId());
                map.put("partnerJid", msg.getPartnerJId());
                map.put("bizType", pageView.getBizType());
                map.put("sessionId", pageView.getSessionId());
                map.put("msgid", msg.getMessageId());
                if (action == PopActions.COPY) {
                    handlerCopyMessage(context, msg, copiedContent);
                    IMActionLogUtil.logCode(isGroupChat ? "im_groupchat_copy" : "im_privatechat_copy", map);
                } else if (action == PopActions.DELETE) {
                    // Deletion runs only when the right button of the confirm dialog is pressed;
                    // the left button does nothing.
                    IMDialogUtil.MultiDialogCallback callback = new IMDialogUtil.MultiDialogCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38256, new Class[0]).isSupported) {
                                return;
                            }
                            handleDeleteMessage(msg);
                            IMActionLogUtil.logCode(isGroupChat ? "im_groupchat_delete" : "im_privatechat_delete", map);
                        }
                    };
                    IMDialogUtil.showCommonConfirmDialog(v.getContext(), IMTextUtil.getString(R.string.key_im_servicechat_deleteprompt), null, IMTextUtil.getString(R.string.key_im_servicechat_delete), IMTextUtil.getString(R.string.key_common_tip_hotelchat_cancel), callback);
                } else if (action == PopActions.FAVORITE) {
                    handleFavoriteMessage(msg);
                } else if (action == PopActions.FORWARD) {
                    IMActionLogUtil.logCode(isGroupChat ? "im_groupchat_forward" : "im_privatechat_forward", map);
                    handleForwardMessage(msg);
                } else if (action == PopActions.RECALL) {
                    IMActionLogUtil.logCode(isGroupChat ? "im_groupchat_recall" : "im_privatechat_recall", map);
                    handleRecallMessage(msg);
                } else if (action == PopActions.TRANSLATE) {
                    handleTranslateMessage(msg, action);
                } else if (action == PopActions.VOIP) {
                    handleVoIPPreview(context, msg);
                }
            }
        });
    }

    public void showSharePreviewDialog(Context context, String cardTitle, View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{context, cardTitle, clickListener}, this, changeQuickRedirect, false, 38233, new Class[]{Context.class, String.class, View.OnClickListener.class}).isSupported) {
            return;
        }
        ChatPreviewDialog chatPreviewDialog = new ChatPreviewDialog(context, cardTitle, clickListener);
        chatPreviewDialog.show();
    }

    /**
     * Forgets all play states for the controller, then stops playback through AudioPlayManager
     * even if nothing was recorded for it.
     */
    public void stopAndClearAudio(IAudioController controller, Context context) {
        if (PatchProxy.proxy(new Object[]{controller, context}, this, changeQuickRedirect, false, 38243, new Class[]{IAudioController.class, Context.class}).isSupported) {
            return;
        } else {
            audioPlayStatusMap.remove(controller);
            AudioPlayManager.instance().stopAnyway(context);
        }
    }

    /**
     * Marks the message's local extension status as PLAY in its conversation, found through the
     * message's partner JID.
     */
    public void updateAudioPlayStatus(IMMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 38217, new Class[]{IMMessage.class}).isSupported) {
            return;
        } else {
            IMSDK.getService(IMConversationService.class).updateMessageLocalExtStatusInConversation(message.getPartnerJId(), message, MessagePlayStatus.PLAY);
        }
    }

    /**
     * Records the play state for the content under its controller, creating the inner map on the
     * first update for that controller.
     */
    public void updateAudioStatus(IAudioController controller, IMMessageContent messageContent, boolean isPlaying) {
        if (PatchProxy.proxy(new Object[]{controller, messageContent, new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38242, new Class[]{IAudioController.class, IMMessageContent.class, Boolean.TYPE}).isSupported) {
            return;
        } else {
            if (!audioPlayStatusMap.containsKey(controller)) {
                audioPlayStatusMap.put(controller, new ArrayMap<IMMessageContent, Boolean>());
            }
            audioPlayStatusMap.get(controller).put(messageContent, isPlaying);
        }
    }

    /**
     * Play states per audio controller, then per message content; read by isAudioPlaying and
     * cleared per controller by stopAndClearAudio.
     */
    private ArrayMap<IAudioController, ArrayMap<IMMessageContent, Boolean>> audioPlayStatusMap = new ArrayMap<>();

    /**
     * Popup actions, each holding a string resource id for its label, except LAST and NEXT, which
     * hold -2 and -1 and return fixed glyph strings instead.
     */
    public enum PopActions {
        LAST(-2), NEXT(-1),
        COPY(R.string.key_common_button_hotelchat_longpress_paste), DELETE(R.string.key_im_servicechat_delete),
        FAVORITE(R.string.key_commons_main_button_favorite_star), FORWARD(R.string.key_im_servicechat_forword),
        TRANSLATE(R.string.key_im_servicechat_translate), LANGUAGE(R.string.imkit_language), RECALL(R.string.key_im_servicechat_recall), VOIP(R.string.imkit_qa_pop_voip);

        public static ChangeQuickRedirect changeQuickRedirect;
        int actionName;

        PopActions(int res) {
            actionName = res;
        }

        /**
         * Maps the stored value to the label: -2 and -1 return their fixed strings, and any other
         * value is looked up as a string resource.
         */
        public String getActionName() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38264, new Class[0]);
            if (result.isSupported) {
                return (String) result.result;
            }
            if (actionName == -2)
                return "\uef8b";
            else if (actionName == -1)
                return "\uef8c";
            else
                return IMTextUtil.getString(actionName);
        }

        /**
         * Enum constants are shared, so changing the label here changes it for every popup that
         * uses this action afterwards.
         */
        public void setActionName(int actionName) {
            this.actionName = actionName;
        }
    }

    /**
     * Full send: every argument, including null media, robot or LLM requests, is passed unchanged
     * to IMChatService.sendMessage, which reports results through callback.
     */
    public void doSendMessage(IMMessage message, boolean allowShowAlert, boolean isSendLastWord, MediaMessageManager.MediaModel mediaModel, RobotMessageAPI.RobotMessageRequest robotRequest, SendMessage.Request request, IMSendMessageCallBack callback) {
        if (PatchProxy.proxy(new Object[]{message, new Byte(allowShowAlert ? (byte) 1 : (byte) 0), new Byte(isSendLastWord ? (byte) 1 : (byte) 0), mediaModel, robotRequest, request, callback}, this, changeQuickRedirect, false, 38236, new Class[]{IMMessage.class, Boolean.TYPE, Boolean.TYPE, MediaMessageManager.MediaModel.class, RobotMessageAPI.RobotMessageRequest.class, SendMessage.Request.class, IMSendMessageCallBack.class}).isSupported) {
            return;
        } else {
            IMSDK.getService(IMChatService.class).sendMessage(message, allowShowAlert, isSendLastWord, mediaModel, robotRequest, request, callback);
        }
    }
}
