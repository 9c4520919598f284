/*
 * Translates chat messages through an HTTP request and keeps the results in a static LRU cache
 * that all instances share, keyed by partner JID plus message ID. requestTranslate filters out
 * messages that are already cached or not eligible, then queues the rest. sendRequest drains that
 * queue in batches of ten and caps how many batches are in flight at once. Each response clones
 * the pending original, swaps in the translated content and caches it. Every outcome is reported
 * to an optional per-call listener and then to the listener set with setOnTranslateFinishListener.
 * A static helper shows a one-time popup hint about auto translation.
 */
package ctrip.android.imkit.manager;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.ArrayMap;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.db.store.CTChatGroupMemberDbStore;
import ctrip.android.imlib.sdk.implus.ai.Member;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMRemindMessage;
import ctrip.android.imlib.sdk.model.IMTextMessage;
import ctrip.android.imlib.sdk.utils.IMLibUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.MessageUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.imlib.sdk.utils.UserRoleV2Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ChatTranslateManager {
    /**
     * Page translate status values, compared with mView.getPageTranslateStatus(); translateOpened
     * treats only enabled_Open (2) as on.
     */
    public static final int disabled = 0;
    public static final int enabled_Close = 1;
    public static final int enabled_Open = 2;

    private static final int MAX_TRANSLATED_CACHE_SIZE = 200;
    /**
     * Message ID to original message for messages whose request is in flight. getTranslatedMessage
     * uses it to report a placeholder, and the response handler uses it to find the original to
     * clone. Entries are removed when the response arrives, whether it succeeded or failed.
     */
    private HashMap<String, ImkitChatMessage> mTranslatingMap;
    /**
     * Static, so translations survive across pages and instances; with LruCache's default sizing
     * this holds at most 200 entries, evicting the least recently used.
     */
    public static LruCache<String, ChatTranslatedMessage> mTranslatedMessage = new LruCache<>(MAX_TRANSLATED_CACHE_SIZE);
    /**
     * Batch size used by sendRequest.
     */
    private final int ONE_PAGE = 10;
    private ChatTranslateParams mTranslateParams;
    private ChatDetailContact.IView mView;
    private ChatDetailContact.IPresenter mPresenter;
    private OnTranslateFinishListener mListener;
    /**
     * Number of batch requests started by sendRequest and not yet answered; translateSingleMessage
     * does not touch it.
     */
    private AtomicInteger mCount = new AtomicInteger(0);
    private final int MAX_COUNT = 3;
    /**
     * Sender JID to role, filled by getUserRole; clearData leaves it intact.
     */
    private ArrayMap<String, Integer> mUserRoles = new ArrayMap<>();
    /**
     * Messages waiting for a batch; realRequest appends to the end and sendRequest takes from the
     * end.
     */
    private ArrayList<ImkitChatMessage> mNextTranslateList = new ArrayList<>();

    public ChatTranslateManager(ChatTranslateParams translateParams, ChatDetailContact.IView view, ChatDetailContact.IPresenter presenter) {
        mTranslateParams = translateParams;
        mView = view;
        mPresenter = presenter;
        mTranslatingMap = new HashMap<>();
    }

    /**
     * Holds either a finished translation with its supplier and display flag, or an isTranslating
     * placeholder that getTranslatedMessage builds on demand and never caches.
     */
    public static final class ChatTranslatedMessage {
        private ChatTranslatedMessage(ImkitChatMessage translatedMessage, boolean showTranslate, String from) {
            this.from = from;
            this.shouldShowTranslate = showTranslate;
            this.translatedMessage = translatedMessage;
        }

        private ChatTranslatedMessage(boolean isTranslating) {
            this.isTranslating = isTranslating;
        }

        private String from;
        /**
         * shouldShowTranslate defaults to true, so a placeholder also reports true.
         */
        private boolean isTranslating, shouldShowTranslate = true;
        public ImkitChatMessage translatedMessage;

        public static ChatTranslatedMessage newInstance(ImkitChatMessage msg, boolean showTranslate, String from) {
            return new ChatTranslatedMessage(msg, showTranslate, from);
        }

        public static ChatTranslatedMessage newInstance(boolean isTranslating) {
            return new ChatTranslatedMessage(isTranslating);
        }

        public String getFrom() {
            return from;
        }

        public boolean isShouldShowTranslate() {
            return shouldShowTranslate;
        }

        public boolean isTranslating() {
            return isTranslating;
        }
    }

    /**
     * Request parameters shared by every send; sessionId is overwritten from the view just before
     * each request.
     */
    public static final class ChatTranslateParams {
        public int bizType;
        public String chatType;
        public String groupId;

        public String source = "AUTO";

        public String transType;
        public String sessionId;
    }

    /**
     * One entry of the translate response; msgId is matched against mTranslatingMap, and
     * messageBody with msgtype is parsed into the new content.
     */
    public static class TranslatedMessageBean {
        public String msgId;
        public String fromJid;
        public int status;
        public String threadId;
        public boolean isread;
        public String partner;
        public String toJid;
        public String messageBody;
        public int msgtype;
        public String bizType;
        public String subject;
        public String type;
        public long createTime;
    }

    /**
     * Stores one cache entry per response item whose msgId is still pending and whose parsed
     * content has the same class as the original. Items for IDs no longer pending, such as after
     * closeRequest, are skipped. An existing cache entry is never replaced, so the first
     * translation for a key wins.
     */
    private void addTranslatedMessagesFromJSON(IMKitTranslateAPI.ChatTranslateResponse response) {
        if (response == null || Utils.emptyList(response.translateMessageList)) {
            return;
        }
        try {
            for (TranslatedMessageBean translatedMessageBean : response.translateMessageList) {
                ImkitChatMessage translatingMessage = mTranslatingMap.get(translatedMessageBean.msgId);
                if (translatingMessage == null) {
                    continue;
                }
                // The translation is set on the clone, so the message held by the caller keeps its
                // original content.
                ImkitChatMessage translatedMsg = (ImkitChatMessage) translatingMessage.clone();
                IMMessageContent originalContent = translatingMessage.getContent();
                IMMessageContent newContent = MessageUtil.getIMMessageContent(translatedMessageBean.messageBody, String.valueOf(translatedMessageBean.msgtype));
                // Rejects a mismatched type, for example a text original answered with custom
                // message content.
                if (originalContent == null || newContent == null || originalContent.getClass() != newContent.getClass()) {
                    continue;
                }
                boolean shouldShowTranslate = true;
                translatedMsg.setContent(newContent);
                shouldShowTranslate = response.shouldShowTranslate(translatedMessageBean.msgId);
                ChatTranslatedMessage previousTranslation = mTranslatedMessage.get(getTranslateCacheKey(translatingMessage));
                if (previousTranslation == null) {
                    mTranslatedMessage.put(getTranslateCacheKey(translatingMessage), ChatTranslatedMessage.newInstance(translatedMsg, shouldShowTranslate, response.supplier));
                }
            }
        } catch (Exception e) {
            //no need to handle exception for now
        }
    }

    /**
     * Drops in-flight tracking and the pending queue but not the cache or mCount. Later responses
     * for the cleared IDs then find nothing to match and add nothing.
     */
    private void clearData() {
        mTranslatingMap.clear();
        mNextTranslateList.clear();
    }

    /**
     * Notifies only mListener, with succeed true and refresh as given.
     */
    public void closeRequest(boolean refresh) {
        clearData();
        onTranslateFinish(null, true, refresh);
    }

    /**
     * Plain concatenation: partner "p1" and message "m9" give "p1m9".
     */
    public String getTranslateCacheKey(@NonNull ImkitChatMessage msg) {
        return msg.getPartnerJId() + msg.getMessageId();
    }

    /**
     * Returns null while translation is off. Otherwise it returns the cached entry, then a fresh
     * placeholder if the bare message ID is in flight, else null.
     */
    public ChatTranslatedMessage getTranslatedMessage(ImkitChatMessage msg) {
        if (!translateOpened(mView.getPageTranslateStatus())) {
            return null;
        }
        ChatTranslatedMessage translatedMessage = mTranslatedMessage.get(getTranslateCacheKey(msg));
        if (translatedMessage != null) {
            return translatedMessage;
        }

        String messageId = msg.getMessageId();

        if (mTranslatingMap.containsKey(messageId)) {
            return ChatTranslatedMessage.newInstance(true);
        } else {
            return null;
        }
    }

    /**
     * Looks the role up in three steps: the local map, then the view's member list, then the group
     * member store for the message's partner JID. -1 means unknown and is not stored, so the
     * lookup repeats next time.
     */
    private int getUserRole(IMMessage msg) {
        String senderJId = msg.getSenderJId();
        Integer userRole = mUserRoles.get(msg.getSenderJId());
        if (userRole != null) {
            return userRole;
        }
        Member member = mView.getMemberForUid(senderJId);
        if (member != null) {
            userRole = UserRoleV2Util.getRoleFromRoles(member.rolesv2);
            mUserRoles.put(msg.getSenderJId(), userRole);
            return userRole;
        } else {
            IMGroupMember memberV2 = CTChatGroupMemberDbStore.instance().getGrogupMember(msg.getPartnerJId(), senderJId);
            if (memberV2 != null) {
                userRole = UserRoleV2Util.getRoleFromRoles(memberV2.getUserRole());
                mUserRoles.put(msg.getSenderJId(), userRole);
                return userRole;
            }
        }
        return -1;
    }

    /**
     * Calls the per-call listener before the shared one. Note the argument mapping: bUpdateData
     * becomes refresh and isfinished becomes succeed.
     */
    private void onTranslateFinish(OnTranslateFinishListener listener, boolean isfinished, boolean bUpdateData) {
        if (listener != null) {
            listener.onTranslateFinished(bUpdateData, isfinished);
        }
        if (mListener != null) {
            mListener.onTranslateFinished(bUpdateData, isfinished);
        }
    }

    /**
     * Messages are always queued. When more than three batches are in flight, nothing is sent now,
     * and a later completion callback sends them with a null listener. In that case this call's
     * listener is not notified for them.
     */
    private void realRequest(List<ImkitChatMessage> msgList, OnTranslateFinishListener listener) {
        if (msgList == null || msgList.size() == 0) {
            onTranslateFinish(listener, true, false);
            return;
        }
        for (ImkitChatMessage msg : msgList) {
            mNextTranslateList.add(msg);
        }
        if (mCount.get() > MAX_COUNT) {
            return;
        }
        sendRequest(listener);
    }

    /**
     * Works on a copy, so the caller's list is not changed. Removed IDs are logged comma-joined,
     * e.g. "m1,m2,". If nothing is left, the caller is told it finished without refresh and the
     * presenter redraws the messages.
     */
    public void requestTranslate(List<ImkitChatMessage> msgList, OnTranslateFinishListener listener) {
        if (!translateOpened(mView.getPageTranslateStatus())) {
            onTranslateFinish(listener, true, false);
            return;
        }
        if (msgList == null || msgList.isEmpty()) {
            onTranslateFinish(listener, true, false);
            return;
        }
        List<ImkitChatMessage> newList = new ArrayList<>();
        newList.addAll(msgList);
        Iterator<ImkitChatMessage> it = newList.iterator();
        StringBuilder sb = new StringBuilder();
        while (it.hasNext()) {
            ImkitChatMessage msg = it.next();
            if (!shouldTranslate(msg)) { // 如果不需要
                sb.append(msg.getMessageId()).append(",");
                it.remove();
            }
        }
        IMLogWriterUtil.logTranslateCheck("messageRemoved", source(), sb.toString());
        if (newList.isEmpty()) {
            onTranslateFinish(listener, true, false);
            if (mPresenter != null) {
                mPresenter.refreshMessages();
            }
            return;
        }
        realRequest(newList, listener);
    }

    /**
     * A message qualifies only when it is non-null, not already cached, has an effective ID and
     * has translatable content.
     */
    private boolean shouldTranslate(ImkitChatMessage message) {
        if (message == null) {
            return false;
        }
        if (mTranslatedMessage.get(getTranslateCacheKey(message)) != null) {
            return false;
        }
        if (IMLibUtil.effectiveID(message.getMessageId()) && shouldGetTranslatedMessage(message)) {
            return true;
        }
        return false;
    }

    /**
     * Content that declares itself translatable passes without a role lookup. Otherwise only text,
     * custom or remind content sent by a supplier agent or an agent qualifies, and an unknown role
     * (-1) fails.
     */
    private boolean shouldGetTranslatedMessage(ImkitChatMessage message) {
        IMMessageContent content = message.getContent();
        if (content == null) {
            return false;
        }
        if (content.canTranslate()) {
            return true;
        }
        int userRole = getUserRole(message);
        if (userRole == -1) {
            return false;
        }
        if (content instanceof IMTextMessage || content instanceof IMCustomMessage || content instanceof IMRemindMessage) {
            boolean isSendMessageFromSupplier = UserRoleV2Util.isSupplierAgent(userRole);
            boolean isSendMessageFromAgent = UserRoleV2Util.isAgent(userRole);
            if (isSendMessageFromSupplier || isSendMessageFromAgent) {
                return true;
            }
        }
        return false;
    }

    /**
     * IDs are marked in flight before sending, so the list can show a translating state. On
     * failure, refresh is requested only when there is no per-call listener, as for single-message
     * requests and follow-up batches.
     */
    private void sendRealRequest(ArrayList<ImkitChatMessage> msgList, OnTranslateFinishListener listener, boolean doMore) {
        mTranslateParams.sessionId = mView.getSessionId();
        ArrayList<String> msgIds = new ArrayList<>();
        for (ImkitChatMessage msg : msgList) {
            msgIds.add(msg.getMessageId());
            mTranslatingMap.put(msg.getMessageId(), msg);
        }
        IMHttpClientManager.instance().sendRequest(new IMKitTranslateAPI.ChatTranslateRequest(mTranslateParams.chatType,
                        mTranslateParams.bizType, mTranslateParams.groupId, mTranslateParams.sessionId, msgIds, mTranslateParams.source, mTranslateParams.transType),
                IMKitTranslateAPI.ChatTranslateResponse.class, new IMResultCallBack<IMKitTranslateAPI.ChatTranslateResponse>() {
                    @Override
                    public void onResult(IMResultCallBack.ErrorCode errorCode, IMKitTranslateAPI.ChatTranslateResponse response, Exception e) {
                        if (errorCode == IMResultCallBack.ErrorCode.SUCCESS && response != null) {
                            addTranslatedMessagesFromJSON(response);
                            removeTranslatingMessage(msgIds);
                            onTranslateFinish(listener, true, true);
                        } else {
                            removeTranslatingMessage(msgIds);
                            onTranslateFinish(listener, false, listener == null);
                        }

                        // doMore is true only for batches from sendRequest, so only they release a
                        // slot and pull the next batch from the queue.
                        if (doMore) {
                            int count = mCount.decrementAndGet();
                            if (count < MAX_COUNT) {
                                sendRequest(null);
                            }
                        }
                    }
                });
    }

    private void removeTranslatingMessage(List<String> msgIds) {
        for (String msgId : msgIds) {
            mTranslatingMap.remove(msgId);
        }
    }

    /**
     * Takes the newest ten entries in reverse order. With twelve queued, q0 to q11, the batch is
     * q11 down to q2 and q0, q1 stay queued. The removal uses contains, so any queued duplicate of
     * a chosen message is dropped too.
     */
    private void sendRequest(OnTranslateFinishListener listener) {
        if (mNextTranslateList.isEmpty()) {
            return;
        }
        ArrayList<ImkitChatMessage> msgList = new ArrayList<>();
        if (mNextTranslateList.size() > ONE_PAGE) {
            int len = mNextTranslateList.size();
            for (int i = 0; i < ONE_PAGE; ++i) {
                msgList.add(mNextTranslateList.get(len - i - 1));
            }
            Iterator<ImkitChatMessage> it = mNextTranslateList.iterator();
            while (it.hasNext()) {
                ImkitChatMessage msg = it.next();
                if (msgList.contains(msg)) {
                    it.remove();
                }
            }
        } else {
            msgList.addAll(mNextTranslateList);
            mNextTranslateList.clear();
        }
        // Counted before sending; the response callback decrements it.
        mCount.incrementAndGet();
        sendRealRequest(msgList, listener, true);
    }

    public void setOnTranslateFinishListener(OnTranslateFinishListener listener) {
        mListener = listener;
    }

    /**
     * Skips the translate-open check, the shouldTranslate filter, the queue and the batch counter,
     * and sends the message directly.
     */
    public void translateSingleMessage(ImkitChatMessage msg) {
        if (msg == null) {
            onTranslateFinish(null, true, false);
            return;
        }
        ArrayList<ImkitChatMessage> msgList = new ArrayList<>();
        msgList.add(msg);
        sendRealRequest(msgList, null, false);
    }

    /**
     * Sets the translation type and resets source to "AUTO" for later requests.
     */
    public void updateParams(String sessionId, String transType) {
        if (mTranslateParams != null) {
            mTranslateParams.transType = transType;
            mTranslateParams.source = "AUTO";
        }
    }

    public boolean translateOpened(int status) {
        return status == enabled_Open;
    }

    /**
     * Null-safe source for logging.
     */
    private String source() {
        return mTranslateParams != null ? mTranslateParams.source : null;
    }

    /**
     * refresh tells the page to redraw messages; succeed is false after a failed request.
     */
    public interface OnTranslateFinishListener {
        void onTranslateFinished(boolean refresh, boolean succeed);
    }

    /**
     * Shown at most once while the stored flag stays true. The flag is written before the popup is
     * built, so a failure after that point still counts as shown.
     */
    public static void showAutoTranslateToast(Context context, View anchorView) {
        if (context == null || anchorView == null) {
            return;
        }
        final String SHARED_PREFERENCE_FILE_NAME = "autoTranslateToasted";
        boolean isFually = SharedPreferencesUtil.getCPBoolean(SHARED_PREFERENCE_FILE_NAME, false);
        if (isFually) {
            return;
        }
        SharedPreferencesUtil.putCPBoolean(SHARED_PREFERENCE_FILE_NAME, true);
        LinearLayout toast = (LinearLayout) View.inflate(context, R.layout.imkit_page_translate_auto_open_toast, null);
        View arrow = toast.findViewById(R.id.operation_arrow);
        IMKitFontView operationClose = (IMKitFontView) toast.findViewById(R.id.operation_close);
        operationClose.setText(IconFontUtil.icon_close);

        // The popup spans the screen width minus the divider margin on both sides. A height spec
        // of 0 is UNSPECIFIED, so the measured height is the content's natural height.
        int popWidth = DensityUtils.getScreenWidth() - DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1) * 2;
        toast.measure(View.MeasureSpec.makeMeasureSpec(popWidth, View.MeasureSpec.EXACTLY), 0);
        int popHeight = toast.getMeasuredHeight();

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        final PopupWindow popupWindow = new PopupWindow(toast, popWidth, popHeight);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int anchorX = 0;
        // Places the popup below the anchor's top by the title bar height, minus 10dp so it
        // overlaps slightly.
        int anchorY = location[1] + DensityUtils.getPxForRes(R.dimen.imkit_common_title_height) - DensityUtils.dp2px(10);
        // Scrolls the arrow so it points at the anchor's centre. For example, anchor x=600, margin
        // 20, width 80 and 8dp=24 give -(600-20+40-24) = -596, and scrolling to a negative x
        // shifts the arrow right by 596px. Right-to-left layout measures from the popup's far edge
        // instead.
        int offsetX = - (location[0] - DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1) + anchorView.getWidth() / 2 - DensityUtils.dp2px(8));
        if (IMLocaleUtil.isRTLOpen()) {
            offsetX = popWidth - (location[0] - DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1)) - anchorView.getWidth() / 2 - DensityUtils.dp2px(8);
        }
        arrow.scrollTo(offsetX, -DensityUtils.dp2px(1));
        // With CENTER_HORIZONTAL and x offset 0, the popup is centred horizontally and anchorY is
        // measured from the top.
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, anchorX, anchorY);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        };
        // Dismisses automatically after 6000 ms unless the close button removes this runnable
        // first.
        ThreadUtils.runOnUiThread(runnable, 6000);
        // 给弹窗右侧关闭按钮添加一个点击事件控制窗口的关闭
        operationClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThreadUtils.removeFromUIThread(runnable);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }
}
