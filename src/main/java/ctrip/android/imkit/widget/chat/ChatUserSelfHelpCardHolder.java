/*
 * Renders a self-help card from a custom message's JSON content. The ext object supplies a title,
 * subtitle, body text and a "dataList" of label/value rows, and ChatUserSelfCardBtnsView builds
 * the action buttons from the whole content and ext. setData stores the parsed content, its
 * "action" and ext in fields; shouldTranslate and clickable read these later, so their answers
 * follow the most recent bind. The button view's event registration follows the holder's
 * lifecycle: it is registered on window attach and unregistered on detach and on release. Most
 * methods first offer the call to PatchProxy, and a supported result replaces the body.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.widget.ChatMultiSpan;
import ctrip.android.imkit.widget.ChatUserSelfCardBtnsView;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

public class ChatUserSelfHelpCardHolder extends BaseChatUserMessageHolder {
    private static final String TAG = "ChatUserSelfHelpCardHolder";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * State from the latest bind; all three fields are reset to null at the start of each setData.
     */
    private JSONObject contentJson;
    /**
     * Top-level "action" of the content, read by shouldTranslate and by the card07 check in
     * clickable.
     */
    private String msgAction;
    private JSONObject extJson;

    private LayoutInflater mInflater;
    private Context mContext;
    private MaskLongClickLayout notifyHolder;
    private IMTextView cardTitle, cardDesc, cardText;
    private LinearLayout detailsLayout;
    /**
     * Button container whose event registration is paired with the attach, detach and release
     * callbacks below.
     */
    private ChatUserSelfCardBtnsView actionsLayout;

    public ChatUserSelfHelpCardHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        LogUtil.d(TAG, "holder Create");
        this.mContext = context;
        mInflater = LayoutInflater.from(context);

        notifyHolder = itemView.findViewById(R.ViewIds.chat_notify_layout);
        notifyHolder.setOnLongClickListener(onPopWindowLongClickListener);
        cardTitle = itemView.findViewById(R.ViewIds.notify_title);
        cardDesc = itemView.findViewById(R.ViewIds.notify_desc);
        cardText = itemView.findViewById(R.ViewIds.notify_text);
        detailsLayout = itemView.findViewById(R.ViewIds.notify_details);
        actionsLayout = itemView.findViewById(R.ViewIds.notify_actions);
        setupHolderWidth(notifyHolder, true);
    }

    @Override
    public boolean strokeBackgroundStyle() {
        return true;
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_self_card_right : R.layout.imkit_chat_item_self_card_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40483, new Class[0]);
        if (result.isSupported) {
            return (List) result.result;
        }
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    /**
     * Recall is never offered for this card, whoever sent it.
     */
    @Override
    public boolean needRecall() {
        return false;
    }

    @Override
    public void onReleaseHolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40486, new Class[0]).isSupported) {
            return;
        }
        LogUtil.d(TAG, "holder release");
        // Unregistered before the base release runs, matching the unregister done on detach.
        if (actionsLayout != null) {
            actionsLayout.unregisterEvent();
        }
        super.onReleaseHolder();
    }

    @Override
    public void onViewAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40485, new Class[0]).isSupported) {
            return;
        }
        LogUtil.d(TAG, "holder attach Win");
        if (actionsLayout != null) {
            // Registers on every attach; each attach is matched by an unregister in
            // onViewDetachedFromWindow or onReleaseHolder.
            actionsLayout.registerEvent();
        }
        super.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40484, new Class[0]).isSupported) {
            return;
        }
        LogUtil.d(TAG, "holder detach Win");
        if (actionsLayout != null) {
            actionsLayout.unregisterEvent();
        }
        super.onViewDetachedFromWindow();
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40488,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(baseMessage, (IMCustomMessage) baseMessageContent);
    }

    @Override
    public boolean shouldTranslate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40487, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the "CARD04" action is translated. Before any bind, or when the content failed to
        // parse, msgAction is null and the answer is false.
        if (TextUtils.equals(msgAction, "CARD04")) {
            return true;
        }
        return false;
    }

    public void setData(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40480,
                new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(baseMessage, baseMessageContent);
        setupHolderWidth(notifyHolder, false);
        // Null content, content that parses to null, or a missing ext stop binding here without
        // hiding the item. The card is cleared first, so it then shows nothing of an earlier bind
        // and keeps none of its buttons.
        contentJson = null;
        msgAction = null;
        extJson = null;
        IMViewUtil.setText(cardTitle, null, true);
        IMViewUtil.setText(cardDesc, null, true);
        IMViewUtil.setText(cardText, null, true);
        detailsLayout.setVisibility(View.GONE);
        actionsLayout.setVisibility(View.GONE);
        if (baseMessageContent == null) {
            return;
        }

        try {
            contentJson = com.alibaba.fastjson.JSON.parseObject(baseMessageContent.getContent());
        } catch (Exception e) {
            contentJson = null;
        }
        if (contentJson == null) {
            return;
        }
        // The action is read before the ext check, so shouldTranslate and clickable see this
        // message's action even when ext is missing and the bind stops.
        msgAction = contentJson.getString("action");
        extJson = contentJson.getJSONObject("ext");
        if (extJson == null) {
            return;
        }
        String title = extJson.getString("title");
        String subTitle = extJson.getString("subTitle");
        String text = extJson.getString("text");
        IMViewUtil.setText(cardTitle, title, true);
        IMViewUtil.setText(cardDesc, subTitle, true);
        IMViewUtil.setText(cardText, text, true);

        // Rows come from ext "dataList"; old rows are cleared only when the list is non-empty, and
        // the container stays hidden otherwise.
        JSONArray dataList = extJson.getJSONArray("dataList");
        if (dataList != null && dataList.size() > 0) {
            detailsLayout.setVisibility(View.VISIBLE);
            detailsLayout.removeAllViews();
            // Null entries and rows with empty text are skipped, so the container can be visible
            // with no rows.
            for (int i = 0; i < dataList.size(); i++) {
                JSONObject dataInfo = dataList.getJSONObject(i);
                if (dataInfo != null) {
                    View view = createTextLayout(dataInfo);
                    if (view != null) {
                        detailsLayout.addView(view);
                    }
                }
            }
        } else {
            detailsLayout.setVisibility(View.GONE);
        }

        // clickable() is evaluated here at bind time, so a later change in session or chat status
        // applies only after the next bind. actionsLayout was hidden above, and nothing else in
        // this method shows it again.
        boolean horizontal = actionsLayout.initViewFromCard04(presenter, baseMessage, baseMessageContent, clickable(), contentJson, extJson, getContentWidth(), true);
        // Bottom padding drops to 0 when the button view reports a horizontal layout; otherwise it
        // equals the top padding.
        notifyHolder.setPadding(
                DensityUtils.getPxForRes(R.dimen.imkit_new_msg_horizontal_padding),
                DensityUtils.getPxForRes(R.dimen.imkit_new_msg_vertical_padding),
                DensityUtils.getPxForRes(R.dimen.imkit_new_msg_horizontal_padding),
                horizontal ? 0 : DensityUtils.getPxForRes(R.dimen.imkit_new_msg_vertical_padding));
    }

    /**
     * Builds one detail row. Returns null for null data or empty text, so a row carrying only a
     * title is never shown.
     */
    private View createTextLayout(JSONObject data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 40482,
                new Class[]{JSONObject.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        if (data == null) {
            return null;
        }
        String title = data.getString("title");
        String text = data.getString("text");
        if (TextUtils.isEmpty(text)) return null;

        IMTextView textView = new IMTextView(mContext);
        textView.setTextAppearance(mContext, R.style.chat_text_15_333333);
        textView.setMaxLines(5);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setIncludeFontPadding(false);
        // With both parts present, a full-width colon joins them: title "Price" and text "120"
        // give "Price：120".
        String content = TextUtils.isEmpty(title) ? String.format("%s", text)
                : TextUtils.isEmpty(text) ? String.format("%s", title)
                : String.format("%s：%s", title, text);
        Spannable spannable = new SpannableString(content);
        // The span covers title.length() characters from the start, only the title. In "Price：120"
        // that is the first 5 characters, so the colon and value keep the base text appearance.
        if (!TextUtils.isEmpty(title)) {
            spannable.setSpan(
                    new ChatMultiSpan(ResourceUtil.getColor(baseContext, R.color.imkit_000000), true, true),
                    0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each row gets 3dp above and 3dp below.
        layoutParams.topMargin = DensityUtils.dp2px(3.0);
        layoutParams.bottomMargin = DensityUtils.dp2px(3.0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Returns false while checkTranslateClickable() is true. If either the message's session id or
     * the presenter's is empty, it returns true. When both are present, differing ids give false.
     * Matching ids give true for card07 actions, and otherwise true only when currentChatStatus is
     * "agent", ignoring case. For example, ids "s1" and "s1" with a non-card07 action and status
     * "AGENT" return true.
     */
    public boolean clickable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40481, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (checkTranslateClickable()) {
            return false;
        }
        String caseSession = mMsgSessionId;
        String sessionId = presenter.getSessionId();
        if (!TextUtils.isEmpty(caseSession) && !TextUtils.isEmpty(sessionId)) {
            if (!TextUtils.equals(caseSession, sessionId)) {
                return false;
            }
            if (ChatUserSelfCardBtnsView.card07(msgAction)) {
                return true;
            }
            return "agent".equalsIgnoreCase(presenter.getView().currentChatStatus());
        }
        return true;
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }
}
