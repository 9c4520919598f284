package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;

/**
 * Queue notice in the list (actions CBZ0004_0 and CBZ0004_1): the waiting text the server wrote,
 * with the queue numbers in it highlighted. The same tip is built for the waiting bar
 * (IMKitWaitingLayout) from the polled chat status.
 */
public class ChatWaitingMessageHolder extends BaseChatNoticeMessageHolder<IMMessageContent> {

    public ChatWaitingMessageHolder(Context context) {
        super(context);
    }

    /**
     * The waiting tip for a server comment: null when the comment is empty. The number of users
     * ahead (qc) and the expected wait in minutes (eta seconds, rounded up) are highlighted where
     * the comment names them; values of 0 or less are not looked for.
     */
    public static SpannableString getWaitingTip(Context context, String title, long qc, long eta) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        SpannableString tip = new SpannableString(title);
        int color = ResourceUtil.getColor(context, R.color.imkit_new_msg_main_blue);
        if (qc > 0) {
            highlight(tip, String.valueOf(qc), color);
        }
        if (eta > 0) {
            highlight(tip, String.valueOf((eta + 59) / 60), color);
        }
        return tip;
    }

    /** Colours the first occurrence of number that stands alone, not inside a longer number. */
    private static void highlight(SpannableString text, String number, int color) {
        String s = text.toString();
        int from = 0;
        while (from <= s.length()) {
            int start = s.indexOf(number, from);
            if (start < 0) {
                return;
            }
            int end = start + number.length();
            boolean digitBefore = start > 0 && Character.isDigit(s.charAt(start - 1));
            boolean digitAfter = end < s.length() && Character.isDigit(s.charAt(end));
            if (!digitBefore && !digitAfter) {
                text.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return;
            }
            from = start + 1;
        }
    }

    @Override
    public void setData(ImkitChatMessage chatMessage, IMMessageContent content) {
        super.setData(chatMessage, content);
        String title = null;
        if (content instanceof IMCustomMessage) {
            String raw = ((IMCustomMessage) content).getContent();
            try {
                JSONObject contentJson = JSON.parseObject(raw);
                if (contentJson != null) {
                    title = contentJson.getString("title");
                }
            } catch (Exception e) {
                title = raw;
            }
        }
        SpannableString tip = getWaitingTip(baseContext, title, 0, 0);
        if (tip != null) {
            tvMessage.setText(tip);
        } else {
            tvMessage.setText(IMTextUtil.getString(R.string.imkit_chat_item_waiting_title));
        }
    }
}
