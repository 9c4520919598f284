/*
 * Shows a placeholder bubble with an animated dot-loading view, and uses the same layout for sent
 * and received messages. Each bind runs the base setData and then restarts the animation.
 * updateUserInfo lets the base fill the title and then appends a localized note to it in
 * parentheses. The holder gives no pop-up actions list.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.widget.loading.IMDotLoadingView;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;

import java.util.List;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

public class ChatUserLoadingHolder extends BaseChatUserMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null-checked before use, so a layout without the dot view only loses the animation.
     */
    private IMDotLoadingView loadingView;

    public ChatUserLoadingHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        loadingView = itemView.findViewById(R.ViewIds.dot_loading);
        // 设置无障碍
        AccessibilityHelper.setDescription(loadingView, AccessibilityConfig.getLoadingDescription());
    }

    @Override
    public int contentResId() {
        return R.layout.imkit_chat_item_dot_loading;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        // Returns null instead of a list, unlike the other holders, which build their action lists
        // with Arrays.asList.
        return null;
    }

    public void setData(ImkitChatMessage baseMessage, IMCustomMessage message) {
        if (PatchProxy.proxy(new Object[]{baseMessage, message}, this, changeQuickRedirect, false, 40239,
                new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(baseMessage, message);
        // The animation is started on every bind, including rebinds of a recycled holder.
        if (loadingView != null) {
            loadingView.startAnim();
        }
    }

    /**
     * 在标题后追加资源中的提示文字
     *
     * @param message 当前消息
     */
    @Override
    public void updateUserInfo(ImkitChatMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 40240,
                new Class[]{ImkitChatMessage.class}).isSupported) {
            return;
        }
        super.updateUserInfo(message);
        // tvTitle is inherited and is filled by super.updateUserInfo, so reading it has to come
        // after that call.
        String orgTitle = tvTitle.getText().toString();
        String processTitle = IMTextUtil.getString(R.string.key_im_aiansewer_notes);
        if (!TextUtils.isEmpty(processTitle)) {
            // For example, a title "Assistant" and a note "answering" give "Assistant
            // (answering)". An empty note string leaves the title unchanged.
            tvTitle.setText(String.format("%s (%s)", orgTitle, processTitle));
        }

    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent content) {
        if (PatchProxy.proxy(new Object[]{baseMessage, content}, this, changeQuickRedirect, false, 40241,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(baseMessage, (IMCustomMessage) content);
    }
}
