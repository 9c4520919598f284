/*
 * Turns IM SDK conversations into ChatConversation entries for a chat list, and wraps the SDK
 * calls that fetch and delete conversations. fetchConversations asks the conversation service for
 * a page. Its callback goes to onFetchResult, which falls back to the local conversation store
 * when the remote result is empty. convertList then drops entries with excluded business types and
 * maps each remaining one through toChatConversation. Deletion hands the SDK's result code, data
 * and exception to the caller's callback unchanged.
 */
package com.ctrip.valet.messagecenter.chat;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.view.mvp.m.AbsModel;
import com.ctrip.ibu.utility.ListUtil;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imdomain.model.ChatConversation;
import ctrip.android.imkit.utils.ChatListUtil;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.db.store.CTChatConversationDbStore;
import ctrip.android.imlib.sdk.group.IMGroupService;
import ctrip.android.imlib.sdk.login.IMLoginInfo;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.utils.IMLibUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatConversationModel extends AbsModel {
    public ChatConversationModel(){
    }

    /**
     * Returns null when ListUtil.hasItems reports no items. It returns an empty list, not null,
     * when every entry is filtered out, so callers must handle both.
     */
    @Nullable
    public List<ChatConversation> convertList(List<IMConversation> results){
        if (!ListUtil.hasItems(results)) {
            return null;
        }
        List<ChatConversation> list = new ArrayList<>();
        for (IMConversation entity : results) {
            // Entries whose bizType IMLibUtil.noNeedInsertCov flags, or whose bizType is in the
            // LLM filter set, are skipped and never reach the list.
            if (IMLibUtil.noNeedInsertCov(String.valueOf(entity.getBizType())) || IMPlusUtil.getLLMFilterInCovBizType().contains(entity.getBizType())) {
                continue;
            }
            list.add(toChatConversation(entity));
        }
        return list;
    }

    /**
     * Passes the code, data and exception straight to the caller's callback, so failures surface
     * through the same callback as successes.
     */
    private static void deliverResult(@NonNull final IMResultCallBack<Void> netCallback, final IMResultCallBack.ErrorCode code, final Void data, final Exception e) {
        netCallback.onResult(code, data, e);
    }

    /**
     * Yields a name only for a group chat whose last message came from someone other than the
     * logged-in account; the account comparison ignores case. Notify conversations, single chats,
     * other types, a missing last message or an unknown group member all give "".
     */
    public static String getSenderName(IMConversation conversation) {
        String willPrivateChatWith = "";
        String from = "";
        if (conversation.getChatMessage() != null) {
            IMMessage imMessage = conversation.getChatMessage();
            from = imMessage.getSenderJId();
        }
        if (ChatListUtil.isNotifyMsg(conversation.getType())) {
            return "";
        }
        ConversationType type;
        if (ChatListUtil.isSingleChat(conversation.getType())) {
            type = ConversationType.CHAT;
        } else if (ChatListUtil.isGroupChat(conversation.getType())) {
            type = ConversationType.GROUP_CHAT;
        } else {
            type = ConversationType.NORMAL;
        }
        // Without login info or an account, uid stays "", so any non-empty sender counts as
        // another user.
        IMLoginInfo loginInfo = CTIMHelperHolder.getUserHelper().getLoginInfo();
        String uid = "";
        if (loginInfo != null) {
            if (loginInfo.getAccount() != null) {
                uid = loginInfo.getAccount();
            }
        }
        if (!TextUtils.isEmpty(from) && !from.equalsIgnoreCase(uid)) {
            if (type == ConversationType.GROUP_CHAT) {
                IMGroupMember member = IMSDK.getService(IMGroupService.class).groupMember(from, conversation.getPartnerId());
                if (member != null) {
                    willPrivateChatWith = member.getDisPlayPersonName();
                    if (TextUtils.isEmpty(willPrivateChatWith)) {
                        // An empty display name falls back to the member's user id, run through
                        // StringUtil.encryptUID.
                        willPrivateChatWith = StringUtil.encryptUID(member.getUserId());
                    }
                }
            }
        }
        return willPrivateChatWith;
    }

    /**
     * When the remote list is null or empty, up to pageSize of the latest conversations are read
     * from the local store. The code and exception are still passed on unchanged, so a caller can
     * receive an error code together with cached data, or null data when both sources are empty.
     */
    private void onFetchResult(int pageSize,@NonNull final IMResultCallBack<List<ChatConversation>> netCallback, final IMResultCallBack.ErrorCode code, final List<IMConversation> results, final Exception e) {
        List<ChatConversation> convertedResults = null;
        List<IMConversation> data = results;
        if (data == null || data.size() == 0) {
            data = CTChatConversationDbStore.instance().getLatestConversationsWithLimit(null, pageSize, true);
        }
        if (data != null && data.size() > 0) {
            convertedResults = convertList(data);
        }
        netCallback.onResult(code, convertedResults, e);
    }

    public void fetchConversations(int pageSizes,@NonNull final IMResultCallBack<List<ChatConversation>> netCallback){
        int pageSize = pageSizes;
        // The lambda captures the local pageSize, so the fallback query uses the same limit as the
        // remote request.
        IMSDK.getService(IMConversationService.class).fetchConversationList(pageSize, true, (code, results, e) -> {
            onFetchResult(pageSize,netCallback,code,results,e);
        });
    }

    public static ChatConversation toChatConversation(IMConversation result){
        ChatConversation chat = new ChatConversation();
        chat.setTitle(result.getTitle());
        chat.setAvatar(result.getAvatarUrl());
        chat.setUnReadCount(result.getUnReadCount());
        // Falls back to the creation time when the last activity time is empty or "0". For
        // example, a value of "0" makes the entry sort by getCreateTime().
        chat.setLastActivityTime(!TextUtils.isEmpty(result.getLastActivityTime()) && !result.getLastActivityTime().equals("0")
                                ? result.getLastActivityTime(): result.getCreateTime());
        chat.setPartnerId(result.getPartnerId());
        chat.setType(result.getType());
        chat.setBlock(result.getIsBlock());
        chat.setBizType(result.getBizType());
        // Set nickname if a sender is needed.
        if (chat.isNeedSender()) {
            chat.setNickName(getSenderName(result));
        }
        // Set message
        IMMessage immessage = result.getChatMessage();
        if (immessage != null) {
            // The partly filled chat is passed in, so appendMessage sees the title, type, bizType
            // and nickname that were set above.
            chat.setLastMessage(ChatListUtil.appendMessage(chat, immessage).getText());
        }

        // Set thread id.
        if (immessage != null && immessage.getThreadId() != null) {
            chat.setThreadId(immessage.getThreadId());
        }

        // Set link.
        if (result.getMessageThreadInfo() != null) {
            if (result.getMessageThreadInfo().getNativeLink() != null) {
                chat.setLink(result.getMessageThreadInfo().getNativeLink());
            }

            // Set subject
            if (result.getMessageThreadInfo().getSubject() != null) {
                chat.setSubTitle(result.getMessageThreadInfo().getSubject());
            }

            // Set thread id.
            if (result.getMessageThreadInfo().getThreadId() != null) {
                // A thread id from the thread info overwrites one taken from the last message, so
                // it wins when both are present.
                chat.setThreadId(result.getMessageThreadInfo().getThreadId());
            }
        }
        return chat;
    }
    public void  deleteConversation(ChatConversation result, @NonNull final IMResultCallBack<Void> netCallback){
        // The result is forwarded through deliverResult, and data is cast to Void to match the
        // caller's callback type.
        IMSDK.getService(IMConversationService.class).deleteRemoteConversation(result.getPartnerId(), true, (resultCode, data, e) -> {
            deliverResult(netCallback, resultCode, (Void) data, e);
        });
    }

}
