package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMTextView;

/**
 * Card that introduces the agent who joined the chat (custom system message NBZ108): the message
 * title, and under it the ext's "title" when the ext carries one, as the other notice cards read
 * their ext.
 */
public class ChatAgentInfoCardHolder extends BaseChatNoticeMessageHolder<IMMessageContent> {

    private IMTextView noticeTitle;
    private IMTextView noticeDesc;

    public ChatAgentInfoCardHolder(Context context) {
        super(context, R.layout.imkit_chat_item_agent_info_card);
        noticeTitle = itemView.findViewById(R.id.agent_info_title);
        noticeDesc = itemView.findViewById(R.id.agent_info_desc);
    }

    @Override
    public void setData(ImkitChatMessage chatMessage, IMMessageContent content) {
        super.setData(chatMessage, content);
        if (!(content instanceof IMCustomSysMessage)) {
            setVisibility(false);
            return;
        }
        IMCustomSysMessage message = (IMCustomSysMessage) content;
        String desc = null;
        try {
            JSONObject ext = JSON.parseObject(message.getExt());
            if (ext != null) {
                desc = ext.getString("title");
            }
        } catch (Exception e) {
            // A malformed ext leaves only the title.
        }
        String title = message.getTitle();
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
            setVisibility(false);
            return;
        }
        setVisibility(true);
        noticeTitle.setText(title);
        noticeTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // The ext title is shown only when it adds something to the message title.
        boolean showDesc = !TextUtils.isEmpty(desc) && !TextUtils.equals(desc, title);
        noticeDesc.setText(showDesc ? desc : null);
        noticeDesc.setVisibility(showDesc ? View.VISIBLE : View.GONE);
    }
}
