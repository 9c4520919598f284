/*
 * Group chat page marked as a base business chat page, with the file-send entrance shown only when
 * IMSDKConfig reports the main app.
 */
package ctrip.android.imkit.fragment;

import ctrip.android.imdomain.model.ChatStartOptions;
import ctrip.android.imlib.sdk.config.IMSDKConfig;

public class BizGroupChatFragment extends GroupChatFragment {

    public static BizGroupChatFragment newInstance(ChatStartOptions options){
        BizGroupChatFragment fragment = new BizGroupChatFragment();
        fragment.setArguments(options);
        return fragment;
    }

    @Override
    public boolean needFileSendEntrance() {
        return IMSDKConfig.isMainApp();
    }

    @Override
    public boolean isBaseBizChatPage(){
        return true;
    }
}
