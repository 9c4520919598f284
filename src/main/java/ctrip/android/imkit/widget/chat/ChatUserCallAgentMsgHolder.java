/*
 * Shows a custom message as a card that offers a voice call to an agent. setData parses the
 * content JSON, takes its "ext" object and the nested "voipInfo", then fills the title and
 * description. When voipInfo carries a button title, setData builds a one-button model for
 * ChatUserSelfCardBtnsView. Tapping that button asks the presenter whether the chat has stopped.
 * If it has, the tap shows a toast and disables the buttons; otherwise it starts a VoIP call with
 * the opNo value and logs the click. onSessionInvalid rebinds and then disables the buttons, so a
 * card from an ended session still renders but cannot dial.
 */
package ctrip.android.imkit.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imkit.dependent.ChatVoIPManager;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.widget.ChatUserSelfCardBtnsView;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatUserCallAgentMsgHolder extends BaseChatUserMessageHolder<IMCustomMessage> {

    private IMTextView tvTitle;
    private IMTextView tvDesc;
    private ChatUserSelfCardBtnsView tvActions;
    private View vContent;

    private IMCustomMessage messageContent;

    /**
     * Both parsed objects are reset to null at the start of every bind, so a failed parse never
     * reuses JSON from the previous message.
     */
    private JSONObject contentJson;
    private JSONObject extJson;

    public ChatUserCallAgentMsgHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        vContent = itemView.findViewById(R.id.call_agent_layout);
        tvTitle = itemView.findViewById(R.id.call_agent_title);
        tvDesc = itemView.findViewById(R.id.call_agent_desc);
        tvActions = itemView.findViewById(R.id.call_agent_actions);
        setupHolderWidth(vContent, true);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_call_agent_right : R.layout.imkit_chat_item_call_agent_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void onSessionInvalid(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        setData(baseMessage, baseMessageContent);
        // Disabling happens after the rebind, so the buttons that setData has just built are the
        // ones that end up disabled.
        if (tvActions != null) {
            tvActions.disableButtons();
        }
    }

    @Override
    public void setData(final ImkitChatMessage baseMessage, final IMCustomMessage baseMessageContent) {
        super.setData(baseMessage, baseMessageContent);
        setupHolderWidth(vContent, false);
        // The content is kept in a field, while the click listener captures the final parameters
        // instead.
        this.messageContent = baseMessageContent;
        if (messageContent == null) {
            return;
        }

        contentJson = null;
        extJson = null;
        // The card is cleared first, so content without a usable ext shows nothing of an earlier
        // bind, nor keeps its call button.
        IMViewUtil.setText(tvTitle, null, false);
        IMViewUtil.setText(tvDesc, null, true);
        // The button row is hidden until a voipInfo with a title is found.
        tvActions.setVisibility(View.GONE);
        try {
            String content = messageContent.getContent();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // Parse errors are only printed. The extJson check below then returns with the card
            // still cleared.
            contentJson = JSON.parseObject(content);
            if (contentJson == null) {
                return;
            }
            extJson = contentJson.getJSONObject("ext");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (extJson == null) {
            return;
        }


        // Without "voipInfo" the card stays cleared.
        JSONObject voipInfo = extJson.getJSONObject("voipInfo");
        if (voipInfo == null) {
            return;
        }
        String desc = voipInfo.getString("desc");
        String title = voipInfo.getString("title");
        // Declared final because the anonymous click listener captures it.
        final String opNo = voipInfo.getString("opNo");

        // The card header comes from ext's "title", while the button label comes from voipInfo's
        // "title", so the two can differ.
        String cardTitle = extJson.getString("title");
        IMViewUtil.setText(tvTitle, cardTitle, false);
        IMViewUtil.setText(tvDesc, desc, true);
        // If the button title is empty, the button stays hidden, but the description is still
        // shown.
        if (TextUtils.isEmpty(title)) {
            tvActions.setVisibility(View.GONE);
        } else {
            // The model passes the message, both parsed JSON objects, the message id and the
            // content's "action" to the button view, with one client button as its only action.
            ChatUserSelfCardBtnsView.SelfBTNModel btnModel = new ChatUserSelfCardBtnsView.SelfBTNModel();
            btnModel.baseMessage = baseMessage;
            btnModel.baseMessageContent = baseMessageContent;
            btnModel.contentJson = contentJson;
            btnModel.extJson = extJson;
            btnModel.msgId = baseMessage.getMessageId();
            btnModel.msgAction = contentJson.getString("action");
            btnModel.clientActions = new ArrayList<>();
            ChatUserSelfCardBtnsView.ClientBtn btn = new ChatUserSelfCardBtnsView.ClientBtn();
            btn.actionTitle = title;
            // The fixed 44 dp height is converted to pixels for the current screen.
            btn.btnHeight = DensityUtils.dp2px(44.0);
            btn.clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 先检测会话是否过期，如果已经关闭则不给拨打电话
                    if (presenter.getView().chatStopped()) {
                        // Disabling the buttons here as well makes every later tap on this card
                        // inert without re-checking the chat state.
                        presenter.getView().showToastOnChat(5, null);
                        tvActions.disableButtons();
                        return;
                    }
                    // The tapped view's context is handed to the VoIP manager as an Activity.
                    Activity baseActivity = (Activity) v.getContext();
                    // The call receives the page id, the holder's userAvatar and userNick, the
                    // session id, this message's id and the order id, all read at tap time.
                    ChatVoIPManager.callAgentByVoIP(baseActivity, opNo, presenter.getView().getPageId(), userAvatar,
                                                    userNick, presenter.getSessionId(), baseMessage.getMessageId(), presenter.getView().getOrderIdStr());
                    // The click is logged only after the call has been started, and only on the
                    // path where the chat is still active.
                    IMLogWriterUtil.logVoIPClick(baseMessage.getMessageId(), presenter.getSessionId(),
                                                 baseMessage.getBizType(), chatId);
                }
            };
            btnModel.clientActions.add(btn);
            // The card's content width is passed in so the button view can size itself to the
            // card.
            tvActions.initViewFromCBZ45(presenter, btnModel, getContentWidth());
        }
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }
}
