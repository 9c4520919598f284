/*
 * Keeps the chat list's conversations in one shared, sorted list with no duplicates, built from
 * full fetches and from live change events. The constructor registers a conversation listener
 * under a fixed tag, and unregisterListener removes it with the same tag. loadConversations clears
 * the list, refills it from the model and pushes it to the fragment. The listener merges changed
 * conversations in and pushes the list to the fragment on the UI thread. deleteItem and
 * markItemRead edit the list in place, and each of these paths synchronizes on the list before
 * touching it.
 */
package com.ctrip.valet.listv2;

import android.view.View;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.view.mvp.p.AbsPresenter;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.valet.messagecenter.chat.ChatConversationModel;

import conversation.ConversationUtil;
import ctrip.android.imdomain.model.ChatConversation;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.listener.IMConversationManagerListener;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callback.IMCallbackAdapter;

public class ChatListPresenter extends AbsPresenter<TripChatListFragmentV2> {

    /**
     * The same tag is passed when adding and when removing the listener, so the two calls must
     * keep using this one value.
     */
    private static final String tag = "chat_list_key";
    private ChatConversationModel model;
    /**
     * Never changed in this class, so every fetch asks for up to Integer.MAX_VALUE conversations.
     */
    private int limit = Integer.MAX_VALUE;
    /**
     * Written from SDK callbacks and from the UI thread, so every access synchronizes on this
     * object; it is final so the lock object never changes.
     */
    private final List<ChatConversation> conversations = new ArrayList<>();

    private final ConversationListener conversationListener;

    public ChatListPresenter() {
        this.model = new ChatConversationModel();
        attachModel(model);
        // onLine message receiver
        conversationListener = new ConversationListener();
        // Registration happens at construction, before the fragment attaches, so change events can
        // arrive while view is still null; the listener's UI runnable checks for that.
        IMSDK.getService(IMConversationService.class).addConversationListener(conversationListener, tag);
    }

    /**
     * Replaces any entry that equals an incoming item, appends the rest, then sorts by the
     * conversation's natural order. For example, [A, B] merged with [B', C], where B' equals B,
     * becomes [A, B', C] before sorting. A null or empty input leaves the list untouched. Java
     * locks are reentrant, so callers already holding the lock can call this.
     */
    private void mergeConversations(@Nullable List<ChatConversation> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (ListUtil.hasItems(list)) {
            synchronized (conversations) {
                for (ChatConversation c : list) {
                    int idx = conversations.indexOf(c);
                    if (idx > -1) {
                        conversations.set(idx, c);
                    } else {
                        conversations.add(c);
                    }
                }
                Collections.sort(conversations);
            }
        }
    }

    public void unregisterListener() {
        IMSDK.getService(IMConversationService.class).removeConversationListener(conversationListener, tag);
    }

    /**
     * The row is removed locally and the view is told before the deletion request goes out. Both
     * result callbacks are empty, so the row stays removed whatever the request returns.
     * Out-of-range positions are ignored.
     */
    public void deleteItem(View v, int position) {
        if (conversations == null || position < 0 || position >= conversations.size()) {
            return;
        }
        synchronized (conversations) {
            final ChatConversation item = conversations.get(position);
            conversations.remove(position);
            view.onItemDeleted(v, position);
            // Special conversations are deleted through ConversationUtil, and the return skips the
            // model's delete call.
            if (ConversationUtil.isSpecialConversation(item.getPartnerId())) {
                ConversationUtil.deleteSpecialConversation(new IMCallbackAdapter<Boolean>() {
                    @Override
                    public void deliverResult(ErrorCode errorCode, Boolean aBoolean,
                                              Exception exception) {
                    }

                    @Override
                    public void onResult(ErrorCode errorCode, Boolean aBoolean, Exception exception) {
                        super.onResult(errorCode, aBoolean, exception);
                    }
                });
                return;
            }
            model.deleteConversation(item, new IMCallbackAdapter<Void>() {
                @Override
                public void deliverResult(ErrorCode errorCode, Void aVoid, Exception exception) {
                }

                @Override
                public void onResult(ErrorCode errorCode, Void aVoid, Exception exception) {
                    super.onResult(errorCode, aVoid, exception);
                }
            });
        }
    }

    /**
     * Returns at once when no fragment is attached. Otherwise it starts two independent async
     * loads, and each one pushes the list to the fragment when it completes.
     */
    public void loadConversations(boolean showLoading, long clickTime) {
        // The fragment is captured once, so both callbacks talk to the fragment that was attached
        // when the load began.
        final TripChatListFragmentV2 fragment = view;
        if (fragment == null) {
            return;
        }
        fragment.showContentView();
        if (showLoading) {
            fragment.showLoading();
        }

        model.fetchConversations(limit, new IMCallbackAdapter<List<ChatConversation>>() {
            @Override
            public void deliverResult(ErrorCode errorCode, List<ChatConversation> list,
                                      Exception exception) {
                if (fragment == null) {
                    return;
                }
                fragment.dismissLoading();
                // Clearing before the merge drops conversations that are no longer returned. If
                // nothing remains after preparation, the empty view is shown and the old list
                // contents are kept.
                List<ChatConversation> _list = ConversationUtil.prepareConversations(list);
                if (ListUtil.hasItems(_list)) {
                    try {
                        synchronized (conversations) {
                            conversations.clear();
                            mergeConversations(_list);
                            fragment.updateList(conversations);
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                } else {
                    fragment.showEmptyView();
                }
            }
        });
        // The loaded special conversation is not stored here. Its arrival only re-pushes the
        // current list.
        ConversationUtil.loadSpecialConversation(new IMCallbackAdapter<ChatConversation>() {
            @Override
            public void deliverResult(ErrorCode errorCode, ChatConversation item,
                                      Exception exception) {
                synchronized (conversations) {
                    fragment.updateList(conversations);
                }
            }
        });
    }

    /**
     * Zeroes the unread count only in the local copy and asks the view to refresh that row. An
     * out-of-range index does nothing.
     */
    public void markItemRead(int itemIdx) {
        synchronized (conversations) {
            if (itemIdx >= 0 && itemIdx < conversations.size()) {
                ChatConversation conversation = conversations.get(itemIdx);
                conversation.setUnReadCount(0);
                view.notifyItemClicked(itemIdx);
            }
        }
    }

    public class ConversationListener implements IMConversationManagerListener {
        private ConversationListener() {
        }

        @Override
        public void onConversationChanged(List<IMConversation> list) {
            // Converting and merging run on the calling thread. Only the view update is posted to
            // the UI thread.
            List<ChatConversation> _list = model.convertList(list);
            mergeConversations(_list);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (view == null) {
                        return;
                    }
                    try {
                        synchronized (conversations) {
                            view.updateList(conversations);
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }

        /**
         * Removal and sync-status events are ignored; a removed conversation leaves the list on
         * the next full load.
         */
        @Override
        public void onConversationRemove(String s, IMResultCallBack.ErrorCode code) {
        }

        @Override
        public void onConversationSyncStatusChange(int i, boolean b) {
        }
    }
}
