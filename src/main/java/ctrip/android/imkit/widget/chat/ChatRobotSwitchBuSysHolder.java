package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;

/**
 * Notice that the robot switched to another business line (custom system message NBZ110): shows
 * its title.
 */
public class ChatRobotSwitchBuSysHolder extends BaseChatNoticeMessageHolder<IMMessageContent> {

    public ChatRobotSwitchBuSysHolder(Context context) {
        super(context);
    }

    /** The title of a custom system message, or the "title" of a custom message's JSON content. */
    private static String noticeTitle(IMMessageContent content) {
        if (content instanceof IMCustomSysMessage) {
            return ((IMCustomSysMessage) content).getTitle();
        }
        if (content instanceof IMCustomMessage) {
            String raw = ((IMCustomMessage) content).getContent();
            try {
                JSONObject contentJson = JSON.parseObject(raw);
                return contentJson != null ? contentJson.getString("title") : null;
            } catch (Exception e) {
                return raw;
            }
        }
        return null;
    }

    @Override
    public void setData(ImkitChatMessage chatMessage, IMMessageContent content) {
        super.setData(chatMessage, content);
        String title = noticeTitle(content);
        // A notice with nothing to say takes no room in the list.
        if (TextUtils.isEmpty(title)) {
            setVisibility(false);
            return;
        }
        setVisibility(true);
        URLUtils.changeHttpOrTelURLView(tvMessage, new SpannableString(title), true, false, getUriListener(baseContext));
    }
}
