/*
 * Pairs the chat detail page with its presenter: BaseChatFragment implements IView and creates a
 * ChatDetailPresenter as the IPresenter, passing itself in. The presenter reads the page's
 * identity and switches (bizType, session, the need and is hooks) through IView and keeps the
 * message list. TriConsumer carries the three results of reGenerateAnswer. The two default IView
 * methods let pages without a quick-input row or a special placeholder leave them alone.
 */
package ctrip.android.imkit.contract;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

import java.util.List;

import ctrip.android.imdomain.model.UIMessageParams;
import ctrip.android.imkit.commonview.listener.IMOrderSelectListener;
import ctrip.android.imkit.manager.ChatTranslateManager;
import ctrip.android.imkit.mbconfig.SpecialNickConfig;
import ctrip.android.imkit.viewmodel.ChatQADecorate;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogCloseData;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogReqData;
import ctrip.android.imkit.widget.listener.ChatTransferListener;
import ctrip.android.imkit.widget.loading.IMDotLoadingManager;
import ctrip.android.imlib.sdk.callback.IMBuSelectListener;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.OrderMessage;
import ctrip.android.imlib.sdk.implus.ai.Member;
import ctrip.android.imlib.sdk.implus.ai.RobotParam;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * The chat detail screen (single, group and AI chats): the page the message holders, dialogs and
 * managers talk to, and the presenter that keeps its message list.
 */
public interface ChatDetailContact {

    /** Three-argument callback. */
    interface TriConsumer<A, B, C> {
        /**
         * Lets one callback receive three values at once, since the standard java.util.function
         * package stops at the two-argument BiConsumer.
         */
        void accept(A a, B b, C c);
    }

    interface IView {
        Context getContext();

        /**
         * BaseChatFragment returns the bizType from its start options, which stays 0 when no
         * options were given.
         */
        int getBizType();

        /**
         * BaseChatFragment returns null here until updateSessionId has stored an id.
         */
        String getSessionId();

        /**
         * BaseChatFragment answers with its generatePageCode value.
         */
        String getPageId();

        String getOrderIdStr();

        String getBotUID();

        String currentChatStatus();

        String generateProfile();

        String getCustomAIFakeFAQTitle();

        int getPageTranslateStatus();

        int getUserLevel();

        Member getMemberForUid(String uid);

        /**
         * BaseChatFragment looks up the latest stored message before the options' lastMsgIdInDB in
         * this chat, and returns null when no such id was passed.
         */
        IMMessage getLastMsgInDB();

        boolean hideAvatar();

        boolean mergeUsername();

        boolean isPreviewChat();

        boolean isIMPlusPage();

        boolean supportRecallMsg();

        boolean supportForwardMsg();

        boolean needTransTextMsg();

        boolean needLikeUnlike();

        boolean sessionClosed();

        boolean chatStopped();

        boolean checkShowHistoryMessage();

        /**
         * Returns true only for a non-empty id that differs from the held one; for example,
         * holding a and passing a gives false, while passing b stores b and gives true.
         */
        boolean updateSessionId(String sessionId);

        /**
         * BaseChatFragment keys shown cards by messageId and localId joined with an underscore, so
         * both ids are needed to tell two cards apart.
         */
        boolean isEBKCardMsgShown(String messageId, String localId);

        /**
         * Marking the same card again changes nothing, since BaseChatFragment keeps the keys in a
         * set.
         */
        void markEBKCardMsgShown(String messageId, String localId);

        void removeWaitingMsg();

        /** type: 0 and 1 feedback, 2 and 5 the chat has ended or moved on. */
        void showToastOnChat(int type, String text);

        /**
         * BaseChatFragment returns false without showing anything.
         */
        boolean chooseOtherOrder(IMOrderDialogCloseData closeData, IMOrderDialogReqData reqData, IMOrderSelectListener clickListener);

        /**
         * In BaseChatFragment submitOnSelect also picks the request scene: bottom-enter when true,
         * answer-float when false.
         */
        void showSelectBuDialog(ChatQADecorate.RobotCardParam params, IMBuSelectListener listener, boolean submitOnSelect);

        RobotParam buildRobotParam(AIMsgModel msgModel);

        void callAIByNotDBMsg(AIMsgModel msgModel, IMMessage message);

        void callBUOnAIMsg(String busUrl, String orderID, String orderStatus, boolean isSubscribe);

        void callHotelOnAIMsg(String action, String orderID);

        void gotoOrderDetail(OrderMessage orderDetail);

        /** Refreshes the quick-input row after an answer arrived (its message id as timestamp). */
        default void updateQuickInput(Long timestamp) {
        }

        /** The placeholder that stands for an awaited answer on this page. */
        default IMDotLoadingManager.Type loadingType() {
            return IMDotLoadingManager.Type.LOADING;
        }
    }

    /**
     * getView returns the page the presenter was built with; BaseChatFragment registers the
     * presenter as a chat listener in onCreate and removes it in onDestroy.
     */
    interface IPresenter extends BasePresenter {
        IView getView();

        String getSessionId();

        String getPartnerId();

        /**
         * BaseChatFragment calls this once its activity is created, unless needPtLoadData is set,
         * and again on each pull-to-refresh.
         */
        void reLoadChatMessages();

        void refreshMessages();

        void sortOrigMessages();

        void getMembersInfo();

        void loadGroupChatInfo();

        boolean hasSharedMessage();

        void shareChatMessage(IMMessage message);

        void addUICustomMessage(UIMessageParams params);

        void addUICustomMessage(String title, String action, JSONObject ext);

        void addUICustomMessage(String title, String action, boolean isSelf, String senderId, String localId, JSONObject ext, boolean refresh);

        void addUICustomMessage(String title, String action, boolean isSelf, String senderId, long timestamp, String localId, JSONObject ext,
                                boolean isFromUser, boolean replaceToBottom, boolean refresh, boolean keepOnBottom);

        void addUIDividerSysMessage(String title, String action, long timestamp, boolean refresh);

        void addUIChangeAgentMessage(String title, String buttonText);

        void removeUIChangeAgentMessage();

        void sendCustomMessage(String title, String action, JSONObject ext);

        void sendCardMessage(String title, String content, String imageUrl, String clickUrl, String ext);

        /**
         * BaseChatFragment calls this for delete events of its own chat and before re-sending a
         * failed message, so the old copy is gone before the new send.
         */
        void actionDeleteMessage(ImkitChatMessage message);

        void onCloseBtnClick(boolean fromUser, String reason);

        void transferToChat(Context context, String chatMsg, ChatTransferListener listener);

        void browseImages(View clickedView, String messageId, List<String> urls, int index);

        SpecialNickConfig.SpecialNickModel specializeMsgSenderNick();

        ChatTranslateManager.ChatTranslatedMessage getTranslatedMessage(ImkitChatMessage message);

        void translateSingleMessage(ImkitChatMessage message);

        /**
         * Asks the LLM agent to answer the question (reqMsgId) again; the callback gets success,
         * whether input stays blocked, and the new answer's message id.
         */
        void reGenerateAnswer(String reqMsgId, TriConsumer<Boolean, Boolean, String> callback);
    }
}
