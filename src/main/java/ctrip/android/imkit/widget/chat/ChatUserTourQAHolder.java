/*
 * Renders a tour QA entry carried in a custom message. getTourQaModel parses the message's JSON
 * content and turns its "ext" object into a ChatQAFakeModel. The result goes into a static map
 * keyed by the message localId, so all holder instances share parsed entries until
 * clearCacheModels drops the map. setData then shows the model's title in qaAnswer or hides it.
 * Questions are posted on the event bus with a fake FAQ source, and long-press offers only
 * deletion.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.viewmodel.events.AIChatQuestionEvent;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.viewmodel.ChatFaqImp;
import ctrip.android.imkit.viewmodel.ChatQAFakeModel;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.ai.AIQModel;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatUserTourQAHolder extends ChatBaseFaqHolder {

    /**
     * 内容文本控件
     */
    private IMTextView qaAnswer;

    /**
     * Kept for ChatQAFakeModel.parseTourJson, which takes a Context when getTourQaModel parses an
     * entry.
     */
    private Context context;

    /**
     * qa词条数据模型
     */
    private ChatQAFakeModel qaModel;

    /**
     * 消息标题
     */
    private String messageTitle;

    /**
     * imcustomMessage，qa词条对应到imkit的消息模型
     */
    private IMCustomMessage messageContent;

    /**
     * 按消息localId缓存的解析结果
     */
    private static Map<String, ChatQAFakeModel> cacheModel;

    /**
     * Empties and nulls the shared map; the next parse in getTourQaModel creates a fresh HashMap,
     * so calling this before any parse or twice in a row does nothing.
     */
    public static void clearCacheModels(){
        if (cacheModel != null) {
            cacheModel.clear();
            cacheModel = null;
        }
    }

    public ChatUserTourQAHolder(Context context,
                                boolean isSelf) {
        super(context, isSelf);
        this.context = context;
        qaAnswer = (IMTextView) itemView.findViewById(R.id.chat_qa_answer);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_qa_tour_right : R.layout.imkit_chat_item_qa_tour_left;
    }

    /**
     * 以假FAQ来源发送问题
     */
    @Override
    public void sendQaQuestion(AIMsgModel aiMsgModel) {
        EventBusManager.post(new AIChatQuestionEvent(aiMsgModel, AIChatQuestionEvent.QSource.FAKE_FAQ));
    }

    /**
     * 长按功能钩子，当前消息类型只允许删除
     */
    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void setData(ImkitChatMessage baseMessage,
                        IMCustomMessage baseMessageContent) {
        super.setData(baseMessage, baseMessageContent);
        // Uses whatever the latest getTourQaModel call left; when that was null, getTourQaModel
        // already hid qaView and put the raw message title into qaAnswer, so returning here keeps
        // that text.
        if (qaModel == null) return;
        // An empty title, including when both the entry and the custom fallback title are empty,
        // hides the answer line rather than showing a blank view.
        if (TextUtils.isEmpty(qaModel.title)) {
            qaAnswer.setVisibility(View.GONE);
        } else {
            qaAnswer.setVisibility(View.VISIBLE);
            qaAnswer.setText(qaModel.title);
        }
    }

    @Override
    public ChatFaqImp getQaModel(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        return getTourQaModel(baseMessage, baseMessageContent);
    }

    @Override
    public void logFAQ(boolean hasQuestion, ImkitChatMessage message, List list, AIQModel item, int i, int repeatCount, int size, String responseId) {

    }

    @Override
    public void setData(ImkitChatMessage baseMessage,
                        IMMessageContent baseMessageContent) {
        // Narrows the generic content so the IMCustomMessage overload runs; any other content type
        // fails on this cast.
        setData(baseMessage, (IMCustomMessage) baseMessageContent);
    }

    /**
     * 有可能在setData之前先访问了，所以做个缓存Map，key为消息的localId
     */
    public ChatQAFakeModel getTourQaModel(ImkitChatMessage baseMessage, IMCustomMessage messageContent){
        // Reset first so a reused holder does not keep the previous message's model when this
        // message has no content or no usable entry.
        qaModel = null;
        this.messageContent = messageContent;
        if (messageContent != null) {
            JSONObject messageObject = JSON.parseObject(messageContent.getContent());
            if(messageObject == null){
                qaView.setVisibility(View.GONE);
                guessTitle.setVisibility(View.GONE);
            }else{
                messageTitle = messageObject.getString("title");
                // A cache hit skips parsing; a cached null value still falls through to the parse
                // below, because get returns null and qaModel stays null.
                if (cacheModel != null && cacheModel.containsKey(baseMessage.getLocalId())) {
                    qaModel = cacheModel.get(baseMessage.getLocalId());
                    LogUtil.d("refreshChatRecyclerViewAdapter_ChatUserQAMessageHolder", "hasCache, msgId = " + baseMessage.getMessageId());
                }
                if (qaModel == null) {
                    // Parsed only on a miss, then stored even when null, which keeps the key
                    // present but forces a reparse next time.
                    qaModel = ChatQAFakeModel.parseTourJson(context, messageObject.getJSONObject("ext"));
                    //如果没有title使用自定义的FAQ标题
                    if(qaModel != null && TextUtils.isEmpty(qaModel.title)){
                        // The fallback title is written into the cached object itself, so later
                        // hits for the same localId already carry it.
                        qaModel.title = presenter.getView().getCustomAIFakeFAQTitle();
                    }
                    LogUtil.d("refreshChatRecyclerViewAdapter_ChatUserQAMessageHolder", "parseModel, msgId = " + baseMessage.getMessageId());
                    if (cacheModel == null) {
                        cacheModel = new HashMap<>();
                    }
                    cacheModel.put(baseMessage.getLocalId(), qaModel);
                }
                // With no usable model the QA list is hidden and the answer line falls back to the
                // top-level "title", which is null when the JSON lacks that key.
                if(qaModel == null){
                    qaView.setVisibility(View.GONE);
                    qaAnswer.setText(messageTitle);
                }
            }
        }
        return qaModel;
    }
}
