/*
 * Turns a custom chat message whose JSON content holds an "ext" object into a carousel that shows
 * one progress card at a time. setData clears the pager, parses the content and ext, inflates one
 * card view per non-null IMProcessModel, and attaches only the card at the remembered index. The
 * IMClickChangeView indicator swaps the visible card through its next and previous callbacks. The
 * index field survives rebinds of the same message, which is keyed by server id or else local id,
 * and resets to 0 for a new one. Exposure, click and page-turn events are logged with the order id
 * and a FAQ or QA label.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.viewmodel.IMProcessModel;
import ctrip.android.imkit.widget.IMClickChangeView;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.utils.IMLibUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatUserServiceProcessHolder extends BaseChatUserMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field initializers run after the superclass constructor, so baseContext is already set when
     * the inflater is created.
     */
    private final LayoutInflater mInflater = LayoutInflater.from(baseContext);
    private View processLayout;
    private LinearLayout processVP;
    private IMClickChangeView processID;
    /**
     * Zero-based position of the visible card, shared by setData and the indicator callbacks.
     */
    private int index;
    /**
     * Identity of the last bound message: its server id when effective, otherwise its local id.
     */
    private String uniqueId;
    private String ordStatus;
    private String ord;
    private JSONObject contentJson;
    private JSONObject extJson;
    private String msgAction;

    public ChatUserServiceProcessHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        processLayout = itemView.findViewById(R.id.chat_process_layout);
        processVP = itemView.findViewById(R.id.process_vp);
        processID = itemView.findViewById(R.id.process_indicator);
        processLayout.setOnLongClickListener(onPopWindowLongClickListener);
        setupHolderWidth(processLayout, true);
    }

    @Override
    public boolean strokeBackgroundStyle() {
        return true;
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_service_process_right : R.layout.imkit_chat_item_service_process_left;
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        // When the patch proxy reports that it handled the call, its result is returned and the
        // body below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40490, new Class[0]);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // The long-press menu for these cards offers deletion only.
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void setData(ImkitChatMessage message, IMMessageContent messageContent) {
        if (PatchProxy.proxy(new Object[]{message, messageContent}, this, changeQuickRedirect, false, 40491, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(message, (IMCustomMessage) messageContent);
    }

    public void setData(ImkitChatMessage message, IMCustomMessage messageContent) {
        if (PatchProxy.proxy(new Object[]{message, messageContent}, this, changeQuickRedirect, false, 40489, new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(message, messageContent);
        setupHolderWidth(processLayout, false);
        // Example: binding message "a", turning to page 2, then binding "a" again keeps index 2;
        // binding "b" resets it to 0. Without an effective server id the local id is compared
        // instead, and if neither id is effective, uniqueId and index are left as they were.
        if (IMLibUtil.effectiveID(message.getMessageId()) && !TextUtils.equals(message.getMessageId(), uniqueId)) {
            uniqueId = message.getMessageId();
            index = 0;
        } else if (!IMLibUtil.effectiveID(message.getMessageId()) && IMLibUtil.effectiveID(message.getLocalId()) && !TextUtils.equals(message.getLocalId(), uniqueId)) {
            uniqueId = message.getLocalId();
            index = 0;
        }
        // These are cleared first so that a parse failure leaves them null and the method stops at
        // the ext check, instead of reusing the previous message's data.
        contentJson = null;
        extJson = null;
        msgAction = null;
        try {
            // Any parsing exception is printed and swallowed; a missing ext key leaves extJson
            // null.
            contentJson = JSON.parseObject(messageContent.getContent());
            extJson = contentJson.getJSONObject("ext");
            msgAction = messageContent.getAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Old cards and their indicator are removed before parsing, so content without ext or
        // without cards leaves the pager empty rather than showing the previous message's card.
        processVP.removeAllViews();
        processID.setVisibility(View.GONE);
        if (extJson == null) return;
        String reqMsgId = extJson.getString("reqMsgId");
        removeDotLoading(reqMsgId);
        // The action "CBZ62_FAKE" selects the FAQ parse mode and the "FAQ" label in the three log
        // calls; any other action gives "QA".
        final boolean isFaq = TextUtils.equals(msgAction, "CBZ62_FAKE");
        final List<IMProcessModel> processModels = IMProcessModel.parseProcessMsg(extJson, isFaq);
        if (Utils.emptyList(processModels)) return;
        ord = extJson.getString("orderId");
        JSONArray progressInfoList = extJson.getJSONArray("progressInfoList");
        // The view's ids are marked before the exposure is logged, so rebinding the same message
        // does not log it again.
        if (!presenter.getView().isEBKCardMsgShown(message.getMessageId(), message.getLocalId())) {
            presenter.getView().markEBKCardMsgShown(message.getMessageId(), message.getLocalId());
            IMLogWriterUtil.logProgress("o_implus_progresscard", isFaq ? "FAQ" : "QA", progressInfoList, null, null, null, null, ord, ordStatus, messageId(), 1, processModels.size());
        }
        final List<View> processViews = new ArrayList<>();
        // Null models are skipped, so processViews can be shorter than processModels, while every
        // log still reports processModels.size() as the total.
        for (int i = 0; i < processModels.size(); i++) {
            final IMProcessModel processModel = processModels.get(i);
            if (processModel == null) {
                continue;
            }
            // Inflated without a parent; the view is only attached later, by addView, when its
            // page is shown.
            View processView = mInflater.inflate(R.layout.imkit_chat_item_service_process_item, null);
            IMImageView processIcon = processView.findViewById(R.id.process_icon);
            IMTextView processTitle = processView.findViewById(R.id.process_name);
            IMTextView processContentTitle = processView.findViewById(R.id.process_content_title);
            processContentTitle.setTextBold(IMFontStyle.MEDIUM);
            processContentTitle.setLineSpacing(0, 1.1f);
            IMTextView processContentDesc = processView.findViewById(R.id.process_content_desc);
            View processJump = processView.findViewById(R.id.process_jump_layout);
            IMTextView processJumpTV = processView.findViewById(R.id.process_jump_text);
            IMImageLoaderUtil.displayCommonImg(processModel.processIcon, processIcon);
            IMViewUtil.setText(processTitle, processModel.processContentTitle, true);
            IMViewUtil.setText(processContentTitle, processModel.getMergedTitleStr(), true);
            IMViewUtil.setText(processContentDesc, processModel.getMergedDescStr(), true);
            // One-based position within processModels, counting skipped nulls: for models [m0,
            // null, m2] the two cards log pos 1 and 3.
            final int pos = i + 1;
            processView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40492, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    ChatH5Util.openUrl(baseContext, processModel.processUrl);
                    IMLogWriterUtil.logProgress("c_implus_progresscard", isFaq ? "FAQ" : "QA", null, processModel, null, null, null, ord, ordStatus, messageId(), pos, processModels.size());
                }
            });
            // The model is kept as the view's tag so that the page-turn callbacks can recover it
            // for logging.
            processView.setTag(processModel);
            processViews.add(processView);
        }

        // The indicator receives the card count and the starting index; its callbacks replace the
        // single attached card.
        processID.setupData(processViews.size(), index, new IMClickChangeView.VChangeListener() {
            @Override
            public void onNext(int lastPosition, int nextPosition) {
                if (PatchProxy.proxy(new Object[]{lastPosition, nextPosition}, this, changeQuickRedirect, false, 40494, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                // Storing the new page means a later rebind of the same message reopens it.
                index = nextPosition;
                processVP.removeAllViews();
                Object info = processViews.get(nextPosition).getTag();
                processVP.addView(processViews.get(nextPosition));
                IMProcessModel processModel = info instanceof IMProcessModel ? (IMProcessModel) info : null;
                // The position logged is the page that was left, one-based (lastPosition + 1), not
                // the page turned to.
                IMLogWriterUtil.logProgress("c_implus_progresscard_turnpage", isFaq ? "FAQ" : "QA", null, processModel, null, null, null, ord, ordStatus, messageId(), lastPosition + 1, processModels.size());
            }

            @Override
            public void onPrevious(int lastPosition, int nextPosition) {
                if (PatchProxy.proxy(new Object[]{lastPosition, nextPosition}, this, changeQuickRedirect, false, 40493, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                // Mirrors onNext: it records the page, swaps the attached card and logs the page
                // that was left.
                index = nextPosition;
                processVP.removeAllViews();
                Object info = processViews.get(nextPosition).getTag();
                processVP.addView(processViews.get(nextPosition));
                IMProcessModel processModel = info instanceof IMProcessModel ? (IMProcessModel) info : null;
                IMLogWriterUtil.logProgress("c_implus_progresscard_turnpage", isFaq ? "FAQ" : "QA", null, processModel, null, null, null, ord, ordStatus, messageId(), lastPosition + 1, processModels.size());
            }
        });
        // The pager was emptied earlier, so after this call it holds just the card at the current
        // index.
        processVP.addView(processViews.get(index));
    }
}
