/*
 * Drives the chat settings screen for one conversation, identified by partnerId, and one user.
 * loadUserInfo builds the ChatSettingViewModel from the user and conversation services and shows
 * it. It must run before messageBlockChanged, which does nothing while the model is null. Muting
 * goes through the conversation service, with the view's checkbox and progress dialog kept in
 * step. Pinning writes straight to the local conversation store. Both changes are announced on the
 * event bus.
 */
package ctrip.android.imkit.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.ChatSettingViewModel;
import ctrip.android.imdomain.model.event.DisturbSettingEvent;
import ctrip.android.imdomain.model.event.TopConversationEvent;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.contract.ChatSettingContract;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.db.store.CTChatConversationDbStore;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMUserInfo;
import ctrip.android.imlib.sdk.user.IMUserService;
import ctrip.android.imlib.sdk.utils.NetworkUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

public class ChatSettingPresenter extends BasePresenter<ChatSettingContract.View> implements ChatSettingContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ChatSettingViewModel model;
    private String partnerId;
    @NonNull
    private String userId;

    public ChatSettingPresenter(String partnerId, String userId, ChatSettingContract.View view) {
        super(view);
        this.partnerId = partnerId;
        this.userId = userId;
    }

    @Override
    public void back(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38716, new Class[]{View.class}).isSupported) {
            return;
        }
        this.mView.back();
    }

    @Override
    public String getEncryptUid(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 38714, new Class[]{String.class});
        return proxy.isSupported ? (String) proxy.result : StringUtil.encryptUID(str);
    }

    @Override
    public void loadUserInfo() {
        boolean isBlock;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38715, new Class[0]).isSupported) {
            return;
        }
        // If the user is missing, avatar and nickname stay unset in the model, but the screen is
        // still shown.
        IMUserInfo userInfo = IMSDK.getService(IMUserService.class).userInfo(this.userId);
        this.model = new ChatSettingViewModel(this.partnerId, this.userId);
        if (userInfo != null) {
            this.model.setUserAvatar(userInfo.getPortraitUrl());
            this.model.setUserNickName(userInfo.getDisPlayPersonName());
        }
        // A missing conversation counts as neither blocked nor pinned. Pinned means topAtTime is
        // non-empty, which is the value topBlockChanged writes.
        IMConversation conversation = IMSDK.getService(IMConversationService.class).converstaionInfo(this.partnerId, false);
        boolean isTop = false;
        if (conversation == null) {
            isBlock = false;
        } else {
            isBlock = conversation.getIsBlock();
        }
        if (conversation != null && !TextUtils.isEmpty(conversation.getTopAtTime())) {
            isTop = true;
        }
        this.model.setMessageBlock(isBlock);
        this.model.setTop(isTop);
        this.mView.showUserInfo(this.model);
    }

    @Override
    public void messageBlockChanged(View view) {
        String str;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38712, new Class[]{View.class}).isSupported || this.model == null) {
            return;
        }
        // The request asks for the opposite of the stored state: a stored false leads to a mute
        // request with isBlocked true.
        boolean messageBlock = this.model.getMessageBlock();
        final boolean isBlocked = !messageBlock;
        // When offline, the checkbox is set back to the stored state and a toast asks the user to
        // check the network; the model is left unchanged.
        if (!NetworkUtil.isNetworkAvailable(view.getContext().getApplicationContext())) {
            this.mView.setBlockChecked(messageBlock);
            ChatCommonUtil.showToast(R.string.please_check_network);
            return;
        }
        this.mView.refreshDialog(true);
        // The conversation type sent with the mute is "chat" when partnerId equals userId ignoring
        // case, otherwise "groupchat".
        if (StringUtil.equalsIgnoreCase(this.partnerId, this.userId)) {
            str = "chat";
        } else {
            str = "groupchat";
        }
        IMSDK.getService(IMConversationService.class).muteConversation(this.partnerId, str, isBlocked, new IMResultCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(final IMResultCallBack.ErrorCode errorCode, Object obj, Exception exc) {
                if (PatchProxy.proxy(new Object[]{errorCode, obj, exc}, this, changeQuickRedirect, false, 38717, new Class[]{IMResultCallBack.ErrorCode.class, Object.class, Exception.class}).isSupported) {
                    return;
                }
                // The result is handled on the UI thread because handling it changes views and
                // shows toasts.
                ThreadUtils.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38718, new Class[0]).isSupported) {
                            return;
                        }
                        // On failure the checkbox goes back to the old state (!isBlocked) and the
                        // toast names the action that failed. The model changes and
                        // DisturbSettingEvent is posted only on success, so the model follows
                        // confirmed results only.
                        if (IMResultCallBack.ErrorCode.SUCCESS != errorCode) {
                            ChatSettingPresenter.this.mView.setBlockChecked(!isBlocked);
                            ChatCommonUtil.showToast(isBlocked ? R.string.add_black_fail : R.string.rm_black_fail);
                        } else {
                            ChatSettingPresenter.this.model.setMessageBlock(isBlocked);
                            ChatSettingPresenter.this.mView.setBlockChecked(isBlocked);
                            EventBusManager.post(new DisturbSettingEvent(isBlocked, ChatSettingPresenter.this.partnerId));
                        }
                        LogUtil.d("MuteBlock", "service Back");
                        // The dialog opened before the request is closed on both outcomes.
                        ChatSettingPresenter.this.mView.refreshDialog(false);
                    }
                });
            }
        });
    }

    @Override
    public void topBlockChanged(View view, boolean isTop) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(isTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38713, new Class[]{View.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // Pinning stores String.valueOf(System.currentTimeMillis()) as the top time and unpinning
        // stores null. No network call is made and there is no failure path.
        String topTime = isTop ? String.valueOf(System.currentTimeMillis()) : null;
        CTChatConversationDbStore.instance().updateTopTimeForConversationId(this.partnerId, topTime);
        // Posted on the UI thread, so subscribers that update views receive it there.
        EventBusManager.postOnUiThread(new TopConversationEvent(this.partnerId, isTop));
    }
}
