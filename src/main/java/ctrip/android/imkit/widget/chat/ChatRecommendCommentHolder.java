/*
 * Renders a chat message as a review card, built from the JSON in the message's ext, with a title,
 * one review row and an optional "see all" link. setData casts the content to IMCustomSysMessage
 * and runs the base bind. It then calls generateCardView, which parses the JSON, builds a row
 * through generateCommentView and shows or hides the link. Each row's body goes through
 * setContentSpanWithEllipse, which turns an array of word segments into highlighted spans. The
 * views are found once in the constructor and reused across binds, so every bind clears or
 * rewrites them.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.widget.ChatBackgroundSpan;
import ctrip.android.imkit.widget.ChatUrlImageSpan;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

/**
 * 点评汇总卡片
 */
public class ChatRecommendCommentHolder extends BaseChatUserMessageHolder {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns at once or hands back the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout llWhole;
    private IMTextView tvTitle;
    private LinearLayout llCommentsLayout;

    public ChatRecommendCommentHolder(Context context, boolean isLeft) {
        super(context, isLeft);
        // Looked up once and kept for every message bound to this holder, which is why later binds
        // must reset them rather than rebuild them.
        llWhole = (LinearLayout) itemView.findViewById(R.ViewIds.comment_layout);
        tvTitle = (IMTextView) itemView.findViewById(R.ViewIds.comment_title);
        llCommentsLayout = (LinearLayout) itemView.findViewById(R.ViewIds.comments_layout);
        llWhole.setOnLongClickListener(onPopWindowLongClickListener);
        // Called with true here at construction and again with false on each bind in setData.
        setupHolderWidth(llWhole, true);

    }

    @Override
    public int contentResId() {
        return R.layout.imkit_chat_item_ai_recommend_comment_new;
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39997, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        // Only DELETE is offered, and the list from Arrays.asList is fixed-size, so callers cannot
        // add to it.
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void setData(ImkitChatMessage msg, IMMessageContent model) {
        if (PatchProxy.proxy(new Object[]{msg, model}, this, changeQuickRedirect, false, 40001, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // The cast assumes an IMCustomSysMessage; any other content type throws ClassCastException
        // here, outside the try block of the overload.
        this.setData(msg, (IMCustomSysMessage) model);
    }

    public void setData(ImkitChatMessage msg, IMCustomSysMessage model) {
        if (PatchProxy.proxy(new Object[]{msg, model}, this, changeQuickRedirect, false, 39996, new Class[]{ImkitChatMessage.class, IMCustomSysMessage.class}).isSupported) {
            return;
        }
        super.setData(msg, model);
        setupHolderWidth(llWhole, false);
        // Any malformed ext throws inside generateCardView. The catch then clears the title, the
        // comment rows and the detail link, so nothing of an earlier bind shows or opens.
        try {
            generateCardView(baseContext, model.getExt());
        } catch (Exception ignored) {
            IMViewUtil.setText(tvTitle, null, true);
            llCommentsLayout.removeAllViews();
            itemView.findViewById(R.ViewIds.comments_detail).setVisibility(View.GONE);
        }
    }

    private void generateCardView(final Context context, String cardContent) throws Exception {
        if (PatchProxy.proxy(new Object[]{context, cardContent}, this, changeQuickRedirect, false, 39998, new Class[]{Context.class, String.class}).isSupported) {
            return;
        }
        // A parse failure here is not caught in this method; it reaches setData's catch, which
        // blanks the whole card.
        JSONObject jsonObject = JSON.parseObject(cardContent);
        String title = jsonObject.getString("outputTitle");
        // Old rows are removed before the empty check, so a card with no outputs shows no rows
        // left from an earlier bind.
        llCommentsLayout.removeAllViews();
        JSONArray commentContents = jsonObject.getJSONArray("outputs");
        // With "outputs" missing or empty, outputExt is never read: the link is hidden and only
        // the title is set.
        if (commentContents == null || commentContents.size() <= 0) {
            itemView.findViewById(R.ViewIds.comments_detail).setVisibility(View.GONE);
            IMViewUtil.setText(tvTitle, title, true);
            return;
        }
        // 解析content
        if (commentContents.size() > 0) {
            JSONObject commentContentObject = commentContents.getJSONObject(0);
            if (commentContentObject != null) {
                View view = generateCommentView(context, 0, commentContentObject);
                if (view != null) {
                    llCommentsLayout.addView(view);
                }
            }
        }
        // 解析更多点评全部
        JSONObject outputExt = jsonObject.getJSONObject("outputExt");
        String detailTitle = null;
        String detailUrl = null;
        // The inner try tolerates a missing outputExt or detailUrl. For example, with a
        // detailTitle but no detailUrl object, getJSONObject returns null and the chained
        // getString throws. detailTitle stays set and detailUrl stays null, so the link is hidden
        // below.
        try {
            detailTitle = outputExt.getString("detailTitle");
            detailUrl = outputExt.getJSONObject("detailUrl").getString("app");
        } catch (Exception ignored) {
        }
        IMTextView commentsDetail = itemView.findViewById(R.ViewIds.comments_detail);
        // Both the link text and the app URL must be non-empty for the link to show.
        if (!TextUtils.isEmpty(detailTitle) && !TextUtils.isEmpty(detailUrl)) {
            commentsDetail.setVisibility(View.VISIBLE);
            // detailUrl is reassigned inside the try, so it is copied to an effectively final
            // local that the anonymous listener can capture.
            String finalDetailUrl = detailUrl;
            commentsDetail.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40002, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    ChatH5Util.openUrl(context, finalDetailUrl);
                    // The link logs "more" with index 0, while rows log position + 1, so 0 never
                    // collides with a row index.
                    IMLogWriterUtil.logEBKCommentClick(null, "more", 0);
                }
            });
            commentsDetail.setText(detailTitle);
            Drawable drawable = context.getDrawable(R.drawable.imkit_right_arrow_gray);
            drawable.setColorFilter(ResourceUtil.getColor(context, R.color.imkit_333333), PorterDuff.Mode.SRC_ATOP);
            // Bounds are 4 by 8 in sp-scaled pixels; setCompoundDrawablesRelative uses these
            // bounds instead of the drawable's intrinsic size.
            drawable.setBounds(0, DensityUtils.sp2px(0), DensityUtils.sp2px(4), DensityUtils.sp2px(8));
            // Mirroring follows IMLocaleUtil.isRTLOpen, so the arrow points the other way in
            // right-to-left layouts.
            drawable.setAutoMirrored(IMLocaleUtil.isRTLOpen());
            commentsDetail.setCompoundDrawablesRelative(null, null, drawable, null);
            commentsDetail.setCompoundDrawablePadding(DensityUtils.dp2px(3));
        } else {
            commentsDetail.setVisibility(View.GONE);
        }
        // The title is set on both paths, after the link state is settled.
        IMViewUtil.setText(tvTitle, title, true);
    }

    private void setContentSpanWithEllipse(IMTextView contentView, String reviewContent) {
        if (PatchProxy.proxy(new Object[]{contentView, reviewContent}, this, changeQuickRedirect, false, 40000, new Class[]{IMTextView.class, String.class}).isSupported) {
            return;
        }
        // Null or empty content clears the text instead of parsing.
        if (TextUtils.isEmpty(reviewContent)) {
            contentView.setText(null);
            return;
        }
        JSONArray contentArray = null;
        try {
            contentArray = JSON.parseArray(reviewContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Text that is not a JSON array fails to parse, and its stack trace is printed; it is
        // shown verbatim, as is an empty array. So "Great stay" appears as typed, and "[]" appears
        // literally as "[]".
        if (contentArray == null || contentArray.size() <= 0) {
            contentView.setText(reviewContent);
            return;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Segments are appended in order; null entries and entries with empty "words" add nothing.
        for (int i = 0; i < contentArray.size(); i++) {
            JSONObject onContent = contentArray.getJSONObject(i);
            if (onContent != null) {
                String words = onContent.getString("words");
                if (!TextUtils.isEmpty(words)) {
                    ssb.append(words);
                    JSONObject attr = onContent.getJSONObject("attr");
                    if (attr != null) {
                        String mark = attr.getString("mark");
                        // The span covers just the text appended above. With "Very " already in
                        // the builder and "clean" appended, length is 10, so the span runs from 10
                        // - 5 = 5 to 10.
                        if ("1".equalsIgnoreCase(mark)) {
                            ssb.setSpan(new ChatBackgroundSpan(baseContext, words, DensityUtils.getPxForRes(R.dimen.imkit_new_msg_txt_main_size), ResourceUtil.getColor(baseContext, R.color.imkit_rec_comment_hight), ResourceUtil.getColor(baseContext, R.color.imkit_rec_comment_bg)), ssb.length() - words.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }
        // getMaxLines reads the limit generateCommentView sets before calling here, 3 for review
        // rows.
        contentView.setEllipseWithSpan(ssb, contentView.getMaxLines());
    }


    public View generateCommentView(Context context, int position, JSONObject commentContent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Integer(position), commentContent}, this, changeQuickRedirect, false, 39999, new Class[]{Context.class, int.class, JSONObject.class});
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // A null return makes generateCardView skip adding a row.
        if (commentContent == null) return null;
        if (context == null) {
            return null;
        }
        // Inflated with no parent, so the root's layout_* attributes are not turned into layout
        // params until the row is added to llCommentsLayout.
        View COMMENT_VIEW = LayoutInflater.from(context).inflate(R.layout.imkit_chat_item_ai_comment_new, null);
        IMTextView comment_desc = COMMENT_VIEW.findViewById(R.ViewIds.comment_desc);
        // The header line gets one line in the main app and two elsewhere.
        comment_desc.setMaxLines(APPUtil.isMainAPP() ? 1 : 2);
        IMTextView comment_content = COMMENT_VIEW.findViewById(R.ViewIds.comment_content);
        // This must run before setContentSpanWithEllipse below, which ellipsizes to getMaxLines.
        comment_content.setMaxLines(3);
        comment_content.setMovementMethod(new LinkTextViewMovementMethod());
        String photoUrl = null;
        String title = null;
        JSONObject head = commentContent.getJSONObject("head");
        if (head != null) {
            photoUrl = head.getString("icon");
            title = head.getString("title");
        }
        String contentValue = commentContent.getString("content");
        String url = null;
        // A missing commentUrl or app key leaves url null; the click listener is still installed
        // with that value.
        try {
            url = commentContent.getJSONObject("commentUrl").getString("app");
        } catch (Exception e) {
        }
        String finalUrl = url;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40003, new Class[]{View.class}).isSupported) {
                    return;
                }
                ChatH5Util.openUrl(context, finalUrl);
                // Positions are logged one-based, so the first row logs 1.
                IMLogWriterUtil.logEBKCommentClick(null, "comment", position + 1);
            }
        };
        setContentSpanWithEllipse(comment_content, contentValue);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(photoUrl)) {
            // The icon is a 10sp square, loaded asynchronously into comment_desc once the image
            // arrives.
            int spannSize = DensityUtils.sp2px(10);
            ChatUrlImageSpan.UrlDrawable avatarDrawable = ChatUrlImageSpan.UrlDrawable.getDrawable(spannSize, spannSize, true);
            avatarDrawable.loadDrawableAsync(comment_desc, photoUrl, spannSize, spannSize);
            ChatUrlImageSpan imageSpan = new ChatUrlImageSpan(avatarDrawable);
            // 头像
            ssb.append("  ");
            ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(title)) {
            ssb.append(title);
        }

        IMViewUtil.setSpannableText(comment_desc, ssb, true);

        // The same listener is set on the body text and on the whole row, so a tap on either opens
        // the review URL and logs the same position.
        comment_content.setOnClickListener(onClickListener);
        COMMENT_VIEW.setOnClickListener(onClickListener);

        return COMMENT_VIEW;
    }
}
