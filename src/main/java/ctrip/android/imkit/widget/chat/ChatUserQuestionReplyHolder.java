/*
 * Binds a custom chat message whose JSON content carries an ext object into a reply card. The card
 * has a header title, an optional question block with an order line and collapsible question text,
 * and a reply block with title, text, source, and links to a detail page and an origin page.
 * setData lets the base holder bind first, parses the content through parseJson, and then either
 * clears every view or fills them from ext. Line limits for the question and the reply are settled
 * in one-shot pre-draw listeners, because line counts exist only after layout. The expand toggle
 * keeps its state in its own tag, and the link clicks use the URLs and float title stored in
 * fields by the latest setData.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

public class ChatUserQuestionReplyHolder extends BaseChatUserMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Collapsed height of the question text; when its laid-out line count exceeds this, the text
     * is clipped to it and the expand toggle is shown.
     */
    private int maxQLines = 3;
    /**
     * Line cap for the reply text, applied only when a detail link exists: 5 in the main app, 7
     * otherwise.
     */
    private int maxReLine = APPUtil.isMainAPP() ? 5 : 7;

    private MaskLongClickLayout notifyHolder;
    private IMTextView notifyTitle;
    private View notifyQuestion;
    private IMTextView questionTitle, orderTitle, orderDesc;
    private View orderDivider;
    private IMTextView questionContent;
    private IMKitFontView questionExpand;
    private IMTextView replyTitle, replyContent;
    private IMTextView replySource;
    private IMTextView viewDetail, viewOrigin;
    /**
     * Set on each bind from the "app" key of reply.detailUrl and reply.originUrl; the click
     * listeners read these fields when clicked, so they follow the most recent message bound to
     * this holder.
     */
    private String detailUrl, originUrl;
    private String floatTitle;
    /**
     * Whole parsed message content and its ext object; parseJson resets both before parsing, so
     * after a failed parse they are null rather than left over from an earlier message.
     */
    protected JSONObject contentJson;
    protected JSONObject extJson;

    /**
     * Looks up every card view once from the inflated layout; a long-press on the card goes to the
     * inherited onPopWindowLongClickListener.
     */
    public ChatUserQuestionReplyHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        notifyHolder = (MaskLongClickLayout) itemView.findViewById(R.id.notify_layout);
        notifyHolder.setOnLongClickListener(this.onPopWindowLongClickListener);
        notifyTitle = (IMTextView) itemView.findViewById(R.id.notify_title);
        notifyQuestion = itemView.findViewById(R.id.notify_question);
        questionTitle = (IMTextView) itemView.findViewById(R.id.question_title);
        orderTitle = (IMTextView) itemView.findViewById(R.id.order_title);
        orderDesc = (IMTextView) itemView.findViewById(R.id.order_desc);
        orderDivider = itemView.findViewById(R.id.order_divider);
        questionContent = (IMTextView) itemView.findViewById(R.id.question_content);
        questionExpand = (IMKitFontView) itemView.findViewById(R.id.question_expand);
        replyTitle = (IMTextView) itemView.findViewById(R.id.reply_title);
        replyContent = (IMTextView) itemView.findViewById(R.id.reply_content);
        replyContent.setEnableEllipseWithSpan(true);
        viewDetail = (IMTextView) itemView.findViewById(R.id.view_detail);
        replySource = (IMTextView) itemView.findViewById(R.id.reply_source);
        viewOrigin = (IMTextView) itemView.findViewById(R.id.view_origin);
        setupHolderWidth(notifyHolder, true);
    }

    /**
     * Shows or hides the detail link; when shown, a click opens detailUrl with floatTitle and logs
     * a more-click for this message id.
     */
    private void setupDetail(boolean show) {
        // When the patch proxy reports the call as supported, the method returns at once; the same
        // guard opens most methods in this class.
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40455, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        this.viewDetail.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            this.viewDetail.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40465, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    ChatH5Util.openUrl(baseContext, detailUrl, floatTitle, true, true, true);
                    IMLogWriterUtil.logReplyCard("c_implus_vreplaycard_more", presenter, messageId());
                }
            });


        }
    }

    /**
     * Sets the toggle's visibility, glyph and the question's bottom padding for the given state,
     * and stores that state in the toggle's tag so each click can flip it. The question's pre-draw
     * listener calls it with expand false, so a long question starts collapsed.
     */
    private void setupExpand(boolean show, boolean expand) {
        Object[] objArr = new Object[2];
        objArr[0] = new Byte(show ? (byte) 1 : (byte) 0);
        objArr[1] = new Byte(expand ? (byte) 1 : (byte) 0);
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 40456, new Class[]{Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        if (this.questionExpand != null && this.questionContent != null) {
            this.questionExpand.setVisibility(show ? View.VISIBLE : View.GONE);
            this.questionExpand.setCode(expand ? "\ue946" : "\ue945");
            // The 15 dp bottom padding is kept only while expanded; collapsed text has none.
            this.questionContent.setPadding(0, 0, 0, expand ? DensityUtils.dp2px(15.0d) : 0);
            this.questionExpand.setTag(Boolean.valueOf(expand));
            this.questionExpand.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40466, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // The tag holds the state before this click. Example: tag true (expanded)
                    // gives maxQLines lines, the collapsed glyph, no padding and tag false; tag
                    // false gives unlimited lines, the expanded glyph, 15 dp padding and tag true.
                    Object tag = view.getTag();
                    if (tag instanceof Boolean) {
                        boolean isCurrentExpand = ((Boolean) tag).booleanValue();
                        questionContent.setMaxLines(isCurrentExpand ? maxQLines : Integer.MAX_VALUE);
                        questionExpand.setCode(!isCurrentExpand ? "\ue946" : "\ue945");
                        questionContent.setPadding(0, 0, 0, isCurrentExpand ? 0 : DensityUtils.dp2px(15.0d));
                        view.setTag(Boolean.valueOf(!isCurrentExpand));
                        // Only unfolding is logged, not folding.
                        if (!isCurrentExpand) {
                            IMLogWriterUtil.logReplyCard("c_implus_vreplaycard_unfold", presenter, messageId());
                        }
                    }
                }
            });
        }
    }

    @Override
    public int contentResId() {
        // Self messages use the right-side layout and others the left-side one; every id looked up
        // in the constructor must exist in both layouts.
        return isSelf ? R.layout.imkit_chat_item_question_reply_right : R.layout.imkit_chat_item_question_reply_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40457, new Class[0]);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Only delete is offered for this card.
        return Arrays.asList(new ChatMessageManager.PopActions[]{ChatMessageManager.PopActions.DELETE});
    }

    /**
     * Returns the string under key str, or null when the key is empty or the object is null;
     * setData calls it with "app" on the reply's detailUrl and originUrl objects.
     */
    public String getUrlFromJson(JSONObject jSONObject, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jSONObject, str}, this, changeQuickRedirect, false, 40459, new Class[]{JSONObject.class, String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (TextUtils.isEmpty(str) || jSONObject == null) {
            return null;
        }
        return jSONObject.getString(str);
    }

    /**
     * Returns true only when the content parsed into JSON with an ext object. Any failure while
     * casting to IMCustomMessage, parsing or reading ext is swallowed and leaves extJson null, so
     * the result is false.
     */
    public boolean parseJson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40458, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        IMMessageContent iMMessageContent = this.baseMessageContent;
        if (iMMessageContent == null) {
            return false;
        }
        contentJson = null;
        extJson = null;
        try {
            JSONObject parseObject = JSON.parseObject(((IMCustomMessage) iMMessageContent).getContent());
            contentJson = parseObject;
            extJson = parseObject.getJSONObject("ext");
        } catch (Exception unused) {
        }
        return this.extJson != null;
    }

    /**
     * Generic entry from the base holder; narrows the content to IMCustomMessage and delegates.
     */
    public void setData(ImkitChatMessage chatMessage, IMMessageContent content) {
        if (PatchProxy.proxy(new Object[]{chatMessage, content}, this, changeQuickRedirect, false, 40460, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(chatMessage, (IMCustomMessage) content);
    }

    public void setData(ImkitChatMessage chatMessage, IMCustomMessage content) {
        if (PatchProxy.proxy(new Object[]{chatMessage, content}, this, changeQuickRedirect, false, 40454, new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(chatMessage, content);
        setupHolderWidth(notifyHolder, false);
        // Without ext the card is emptied, so a reused holder shows no question, reply or link
        // of an earlier message.
        if (!parseJson()) {
            notifyQuestion.setVisibility(View.GONE);
            orderDivider.setVisibility(View.GONE);
            questionExpand.setVisibility(View.GONE);
            for (IMTextView view : new IMTextView[]{notifyTitle, questionTitle, orderTitle, orderDesc, questionContent, replyContent, replySource, viewOrigin}) {
                IMViewUtil.setText(view, null, true);
            }
            IMViewUtil.setText(replyTitle, null, false);
            setupDetail(false);
            itemView.findViewById(R.id.origin_layout).setVisibility(View.GONE);
            return;
        }
        // Every missing field falls back to qTitle, an empty string, so the text setters below get
        // empty rather than null values when a block is absent; floatTitle and the two URLs are
        // the exception and stay null.
        String title = this.extJson.getString("title");
        JSONObject question = this.extJson.getJSONObject("question");
        boolean hasQuestion = question != null;
        String qTitle = "";
        String qContent = hasQuestion ? question.getString("title") : qTitle;
        String qTxt = hasQuestion ? question.getString("question") : qTitle;
        JSONObject order = hasQuestion ? question.getJSONObject("order") : null;
        boolean hasOrder = order != null;
        String oTitle = hasOrder ? order.getString("title") : qTitle;
        String oDesc = hasOrder ? order.getString("desc") : qTitle;
        JSONObject reply = this.extJson.getJSONObject("reply");
        boolean hasReply = reply != null;
        String rTitle = hasReply ? reply.getString("title") : qTitle;
        String rTxt = hasReply ? reply.getString("reply") : qTitle;
        // With containMedia set, the media tip joins the reply: text "See" and tip "Photo" give
        // "See\nPhoto"; empty text gives the tip alone; an empty tip leaves non-empty text
        // unchanged.
        if ((hasReply && reply.getBooleanValue("containMedia"))) {
            String mediaTip = reply.getString("containMediaTip");
            if (!TextUtils.isEmpty(rTxt) && !TextUtils.isEmpty(mediaTip)) {
                rTxt = rTxt + "\n" + mediaTip;
            } else if (TextUtils.isEmpty(rTxt)) {
                rTxt = mediaTip;
            }
        }
        String rDes = hasReply ? reply.getString("replyDesc") : qTitle;
        String origin = hasReply ? reply.getString("origin") : qTitle;
        detailUrl = getUrlFromJson(hasReply ? reply.getJSONObject("detailUrl") : null, "app");
        originUrl = getUrlFromJson(hasReply ? reply.getJSONObject("originUrl") : null, "app");
        floatTitle = hasReply ? reply.getString("floatTitle") : null;
        boolean hasOrigin = false;
        // The origin link needs both a label and an app URL; otherwise it is hidden and hasOrigin
        // stays false.
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(originUrl)) {
            viewOrigin.setVisibility(View.GONE);
        } else {
            hasOrigin = true;
            IMViewUtil.setText(viewOrigin, origin, true);
            Drawable drawable = ContextCompat.getDrawable(baseContext, R.drawable.imkit_right_arrow_gray);
            drawable.setColorFilter(ResourceUtil.getColor(baseContext, R.color.imkit_666666), PorterDuff.Mode.SRC_ATOP);
            // Arrow bounds span 0 to 5 sp across and 1 to 9 sp down, a 5 by 8 sp icon shifted 1 sp
            // lower.
            drawable.setBounds(DensityUtils.sp2px(0.0F), DensityUtils.sp2px(1.0F), DensityUtils.sp2px(5.0F), DensityUtils.sp2px(9.0F));
            viewOrigin.setCompoundDrawables(null, null, drawable, null);
            viewOrigin.setCompoundDrawablePadding(DensityUtils.dp2px(4.0));
            viewOrigin.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40462, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    ChatH5Util.openUrl(baseContext, originUrl, floatTitle, true, true, true);
                    IMLogWriterUtil.logReplyCard("c_implus_vreplaycard_original", presenter, messageId());
                }
            });
            // While the origin link is shown, a non-empty source text gets " |" appended as a
            // separator before the link.
            if (!TextUtils.isEmpty(rDes)) {
                rDes = rDes + " |";
            }
        }
        notifyQuestion.setVisibility(hasQuestion ? View.VISIBLE : View.GONE);
        IMViewUtil.setText(notifyTitle, title, true);
        IMViewUtil.setText(questionTitle, qContent, true);
        IMViewUtil.setText(orderTitle, oTitle, true);
        IMViewUtil.setText(orderDesc, oDesc, true);
        // The divider between the order line and the question text appears only when both exist.
        orderDivider.setVisibility(hasOrder && !TextUtils.isEmpty(qTxt) ? View.VISIBLE : View.GONE);
        // The limit is lifted before the text is set, so the pre-draw pass measures the full line
        // count rather than one clipped by a previous bind.
        questionContent.setMaxLines(Integer.MAX_VALUE);
        questionContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean onPreDraw() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40463, new Class[0]);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // The listener removes itself on its first call, so it runs once per bind;
                // returning false cancels this drawing pass so the next one uses the new limit.
                // Example: 5 laid-out lines with maxQLines 3 are clipped to 3 and the toggle shows
                // collapsed; 2 lines hide the toggle.
                questionContent.getViewTreeObserver().removeOnPreDrawListener(this);
                boolean shouldExpand = questionContent.getLineCount() > maxQLines;
                if (shouldExpand) {
                    questionContent.setMaxLines(maxQLines);
                }
                setupExpand(shouldExpand, false);
                return false;
            }
        });
        IMViewUtil.setText(questionContent, qTxt, true);
        IMViewUtil.setText(replyTitle, rTitle, false);
        boolean needDetail = !TextUtils.isEmpty(detailUrl);
        replyContent.setMaxLines(Integer.MAX_VALUE);
        replyContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean onPreDraw() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40464, new Class[0]);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                replyContent.getViewTreeObserver().removeOnPreDrawListener(this);
                boolean shouldSubstr = false;
                // Truncation applies only with a detail link and more than maxReLine lines;
                // otherwise the full text is kept.
                if (!needDetail || replyContent.getLineCount() <= maxReLine) {
                    shouldSubstr = false;
                } else {
                    shouldSubstr = true;
                }
                CharSequence text = replyContent.getText();
                if (!TextUtils.isEmpty(text) && shouldSubstr) {
                    // Keeps the text up to the end of line maxReLine, so with 5 it cuts at
                    // getLineEnd(4). It then appends a space, preceded by a line break unless the
                    // cut already ends in one, before the line cap is applied.
                    CharSequence sub = text.subSequence(0, replyContent.getLayout().getLineEnd(maxReLine - 1));
                    if (sub.toString().endsWith("\n")) {
                        text = sub + " ";
                    } else {
                        text = sub + "\n ";
                    }
                }
                // Runs on every pass of this listener, so links and phone numbers in the reply are
                // marked up whether or not it was cut.
                URLUtils.changeHttpOrTelURLView(replyContent, new SpannableString(text), true, false, getUriListener(baseContext));
                if (shouldSubstr) {
                    replyContent.setMaxLines(maxReLine);
                }
                return false;
            }
        });
        // The text is set after the listener is registered; the listener reads it back through
        // getText at draw time.
        IMViewUtil.setText(replyContent, rTxt, true);
        setupDetail(needDetail);
        boolean noV = TextUtils.isEmpty(rDes);
        IMViewUtil.setText(replySource, rDes, true);
        // The origin row is shown when either the origin link or the source text has content.
        itemView.findViewById(R.id.origin_layout).setVisibility((hasOrigin || !noV) ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true for every message of this type.
     */
    public boolean largeWidthHolder() {
        return true;
    }
}
