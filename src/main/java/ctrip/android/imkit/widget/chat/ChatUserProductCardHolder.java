/*
 * Shows a chat bubble holding a product card, built from the JSON content of a custom message, and
 * lets the user tap it. The constructor finds and styles the card's views. Each setData call
 * parses the content's ext object, removes the request's loading dots, reads productInfo into an
 * AIProductInfo, and then fills or blanks the views. getScore builds the styled score and
 * review-count line for the score view. Both bind paths rebuild the accessibility label from the
 * views' current text and set the card's click listener, either to the holder itself or to one
 * that opens the product's app URL.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.IMFontStyle;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.widget.ChatMultiSpan;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

public class ChatUserProductCardHolder extends BaseChatUserMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View productCard;
    private View prodContent;
    private IMTextView prodTitle;
    private IMTextView prodScore;
    private IMTextView prodLocation;
    private IMKitFontView prodLocIcon;
    private IMImageView prodAuthorAvatar;
    private IMTextView prodAuthor;
    private IMImageView prodImg;
    private IMTextView prodPrice;
    /**
     * These hold the parsed content, its ext object and its action from the most recent setData.
     * When parsing fails partway, they keep whatever was assigned before the exception.
     */
    private JSONObject contentJson;
    private JSONObject extJson;
    private String msgAction;

    public ChatUserProductCardHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        productCard = itemView.findViewById(R.id.product_layout);
        prodContent = itemView.findViewById(R.id.prod_content);
        // Padding is set on the left edge only, with top, right and bottom at zero.
        prodContent.setPadding(DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1), 0, 0, 0);
        prodContent.setMinimumHeight(DensityUtils.dp2px(48.0));
        prodTitle = itemView.findViewById(R.id.prod_title);
        prodTitle.setTextBold(IMFontStyle.MEDIUM);
        prodScore = itemView.findViewById(R.id.prod_score);
        prodLocation = itemView.findViewById(R.id.prod_location);
        prodLocIcon = itemView.findViewById(R.id.prod_location_icon);
        prodLocIcon.setCode(IconFontUtil.icon_more_location);
        prodAuthorAvatar = itemView.findViewById(R.id.prod_author_avatar);
        prodAuthor = itemView.findViewById(R.id.prod_author);
        prodImg = itemView.findViewById(R.id.prod_img);
        // Writing the width straight into the existing layout params fixes the image at 64dp from
        // the first layout pass onward.
        prodImg.getLayoutParams().width = DensityUtils.dp2px(64.0);
        prodPrice = itemView.findViewById(R.id.prod_price);
        // This listener is replaced in setData once a product parses, so taps reach onClick below
        // only on cards showing no product.
        productCard.setOnClickListener(this);
        productCard.setOnLongClickListener(onPopWindowLongClickListener);
        // The label is built from whatever the views hold at construction, before any setData, and
        // setData rebuilds it on every bind.
        updateAccessibleInfo();

        setupHolderWidth(productCard, true);
    }

    /**
     * Joins a highlighted score, an optional "/fullScore", a dot separator and a formatted review
     * count into one Spannable. Each part is skipped when its input is empty, so an empty score
     * and a zero count give an empty builder.
     */
    public static Spannable getScore(Context context, String score, String fullScore, int commentCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, score, fullScore, new Integer(commentCount)}, null, changeQuickRedirect, true, 40295, new Class[]{Context.class, String.class, String.class, Integer.TYPE});
        if (result.isSupported) {
            return (Spannable) result.result;
        }
        String tmp = "";
        // A count of zero or below adds no review text. For example, 350 becomes "350" and 12000
        // becomes "9999+".
        if (commentCount > 0) {
            if (commentCount > 10000) {
                tmp = "9999+";
            } else {
                tmp = String.valueOf(commentCount);
            }
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(score)) {
            SpannableString spannableScore = new SpannableString(score);
            ChatMultiSpan chatMultiSpan = new ChatMultiSpan(ResourceUtil.getColor(context, R.color.imkit_new_msg_main_blue), true, true);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour span covers exactly the
            // score and does not spread onto the text appended after it.
            spannableScore.setSpan(chatMultiSpan, 0, score.length(), 33);

            spannableString.append(spannableScore);
            if (!TextUtils.isEmpty(fullScore)) {
                spannableString.append("/").append(fullScore);
            }
            // The separator appears only when both a score and a review count exist. For example,
            // "4.8", "5" and 120 give "4.8/5 · " followed by the reviews string filled with "120".
            if (!TextUtils.isEmpty(tmp)) {
                SpannableString dotSpan = new SpannableString(" · ");
                ChatMultiSpan dotChatMultiSpan = new ChatMultiSpan(ResourceUtil.getColor(context, R.color.imkit_acb4bf), true, false);
                dotChatMultiSpan.setSize(16, true);
                // The span runs from 0 to 3, which is exactly the three characters of " · ".
                dotSpan.setSpan(dotChatMultiSpan, 0, 3, 33);
                spannableString.append(dotSpan);
            }
        }

        // The review text is added even when the score is empty, and then it has no separator in
        // front of it.
        if (!TextUtils.isEmpty(tmp)) {
            spannableString.append(String.format(IMTextUtil.getString(R.string.key_im_reviews), tmp));
        }
        return spannableString;
    }

    @Override
    public boolean needRecall() {
        return false;
    }

    @Override
    public int contentResId() {
        // Messages the user sent use the right-aligned layout, and all others use the left-aligned
        // one.
        return isSelf ? R.layout.imkit_chat_item_product_card_right : R.layout.imkit_chat_item_product_card_left;
    }

    @Override
    public boolean strokeBackgroundStyle() {
        return true;
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40297, new Class[0]);
        // Delete is the only action in the long-press menu for this card.
        return result.isSupported ? (List) result.result : (List<ChatMessageManager.PopActions>) Arrays.asList(new ChatMessageManager.PopActions[]{ChatMessageManager.PopActions.DELETE});
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy reports the call as supported, its result replaces the body below. The
        // same check opens every proxied method in this class.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40296, new Class[]{View.class}).isSupported) {
            return;
        }
        super.onClick(v);
    }

    @Override
    public void setData(ImkitChatMessage message, IMMessageContent messageContent) {
        if (PatchProxy.proxy(new Object[]{message, messageContent}, this, changeQuickRedirect, false, 40298, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Any content that is not an IMCustomMessage throws ClassCastException at this cast.
        setData(message, (IMCustomMessage) messageContent);
    }

    public void setData(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40294, new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(baseMessage, baseMessageContent);
        setupHolderWidth(productCard, false);
        AIProductInfo prodInfo = null;
        // A missing "ext", missing "productInfo" or malformed JSON lands in the catch with
        // prodInfo still null. The loading dots are removed before the product is parsed.
        try {
            contentJson = JSON.parseObject(baseMessageContent.getContent());
            extJson = contentJson.getJSONObject("ext");
            msgAction = contentJson.getString("action");
            // When ext is absent, extJson is null and this line throws, so removeDotLoading is
            // skipped for that message.
            String reqReplyId = extJson.getString("reqMsgId");
            removeDotLoading(reqReplyId);
            // productInfo is read as text and parsed into AIProductInfo. A missing key gives null
            // text, which fastjson parses to null and so leads into the empty-card path.
            prodInfo = JSON.parseObject(extJson.getString("productInfo"), AIProductInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no product, the views are cleared and the holder's own listener is restored.
        if (prodInfo == null) {
            prodTitle.setText("");
            prodScore.setText("");
            prodLocIcon.setVisibility(View.GONE);
            IMViewUtil.setText(prodLocation, null, true);
            prodAuthorAvatar.setVisibility(View.GONE);
            IMViewUtil.setText(prodAuthor, null, true);
            prodImg.setImageDrawable(null);
            productCard.setOnClickListener(this);
            updateAccessibleInfo();
            return;
        }
        prodTitle.setText(prodInfo.title);
        // The score view gets the result of getScore from the product's score strings and comment
        // count, so a product with neither shows an empty line.
        IMViewUtil.setSpannableText(prodScore, getScore(baseContext, prodInfo.getCommentScoreStr(), prodInfo.getCommentFullScoreStr(), prodInfo.commentCount), true);
        // The location pin shows only when the product has a zone.
        prodLocIcon.setVisibility(!TextUtils.isEmpty(prodInfo.zone) ? View.VISIBLE : View.GONE);
        IMViewUtil.setText(prodLocation, prodInfo.zone, true);
        // An empty avatar URL loads nothing, so the avatar is shown only when both the nickname
        // and the URL are present.
        if (!TextUtils.isEmpty(prodInfo.authorAvatar)) {
            IMImageLoaderUtil.displayChatAvatar(prodInfo.authorAvatar, prodAuthorAvatar);
        }
        prodAuthorAvatar.setVisibility(TextUtils.isEmpty(prodInfo.authorNickName) || TextUtils.isEmpty(prodInfo.authorAvatar) ? View.GONE : View.VISIBLE);
        IMViewUtil.setText(prodAuthor, prodInfo.authorNickName, true);

        int radius = DensityUtils.getPxForRes(R.dimen.imkit_page_divider_2);
        // The same radius is passed for all four corners, so the product image is drawn with
        // uniformly rounded corners.
        IMImageLoaderUtil.displayImage(prodInfo.picUrl, prodImg, radius, radius, radius, radius);
        updateAccessibleInfo();

        // The anonymous listener below needs a final reference, so this copy is the product it
        // opens, fixed at bind time.
        final AIProductInfo finalProdInfo = prodInfo;
        productCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40299, new Class[]{View.class}).isSupported) {
                    return;
                }
                // An empty app URL shows a toast instead of opening a page.
                if (!TextUtils.isEmpty(finalProdInfo.urlForApp)) {
                    ChatH5Util.openUrl(baseContext, finalProdInfo.urlForApp);
                } else {
                    ChatCommonUtil.showToast(R.string.key_im_cannotopreate2);
                }
            }
        });
    }

    /** The card's spoken label, from what its title, score, location and price views show. */
    private void updateAccessibleInfo() {
        // The four texts are joined with single spaces, so empty views leave only spaces in the
        // label. The Button class name makes the card announce itself as a button.
        AccessibilityHelper.setAccessibleInfo(productCard,
                prodTitle.getText().toString() + " " +
                prodScore.getText().toString() + " " +
                prodLocation.getText().toString() + " " +
                prodPrice.getText().toString(), Button.class.getName(), AccessibilityConfig.getDefault());
    }
}
