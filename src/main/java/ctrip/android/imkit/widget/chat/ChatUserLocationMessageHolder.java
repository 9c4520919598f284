/*
 * Shows a location message as a map thumbnail with an address line under it. The generic setData
 * casts its content to a location message and hands it to the location setData. That method stores
 * the message, re-applies the holder width, loads the thumbnail and shows the place name or
 * address. A click on the thumbnail logs a trace and posts a LocationImageClickEvent with the
 * stored message. Other clicks go to the base handler, and a long press opens forward and delete.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.LocationImageClickEvent;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMLocationMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

/**
 * ChatUserLocationMessageHolder
 * <p>
 * 位置消息
 */
public class ChatUserLocationMessageHolder extends BaseChatUserMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IMImageView ivLocation;
    private IMTextView tvAddress;
    /**
     * The location from the last bind. It is null before the first bind, and a click at that point
     * posts an event that carries null.
     */
    private IMLocationMessage messageContent;
    private View content;

    public ChatUserLocationMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        ivLocation = (IMImageView) itemView.findViewById(R.ViewIds.chat_location_image);
        tvAddress = (IMTextView) itemView.findViewById(R.ViewIds.chat_location_address);
        content = itemView.findViewById(R.ViewIds.location_layout);
        // The holder is the click listener, so the thumbnail's clicks arrive at onClick below.
        ivLocation.setOnClickListener(this);
        AccessibilityHelper.setAccessibleButton(ivLocation, AccessibilityConfig.getLocationDescription());
        ivLocation.setOnLongClickListener(onPopWindowLongClickListener);
        // The width is applied here and again on every setData, so a recycled holder gets it each
        // time it is bound.
        setupHolderWidth(content,true);
    }

    private void displayAddress(IMLocationMessage locationMsg) {
        if (PatchProxy.proxy(new Object[]{locationMsg}, this, changeQuickRedirect, false, 40245,
                new Class[]{IMLocationMessage.class}).isSupported) {
            return;
        }
        // The POI name is preferred and the address is the fallback. When both are empty the text
        // becomes INVISIBLE, which keeps its space in the layout, unlike GONE.
        String address = locationMsg.getPoiname();
        if (TextUtils.isEmpty(address)) {
            address = locationMsg.getAddress();
        }
        if (TextUtils.isEmpty(address)) {
            tvAddress.setVisibility(View.INVISIBLE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
        }
    }


    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_location_right :
                R.layout.imkit_chat_item_location_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40244, new Class[0]);
        if (result.isSupported) {
            return (List<ChatMessageManager.PopActions>) result.result;
        }
        return Arrays.asList(ChatMessageManager.PopActions.FORWARD, ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent content) {
        if (PatchProxy.proxy(new Object[]{baseMessage, content}, this, changeQuickRedirect, false, 40246,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(baseMessage, (IMLocationMessage) content);
    }

    public void setData(ImkitChatMessage baseMessage, IMLocationMessage message) {
        if (PatchProxy.proxy(new Object[]{baseMessage, message}, this, changeQuickRedirect, false, 40242,
                new Class[]{ImkitChatMessage.class, IMLocationMessage.class}).isSupported) {
            return;
        }
        super.setData(baseMessage, message);
        messageContent = message;
        setupHolderWidth(content,true);
        // The thumbnail is loaded from the message's thumb URL. A null message would already have
        // failed in super.setData or here.
        IMImageLoaderUtil.displayCommonImg(message.getThumburl(), ivLocation);
        displayAddress(message);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40243,
                new Class[]{View.class}).isSupported) {
            return;
        }
        // Views are matched by reference. Any other view, such as ones wired by the base holder,
        // falls through to super.onClick.
        if (view == ivLocation) {
            //地图的点击事件
            Map<String, Object> traceModel = new HashMap<>();
            // baseMessage is inherited; when it is null the trace records an empty msgId.
            traceModel.put("msgId", baseMessage == null ? "" : baseMessage.getMessageId());
            traceModel.put("chatType", isGroupChat ? "groupchat" : "chat");
            IMActionLogUtil.logCode("c_im_message_location", traceModel);
            EventBusManager.post(new LocationImageClickEvent(messageContent));
        } else {
            super.onClick(view);
        }
    }


    @Override
    public boolean strokeBackgroundStyle() {
        // Returning true asks the base holder for the stroked bubble background.
        return true;
    }

    @Override
    public boolean largeWidthHolder() {
        // Returning true marks this as a large-width holder, the same flag that setupHolderWidth
        // and getLargeHolderWidth relate to in the base class.
        return true;
    }
}
