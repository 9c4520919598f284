/*
 * Single chat page that reports the "C2C" scene and marks itself as a base business chat page. Its
 * VoIP, order and file-send entrances are enabled only when IMSDKConfig.isMainApp() is true.
 */
package ctrip.android.imkit.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import ctrip.android.imdomain.model.ChatStartOptions;
import ctrip.android.imlib.sdk.config.IMSDKConfig;

public class BizSingleChatFragment extends SingleChatFragment {
    /**
     * Builds the page from ChatStartOptions through the parent's setArguments overload.
     */
    public static BizSingleChatFragment newInstance(ChatStartOptions options){
        BizSingleChatFragment fragment = new BizSingleChatFragment();
        fragment.setArguments(options);
        return fragment;
    }


    @Override
    public String chatScene() {
        return "C2C";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean needVoIPEntrance() {
        return IMSDKConfig.isMainApp();
    }

    @Override
    public boolean needOrderEntrance() {
        return IMSDKConfig.isMainApp();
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
