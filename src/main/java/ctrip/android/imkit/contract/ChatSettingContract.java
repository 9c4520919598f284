/*
 * Splits single-chat settings into a view that shows the partner's profile and switch states and a
 * presenter that loads them and handles the back, mute and pin taps.
 */
package ctrip.android.imkit.contract;

import ctrip.android.imdomain.model.ChatSettingViewModel;

/**
 * Settings of a single chat: the partner's profile, mute and pin-to-top.
 */
public interface ChatSettingContract {
    interface View {
        void back();

        void refreshDialog(boolean show);

        void setBlockChecked(boolean blocked);

        void showUserInfo(ChatSettingViewModel model);
    }

    interface Presenter extends BasePresenter {
        void back(android.view.View view);

        String getEncryptUid(String uid);

        void loadUserInfo();

        void messageBlockChanged(android.view.View view);

        void topBlockChanged(android.view.View view, boolean isTop);
    }
}
