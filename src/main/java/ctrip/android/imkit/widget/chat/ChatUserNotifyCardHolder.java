/*
 * Renders a custom chat message as a notification card. The body is parsed with fastjson, and its
 * "ext" object supplies a title, an optional description, detail rows and an optional link; the
 * whole item is hidden when the body or "ext" is missing. The "action" field picks how ext is
 * read: CTL01 may hide the card for one side and takes its link from the nested extendInfo, and
 * CHT06 reads rows from "descList" and a plain "jumpUrl". Any other action reads "dataInfoList",
 * searches ext and then extendInfo for a link, and may fold the card. isSelf chooses the left or
 * right layout and the from- or to-prefixed keys. Views are found once in the constructor and
 * reused, so a full bind sets each section's visibility and clears the row container instead of
 * assuming a fresh layout.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.widget.ChatMultiSpan;
import ctrip.android.imkit.widget.IMMaxHeightFrameLayout;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

/**
 * 通知卡片
 */
public class ChatUserNotifyCardHolder extends BaseChatUserMessageHolder {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Wraps the card content; setData only touches it to set up folding when ext carries fold ==
     * 1.
     */
    private IMMaxHeightFrameLayout maxHeightFrameLayout;
    private MaskLongClickLayout notifyHolder;
    private IMTextView cardTitle;
    private IMTextView cardDesc;
    private LinearLayout detailsLayout;
    private RelativeLayout jumpLayout;


    /**
     * Looks up each section view once and attaches the base class's long-press listener to the
     * card; setupHolderWidth is called here with true and again with false at the start of each
     * setData.
     */
    public ChatUserNotifyCardHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);

        maxHeightFrameLayout = itemView.findViewById(R.id.max_height_layout);
        notifyHolder = itemView.findViewById(R.id.chat_notify_layout);
        notifyHolder.setOnLongClickListener(onPopWindowLongClickListener);
        cardTitle = itemView.findViewById(R.id.notify_title);
        cardDesc = itemView.findViewById(R.id.notify_desc);
        detailsLayout = itemView.findViewById(R.id.notify_prod_detail);
        jumpLayout = itemView.findViewById(R.id.notify_jump_layout);
        setupHolderWidth(notifyHolder, true);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_notify_card_right : R.layout.imkit_chat_item_notify_card_left;
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        // Only delete is offered in the pop menu for this card.
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void setData(ImkitChatMessage msg, IMMessageContent content) {
        // The cast is unchecked, so content of another type throws ClassCastException here.
        setData(msg, (IMCustomMessage) content);
    }

    public void setData(ImkitChatMessage msg, IMCustomMessage currMsg) {
        super.setData(msg, currMsg);
        setupHolderWidth(notifyHolder, false);
        // A null message returns after the base bind, leaving the views as the previous bind left
        // them.
        if (currMsg == null) return;
        String body = currMsg.getContent();
        // Malformed JSON hides the item too.
        JSONObject customMsg;
        try {
            customMsg = JSON.parseObject(body);
        } catch (Exception e) {
            customMsg = null;
        }
        // Reached both when parsing throws and when the body parses to nothing.
        if (customMsg == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // A body without an "ext" object is hidden the same way.
        JSONObject exInfo = customMsg.getJSONObject("ext");
        if (exInfo == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // Shown again, since an earlier failed bind of this holder may have hidden it.
        itemView.setVisibility(View.VISIBLE);

        // These defaults stay empty when a branch does not set them; getString may still yield
        // null, which the TextUtils.isEmpty checks below treat as empty.
        String title = "", desc = "", jumpUrl = "";
        String action = customMsg.getString("action");
        boolean fold = false;
        JSONArray dataArray = null;
        if (TextUtils.equals(action, "CTL01")) {
            // The sender side reads fromCardHide and the receiver side reads toCardHide; only the
            // value "1" hides, and a missing key keeps the card.
            boolean cardHide = isSelf ? TextUtils.equals(exInfo.getString("fromCardHide"), "1")
                    : TextUtils.equals(exInfo.getString("toCardHide"), "1");
            if (cardHide) {
                // Hides through the base class, drops the timestamp for this message and skips
                // filling the card.
                setVisibility(false);
                msg.setNeedTimeStamp(false);
                return;
            }
            // Needed because a reused holder may have been hidden by an earlier CTL01 message.
            setVisibility(true);
            title = exInfo.getString("title");//标题
            desc = exInfo.getString("desc");//描述
            dataArray = exInfo.getJSONArray("dataInfoList");
            if (isSelf) {
                jumpUrl = parseTourJumpUrl(exInfo.getJSONObject("extendInfo"));
            } else {
                jumpUrl = parseTourJumpUrl(exInfo.getJSONObject("extendInfo"));
            }
        } else if (TextUtils.equals(action, "CHT06")) {
            // This branch sets no title or description, so the description view is hidden and the
            // title can only come from a row tagged true below.
            dataArray = exInfo.getJSONArray("descList");//数据
            jumpUrl = exInfo.getString("jumpUrl");//跳转链接
        } else {
            title = exInfo.getString("title");//标题
            desc = exInfo.getString("desc");//描述
            dataArray = exInfo.getJSONArray("dataInfoList");//数据
            if (isSelf) {
                // Looks on ext first and falls back to the nested extendInfo; parseJumpUrl returns
                // null when extendInfo is absent, which hides the link area.
                jumpUrl = parseJumpUrl(exInfo);//跳转链接
                if (TextUtils.isEmpty(jumpUrl))
                    jumpUrl = parseJumpUrl(exInfo.getJSONObject("extendInfo"));
            } else {
                jumpUrl = parseJumpUrl(exInfo);
                if (TextUtils.isEmpty(jumpUrl))
                    jumpUrl = parseJumpUrl(exInfo.getJSONObject("extendInfo"));
            }
            // getIntValue yields 0 for a missing key, so only an explicit 1 folds; the CTL01 and
            // CHT06 branches never fold.
            fold = exInfo.getIntValue("fold") == 1;
        }

        cardTitle.setText(title);

        if (TextUtils.isEmpty(desc)) {//详情描述
            cardDesc.setVisibility(View.GONE);
        } else {
            cardDesc.setText(desc);
            cardDesc.setVisibility(View.VISIBLE);
        }

        if (dataArray != null && dataArray.size() > 0) {//产品详情列表
            detailsLayout.setVisibility(View.VISIBLE);
            // The container is reused across binds, so old rows are removed first; without this,
            // rows from earlier messages would pile up.
            detailsLayout.removeAllViews();
            for (int i = 0; i < dataArray.size(); i++) {
                // Null entries are skipped; an empty or missing array hides the container in the
                // else branch instead.
                JSONObject obj = dataArray.getJSONObject(i);
                if (obj != null) {
                    View txtView = null;
                    if (TextUtils.equals(action, "CHT06")) {
                        txtView = createTextForHotel(action, obj);
                        if (txtView != null) {
                            Object tag = txtView.getTag();
                            // A row tagged Boolean true replaces the card title with its own text
                            // instead of being added as a detail row.
                            if (tag instanceof Boolean && (Boolean) tag) {
                                cardTitle.setText(((IMTextView) txtView).getText());//这里可能也带冒号
                            } else {
                                detailsLayout.addView(txtView);
                            }
                        }
                    } else {
                        txtView = createTextForBase(action, obj);
                        if (txtView != null) {
                            detailsLayout.addView(txtView);
                        }
                    }
                }
            }
        } else {
            detailsLayout.setVisibility(View.GONE);
        }

        // An empty or missing link hides the tap area.
        if (TextUtils.isEmpty(jumpUrl)) {//H5
            jumpLayout.setVisibility(View.GONE);
        } else {
            jumpLayout.setVisibility(View.VISIBLE);
            // prodUrl is copied into a final local so the anonymous listener captures this bind's
            // URL; the listener is replaced on each bind, so a tap opens the current message's
            // link.
            final String prodUrl = jumpUrl;
            jumpLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatH5Util.openUrl(mContext, prodUrl, null);
                }
            });
        }


        if (maxHeightFrameLayout != null && fold) {//折叠
            // The model is keyed by messageId and starts collapsed with expansion allowed.
            IMMaxHeightFrameLayout.ExpandModel currentMsg = new IMMaxHeightFrameLayout.ExpandModel();
            currentMsg.messageId = messageId();
            currentMsg.expanded = false;
            currentMsg.supportExpand = fold;
            maxHeightFrameLayout.setupExpandStatus(currentMsg, new IMMaxHeightFrameLayout.ExpandEventListener() {
            });
        }
    }


    // "标题：内容" 形式的普通文本行
    private View createTextForBase(String action, JSONObject obj) {
        // Builds one row, or returns null when both title and text are empty. With title "Room"
        // and text "2" the row reads "Room：2" with a full-width colon, and the span covers indices
        // 0 to 4, the title only; when only one part is present, that part is shown alone.
        if (obj == null) return null;
        String title = obj.getString("title");
        String text = obj.getString("text");
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(text)) {
            IMTextView textView = new IMTextView(mContext);
            textView.setTextAppearance(mContext, R.style.chat_text_15_333333);
            textView.setIncludeFontPadding(false);
            String desc;
            if (TextUtils.isEmpty(title)) {
                desc = String.format("%s", text);
            } else if (TextUtils.isEmpty(text)) {
                desc = String.format("%s", title);
            } else {
                desc = String.format("%s：%s", title, text);
            }
            SpannableString spannableString = new SpannableString(desc);
            // The span is applied only when a title exists, so a text-only row stays unstyled and
            // only the title part is set apart.
            if (!TextUtils.isEmpty(title))
                spannableString.setSpan(
                        new ChatMultiSpan(
                                ResourceUtil.getColor(baseContext, R.color.imkit_000000), true, true),
                        0,
                        title.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);

            LinearLayout.LayoutParams textParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 3 dp margins above and below space out the stacked rows.
            textParams.topMargin = DensityUtils.dp2px(3.0);
            textParams.bottomMargin = DensityUtils.dp2px(3.0);
            textView.setLayoutParams(textParams);
            return textView;
        }
        return null;
    }


    // 酒店卡片的文本行
    private IMTextView createTextForHotel(String action, JSONObject obj) {
        if (obj == null) return null;
        String text = obj.getString("text");
        // getIntValue returns 0 when textType is absent; a type of 5 yields no row.
        int textType = obj.getIntValue("textType");
        if (textType == 5 || TextUtils.isEmpty("")) {
            return null;
        }
        if (!TextUtils.isEmpty("")) {
            IMTextView textView = new IMTextView(mContext);
            textView.setTextAppearance(mContext, R.style.chat_text_15_333333);
            textView.setIncludeFontPadding(false);
            String desc;
            if (TextUtils.isEmpty("")) {
                desc = String.format("%s", text);
            } else if (TextUtils.isEmpty(text)) {
                desc = String.format("%s", "");
            } else {
                desc = String.format("%s：%s", "", text);
            }
            SpannableString spannableString = new SpannableString(desc);
            if (!TextUtils.isEmpty(""))
                spannableString.setSpan(
                        new ChatMultiSpan(
                                ResourceUtil.getColor(baseContext, R.color.imkit_000000), true, true),
                        0,
                        0,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);

            LinearLayout.LayoutParams textParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = DensityUtils.dp2px(3.0);
            textParams.bottomMargin = DensityUtils.dp2px(3.0);
            textView.setLayoutParams(textParams);
            // The tag is true only for textType 1; setData reads it to move this row's text into
            // the card title.
            textView.setTag(textType == 1);//是否取标题
            return textView;
        }
        return null;
    }


    // 自己发送取 from 前缀的链接，否则取 to 前缀的链接
    private String parseJumpUrl(JSONObject exInfo) {
        // For the sender it tries fromJumpUrlapp, then fromJumpUrl, then fromJumpUrlOnline, and
        // for the receiver the matching to-keys, keeping the first non-empty one; if all three are
        // empty it returns whatever the last lookup gave, null or empty.
        if (exInfo == null) return null;
        String jumpUrl = null;
        if (isSelf) {
            jumpUrl = exInfo.getString("fromJumpUrlapp");
            if (TextUtils.isEmpty(jumpUrl)) {
                jumpUrl = exInfo.getString("fromJumpUrl");
                if (TextUtils.isEmpty(jumpUrl)) {
                    jumpUrl = exInfo.getString("fromJumpUrlOnline");//线上
                }
            }
        } else {
            jumpUrl = exInfo.getString("toJumpUrlapp");
            if (TextUtils.isEmpty(jumpUrl)) {
                jumpUrl = exInfo.getString("toJumpUrl");
                if (TextUtils.isEmpty(jumpUrl)) {
                    jumpUrl = exInfo.getString("toJumpUrlOnline");//线上
                }
            }
        }
        return jumpUrl;
    }

    // 优先取 Hybrid 链接
    private String parseTourJumpUrl(JSONObject exInfo) {
        // Uses the same three-step fallback as parseJumpUrl, except that the first key tried is
        // fromJumpUrlHybrid or toJumpUrlHybrid instead of the app link; the CTL01 branch calls it
        // on extendInfo only.
        if (exInfo == null) return null;
        String jumpUrl = null;
        if (isSelf) {
            jumpUrl = exInfo.getString("fromJumpUrlHybrid");
            if (TextUtils.isEmpty(jumpUrl)) {
                jumpUrl = exInfo.getString("fromJumpUrl");
                if (TextUtils.isEmpty(jumpUrl)) {
                    jumpUrl = exInfo.getString("fromJumpUrlOnline");//线上
                }
            }
        } else {
            jumpUrl = exInfo.getString("toJumpUrlHybrid");
            if (TextUtils.isEmpty(jumpUrl)) {
                jumpUrl = exInfo.getString("toJumpUrl");
                if (TextUtils.isEmpty(jumpUrl)) {
                    jumpUrl = exInfo.getString("toJumpUrlOnline");//线上
                }
            }
        }
        return jumpUrl;
    }

}
