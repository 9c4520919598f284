/*
 * Drives a group chat settings screen by building a GroupChatSettingModel and a list of member
 * view models from local data, showing them at once, then asking the group service for fresh
 * settings and rebuilding and redrawing on success. It also handles user actions sent from the
 * view: quitting the group after a confirm dialog, toggling message muting through the
 * conversation service, writing the pin-to-top time to the conversation store, and passing clicks
 * back to the view. setGroupId must run before loadGroupInfo or any action, since the store and
 * service calls are keyed by groupId. The fields groupInfo and model are replaced on each load and
 * then read by refreshView and messageBlockChanged.
 */
package ctrip.android.imkit.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.ChatSettingViewModel;
import ctrip.android.imdomain.model.GroupChatSettingModel;
import ctrip.android.imdomain.model.event.DeleteConversationEvent;
import ctrip.android.imdomain.model.event.DisturbSettingEvent;
import ctrip.android.imdomain.model.event.TopConversationEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.contract.GroupChatSettingContract;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatUserManager;
import ctrip.android.imkit.fragment.GroupChatSettingFragment;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.conversation.IMConversationService;
import ctrip.android.imlib.sdk.db.store.CTChatConversationDbStore;
import ctrip.android.imlib.sdk.db.store.CTChatGroupMemberDbStore;
import ctrip.android.imlib.sdk.group.IMGroupService;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.model.IMGroupInfo;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.NetworkUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.imlib.sdk.utils.UserRoleV2Util;
import ctrip.android.imlib.sdk.utils.XmppUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupChatSettingPresenter extends BasePresenter<GroupChatSettingContract.View>
        implements GroupChatSettingContract.Presenter {
    /**
     * Static patch hook passed to each PatchProxy.proxy call; when a patch reports a method as
     * supported, that method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only through setGroupId; until then it is null, and it is the key for every group,
     * member and conversation lookup in this class.
     */
    @NonNull
    private String groupId = null;
    /**
     * Group info from the local group service; may be null, in which case initGroupInfo uses an
     * empty name and description and a zero member count, and showGroupInfo receives the null as
     * is.
     */
    private IMGroupInfo groupInfo;
    /**
     * Settings state shared by loading, drawing and the mute toggle; it is null until
     * initGroupInfo first runs, which is why initDisPlayMembers and messageBlockChanged check it.
     */
    private GroupChatSettingModel model;

    public GroupChatSettingPresenter(GroupChatSettingContract.View mView) {
        super(mView);
    }

    /**
     * 将群成员按照规则过滤并转化为ChatSettingViewModel
     */
    private List<ChatSettingViewModel> groupMember2ViewModel(List<IMGroupMember> IMGroupMembers) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{IMGroupMembers}, this, changeQuickRedirect, false, 38730, new Class[]{List.class});
        if (proxy.isSupported) return (List<ChatSettingViewModel>) proxy.result;
        // Stays null when the input is null or empty, and initDisPlayMembers then skips the model
        // update; a non-empty input whose members all fail the filter returns an empty list
        // instead.
        List<ChatSettingViewModel> displayMembers = null;
        if (IMGroupMembers != null && IMGroupMembers.size() > 0) {
            displayMembers = new ArrayList<>();
            String currentUid = IMSDK.getService(IMLoginService.class).currentAccount();
            for (IMGroupMember member : IMGroupMembers) {
                if (member != null) {
                    // Only members whose kick state equals 1 are shown; null entries and any other
                    // state are dropped. A msgBlock of 1 becomes true, and the last constructor
                    // argument is always 0 here.
                    if (member.getKickState() == 1) {
                        ChatSettingViewModel viewModel = new ChatSettingViewModel(groupId,
                                member.getUserId(), member.getPortraitUrl(), member.getDisPlayPersonName(),
                                member.getMsgBlock() == 1, 0);
                        // For the logged-in account, the avatar from the current login info
                        // replaces the member record's portrait URL; the ID match ignores case.
                        if (StringUtil.equalsIgnoreCase(member.getUserId(), currentUid)) {
                            viewModel.setUserAvatar(IMSDK.getService(IMLoginService.class)
                                    .currentLoginInfo().getAvatar());
                        }
                        // Leader, master and the raw role are all taken from the same userRole
                        // value through UserRoleV2Util.
                        viewModel.setLeader(UserRoleV2Util.isVLeaderOrTalent(member.getUserRole()));
                        viewModel.setMaster(UserRoleV2Util.isGroupMaster(member.getUserRole()));
                        viewModel.setUserRole(member.getUserRole());
                        displayMembers.add(viewModel);
                    }
                }
            }
        }
        return displayMembers;
    }

    /**
     * Converts the members and stores them on the current model. It does nothing when conversion
     * gives null or no model exists yet, so it must run after initGroupInfo has built the model.
     */
    private void initDisPlayMembers(List<IMGroupMember> members) {
        if (PatchProxy.proxy(new Object[]{members}, this, changeQuickRedirect, false, 38723, new Class[]{List.class}).isSupported) {
            return;
        }
        List<ChatSettingViewModel> displayMembers = groupMember2ViewModel(members);
        if (displayMembers != null && model != null) {
            model.setGroupMembers(displayMembers);
        }
    }

    /**
     * Rebuilds groupInfo and a new model from local sources: the group service, the user's
     * nickname in this group, and the conversation record. Because the model is replaced, any
     * member list set earlier is gone, so initDisPlayMembers has to follow each call.
     */
    private void initGroupInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38722, new Class[]{});
        if(proxy.isSupported) return;
        groupInfo = IMSDK.getService(IMGroupService.class).groupInfoById(groupId);
        String currentUid = ChatUserManager.getLoginUid();
        String myNick = XmppUtil.getNickNameUserGroupNoUid(BaseContextUtil.getApplicationContext()
                , currentUid, groupId);
        IMConversation conversation = IMSDK.getService(IMConversationService.class).converstaionInfo(groupId, false);
        // A missing conversation counts as not muted.
        boolean isMute = conversation == null ? false : conversation.getIsBlock();

        model = new GroupChatSettingModel(currentUid, null, groupId,
                groupInfo == null ? "" : groupInfo.getGroupName(),
                groupInfo == null ? "" : groupInfo.getDesc(),
                myNick, isMute, groupInfo == null ? 0 : groupInfo.getMemberCount());

        // Pinned means a non-empty top time on the conversation, which matches topBlockChanged
        // writing a millisecond string to pin and null to unpin; a missing conversation counts as
        // not pinned.
        boolean isTop = conversation == null || TextUtils.isEmpty(conversation.getTopAtTime()) ? false : true;
        model.setTop(isTop);
    }

    /**
     * True only when the logged-in user has a member record in this group and its role passes
     * isVLeader; a missing record gives false. exitGroup uses this to stop that user from
     * quitting.
     */
    private boolean isGroupDirector() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38731, new Class[]{});
        if (proxy.isSupported) return (Boolean) proxy.result;
        boolean is = false;
        IMGroupMember imGroupMember = IMSDK.getService(IMGroupService.class).groupMember(ChatUserManager.getLoginUid(),
                groupId);
        if (imGroupMember != null && UserRoleV2Util.isVLeader(imGroupMember.getUserRole())) {
            is = true;
        }
        return is;
    }

    /**
     * Touches the view, so when it is reached from SDK callbacks it is posted to the UI thread
     * first.
     */
    private void refreshView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38724, new Class[]{}).isSupported) {
            return;
        }
        mView.showGroupInfo(model, groupInfo);
        mView.showGroupMembers(model);
    }

    @Override
    public void back(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38729, new Class[]{View.class}).isSupported) {
            return;
        }
        mView.back();
    }

    @Override
    public void exitGroup(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38726, new Class[]{View.class}).isSupported) {
            return;
        }
        // The application context is used only to read strings; the dialog is built on the
        // fragment's activity, which requires mView to be a GroupChatSettingFragment for the cast
        // below.
        final Context context = view.getContext().getApplicationContext();
        // A user with the leader role only gets a toast; no dialog is shown and no quit request is
        // sent.
        if (isGroupDirector()) {
            ChatCommonUtil.showToast(R.string.key_im_servicechat_setting_leadquitgroup);
            return;
        }

        // Cancel closes the dialog with no action; confirm sends the quit request for this group.
        new AlertDialog.Builder(((GroupChatSettingFragment) mView).getActivity()).setMessage(IMTextUtil.getString(context, R.string.key_im_servicechat_setting_quitanddelete))
                .setNegativeButton(IMTextUtil.getString(context, R.string.key_common_tip_hotelchat_cancel), null)
                .setPositiveButton(IMTextUtil.getString(context, R.string.key_im_servicechat_confirm), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 38740, new Class[]{DialogInterface.class, Integer.TYPE}).isSupported) {
                            return;
                        }
                        IMSDK.getService(IMGroupService.class).quitGroup(groupId,
                                new IMResultCallBack() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onResult(final ErrorCode errorCode, Object object, Exception e) {
                                if (PatchProxy.proxy(new Object[]{errorCode, object, e}, this, changeQuickRedirect, false, 38741, new Class[]{ErrorCode.class, Object.class, Exception.class}).isSupported) {
                                    return;
                                }
                                // The result is handled on the UI thread because both outcomes
                                // touch the screen, either closing it or showing a toast.
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38742, new Class[0]).isSupported) {
                                            return;
                                        }
                                        // On success the screen closes, then a
                                        // DeleteConversationEvent for this group is posted on the
                                        // event bus; any other code shows the quit-failed toast
                                        // and leaves the screen open.
                                        if (errorCode == IMResultCallBack.ErrorCode.SUCCESS) {
                                            DeleteConversationEvent deleteConversationEvent = new DeleteConversationEvent(groupId);
                                            mView.back();
                                            EventBusManager.post(deleteConversationEvent);
                                            return;
                                        }
                                        ChatCommonUtil.showToast(R.string.key_im_servicechat_setting_quitgroupfailed);
                                    }
                                });
                            }
                        });
                    }
                }).show();
    }

    @Override
    public String getEncryptUid(String uid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 38725, new Class[]{String.class});
        if (proxy.isSupported) return (String) proxy.result;
        return StringUtil.encryptUID(uid);
    }

    @Override
    @NonNull
    public String getGroupId() {
        return groupId;
    }

    @Override
    public void jumpChangeNickPage(View view, String uId, String nick) {
        if (PatchProxy.proxy(new Object[]{view, uId, nick}, this, changeQuickRedirect, false, 38727, new Class[]{View.class, String.class, String.class}).isSupported) {
            return;
        }
        mView.jumpChangeNickPage(uId, nick);
    }

    @Override
    public void loadGroupInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38721, new Class[]{});
        if (proxy.isSupported) return;
        // 初始从本地DB加载
        initGroupInfo();
        // First pass, from local data only: group info, then at most mView.getMaxNum() active
        // members from the member store, then an immediate draw so the screen has content while
        // the server request runs.
        List<IMGroupMember> members = CTChatGroupMemberDbStore.instance()
                .activityMembersForGroupId(groupId, mView.getMaxNum());
        initDisPlayMembers(members);
        refreshView();

        // 从服务端加载并update UI
        IMSDK.getService(IMGroupService.class).fetchGroupSettingInfos(groupId, mView.getMaxNum(),
                new IMResultCallBack<IMGroupInfo>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(ErrorCode errorCode, IMGroupInfo imGroupInfo, Exception e) {
                        if (PatchProxy.proxy(new Object[]{errorCode, imGroupInfo, e}, this, changeQuickRedirect, false, 38737, new Class[]{ErrorCode.class, IMGroupInfo.class, Exception.class}).isSupported) {
                            return;
                        }
                        // Only a successful fetch with non-null info starts a rebuild; any failure
                        // keeps the locally loaded screen. The rebuild reads the local group
                        // service and member store again and does not use the returned imGroupInfo
                        // object.
                        if (errorCode == ErrorCode.SUCCESS && imGroupInfo != null) {
                            initGroupInfo();
                            List<IMGroupMember> members = CTChatGroupMemberDbStore.instance()
                                    .activityMembersForGroupId(groupId, mView.getMaxNum());
                            initDisPlayMembers(members);

                            // Only the drawing is posted to the UI thread; the model rebuild above
                            // runs on whichever thread delivers this callback.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38739, new Class[0]).isSupported) {
                                        return;
                                    }
                                    refreshView();
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void memberAvatarClick(ChatSettingViewModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 38728, new Class[]{ChatSettingViewModel.class}).isSupported) {
            return;
        }
        mView.memberAvatarClick(model);
    }

    @Override
    public void messageBlockChanged(View v) {
        // Does nothing until a model exists. The requested state is the inverse of the model's
        // stored flag, not of the switch's current position.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38719, new Class[]{View.class}).isSupported || model == null) {
            return;
        }
        final boolean origin = model.isMessageBlock();
        final boolean isBlock = origin ? false : true;
        Context activityContext = v.getContext().getApplicationContext();
        // With no network, the switch is set back to the stored state and no request is made.
        if (!NetworkUtil.isNetworkAvailable(activityContext)) {
            ChatCommonUtil.showToast(R.string.please_check_network);
            mView.setBlockChecked(origin);
        } else {
            // A progress dialog stays up until the mute result arrives and is closed after either
            // outcome.
            mView.refreshDialog(true);
            IMSDK.getService(IMConversationService.class).muteConversation(groupId, "groupchat",
                    isBlock, new IMResultCallBack() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(final ErrorCode code, Object obj, Exception e) {
                            if (PatchProxy.proxy(new Object[]{code, obj, e}, this, changeQuickRedirect, false, 38735, new Class[]{ErrorCode.class, Object.class, Exception.class}).isSupported) {
                                return;
                            }
                            ThreadUtils.runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38736, new Class[0]).isSupported) {
                                        return;
                                    }
                                    // On failure the switch is set to the opposite of the request,
                                    // which is the original state, and the toast names the action
                                    // that failed: add_black_fail when muting, rm_black_fail when
                                    // unmuting. On success the model, the switch and a
                                    // DisturbSettingEvent all take the new state.
                                    if (IMResultCallBack.ErrorCode.SUCCESS != code) {
                                        mView.setBlockChecked(!isBlock);
                                        ChatCommonUtil.showToast(isBlock ? R.string.add_black_fail : R.string.rm_black_fail);
                                    } else {
                                        model.setMessageBlock(isBlock);
                                        mView.setBlockChecked(isBlock);
                                        EventBusManager.post(new DisturbSettingEvent(isBlock, groupId));
                                    }
                                    mView.refreshDialog(false);
                                }
                            });
                        }
                    });
        }
    }

    @Override
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void topBlockChanged(View v, boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{v, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38720, new Class[]{View.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // Pinning stores the current time in milliseconds as a string and unpinning stores null,
        // directly in the conversation store with no server call; initGroupInfo later reads any
        // non-empty value as pinned.
        String topTime = isChecked ? String.valueOf(System.currentTimeMillis()) : null;
        CTChatConversationDbStore.instance().updateTopTimeForConversationId(groupId, topTime);
        EventBusManager.postOnUiThread(new TopConversationEvent(groupId, isChecked));
    }
}
