/*
 * Renders a chat card from a custom message's JSON content. The "ext" object supplies a title and
 * a button label, and the holder builds one client button for them through
 * ChatUserSelfCardBtnsView. Tapping that button logs the click, posts an IMKitToAgentEvent with
 * "revistEntrance" through the event helper, and disables the card's buttons. The static getExt
 * writes the same "title" and "btn" keys that setData reads from ext. Each non-constructor method
 * here, apart from contentResId, first offers the call to PatchProxy, and a supported result is
 * returned in place of the body.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.viewmodel.events.IMKitToAgentEvent;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.widget.ChatUserSelfCardBtnsView;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatUserRevisitAgentHolder extends BaseChatUserMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View vContent;
    private IMTextView tvTitle;
    private ChatUserSelfCardBtnsView tvActions;
    /**
     * Parsed content from the latest bind, handed whole to the button model. When parsing throws,
     * the assignment never happens, so the value from the previous bind stays.
     */
    private JSONObject contentJson;

    public ChatUserRevisitAgentHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        vContent = itemView.findViewById(R.ViewIds.revisit_agent_layout);
        tvTitle = itemView.findViewById(R.ViewIds.revisit_title);
        tvActions = itemView.findViewById(R.ViewIds.revisit_actions);
        setupHolderWidth(vContent, true);
    }

    @Override
    public int contentResId() {
        return R.layout.imkit_chat_item_revisit_agent_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40471, new Class[0]);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Deletion is the only long-press action this card offers.
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    public static String getExt(String title, String btn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, btn}, null, changeQuickRedirect, true, 40472,
                new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Both parts are required: a null or empty title or button text yields null rather than a
        // half-filled object. For example, ("Chat again", "") returns null, while ("Chat again",
        // "Go") returns a JSON string holding both keys.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(btn)) {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("title", title);
            jsonObject.put("btn", btn);
            return jsonObject.toString();
        } else {
            return null;
        }
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40473,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // The cast assumes this holder only receives IMCustomMessage content; any other type
        // throws ClassCastException here.
        setData(baseMessage, (IMCustomMessage) baseMessageContent);
    }

    public void setData(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40470,
                new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(baseMessage, baseMessageContent);
        setupHolderWidth(vContent, false);
        com.alibaba.fastjson.JSONObject ext = null;
        try {
            // Content that parses to null makes the next line throw as well; every such failure is
            // swallowed and leaves ext null.
            contentJson = com.alibaba.fastjson.JSON.parseObject(baseMessageContent.getContent());
            ext = contentJson.getJSONObject("ext");
        } catch (Exception ignored) {
        }
        // Without ext, the bind stops before the title or buttons are touched, so they keep
        // whatever an earlier bind set.
        if (ext == null) {
            return;
        }
        String title = ext.getString("title");
        String btn = ext.getString("btn");
        IMViewUtil.setText(tvTitle, title, false);

        ChatUserSelfCardBtnsView.SelfBTNModel model = new ChatUserSelfCardBtnsView.SelfBTNModel();
        model.baseMessage = baseMessage;
        model.baseMessageContent = baseMessageContent;
        model.contentJson = contentJson;
        model.extJson = ext;
        model.msgId = baseMessage.getMessageId();
        // The action comes from the top-level content, not from ext.
        model.msgAction = contentJson.getString("action");
        model.horizontalDivider = -1;
        // A fresh list on each bind means exactly one client button is passed, with none carried
        // over from a recycled bind.
        model.clientActions = new ArrayList<>();
        ChatUserSelfCardBtnsView.ClientBtn clientBtn = new ChatUserSelfCardBtnsView.ClientBtn();
        clientBtn.bgType = 1;
        clientBtn.actionTitle = btn;
        clientBtn.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40474, new Class[]{View.class}).isSupported) {
                    return;
                }
                // The click is logged and the event is posted before the buttons are disabled.
                IMLogWriterUtil.logRevisitAgent("c_implus_rechatcard_agent");
                CTIMHelperHolder.getEventHelper().post(new IMKitToAgentEvent("revistEntrance", null));
                tvActions.disableButtons();
            }
        };
        model.clientActions.add(clientBtn);
        // The buttons are laid out against the content width reported by the base holder.
        tvActions.initCommonBtns(presenter, model, getContentWidth());
    }
}
