/*
 * Shows an image chat message as a thumbnail sized from the message's thumb dimensions. The
 * generic setData casts its content to an image message and hands it to the image setData. That
 * method chooses a size, binds the base holder, applies layout params, loads the thumbnail and
 * keeps the chat message in a field. The click listener reads that field to log a trace and post
 * an ImageMessageClickEvent on the event bus. A long press on the image opens the pop-up menu with
 * copy, forward and delete.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.ImageMessageClickEvent;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.OverlayImageView;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMImageMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

/**
 * ctrip.android.imkit.widget.chat;
 * <p>
 * 图片消息
 */
public class ChatUserImageMessageHolder extends BaseChatUserMessageHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private OverlayImageView ivImage;
    /**
     * The chat message from the last bind. It is null until the first setData, so an earlier click
     * logs an empty msgId and posts an event that carries null.
     */
    private IMMessage message;

    public ChatUserImageMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        ivImage = itemView.findViewById(R.ViewIds.chat_message_image);
        ivImage.setOnLongClickListener(onPopWindowLongClickListener);
        // Gives screen readers the image description, with a trailing space, a Button role and the
        // image hint.
        AccessibilityHelper.setAccessibleInfo(ivImage, AccessibilityConfig.getImageDescription() + " ", Button.class.getName(), AccessibilityConfig.getImageHint());
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the proxy target is the anonymous listener, not the holder.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40238,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                Map<String, Object> traceParams = new HashMap<>();
                traceParams.put("msgId", message == null ? "" : message.getMessageId());
                // isGroupChat is inherited and only switches the trace value between "groupchat"
                // and "chat".
                traceParams.put("chatType", isGroupChat ? "groupchat" : "chat");
                IMActionLogUtil.logCode("c_im_message_image", traceParams);
                EventBusManager.post(new ImageMessageClickEvent(message, v));
            }
        });

    }

    @Override
    public int contentResId() {
        return isSelf
                ? R.layout.imkit_chat_item_image_right
                : R.layout.imkit_chat_item_image_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40236, new Class[0]);
        if (result.isSupported) {
            return (List<ChatMessageManager.PopActions>) result.result;
        }
        return Arrays.asList(ChatMessageManager.PopActions.COPY, ChatMessageManager.PopActions.FORWARD, ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent content) {
        if (PatchProxy.proxy(new Object[]{baseMessage, content}, this, changeQuickRedirect, false, 40237,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(baseMessage, (IMImageMessage) content);
    }

    public void setData(ImkitChatMessage baseMessage, IMImageMessage message) {
        if (PatchProxy.proxy(new Object[]{baseMessage, message}, this, changeQuickRedirect, false, 40235,
                new Class[]{ImkitChatMessage.class, IMImageMessage.class}).isSupported) {
            return;
        }
        //如果因为各种原因拿不到宽高，填充一个默认的
        int thumbWidth = message.getThumbWidth();
        int thumbHeight = message.getThumbHeight();
        // A zero width or height becomes 100dp. For example, a 0 x 300 thumb at 3x density becomes
        // 300 x 300.
        if (thumbWidth == 0) {
            thumbWidth = DensityUtils.dp2px(100.0);
        }
        if (thumbHeight == 0) {
            thumbHeight = DensityUtils.dp2px(100.0);
        }
        // The image view gets its length before super.setData runs, so the base bind already sees
        // the chosen size.
        ivImage.setImageLength(thumbWidth, thumbHeight);
        super.setData(baseMessage, message);
        // Layout params change only when both sizes are positive. Negative values leave the params
        // from the previous bind in place.
        if (thumbWidth > 0 && thumbHeight > 0) {
            ViewGroup.LayoutParams params = ivImage.getLayoutParams();
            params.width = thumbWidth;
            params.height = thumbHeight;
            ivImage.setLayoutParams(params);
        }


        // Utils chooses the URL to load from the local image path, the remote image URL, the thumb
        // URL and the sender's JID.
        IMImageLoaderUtil.displayCommonImg(Utils.getImageMessageThumbUrl(message.getImagePath(),
                message.getImageUrl(),
                message.getImagePath(),
                message.getThumbUrl(),
                baseMessage.getSenderJId()), ivImage);
        // Stored last, after loading, so later clicks report the message bound here.
        this.message = baseMessage;
    }


}
