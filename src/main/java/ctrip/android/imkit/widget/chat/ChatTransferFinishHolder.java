/*
 * Builds a notice card that points the user to another conversation. setData clears the card and
 * parses the message's ext with fastjson. It stops unless it finds a targetGid different from the
 * current chat. Otherwise it shows the message title and shows btnTitle as the tappable
 * description, and a tap opens the target chat with the business type read from targetBizType. The
 * constructor's context is kept for that tap.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.ChatActivity;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.kit.widget.IMTextView;

import accessibility.AccessibilityHelper;

public class ChatTransferFinishHolder extends BaseChatNoticeMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IMTextView noticeTitle;
    private IMTextView noticeDesc;
    private ImageView status;
    /**
     * Overwritten on every bind that has a non-empty ext, and set to null when parsing fails.
     */
    private JSONObject extJson;
    private Context mContext;

    public ChatTransferFinishHolder(Context context) {
        super(context, R.layout.imkit_chat_item_notice_card_common);
        noticeTitle = (IMTextView) itemView.findViewById(ViewIds.notice_title);
        noticeDesc = (IMTextView) itemView.findViewById(ViewIds.notice_desc);
        status = (ImageView) itemView.findViewById(ViewIds.notice_img);
        AccessibilityHelper.clearAccessibility(status);
        this.mContext = context;
    }

    @Override
    public void setData(ImkitChatMessage chatMessage, IMMessageContent message) {
        if (PatchProxy.proxy(new Object[]{chatMessage, message}, this, changeQuickRedirect, false, 40048,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(chatMessage, (IMCustomSysMessage) message);
    }

    public void setData(ImkitChatMessage chatMessage, IMCustomSysMessage aMessage) {
        if (PatchProxy.proxy(new Object[]{chatMessage, aMessage}, this, changeQuickRedirect, false, 40047,
                new Class[]{ImkitChatMessage.class, IMCustomSysMessage.class}).isSupported) {
            return;
        }
        // Base binding runs first. The three resets follow before any early return, so a recycled
        // item never keeps the previous title, description or tap target.
        super.setData(chatMessage, aMessage);
        noticeTitle.setText("");
        noticeDesc.setText("");
        noticeDesc.setOnClickListener(null);
        String extStr = aMessage.getExt();
        // An empty or null ext leaves the card blank and without a tap handler.
        if (TextUtils.isEmpty(extStr)) {
            return;
        }
        try {
            extJson = JSON.parseObject(extStr);
        } catch (Exception e) {
            extJson = null;
        }
        if (extJson == null) {
            return;
        }
        //跳转新会话的gid
        String gid = extJson.getString("targetGid");

        // 跳转的gid不能与当前chatId相同。如果跳转的gid与当前chatId相同，则不展示，因为跳转无意义了
        if (TextUtils.equals(gid, chatId)) {
            // Also reached when both gid and chatId are null, since TextUtils.equals treats two
            // nulls as equal.
            LogUtil.d("customerTransfer",
                    "gid is same as current chatId, gid = " + gid);
            return;
        }

        //跳转新会话的业务类型
        String buType = extJson.getString("targetBizType");
        int gType = StringUtil.toInt(buType, 1000);

        LogUtil.d("customerTransfer", "buType = " + buType + ", gType = " + gType);

        String title = aMessage.getTitle();
        String highlight = extJson.getString("btnTitle");

        // Either value may be null when the message has no title or ext lacks btnTitle.
        noticeTitle.setText(title);
        noticeDesc.setText(highlight);

        noticeDesc.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40049,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                // gid and gType are effectively final locals captured at bind time, so each tap
                // opens the chat that this bind resolved.
                ChatActivity.startChatDetailFromAIPage(mContext, gid, gType);
            }
        });
    }
}
