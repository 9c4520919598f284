/*
 * Renders a recalled message as a one-line notice whose text depends on who recalled it: the other
 * party, the user, or the system. When the user recalls their own text message within seven
 * minutes of sending it, the notice gets a tappable re-edit label. Tapping the label posts an
 * event with the original text through EventBusManager. checkCanReEdit performs the time check,
 * and the movement method set in the constructor lets the label receive taps.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.ActionRecallMessageReEditEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.utils.ChatMessageHandlerUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.ChatClickableSpan;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMTextMessage;
import ctrip.android.imlib.sdk.utils.ChatDateUtil;
import ctrip.android.imlib.sdk.utils.MessageUtil;

public class ChatRecallHolder extends BaseChatNoticeMessageHolder<IMMessageContent> {
    /**
     * Key passed to Utils.checkAndSaveDialogShownFlag on each re-edit tap; the result is carried
     * in the posted event.
     */
    private static final String KEY_SAVE_RE_EDIT_SHOWN = "saveReEditShown";
    /**
     * Equals 420000 ms. The elapsed time since sending may equal this value and still allow a
     * re-edit.
     */
    private static final long MAX_RE_EDIT_TIME = 7 * 60 * 1000L;// 7分钟
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatRecallHolder(Context context) {
        super(context);
        // A movement method on tvMessage is what lets the ClickableSpan set in
        // setSelfRecallMessage respond to taps.
        tvMessage.setMovementMethod(LinkTextViewMovementMethod.getInstance());
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent content) {
        if (PatchProxy.proxy(new Object[]{baseMessage, content}, this, changeQuickRedirect, false, 39990, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }

        super.setData(baseMessage, content);

        // The checks run in this order and at most one branch runs. If none matches, this method
        // sets no text of its own after super.setData.
        if (MessageUtil.isOtherRevokeMessage(baseMessage)) {
            setOtherRecallMessage(baseMessage);
        } else if (MessageUtil.isSelfRevokeMessage(baseMessage)) {
            setSelfRecallMessage(baseMessage, content);
        } else if (MessageUtil.isSystemRevokeMessage(baseMessage)) {
            setSystemRecallMessage(baseMessage);
        }
    }

    private void setSystemRecallMessage(ImkitChatMessage baseMessage) {
        if (PatchProxy.proxy(new Object[]{baseMessage}, this, changeQuickRedirect, false, 39991, new Class[]{ImkitChatMessage.class}).isSupported) {
            return;
        }

        String systemRecallText = ChatMessageHandlerUtil.getSystemRevokeMessageText(baseMessage);
        LogUtil.d("RecallHolder", "systemRecallText = " + systemRecallText);
        tvMessage.setText(systemRecallText);
    }

    private void setOtherRecallMessage(ImkitChatMessage baseMessage) {
        if (PatchProxy.proxy(new Object[]{baseMessage}, this, changeQuickRedirect, false, 39992, new Class[]{ImkitChatMessage.class}).isSupported) {
            return;
        }

        String otherRevokeMessageText = ChatMessageHandlerUtil.getOtherRevokeMessageText(baseMessage, "");
        LogUtil.d("RecallHolder", "otherRecallText = " + otherRevokeMessageText);
        tvMessage.setText(otherRevokeMessageText);
    }

    /**
     * 重新编辑按钮展示逻辑：
     * 1、时长小于7分钟
     * 2、消息是IM文本消息
     *
     * @param originMessage
     * @param originContent
     */
    private void setSelfRecallMessage(IMMessage originMessage, IMMessageContent originContent) {
        if (PatchProxy.proxy(new Object[]{originMessage, originContent}, this, changeQuickRedirect, false, 39993, new Class[]{IMMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }

        String selfRecallText = ChatMessageHandlerUtil.getSelfRevokeMessageText(originMessage);

        // Null or non-text content gets the plain recall notice, since there is no text to
        // restore.
        if (originContent != null && originContent instanceof IMTextMessage) {
            final String originText = ((IMTextMessage) originContent).getText();
            final boolean canReEdit = checkCanReEdit(originMessage.getSentTime());
            final String msgReEdit = IMTextUtil.getString(R.string.key_im_servicechat_recall_reedit);
            // The label is added only within the time window and only when the localized label
            // string is non-empty.
            if (canReEdit && !TextUtils.isEmpty(msgReEdit)) {
                final String recallMsgWithAction = selfRecallText + (canReEdit ? String.format(" %s", msgReEdit) : "");
                SpannableString spannableString = new SpannableString(recallMsgWithAction);
                // The span covers the label. For a notice "You recalled a message" followed by "
                // Re-edit", start is the index of "Re-edit" and the span ends 7 characters later.
                // indexOf finds the first occurrence.
                int start = recallMsgWithAction.indexOf(msgReEdit);
                spannableString.setSpan(
                        new ChatClickableSpan( new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39995, new Class[]{View.class}).isSupported) {
                                    return;
                                }
                                // Posts the chat partner id, the recalled text captured at bind
                                // time and the result of the shown-flag call.
                                EventBusManager.post(new ActionRecallMessageReEditEvent(originMessage.getPartnerJId(), originText, Utils.checkAndSaveDialogShownFlag(KEY_SAVE_RE_EDIT_SHOWN)));
                            }
                        }, ResourceUtil.getColor(baseContext,  R.color.imkit_new_msg_main_blue)),
                        start, start + msgReEdit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMessage.setText(spannableString);
            } else
                tvMessage.setText(selfRecallText);
        } else {
            tvMessage.setText(selfRecallText);
        }
        LogUtil.d("RecallHolder", "selfRecallText = " + selfRecallText.toString());
    }

    private boolean checkCanReEdit(long sendTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(sendTime)}, this, changeQuickRedirect, false, 39994, new Class[]{Long.TYPE});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // Uses ChatDateUtil's current calendar as now. A message sent 5 minutes ago gives 300000
        // ms, which is within 420000, so the result is true. At 8 minutes (480000), or when the
        // send time is at or after now (an interval of 0 or less), the result is false.
        long currentTimeMill = ChatDateUtil.getCurrentCalendar().getTimeInMillis();
        long intervalDuration = currentTimeMill - sendTime;
        if (intervalDuration > 0 && intervalDuration <= MAX_RE_EDIT_TIME) {
            return true;
        }
        return false;
    }

}
