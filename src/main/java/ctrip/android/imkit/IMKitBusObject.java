/*
 * Routes chat kit bus data calls: the quit topic clears push notifications, and for a logged-in
 * user the chat list and share list topics open ChatActivity on the matching page, first starting
 * the IM SDK if it isn't ready. A logged-out user is sent to login instead, and other data topics
 * open nothing. URL and async jobs do nothing.
 */
package ctrip.android.imkit;

import android.app.Activity;
import android.content.Context;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imkit.ChatActivity.PAGE;
import ctrip.android.imkit.dependent.ChatUserManager;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.listener.IMSDKInitStatusListener;
import ctrip.android.imlib.sdk.manager.IMLoginManager;
import ctrip.android.imlib.sdk.utils.StringUtil;

/**
 * ChatKit Bus接口实现类
 */
public class IMKitBusObject extends BusObject {

    public static final String CHAT_SETTING = "imkit/goChatSettingPage";//单聊setting页面
    public static final String GROUP_CHAT_SETTING = "imkit/goGroupChatSettingPage";//群聊setting页面
    public static final String CHAT_LIST = "imkit/chatlist";//聊天列表
    public static final String SHARE_LIST = "imkit/goShareListPage";
    public static final String SINGLE_CHAT_DETAIL = "imkit/singleChatDetail";
    public static final String GROUP_CHAT_DETAIL = "imkit/groupChatDetail";

    public static final String APP_QUIT = "imkit/appQuit";

    public IMKitBusObject(String name) {
        super(name);
    }

    @Override
    public Object doDataJob(Context context, String topic, Object... data) {
        // Quit is handled before the login check, so it also runs for users who are not logged in.
        if (StringUtil.equalsIgnoreCase(topic, APP_QUIT)) {
            CTIMHelperHolder.getPushHelper().cancelAll(context);
            return null;
        }
        if(!ChatUserManager.isLogin()) {
            // The context is cast to Activity, so callers reaching this branch must pass an
            // Activity.
            ChatUserManager.jumpToLogin((Activity) context, null);
            return null;
        }

        // Only the chat list and share list topics map to a page; the setting and detail topics
        // stay UNKNOWN, and gotoChatPage ignores them.
        PAGE page = PAGE.UNKNOWN;
        if (StringUtil.equalsIgnoreCase(topic, CHAT_LIST)) {
            page = PAGE.CHAT_LIST;
        } else if(StringUtil.equalsIgnoreCase(topic, SHARE_LIST)) {
            page = PAGE.CHAT_SHARE_LIST;
        }

        gotoChatPage(context, page);

        return null;
    }

    @Override
    public Object doURLJob(Context context, String topic) {
        return null;
    }


    @Override
    public void doAsyncDataJob(Context context, String topic,
                               AsyncCallResultListener asyncCallResultListener, Object... data) {

    }

    @Override
    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener c) {

    }

    @Override
    public void onBundleCreate() {

    }

    private void gotoChatPage(final Context context, final PAGE page){
        if(page==PAGE.UNKNOWN){
            return;
        }

        if(!IMSDK.isInited()){
            // The listener is registered before init is requested so its completion is not missed,
            // and it opens the page whatever the success flag says.
            IMSDK.addIMSDKInitStatusListener(new IMSDKInitStatusListener() {
                @Override
                public void finishInited(boolean success) {
                    ChatActivity.startPage(context, page);
                    IMLoginManager.judgeAndCacheIMUser();
                }
            });
            Bus.callData(context, "chat/initSDK");
            return;
        }

        ChatActivity.startPage(context, page);
        IMLoginManager.judgeAndCacheIMUser();
        return;
    }
}
