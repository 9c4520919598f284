/*
 * Binds one user text chat message into a left or right bubble, setting its color, background,
 * width cap and linkified text, and keeps the shown text for copying. The holder registers on the
 * event bus when built, so translate requests posted for any message reach it, and onEvent drops
 * those whose message id differs from the bound one. The first translate request ever shows an
 * instruction dialog. Confirming it stores a preference flag and then replays the same event,
 * which this time goes on to log the request and start the translation.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imkit.viewmodel.events.ActionBaseTransMsgEvent;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMTextMessage;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.utils.IMDialogUtil;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

import org.greenrobot.eventbus.Subscribe;

public class ChatUserTextMessageHolder extends BaseChatUserMessageHolder {
    /**
     * Static hook read by every PatchProxy.proxy call. When that call reports isSupported, its
     * result replaces the method body, and each method here starts with the same check under its
     * own number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept for the color and drawable lookups in setData and as the host of the translate dialog.
     */
    private Context context;

    private View vWhole;
    private IMTextView messageText;
    private View txtBg;
    /**
     * Text as shown after optional blank removal. getCopiedText returns it, so a copy gets the
     * stripped text and not the raw message text.
     */
    private String origText;

    public ChatUserTextMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        this.context = context;

        vWhole = itemView.findViewById(R.id.text_layout);
        messageText = itemView.findViewById(R.id.chat_text);
        // The long press is bound on the text view, while popAnchorView returns vWhole as the
        // place the menu is anchored.
        messageText.setOnLongClickListener(onPopWindowLongClickListener);

        txtBg = itemView.findViewById(R.id.text_bg);

        // After this, onEvent gets ActionBaseTransMsgEvent for every message, not only this
        // holder's, so it filters by message id itself.
        EventBusManager.register(this);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_text_right : R.layout.imkit_chat_item_text_left;
    }

    @Override
    public boolean shouldTranslate() {
        return true;
    }

    @Override
    public String getCopiedText() {
        return origText;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40540, new Class[0]);
        if (result.isSupported) {
            return (List<ChatMessageManager.PopActions>) result.result;
        }
        // Fixed menu order is copy, forward, delete. Arrays.asList gives a fixed-size list, so
        // callers cannot add or remove entries.
        return Arrays.asList(ChatMessageManager.PopActions.COPY, ChatMessageManager.PopActions.FORWARD, ChatMessageManager.PopActions.DELETE);
    }

    public void logCode(final IMMessage chatMessage, final String code, final String translateId,
                        final boolean isRetry) {
        if (PatchProxy.proxy(new Object[]{chatMessage, code, translateId, new Byte(isRetry ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 40543,
                new Class[]{IMMessage.class, String.class, String.class, boolean.class}).isSupported) {
            return;
        }
        // Logging runs on the network thread. presenter is read when the task runs, not when it is
        // queued.
        ThreadUtils.runOnNetwork(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40546, new Class[0]).isSupported) {
                    return;
                }
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("translateid", translateId);
                params.put("isRetry", isRetry);
                params.put("msgid", chatMessage.getMessageId());
                params.put("sessionid", presenter.getSessionId());
                IMActionLogUtil.logCode(code, params);
            }
        });
    }

    @Subscribe
    public void onEvent(ActionBaseTransMsgEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 40541,
                new Class[]{ActionBaseTransMsgEvent.class}).isSupported) {
            return;
        }

        // TextUtils.equals treats two null ids as equal, so an event whose id is null still passes
        // when the bound message's id is null too.
        if (event == null || event.message == null || !TextUtils.equals(event.message.getMessageId(), baseMessage.getMessageId())) {
            return;
        }

        LogUtil.d("translateMsg", "onEvent");

        // When the dialog opens, this request stops here. The dialog's confirm click calls onEvent
        // again with the same event.
        if (showTranslateDialog(event)) {
            return;
        }

        // No translation id exists yet, so the log carries null for it. event.retry marks a
        // repeated request.
        logCode(baseMessage, "c_implus_translate", null, event.retry);

        mTranslateHolder.translateSingle();
    }

    /**
     * 判断是否需要弹框,如果需要弹框,直接弹出返回true,不需要弹框返回false
     */
    public boolean showTranslateDialog(final ActionBaseTransMsgEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 40542,
                new Class[]{ActionBaseTransMsgEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The flag defaults to false, so on a fresh install the dialog is shown once. After the
        // first confirm it never shows again.
        boolean hasShownTransAlert = SharedPreferencesUtil.getCPBoolean(
                "IMPlusTransDialog", false);

        if (hasShownTransAlert) {
            return false;
        }

        // The locale name fills the format argument of the instruction string, for example a
        // locale named English gives that name in the sentence.
        String alertMsg = String.format(IMTextUtil.getString(R.string.key_im_servicechat_translateinstruction), IMLocaleUtil.getLocaleName());
        IMDialogUtil.showNotifyDialog(context, alertMsg, new IMDialogUtil.NotifyDialogCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40545, new Class[0]).isSupported) {
                    return;
                }
                // The flag is written before the replay, so the replayed call's
                // showTranslateDialog returns false and the dialog does not reopen in a loop.
                SharedPreferencesUtil.putCPBoolean("IMPlusTransDialog", true);

                // The replay repeats the id check. If the holder was bound to another message
                // while the dialog was open, the event is dropped.
                ChatUserTextMessageHolder.this.onEvent(event);
            }
        }, false);

        return true;
    }

    @Override
    public View popAnchorView() {
        return vWhole;
    }

    @Override
    public void setData(ImkitChatMessage imkitChatMessage, IMMessageContent imMessageContent) {
        if (PatchProxy.proxy(new Object[]{imkitChatMessage, imMessageContent}, this, changeQuickRedirect, false, 40544,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Any content that is not an IMTextMessage fails this cast with ClassCastException.
        setData(imkitChatMessage, (IMTextMessage) imMessageContent);
    }

    public void setData(ImkitChatMessage imkitChatMessage, IMTextMessage msg) {
        if (PatchProxy.proxy(new Object[]{imkitChatMessage, msg}, this, changeQuickRedirect, false, 40539,
                new Class[]{ImkitChatMessage.class, IMTextMessage.class}).isSupported) {
            return;
        }
        super.setData(imkitChatMessage, msg);

        // Own messages in the trip user scene get the send color. Every other case, including the
        // other side's messages, gets the middle text color.
        if (CTIMHelperHolder.getUserHelper().getTripUserScene() && isSelf)
            messageText.setTextColor(ResourceUtil.getColor(context, R.color.imkit_diamond_send_text_color));
        else
            messageText.setTextColor(ResourceUtil.getColor(context, R.color.imkit_llm_text_middle_121826));

        // Only own bubbles get the theme background. The left layout keeps whatever background its
        // layout defines.
        if (isSelf) {
            txtBg.setBackground(ResourceUtil.getDrawable(context, IMThemeUtil.getUserMsgBg()));
        }

        // A width of zero or less leaves the cap unchanged. For example, 900 with a holderPadding
        // of 60 caps the text at 840.
        int largeWidth = getLargeHolderWidth();
        if (largeWidth > 0)
            messageText.setMaxWidth(largeWidth - holderPadding);

        origText = msg.getText();
        if (IMPlusUtil.needRemoveBlanks()) {
            origText = StringUtil.removeBlanks(origText);
        }
        SpannableString sp = new SpannableString(origText);
        // The text view's text is set only through this call. The accessibility description below
        // reads back whatever text it left.
        URLUtils.changeHttpOrTelURLView(messageText, sp, !isSelf, false, getUriListener(baseContext));

        if (isSelf) {
            // Own messages are announced as the self prefix, a space, then the text.
            AccessibilityHelper.setDescription(messageText,
                    AccessibilityConfig.getSelfPrefix() + " " + messageText.getText().toString());
        }
    }
}
