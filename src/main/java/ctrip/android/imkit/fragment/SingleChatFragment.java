/*
 * A one-to-one chat screen built on BaseChatFragment, which it configures with the chat id, a
 * per-instance tag, the CHAT conversation type, a page code and typing notifications.
 * onActivityCreated loads the partner's user info before the base setup, sets the title, wires the
 * settings button to open ChatSettingFragment, and forwards any pending sharedMessage to the
 * presenter. An EventBus handler reloads messages and the title whenever a user-info sync reports
 * a nickname or portrait that differs from the cached partner info.
 */
package ctrip.android.imkit.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imdomain.model.event.ChatUsersSyncFinishEvent;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imdomain.utils.NoDoubleClickListener;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.model.IMUserInfo;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.user.IMUserService;
import ctrip.android.imlib.sdk.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SingleChatFragment extends BaseChatFragment{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction from the wall clock, giving generateTag a value that differs between
     * instances created at different milliseconds.
     */
    private final long FRAGMENT_ID = System.currentTimeMillis();
    @Override
    public String generateChatId() {
        return chatId;
    }

    @Override
    public String generateTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38148,new Class[0]);
        if(result.isSupported){
            return (String) result.result;
        }
        // For example "…SingleChatFragment_chat_" followed by the FRAGMENT_ID millisecond value.
        return this.getClass().getName() + "_chat_" + FRAGMENT_ID;
    }

    @Override
    public ConversationType generateConversationType() {
        return ConversationType.CHAT;
    }

    @Override
    public String generatePageCode() {
        return "IM_privatechat";
    }

    @Override
    public boolean isSendTypingMessage() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,38147,new Class[]{Bundle.class}).isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 监听用户信息的更新
     */
    @Subscribe
    public void onEvent(ChatUsersSyncFinishEvent event){
        if(PatchProxy.proxy(new Object[]{event},this,changeQuickRedirect,false,38151,new Class[]{ChatUsersSyncFinishEvent.class}).isSupported){
            return;
        }
        LogUtil.d("refreshTitle", "UserInfoSyncFinish");
        if(event != null && event.userInfo != null ){
            //判断是否需要刷新
            if(partnerUserInfo != null && StringUtil.equalsIgnoreCase(partnerUserInfo.getNick(), event.userInfo.getNick())
                    && StringUtil.equalsIgnoreCase(partnerUserInfo.getPortraitUrl(), event.userInfo.getPortraitUrl())){
                return;
            }
            LogUtil.d("refreshTitle", "UserInfoSyncFinish refreshtitle");
            ((ChatDetailContact.IPresenter) mPresenter).reLoadChatMessages();
            updateTitle(event.userInfo);
            onMessageReload();
            reLoadMessages();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,38149,new Class[]{Bundle.class}).isSupported){
            return;
        }
        // The partner info is looked up before super.onActivityCreated so it is already set during
        // the base class's setup and for updateTitle below.
        partnerUserInfo = IMSDK.getService(IMUserService.class).userInfo(chatId);
        super.onActivityCreated(savedInstanceState);
        updateTitle(partnerUserInfo);
        settingView.setCode("\uef27");
        // NoDoubleClickListener guards against opening the settings screen twice on a rapid double
        // tap.
        settingView.setOnClickListener(new NoDoubleClickListener(){
            @Override
            public void onNoDoubleClick(View v) {
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,38154,new Class[]{View.class}).isSupported){
                    return;
                }
                ChatSettingFragment chatSettingFragment = ChatSettingFragment.newInstance(chatId, bizType, chatId);
                addFragment(chatSettingFragment);
                logActionForSettingClick();
            }
        });
        // A message handed over for sharing is passed to the presenter only once the view setup
        // above is done.
        if(sharedMessage!=null){
            ((ChatDetailContact.IPresenter) mPresenter).shareChatMessage(sharedMessage);
        }
    }

    private void updateTitle(@Nullable IMUserInfo userInfo) {
        if(PatchProxy.proxy(new Object[]{userInfo},this,changeQuickRedirect,false,38152,new Class[]{IMUserInfo.class}).isSupported){
            return;
        }
        LogUtil.d("refreshTitle", "update title");
        // A null user info leaves the current title in place.
        if(userInfo!=null){
            updateTitleText(userInfo.getDisPlayPersonName());
        }
    }

    /***
     * ubt埋点
     * 点击聊天详情按钮
     */
    private void logActionForSettingClick() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,38150,new Class[0]).isSupported){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ChannelCode", "im");
        // Logs the settings click under the privatechat action code, with ChannelCode set to "im".
        IMActionLogUtil.logCode("im_privatechat_clicksetting", map);
    }

    /**
     * Invoked last by onEvent after a user-info change; subclasses can override it to add their
     * own reload step.
     */
    public void reLoadMessages(){

    }

}
