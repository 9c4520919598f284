/*
 * Splits group-chat settings into a view that draws members, group info and switch states and a
 * presenter that holds the group id, loads the group and handles back, leave, nickname, avatar,
 * mute and pin taps.
 */
package ctrip.android.imkit.contract;

import ctrip.android.imdomain.model.ChatSettingViewModel;
import ctrip.android.imdomain.model.GroupChatSettingModel;
import ctrip.android.imlib.sdk.model.IMGroupInfo;

/**
 * Settings of a group chat: members, notice, nickname in the group, mute, pin-to-top and leaving.
 */
public interface GroupChatSettingContract {
    interface View {
        void back();

        void showGroupMembers(GroupChatSettingModel model);

        void showGroupInfo(GroupChatSettingModel model, IMGroupInfo info);

        int getMaxNum();

        void jumpChangeNickPage(String nickName, String userId);

        void setBlockChecked(boolean isCheck);

        void memberAvatarClick(ChatSettingViewModel model);

        void refreshDialog(boolean show);
    }

    /**
     * Tap handlers spell out android.view.View because the nested View interface shadows the
     * simple name inside this contract.
     */
    interface Presenter extends BasePresenter {
        void back(android.view.View view);

        void exitGroup(android.view.View view);

        String getEncryptUid(String uid);

        /**
         * Takes the tapped view, then the user id before the nickname, the reverse of the view's
         * jumpChangeNickPage order.
         */
        void jumpChangeNickPage(android.view.View view, String uId, String nick);

        void loadGroupInfo();

        void memberAvatarClick(ChatSettingViewModel model);

        void messageBlockChanged(android.view.View view);

        void setGroupId(String groupId);

        String getGroupId();

        void topBlockChanged(android.view.View view, boolean isChecked);
    }
}
