/*
 * Shows a frequently-asked-questions bubble whose question model is parsed from the ext object of
 * a custom message's JSON content. parseQaModel keeps each parsed model in a static map shared by
 * all instances, keyed by the message's local id with isChildHolder appended, so binding the same
 * message again reuses its model. When no model results, the question view and title are hidden
 * and setData skips the question list. A chosen question is posted on the event bus tagged with
 * the FAKE_FAQ source.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.viewmodel.events.AIChatQuestionEvent;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.viewmodel.ChatFaqImp;
import ctrip.android.imkit.viewmodel.ChatQAMessageModel;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.utils.IMLibUtil;
import ctrip.android.kit.widget.IMImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChatUserQAFakeHolder extends ChatBaseFaqHolder {
    private static final String TAG = "ChatUserQAFakeHolderB";
    private ChatQAMessageModel qaModel;
    private IMImageView titleBg;
    private JSONObject extJson;
    private JSONObject contentJson;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The map is created on first use, shared by every instance, and emptied only through
     * clearCacheModels.
     */
    protected static Map<String, ChatQAMessageModel> cacheModel;

    public ChatUserQAFakeHolder(Context context, boolean isSelf) {
        super(context, isSelf);
    }

    public static void clearCacheModels() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 40305, new Class[0]).isSupported) {
            return;
        }
        Map<String, ChatQAMessageModel> map = cacheModel;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public boolean isQTypeFAQ() {
        return true;
    }

    @Override
    public int contentResId() {
        return R.layout.imkit_chat_item_qa_fake_b_left;
    }

    @Override
    public boolean needHotTag() {
        return true;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40304, new Class[0]);
        return result.isSupported ? (List) result.result : (List<ChatMessageManager.PopActions>) Arrays.asList(new ChatMessageManager.PopActions[]{ChatMessageManager.PopActions.DELETE});
    }

    @Override
    public ChatFaqImp getQaModel(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40306, new Class[]{ImkitChatMessage.class, IMCustomMessage.class});
        // Unless the proxy answers, the model comes from parseQaModel, which also stores the
        // message and content on the holder.
        return result.isSupported ? (ChatFaqImp) result.result : parseQaModel(baseMessage, baseMessageContent);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40300, new Class[0]).isSupported) {
            return;
        }
        super.initView();
        titleBg = itemView.findViewById(R.id.chat_qa_title_bg);

        int padding16 = DensityUtils.getPxForRes(R.dimen.imkit_new_msg_horizontal_padding);
        // Padding is applied on the start and top edges only, with end and bottom set to zero.
        guessTitle.setPaddingRelative(padding16, padding16, 0, 0);
        guessTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    @Override
    public void sendQaQuestion(AIMsgModel aiMsgModel) {
        if (PatchProxy.proxy(new Object[]{aiMsgModel}, this, changeQuickRedirect, false, 40303, new Class[]{AIMsgModel.class}).isSupported) {
            return;
        }
        // The question is handed over as an event rather than sent from here, and the FAKE_FAQ
        // source lets receivers tell where it came from.
        EventBusManager.post(new AIChatQuestionEvent(aiMsgModel, AIChatQuestionEvent.QSource.FAKE_FAQ));
    }

    @Override
    public void setData(ImkitChatMessage message, IMMessageContent messageContent) {
        if (PatchProxy.proxy(new Object[]{message, messageContent}, this, changeQuickRedirect, false, 40307, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(message, (IMCustomMessage) messageContent);
    }

    public ChatQAMessageModel parseQaModel(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40301, new Class[]{ImkitChatMessage.class, IMCustomMessage.class});
        if (result.isSupported) {
            return (ChatQAMessageModel) result.result;
        }
        // Resetting the model first keeps a failed parse from leaving the previous message's model
        // in place.
        qaModel = null;
        this.baseMessage = baseMessage;
        this.baseMessageContent = baseMessageContent;
        isGroupChat = baseMessage.isGroupChat();
        // Null content returns before the views are hidden, so they keep their previous
        // visibility.
        if (this.baseMessageContent == null) {
            return qaModel;
        }
        String content = ((IMCustomMessage) this.baseMessageContent).getContent();
        try {
            // Malformed content throws here and is swallowed by the empty catch, which leaves the
            // model null.
            contentJson = new JSONObject(content);
            extJson = contentJson.optJSONObject("ext");
            String localId = baseMessage.getLocalId();
            if (IMLibUtil.effectiveID(localId)) {
                // Appending isChildHolder's value gives the same message separate cache entries
                // for each value of that flag.
                localId = localId + isChildHolder;
            }
            if (cacheModel != null && cacheModel.containsKey(localId)) {
                qaModel = cacheModel.get(localId);
            }
            if (qaModel == null) {
                // An absent ext object reaches the parser as null from optJSONObject.
                qaModel = ChatBaseFAQUtil.parseFakeBJson(this.baseMessage, presenter, mMsgSessionId, extJson);
                if (cacheModel == null) {
                    cacheModel = new HashMap<>();
                }
                // A model parsed for a local id that is not effective is never stored, so it is
                // parsed again on every bind. A null result is stored, but the null check above
                // makes the next lookup parse again.
                if (IMLibUtil.effectiveID(localId)) {
                    cacheModel.put(localId, qaModel);
                }
            }
        } catch (Exception ignore) {

        }
        if (qaModel == null) {
            // Without a model, both the question view and the title are hidden.
            qaView.setVisibility(View.GONE);
            guessTitle.setVisibility(View.GONE);
        }
        return qaModel;
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40302, new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        long start = System.currentTimeMillis();

        super.setData(baseMessage, baseMessageContent);
        // qaModel holds whatever the last parseQaModel call left. When it is null, the question
        // list is skipped and no timing is logged.
        if (qaModel == null) {
            return;
        }
        processQuestionList();

        long end = System.currentTimeMillis();
        // The logged time is the bind's duration in milliseconds, measured from before the
        // parent's setData until after the question list is processed.
        LogUtil.d("ChatQAMessageSetData", "time = " + (end - start));
    }
}
