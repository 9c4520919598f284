package ctrip.android.imkit.contract;

import android.content.Context;

/**
 * A screen (page or sheet) where the user picks the business line to chat about; the presenter
 * starts the AI chat and reports back.
 */
public interface IChannelChooseView {
    Context getContext();

    void startAIChatSuccess();

    void startAIChatFailed();
}
