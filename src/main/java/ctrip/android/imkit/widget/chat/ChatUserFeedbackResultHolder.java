/*
 * Renders a custom chat message as a feedback-result card: setData parses the message's JSON
 * content and fills an icon, a title, a status line and a formatted submit time from its "ext"
 * object. The same bind installs a click that passes the captured token to goPreview. goPreview
 * adds the message, session, chat and business identifiers, Base64-encodes the JSON and opens it
 * as a page route through ChatH5Util. The constructor finds the views and attaches the long-press
 * menu, which getPopActions limits to delete.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.IMFontStyle;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.utils.Base64Util;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.kit.utils.IMDateTimeUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

/**
 * 用户反馈结果holder
 */
public class ChatUserFeedbackResultHolder  extends BaseChatUserMessageHolder{

    /**
     * Robust hotfix hook: when a PatchProxy.proxy call in this class reports isSupported, the
     * patch's result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View feedbackLayout;
    private View itemLayout;
    private IMImageView ivIcon;
    private IMTextView tvName;
    private IMTextView tvContentTitle;
    private IMTextView tvContentDesc;
    /**
     * Parsed content and its "ext" object from the latest bind; both are reset to null at the
     * start of every setData so a recycled holder never reads an earlier message.
     */
    private JSONObject contentJson;
    private JSONObject extJson;
    private String ord;
    private String msgAction;

    public ChatUserFeedbackResultHolder(Context psgContext, boolean isRightLayout) {
        super(psgContext, isRightLayout);
        mInflater = LayoutInflater.from(baseContext);
        feedbackLayout = itemView.findViewById(R.id.chat_feedback_layout);
        itemLayout = itemView.findViewById(R.id.process_item_layout);
        ivIcon = (IMImageView) itemView.findViewById(R.id.process_icon);
        tvName = (IMTextView) itemView.findViewById(R.id.process_name);
        tvContentTitle = (IMTextView) itemView.findViewById(R.id.process_content_title);
        // The status line is always drawn bold; setData only changes its text.
        tvContentTitle.setTextBold(IMFontStyle.BOLD);
        tvContentDesc = (IMTextView) itemView.findViewById(R.id.process_content_desc);
        // Long-pressing the card opens the pop window, whose entries come from getPopActions.
        feedbackLayout.setOnLongClickListener(onPopWindowLongClickListener);
        // Called again with false on every bind.
        setupHolderWidth(feedbackLayout, true);
    }

    @Override
    public int contentResId() {
        // isSelf picks the right-hand layout for the user's own messages and the left-hand one
        // otherwise.
        return isSelf ? R.layout.imkit_chat_item_feedback_result_right : R.layout.imkit_chat_item_feedback_result_left;
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40214, new Class[0]);
        if (result.isSupported) {
            return (List<ChatMessageManager.PopActions>) result.result;
        }
        // Only delete is offered for this card.
        return Arrays.asList(new ChatMessageManager.PopActions[]{ChatMessageManager.PopActions.DELETE});

    }

    @Override
    public void setData(ImkitChatMessage msg, IMMessageContent content) {
        if (PatchProxy.proxy(new Object[]{msg, content}, this, changeQuickRedirect, false, 40216,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // The content must be an IMCustomMessage, otherwise this cast throws ClassCastException.
        setData(msg, (IMCustomMessage) content);
    }


    public void setData(ImkitChatMessage msg, IMCustomMessage content) {
        if (PatchProxy.proxy(new Object[]{msg, content}, this, changeQuickRedirect, false, 40213,
                new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(msg, content);
        setupHolderWidth(feedbackLayout, false);

        contentJson = null;
        extJson = null;
        // Any failure is caught and leaves extJson null: malformed JSON throws, and null content
        // makes parseObject return null so getJSONObject throws NullPointerException.
        try {
            contentJson = JSON.parseObject(content.getContent());
            extJson = contentJson.getJSONObject("ext");
            msgAction = content.getAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without an ext object the views and the click listener of an earlier bind are cleared.
        if (extJson == null) {
            feedbackLayout.setOnClickListener(null);
            ivIcon.setImageDrawable(null);
            IMViewUtil.setText(tvName, null, true);
            IMViewUtil.setText(tvContentTitle, null, true);
            IMViewUtil.setText(tvContentDesc, null, true);
            return;
        }
        ord = extJson.getString("orderId");
        // Kept as raw text here; goPreview decides whether it is a JSON object.
        final String token = extJson.getString("imTokenList");
        final String iconUrl = extJson.getString("iconUrl");
        final String title = extJson.getString("title");
        final String statusDesc = extJson.getString("statusDesc");
        final long submitTime = StringUtil.toLong(extJson.getString("submitTime"));
        // A new listener per bind captures this message's token, replacing the previous bind's.
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40218,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                goPreview(token);
            }
        });
        IMImageLoaderUtil.displayCommonImg(iconUrl, ivIcon);
        IMViewUtil.setText(tvName, title, true);
        IMViewUtil.setText(tvContentTitle, statusDesc, true);
        // The parsed submit time is shown through IMDateTimeUtil.getProcessDataAndTime rather than
        // as the raw number.
        IMViewUtil.setText(tvContentDesc, IMDateTimeUtil.getProcessDataAndTime(submitTime), true);
    }

    /**
     * Builds the parameter object for the submission page and opens it; does nothing when the
     * token is null or empty.
     */
    private void goPreview(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 40215, new Class[]{String.class}).isSupported) {
            return;
        }
        if(TextUtils.isEmpty(token)){
            return;
        }
        JSONObject newExtobj = new JSONObject();
        // Token text that parses as a JSON object is nested as an object; anything else, such as
        // plain text "abc" that makes parseObject throw, is stored as the string "abc".
        try{
            newExtobj.put("imTokenList", JSON.parseObject(token));
        }catch (Exception e){
            newExtobj.put("imTokenList", token);
        }
        // presenter and presenter.getView() must be non-null here, or the click throws.
        newExtobj.put("msgId", baseMessage.getMessageId());
        newExtobj.put("sessionId", presenter.getSessionId());
        newExtobj.put("gid", chatId);
        newExtobj.put("bizType", presenter.getView().getBizType());
        // The whole parameter object is Base64-encoded so it travels as the single value of the
        // params query field.
        String params = String.format("/rn_message_submit/_crn_config?" +
                "CRNModuleName=rn_message_submit&" +
                "CRNType=1&" +
                "initialPage=SubmitPage&" +
                "isTransparentBg=YES&" +
                "show=YES&" +
                "transparentstatusbar=1&" +
                "hidedefaultloading=yes&" +
                "disableAnimation=YES&" +
                "params=%s", Base64Util.encodeStr(newExtobj.toString()));
        ChatH5Util.openUrl(baseContext, params);
    }


}
