/*
 * Renders a card from a custom message's JSON content. The top-level "title" fills the heading,
 * ext "dataInfoList" supplies detail rows, and an optional link row from ext "url" opens through
 * ChatH5Util. When the content cannot be parsed or has no ext, binding hides the whole item. Each
 * detail row is a text view built by createTextView, which keeps only rows whose showType is
 * "CUSTOMER" or "ALL". Both the layout and the long-press menu are fixed per holder: the layout
 * follows isSelf, and the menu offers only deletion.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

public class ChatUserScreenShotCardHolder extends BaseChatUserMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Inflates the detail rows; mContext is also used for dp conversion and for opening the link.
     */
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Card root: its long press opens the base holder's pop-up menu. Its width is set up once at
     * construction and again on every bind.
     */
    private MaskLongClickLayout notifyHolder;
    private IMTextView cardTitle, cardDesc;
    private LinearLayout detailsLayout;
    private RelativeLayout jumpLayout;
    private IMTextView jumpTitle;

    public ChatUserScreenShotCardHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);

        notifyHolder = itemView.findViewById(R.ViewIds.chat_notify_layout);
        notifyHolder.setOnLongClickListener(onPopWindowLongClickListener);
        cardTitle = itemView.findViewById(R.ViewIds.notify_title);
        cardDesc = itemView.findViewById(R.ViewIds.notify_desc);
        detailsLayout = itemView.findViewById(R.ViewIds.notify_prod_detail);
        jumpLayout = itemView.findViewById(R.ViewIds.notify_jump_layout);
        jumpTitle = itemView.findViewById(R.ViewIds.jump_text);
        setupHolderWidth(notifyHolder, true);
    }

    @Override
    public int contentResId() {
        // Selects the right-hand or left-hand layout depending on whether the message is the
        // user's own.
        return isSelf ? R.layout.imkit_chat_item_screen_shot_card_right : R.layout.imkit_chat_item_screen_shot_card_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40476, new Class[0]);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Deletion is the only long-press action.
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40478,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // The cast assumes IMCustomMessage content; any other type throws ClassCastException.
        setData(baseMessage, (IMCustomMessage) baseMessageContent);
    }

    public void setData(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40475,
                new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(baseMessage, baseMessageContent);
        setupHolderWidth(notifyHolder, false);
        // A null content returns before the visibility checks below, so the item keeps whatever
        // visibility the last bind left.
        if (baseMessageContent == null) {
            return;
        }
        JSONObject contentJson;
        try {
            contentJson = com.alibaba.fastjson.JSON.parseObject(baseMessageContent.getContent());
        } catch (Exception e) {
            contentJson = null;
        }
        if (contentJson == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        JSONObject extJson = contentJson.getJSONObject("ext");
        if (extJson == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // Shown again, since an earlier failed bind of this holder may have hidden it.
        itemView.setVisibility(View.VISIBLE);
        String msgAction = contentJson.getString("action");
        String title = contentJson.getString("title");
        String urlTitle = extJson.getString("urlTitle");
        String detailUrl = extJson.getString("url");
        JSONArray dataList = extJson.getJSONArray("dataInfoList");
        cardTitle.setText(title);
        // cardDesc is set to an empty string on every full bind; no field of the content feeds it.
        IMViewUtil.setText(cardDesc, "", true);
        // Old rows are removed only in this non-empty branch. An empty or missing list hides the
        // container instead, so earlier rows are hidden rather than removed.
        if (dataList != null && dataList.size() > 0) {
            detailsLayout.setVisibility(View.VISIBLE);
            detailsLayout.removeAllViews();
            // Null entries and rows that createTextView rejects are skipped. The container can
            // therefore be visible yet hold no rows, for example when no entry has showType
            // "CUSTOMER" or "ALL".
            for (int i = 0; i < dataList.size(); i++) {
                JSONObject dataInfo = dataList.getJSONObject(i);
                if (dataInfo != null) {
                    View view = createTextView(dataInfo);
                    if (view != null) {
                        detailsLayout.addView(view);
                    }
                }
            }
        } else {
            detailsLayout.setVisibility(View.GONE);
        }
        // The link row appears only when the url is non-empty. Its label is urlTitle, falling back
        // to the key_im_message_viewdetails string when urlTitle is empty.
        if (TextUtils.isEmpty(detailUrl)) {
            jumpLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(urlTitle)) {
                jumpTitle.setText(urlTitle);
            } else {
                jumpTitle.setText(R.string.key_im_message_viewdetails);
            }
            jumpLayout.setVisibility(View.VISIBLE);
            // A new listener is set on each bind, capturing that bind's detailUrl, so a recycled
            // holder opens the current message's link.
            jumpLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40479, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    ChatH5Util.openUrl(mContext, detailUrl, null);
                }
            });
        }
    }

    /**
     * Returns null for a null config, for any showType other than "CUSTOMER" or "ALL", or when
     * title and text are both empty. The showType comparison is case-sensitive, so "customer" is
     * rejected.
     */
    private View createTextView(JSONObject config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 40477,
                new Class[]{JSONObject.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        if (config == null) {
            return null;
        }
        String showType = config.getString("showType");
        // The empty branch is the accepted case; everything else returns null.
        if (TextUtils.equals(showType, "CUSTOMER") || TextUtils.equals(showType, "ALL")) {
        } else {
            return null;
        }

        String title = config.getString("title");
        String text = config.getString("text");
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
            return null;
        }

        // The row is inflated with a null parent, so its layout params are set explicitly below.
        IMTextView textView = (IMTextView) mInflater.inflate(R.layout.imkit_chat_item_ai_item_text, null);
        textView.setTextColor(ResourceUtil.getColor(baseContext, R.color.imkit_666666));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // With only text the row shows the text, and with only a title it shows the title. With
        // both it shows "title:text" using an ASCII colon: title "Seat" and text "12A" give
        // "Seat:12A".
        textView.setText(
                TextUtils.isEmpty(title) ? String.format("%s", text) :
                        TextUtils.isEmpty(text) ? String.format("%s", title) : String.format("%s:%s", title, text));
        // Long values wrap to at most five lines and end with an ellipsis.
        textView.setMaxLines(5);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every row, including the first, gets a 5dp gap above it.
        layoutParams.topMargin = DensityUtils.dp2px(mContext, 5.0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }
}
