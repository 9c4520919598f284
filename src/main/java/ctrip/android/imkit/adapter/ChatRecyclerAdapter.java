/*
 * Feeds a chat's messages to a RecyclerView. For each position, ChatMessageHolderFactory picks a
 * view type from the message and then builds a holder for that type. Binding gives the holder the
 * presenter, the chat id and, for user-message holders, the avatar long-press listener, and then
 * the message itself. The message list is the caller's own reference and is never copied or
 * changed here, so the caller must notify the adapter after it changes the list.
 */
package ctrip.android.imkit.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.contract.OnAvatarLongClickedListener;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.widget.chat.BaseChatHolder;
import ctrip.android.imkit.widget.chat.BaseChatUserMessageHolder;
import ctrip.android.imkit.widget.chat.ChatMessageHolderFactory;

/**
 * The message list of a chat page: one holder a message, the holder type chosen by
 * ChatMessageHolderFactory. The list itself belongs to the presenter.
 */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<BaseChatHolder> {

    private final Context context;
    private final ChatDetailContact.IPresenter presenter;
    /**
     * Read live on every call, so its size and order must match what the adapter was last notified
     * of.
     */
    private final List<ImkitChatMessage> messages;
    private String chatId;
    private OnAvatarLongClickedListener onAvatarLongClickedListener;

    public ChatRecyclerAdapter(Context context, ChatDetailContact.IPresenter presenter, List<ImkitChatMessage> messages) {
        this.context = context;
        this.presenter = presenter;
        this.messages = messages;
    }

    public void setChatId(String chatId) {
        // Does not notify, so holders already bound keep the old id until they are bound again.
        this.chatId = chatId;
    }

    public void setOnAvatarLongClickedListener(OnAvatarLongClickedListener listener) {
        this.onAvatarLongClickedListener = listener;
        // Rebinds every item so that holders already on screen get the new listener too.
        notifyDataSetChanged();
    }

    public ImkitChatMessage getItem(int position) {
        // Returns null for any position outside 0 to size minus one (for example -1) instead of
        // throwing; getItemViewType and onBindViewHolder have no such check.
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return ChatMessageHolderFactory.getViewType(messages.get(position), false);
    }

    @NonNull
    @Override
    public BaseChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ChatMessageHolderFactory.createChatHolder(null, context, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseChatHolder holder, int position) {
        ImkitChatMessage message = messages.get(position);
        // The presenter and chat id are set before setHolderData, so they are already in place
        // when the holder fills its views.
        holder.setPresenter(presenter);
        holder.setChatId(chatId);
        if (holder instanceof BaseChatUserMessageHolder) {
            ((BaseChatUserMessageHolder) holder).setOnAvatarLongClickedListener(onAvatarLongClickedListener);
        }
        holder.setHolderData(message, message.getContent());
    }

    @Override
    public void onViewRecycled(@NonNull BaseChatHolder holder) {
        // Lets the holder release what it holds before the base adapter finishes recycling it.
        holder.onViewRecycled();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
