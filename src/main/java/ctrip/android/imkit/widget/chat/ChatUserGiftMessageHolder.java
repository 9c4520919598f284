/*
 * Renders a gift chat message as a bubble with a title text and an image, both read from the JSON
 * body of a custom message. The constructor finds the views and computes a fixed horizontal
 * padding. The generic setData casts its content to a custom message and hands it to the
 * custom-message setData, which caps the text width, parses the JSON and fills both views. A long
 * press anywhere on the item opens the pop-up menu, and its only action is delete.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

public class ChatUserGiftMessageHolder extends BaseChatUserMessageHolder {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a loaded patch reports
     * isSupported, the patched code has already run and the method returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private IMTextView giftText;
    private IMImageView giftImg;
    private View giftLayout;
    /**
     * Pixels subtracted from the large holder width to get the widest the gift title may grow.
     */
    private int holderPadding;

    public ChatUserGiftMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        giftLayout = itemView.findViewById(R.ViewIds.gift_layout);

        // Only bubbles sent by the user get the themed background; received bubbles keep the
        // background from the layout.
        if (isSelf) {
            giftLayout.setBackgroundResource(IMThemeUtil.getUserMsgBg());
        }

       // Two horizontal message paddings plus 65dp. For example, a 12px padding and 65dp = 195px
       // at 3x density give 12 * 2 + 195 = 219.
       holderPadding = context.getResources().getDimensionPixelSize(R.dimen.imkit_new_msg_horizontal_padding) * 2 + DensityUtils.dp2px(context, 65.0);

        giftText = (IMTextView) itemView.findViewById(R.ViewIds.gift_text);
        giftImg = (IMImageView) itemView.findViewById(R.ViewIds.gift_img);
        itemView.setOnLongClickListener(onPopWindowLongClickListener);
    }


    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_gift_right :
                R.layout.imkit_chat_item_gift_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40233, new Class[0]);
        if (result.isSupported) {
            return (List<ChatMessageManager.PopActions>) result.result;
        }
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    public void setData(ImkitChatMessage baseMessage, IMCustomMessage message) {
        if (PatchProxy.proxy(new Object[]{baseMessage, message}, this, changeQuickRedirect, false, 40232,
                new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(baseMessage, message);
        // The cap is applied only when a large width is known, and before the null checks, so it
        // holds even when nothing else is bound; for example, 900 - 219 leaves 681px for the
        // title.
        if (getLargeHolderWidth() > 0){
            giftText.setMaxWidth(getLargeHolderWidth() - holderPadding);
        }
        if (message == null) {
            return;
        }
        JSONObject content;
        // Any parse exception is treated as having no content, so invalid JSON ends the bind
        // instead of throwing.
        try {
            content = JSON.parseObject(message.getContent());
        } catch (Exception e) {
            content = null;
        }
        if(content == null){
            return;
        }
        String title = content.getString("title");
        // The special send-text color is applied only when the user scene flag is set and the
        // message is the user's own.
        boolean isDiamondSDK = CTIMHelperHolder.getUserHelper().getTripUserScene();
        if(isDiamondSDK && isSelf){
            giftText.setTextColor(ResourceUtil.getColor(itemView.getContext(), R.color.imkit_diamond_send_text_color));
        }
        giftText.setText(title);

        // The "ext" object is optional; without it a null URL is passed to the image loader.
        JSONObject ext = content.getJSONObject("ext");
        String imageUrl = ext != null ? ext.getString("image") : null;
        IMImageLoaderUtil.displayCommonImg(imageUrl, giftImg);
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent content) {
        if (PatchProxy.proxy(new Object[]{baseMessage, content}, this, changeQuickRedirect, false, 40234,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Content that is not an IMCustomMessage makes this cast throw ClassCastException.
        setData(baseMessage, (IMCustomMessage) content);
    }
}
