/*
 * Shows a chat message that records a peer-to-peer voice call, and lets the user redial by tapping
 * it. setData reads "statusCode" and "duration" from the content's "ext" object. It maps the
 * status code to a VoIPResultType, which supplies the text for a known result and decides whether
 * the call can be redialed. Both tap listeners post a P2PCallMessageClickEvent with the stored
 * message, but only when that type allows a redial. Long-press offers only a delete action.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.model.voip.VoIPResultType;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.P2PCallMessageClickEvent;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ChatUserP2PCallMessageHolder extends BaseChatUserMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from ext when the content has it. Otherwise it is UNKNOWN for the current bind.
     */
    private VoIPResultType messageType = VoIPResultType.UNKNOWN;
    private IMTextView messageText;

    /**
     * Stored on each bind so the click listeners send the message currently shown, not the one
     * that existed when the holder was built.
     */
    private IMMessage message;
    private View p2pLayout;

    public ChatUserP2PCallMessageHolder(final Context context, boolean isSelf) {
        super(context, isSelf);
        messageText = (IMTextView) itemView.findViewById(R.id.chat_text);
        messageText.setOnLongClickListener(onPopWindowLongClickListener);
        p2pLayout = itemView.findViewById(R.id.message_content_l);
        // The bubble and the text view both get the same redial check. A tap lands on whichever
        // view receives it, and either one triggers a redial.
        p2pLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40292, new Class[]{View.class}).isSupported) {
                    return;
                }
                if (messageType.canRedial()) {
                    EventBusManager.post(new P2PCallMessageClickEvent(message, context));
                }
            }
        });
        if (isSelf) {
            p2pLayout.setBackgroundResource(IMThemeUtil.getUserMsgBg());
        }
        messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40293, new Class[]{View.class}).isSupported) {
                    return;
                }
                if (messageType.canRedial()) {
                    EventBusManager.post(new P2PCallMessageClickEvent(message, context));
                }
            }
        });
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40290, new Class[0]);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Delete is the only action offered on long-press.
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_p2p_audio_right : R.layout.imkit_chat_item_p2p_audio_left;
    }

    /**
     * Casts to IMCustomMessage, so any other content type fails here with a ClassCastException.
     */
    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40291, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(baseMessage, (IMCustomMessage) baseMessageContent);
    }

    public void setData(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40289, new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(baseMessage, baseMessageContent);
        this.message = baseMessage;
        // Reset before parsing so a reused holder cannot keep a redialable type from the previous
        // message when this content has no ext.
        messageType = VoIPResultType.UNKNOWN;
        String text;
        try {
            JSONObject obj = new JSONObject(baseMessageContent.getContent());
            JSONObject ext = obj.optJSONObject("ext");
            if (ext != null) {
                // optString returns an empty string for a missing key, so getTypeFromCode gets ""
                // rather than null.
                String statusCode = ext.optString("statusCode");
                String duration = ext.optString("duration");
                messageType = VoIPResultType.getTypeFromCode(statusCode);
                // An unknown status falls back to the message's "title". A known one builds its
                // own text from the sender side and the duration string.
                text = messageType == VoIPResultType.UNKNOWN ? obj.optString("title") : messageType.getText(isSelf, duration);
            } else {
                text = obj.optString("title");
            }
        } catch (Exception e) {
            // When the content is not valid JSON, the raw content string is shown as the text.
            text = baseMessageContent.getContent();
        }

        // In the trip user scene, only messages the user sent get the special text color.
        if (CTIMHelperHolder.getUserHelper().getTripUserScene()) {
            if (isSelf) {
                messageText.setTextColor(ResourceUtil.getColor(itemView.getContext(), R.color.imkit_diamond_send_text_color));
            }
        }
        messageText.setText(text);
    }
}
