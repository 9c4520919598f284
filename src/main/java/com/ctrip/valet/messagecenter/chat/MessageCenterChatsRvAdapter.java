package com.ctrip.valet.messagecenter.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.baseview.widget.usp.IBUUspView;
import com.ctrip.valet.messagecenter.MessageCenterBaseRecyclerViewAdapter;
import com.ctrip.valet.messagecenter.MessageCenterDateUtil;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.ChatConversation;
import ctrip.android.imkit.manager.ConversationExtraManager;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import accessibility.AccessibilityHelper;

import org.jetbrains.annotations.NotNull;

public class MessageCenterChatsRvAdapter extends MessageCenterBaseRecyclerViewAdapter<ChatConversation> {
    private static final int TYPE_CHAT = 0;
    private static final int TYPE_USP = 1;
    private final  Context mContext;
    @Nullable
    private ItemListener mOnItemListListener;
    private List<ChatConversation> results = new ArrayList<>();

    public MessageCenterChatsRvAdapter(Context context) {
        mContext = context;
    }

    public interface ItemListener {
        void onClickItem(View view, int position);

        void onLongClickItem(View view, int position);

        void onUnreadChanged(int unreadCount);
    }

    public static class MessageCenterChatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        @Nullable
        private final ItemListener onItemListListener;
        private LinearLayout mLayoutContainer;
        private ImageView mImageAvatar;
        private TextView mTvOpRedName;
        private TextView mTvChatDateTime;
        private TextView mTvChatContent;
        private TextView mTvUnReadCount;
        private TableLayout mTlHotelName;
        private TextView mTvHotelName;
        private TextView mTvLeftBracket;
        private TextView mTvRightBracket;


        public MessageCenterChatViewHolder(View itemView, @Nullable ItemListener onItemListener) {
            super(itemView);
            mLayoutContainer = itemView.findViewById(R.id.message_center_chat_item_container);
            mImageAvatar = itemView.findViewById(R.id.image_op_red_avatar);
            AccessibilityHelper.clearAccessibility(mImageAvatar);
            mTvOpRedName = itemView.findViewById(R.id.tv_op_red_name);
            mTvHotelName = itemView.findViewById(R.id.tv_hotel_name);
            mTvChatDateTime = itemView.findViewById(R.id.tv_chat_date_time);
            mTvChatContent = itemView.findViewById(R.id.tv_chat_content);
            mTvUnReadCount = itemView.findViewById(R.id.tv_unread_count);
            mTlHotelName = itemView.findViewById(R.id.tl_subtitle);
            mTvLeftBracket = itemView.findViewById(R.id.tv_left_bracket);
            mTvRightBracket = itemView.findViewById(R.id.tv_right_bracket);

            // Add click listener for this holder.
            mLayoutContainer.setOnClickListener(this);
            mLayoutContainer.setOnLongClickListener(this);

            this.onItemListListener = onItemListener;
        }

        @Override
        public void onClick(View view) {
            if (onItemListListener == null) {
                return;
            }

            if (view == mLayoutContainer && getAdapterPosition() >= 0) {
                onItemListListener.onClickItem(view, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (onItemListListener == null) {
                return false;
            }

            if (view == mLayoutContainer && getAdapterPosition() >= 0) {
                onItemListListener.onLongClickItem(view, getAdapterPosition());
                return true;
            }

            return false;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_USP) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.valet_view_message_center_chat_list_item, parent, false);
            return new MessageCenterChatViewHolder(itemView, mOnItemListListener);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.valet_view_message_center_chats_list_usp_item, parent, false);
            return new MessageCenterChatUSPHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_USP) {
            return;
        }

        MessageCenterChatViewHolder chatViewHolder = (MessageCenterChatViewHolder)holder;
        ChatConversation result = results.get(position);

        // Bind Text.
        chatViewHolder.mTvOpRedName.setText("");
        chatViewHolder.mTvChatContent.setText("");
        chatViewHolder.mTvChatDateTime.setText("");
        chatViewHolder.mTvHotelName.setText("");

        // bind Images.
        IMImageLoaderUtil.displayRoundImage(result.getAvatar(), chatViewHolder.mImageAvatar, R.drawable.hotel_op_red_detail_default_avatar);

        if (result.getUnReadCount() > 0) {
            chatViewHolder.mTvUnReadCount.setVisibility(View.VISIBLE);
        } else {
            chatViewHolder.mTvUnReadCount.setVisibility(View.INVISIBLE);
        }

        String conversationName = ConversationExtraManager.getConvName(result.getPartnerId());
        if (!TextUtils.isEmpty(conversationName)) {
            result.setTitle(conversationName);
        }

        if (!TextUtils.isEmpty(result.getTitle())) {
            chatViewHolder.mTvOpRedName.setText(result.getTitle());
        }
        if (!TextUtils.isEmpty(result.getLastActivityTime())) {
            chatViewHolder.mTvChatDateTime.setText(MessageCenterDateUtil.formatTimestamp(StringUtil.toLong(result.getLastActivityTime())));
        }
        if (!TextUtils.isEmpty(result.getLastMessage())) {
            chatViewHolder.mTvChatContent.setText(buildSender(result));
        }
        // Set hotel name if exists.
        if (!TextUtils.isEmpty(result.getSubTitle())) {
            chatViewHolder.mTvHotelName.setText(result.getSubTitle());
            chatViewHolder.mTvHotelName.setVisibility(View.VISIBLE);
            chatViewHolder.mTvLeftBracket.setVisibility(View.VISIBLE);
            chatViewHolder.mTvRightBracket.setVisibility(View.VISIBLE);
        } else {
            chatViewHolder.mTvHotelName.setVisibility(View.GONE);
            chatViewHolder.mTvLeftBracket.setVisibility(View.GONE);
            chatViewHolder.mTvRightBracket.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        int itemCount = getItemCount();
        if (itemCount > 0 && position == itemCount - 1) {
            return TYPE_USP;
        }

        return TYPE_CHAT;
    }

    private static String buildSender(ChatConversation result){
        if(result == null){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(result.getLastMessage())) {
            builder.append(result.getLastMessage());
        }
        return builder.toString();
    }

    @Override
    protected void add(List<ChatConversation> results) {
        if(results == null || results.size()==0){
            return;
        }
        int start = this.results.size();
        this.results.addAll(results);
        calculateUnread();
        notifyItemRangeInserted(start,results.size());
    }

    @Override
    protected void remove(ChatConversation entity) {
        results.remove(entity);
    }

    public void remove(int position){
        results.remove(position);
        calculateUnread();
        notifyItemRemoved(position);
    }

    public void calculateUnread(){
        if(results != null && results.size()>0){
            int unreadCount = 0;
            synchronized (results) {
                for (ChatConversation chatConversation : results) {
                    if (chatConversation == null) {
                        continue;
                    }
                    unreadCount += chatConversation.getUnReadCount();
                }
            }
            if(mOnItemListListener != null){
                mOnItemListListener.onUnreadChanged(unreadCount);
            }
        }else{
            if(mOnItemListListener != null) {
                mOnItemListListener.onUnreadChanged(0);
            }
        }
    }
    public void notifyItemClick(int position){
        notifyItemChanged(position);
        calculateUnread();
    }

    @Override
    public List<ChatConversation> getMessageList() {
        return results;
    }

    @Override
    public ChatConversation getItemAt(int position) {
        if(results != null && position >= 0 && position < results.size()){
            return results.get(position);
        }
        return null;
    }

    @Override
    public void clear() {
        results.clear();
    }

    public void setOnItemClickListener(@Nullable ItemListener listener) {
        mOnItemListListener = listener;
    }

    public void update(List<ChatConversation> results){
        if(results == null || results.size() == 0){
            calculateUnread();
            return;
        }
        this.results = results;
        calculateUnread();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size() + 1;
    }

    public static class MessageCenterChatUSPHolder extends RecyclerView.ViewHolder{

        public MessageCenterChatUSPHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            LinearLayout container = (LinearLayout) itemView;
            IBUUspView.Companion.initWithPageId(itemView.getContext(), "10650021416", new IBUUspView.FinishListener() {
                @Override
                public void onFinish(@Nullable View view) {
                    if (view != null && container != null) {
                        container.removeAllViews();
                        container.addView(view);
                        if (view instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) view;
                            if (viewGroup.getChildCount() > 0) {
                                View child = viewGroup.getChildAt(0);
                                if (child != null) {
                                    child.setBackgroundColor(Color.TRANSPARENT);
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
