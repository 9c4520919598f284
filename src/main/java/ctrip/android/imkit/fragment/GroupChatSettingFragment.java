/*
 * Runs the settings screen for a group chat: the member avatar grid, group name and description,
 * the user's own group nickname, do-not-disturb and pin switches, and the exit button. The
 * fragment is the View side of a presenter contract: the presenter loads data on resume and after
 * nickname or remark events, then calls back showGroupInfo and showGroupMembers; clicks are
 * forwarded to it. For some group types the member list gains synthetic invite and remove cells,
 * placed according to the current user's role. Member picks come back as EventBus events, received
 * only while the view exists. Most methods begin with a Robust PatchProxy check that returns early
 * when an installed patch handles the call.
 */
package ctrip.android.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.ChatSettingViewModel;
import ctrip.android.imdomain.model.GroupChatSettingModel;
import ctrip.android.imdomain.model.event.ChooseGroupMemberEvent;
import ctrip.android.imdomain.model.event.PersonRemarkEvent;
import ctrip.android.imdomain.model.event.UpdateGroupUserNickEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.InputMethodUtils;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imdomain.widget.base.IMButton;
import ctrip.android.imkit.adapter.GroupChatSettingAdapter;
import ctrip.android.imkit.contract.GroupChatSettingContract;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.presenter.GroupChatSettingPresenter;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.FullGridLayoutManager;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.ImkitSwitch;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.config.IMSDKConfig;
import ctrip.android.imlib.sdk.group.IMGroupService;
import ctrip.android.imlib.sdk.implus.InviteTokenAPI;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMGroupInfo;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.UserRoleV2Util;
import ctrip.android.kit.utils.IMDialogUtil;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class GroupChatSettingFragment extends BasePresenterFragment<GroupChatSettingContract.Presenter> implements GroupChatSettingContract.View {
    /**
     * Redirect consulted by every PatchProxy.proxy check below; when no patch handles a method,
     * isSupported is false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sentinel user ids for the synthetic invite and remove grid cells; memberAvatarClick switches
     * on them, so they must not collide with a real user id.
     */
    public static final String ADD_USER_UID = "setting_add_user";
    public static final String DELETE_USER_UID = "setting_delete_user";
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String BUNDLE_TAG_GROUP_ID = "group_id";
    public static final String BUNDLE_TAG_BIZTYPE = "group_biztype";
    /**
     * Request ids passed to ChooseGroupMemberFragment and returned in
     * ChooseGroupMemberEvent.requestId, so onEvent can tell a pick from the all-members list apart
     * from a removal pick.
     */
    public static final String TAG_SETTING_GROUP = "tag_for_group_setting";
    public static final String TAG_CHOOSE_MEMBER = "tag_for_choose_member";
    public static final String TAG_REMOVE_MEMBER = "tag_for_remove_member";
    /**
     * rowCount × numPerRow = 5 × 5 = 25, the same cap that getMaxNum returns and getMaxUser starts
     * from.
     */
    private static final int rowCount = 5;

    /**
     * Column count of the member grid's FullGridLayoutManager.
     */
    private static final int numPerRow = 5;

    private RecyclerView mUserInfoRecycler;

    private IMTextView mSettingTitle;
    private IMTextView mAllMemberText;
    private IMTextView mGroupName;
    private IMTextView mGroupDescription;
    private IMTextView mNickName;
    private LinearLayout mNickNameLayout;
    private ImkitSwitch mBlock;
    private ImkitSwitch mTop;
    private IMButton mExit;

    private GroupChatSettingAdapter mMembersAdapter;

    private View mRootView;
    /**
     * Group id from the arguments; it keys the presenter, the membership lookup, the placeholder
     * cells, the invite token request and every log map.
     */
    @NonNull
    private String groupId;
    /**
     * Last info passed to showGroupInfo; showGroupMembers derives bizType from it, so bizType
     * becomes an empty string if this is still null at that point.
     */
    private IMGroupInfo groupInfo;
    protected LinearLayout group_setting_card;
    private GroupChatSettingModel model;
    /**
     * Starts as the argument's integer in text form and is replaced by groupInfo's group type in
     * showGroupMembers; it decides page code, detail navigation and invite/remove support.
     */
    private String bizType;
    /**
     * Member list shown in the grid, with the invite/remove placeholders inserted by
     * modifyUIMembers when they apply.
     */
    private List<ChatSettingViewModel> uiGroupMembers;
    /**
     * Role flags set in showGroupMembers: consumers get the invite cell, main consumers also get
     * the remove cell and are stopped from leaving. They are written only when invite/remove
     * applies and the member is found, otherwise they keep their previous values.
     */
    private boolean needInviteBTN = false;
    private boolean needDeleteBTN = false;
    /**
     * Cached group-type checks from showGroupMembers: whether invite/remove cells apply, and
     * whether the adapter shows a master tag.
     */
    private boolean needInviteAndRemove;
    private boolean needShowMasterTag;

    /**
     * Packs group id and biz type into the fragment arguments so they survive re-creation;
     * onCreate reads them back.
     */
    public static GroupChatSettingFragment newInstance(final String groupId, final int bizType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupId, new Integer(bizType)}, null, changeQuickRedirect, true, 38045, new Class[]{String.class, Integer.TYPE});
        if (proxy.isSupported) {
            return (GroupChatSettingFragment) proxy.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TAG_GROUP_ID, groupId);
        bundle.putInt(BUNDLE_TAG_BIZTYPE, bizType);
        GroupChatSettingFragment fragment = new GroupChatSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public GroupChatSettingContract.Presenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38046, new Class[0]);
        if (proxy.isSupported) {
            return (GroupChatSettingContract.Presenter) proxy.result;
        }
        return new GroupChatSettingPresenter(this);
    }

    /**
     * A main consumer gets a notice dialog saying they cannot leave yet, and the presenter is
     * never asked; anyone else goes to mPresenter.exitGroup.
     */
    public void exitGroup(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38070, new Class[]{View.class}).isSupported) {
            return;
        }
        if (needDeleteBTN) {
            IMDialogUtil.showNotifyDialog(getContext(), "您为当前聊天内的主要客人，暂时无法退出群聊哦。", null);
            return;
        }
        mPresenter.exitGroup(view);
    }

    @Override
    public void back() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38060, new Class[0]).isSupported) {
            return;
        }
        dismissSelf();
    }

    /**
     * Called by the presenter with the loaded members; the getContext check drops results that
     * arrive after the fragment detaches. Role flags are recomputed from the current account's
     * membership before modifyUIMembers, because both the placeholder positions and getMaxUser
     * depend on them.
     */
    @Override
    public void showGroupMembers(GroupChatSettingModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 38052, new Class[]{GroupChatSettingModel.class}).isSupported) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        this.model = model;
        // Reads groupInfo, so the group type only reflects showGroupInfo if that ran before this
        // call.
        bizType = groupInfo != null ? groupInfo.getGroupType() : "";
        needInviteAndRemove = IMPlusUtil.checkNeedInviteAndRemove(bizType);
        needShowMasterTag = IMPlusUtil.isSpotGroupChat(bizType);
        String uid = IMSDK.getService(IMLoginService.class).currentAccount();
        IMGroupMember groupMember = IMSDK.getService(IMGroupService.class).groupMember(uid, groupId);
        if (needInviteAndRemove && groupMember != null) {
            needInviteBTN = UserRoleV2Util.isConsumer(groupMember.getUserRole());
            needDeleteBTN = UserRoleV2Util.isMainConsumer(groupMember.getUserRole());
        }
        uiGroupMembers = model.getGroupMembers();
        modifyUIMembers();
        // getMaxNum gives the adapter its 25-cell cap, placeholders included.
        mMembersAdapter.updateNews(uiGroupMembers, getMaxNum(), needShowMasterTag);
    }

    /**
     * Results from ChooseGroupMemberFragment; null or failed events are ignored. TAG_SETTING_GROUP
     * (opened from the all-members text) opens the picked member's detail page when the group type
     * allows it, TAG_REMOVE_MEMBER removes the selected members, and any other request id falls
     * through untouched.
     */
    @Subscribe
    public void onEvent(ChooseGroupMemberEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 38054, new Class[]{ChooseGroupMemberEvent.class}).isSupported) {
            return;
        }
        if (event == null || !event.success) {
            return;
        }
        if (TextUtils.equals(event.requestId, TAG_SETTING_GROUP)) {
            if (event.member == null) {
                return;
            }
            if (!IMPlusUtil.checkCanGotoPersonDetail(bizType)) {
                return;
            }
            gotoPersonDetailPage(event.member.getUserId(), groupId, "groupchat");
        } else if (TextUtils.equals(event.requestId, TAG_REMOVE_MEMBER)) {
            if (Utils.emptyList(event.selectedMemberList)) {
                return;
            }
            removeMembers(event.selectedMemberList);
        }
    }

    /**
     * Depends on the current bizType, which is replaced once showGroupMembers runs, so the code
     * can differ before and after loading.
     */
    @Override
    public String generatePageCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38068, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (IMPlusUtil.isSpotGroupChat(bizType)) {
            return "GroupChat_Set";
        }
        return "IM_groupsetting";
    }

    /**
     * Nickname changes and remark changes both trigger a full reload through the presenter instead
     * of patching the text locally.
     */
    @Subscribe
    public void onEvent(UpdateGroupUserNickEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 38056, new Class[]{UpdateGroupUserNickEvent.class}).isSupported) {
            return;
        }
        mPresenter.loadGroupInfo();
    }

    @Subscribe
    public void onEvent(PersonRemarkEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 38057, new Class[]{PersonRemarkEvent.class}).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        mPresenter.loadGroupInfo();
    }

    @Override
    public int getMaxNum() {
        return 25;
    }

    /**
     * Left empty here; the nickname row's click calls mPresenter.jumpChangeNickPage directly.
     */
    @Override
    public void jumpChangeNickPage(String nickName, String userId) {
    }

    // Number of member slots left after reserving space for the invite/remove buttons.
    private int getMaxUser() {
        int result = 25;
        // Worked values: main consumer 25 − 2 = 23, consumer 25 − 1 = 24, otherwise 25. The delete
        // check comes first, so a user matching both roles reserves two slots.
        if (needDeleteBTN) {
            result -= 2;
        } else if (needInviteBTN) {
            result -= 1;
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38047, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getString(BUNDLE_TAG_GROUP_ID);
            bizType = String.valueOf(args.getInt(BUNDLE_TAG_BIZTYPE, 1000));
        }
        super.onCreate(savedInstanceState);
        mPresenter.setGroupId(groupId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 38048, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.imkit_fragment_group_setting, container, false);
        setupGroupMembersView(container.getContext().getApplicationContext());
        EventBusManager.register(this);
        return mRootView;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38050, new Class[0]).isSupported) {
            return;
        }
        super.onResume();
        mPresenter.loadGroupInfo();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38058, new Class[0]).isSupported) {
            return;
        }
        super.onDestroyView();
        EventBusManager.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38059, new Class[]{boolean.class}).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        InputMethodUtils.hideSoftKeyboard(mExit);
    }

    /**
     * Looks up every view the later methods use and builds the five-column member grid; it must
     * run before showGroupInfo or showGroupMembers, which dereference these fields.
     */
    public void setupGroupMembersView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 38049, new Class[]{Context.class}).isSupported) {
            return;
        }
        // The back control is an icon-font view; its click is handed to the presenter, which can
        // call back() to dismiss the fragment.
        IMKitFontView backButton = mRootView.findViewById(R.ViewIds.group_setting_back);
        backButton.setCode(IconFontUtil.icon_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38073, new Class[]{View.class}).isSupported) {
                    return;
                }
                mPresenter.back(v);
            }
        });

        mUserInfoRecycler = mRootView.findViewById(R.ViewIds.rv_user_info);

        this.mSettingTitle = mRootView.findViewById(R.ViewIds.group_setting_title);

        this.mAllMemberText = mRootView.findViewById(R.ViewIds.group_setting_all_text);

        this.mGroupName = mRootView.findViewById(R.ViewIds.tv_group_name);

        this.mGroupDescription = mRootView.findViewById(R.ViewIds.tv_group_description);

        this.mNickNameLayout = mRootView.findViewById(R.ViewIds.group_setting_nick_name_layout);

        this.mNickName = mRootView.findViewById(R.ViewIds.tv_my_group_nickname);

        this.mBlock = mRootView.findViewById(R.ViewIds.sc_message_block);

        this.mTop = mRootView.findViewById(R.ViewIds.sc_conversation_top);

        this.mExit = mRootView.findViewById(R.ViewIds.btn_exit_group);

        this.group_setting_card = mRootView.findViewById(R.ViewIds.group_setting_card);

        mUserInfoRecycler.setLayoutManager(new FullGridLayoutManager(context, numPerRow));
        // The adapter receives the presenter so grid taps are routed through it.
        mMembersAdapter = new GroupChatSettingAdapter(mPresenter);
        mUserInfoRecycler.setAdapter(mMembersAdapter);
    }

    @Override
    public void showGroupInfo(GroupChatSettingModel model, IMGroupInfo info) {
        if (PatchProxy.proxy(new Object[]{model, info}, this, changeQuickRedirect, false, 38051, new Class[]{GroupChatSettingModel.class, IMGroupInfo.class}).isSupported) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        this.groupInfo = info;
        this.model = model;
        int count = model.getGroupMemberCount();
        mAllMemberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38074, new Class[]{View.class}).isSupported) {
                    return;
                }
                // The picker title carries the member count read at click time, wrapped in
                // full-width parentheses.
                addFragment(ChooseGroupMemberFragment.newInstance(groupId, bizType, IMTextUtil.getString(getContext(), R.string.all_group_members) + "（" + GroupChatSettingFragment.this.model.getGroupMemberCount() + "）", TAG_SETTING_GROUP));
            }
        });
        // The all-members entry shows only when members exceed the grid slots: for a consumer, 24
        // members hides it and 25 shows it. getMaxUser uses the flags from the last
        // showGroupMembers call.
        mAllMemberText.setVisibility(model.getGroupMemberCount() > getMaxUser() ? View.VISIBLE : View.GONE);
        mAllMemberText.setText(IMTextUtil.getString(R.string.all_group_members) + "(" + count + ")");
        // An empty group name falls back to the presenter's encrypted form of the group id; the
        // nickname below does the same with the user id.
        mGroupName.setText(StringUtil.isEmpty(model.getGroupName()) ? mPresenter.getEncryptUid(model.getGroupId()) : model.getGroupName());
        mGroupDescription.setText(model.getGroupDescription());
        mNickNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38075, new Class[]{View.class}).isSupported) {
                    return;
                }
                mPresenter.jumpChangeNickPage(v, GroupChatSettingFragment.this.model.getGroupNickName(), GroupChatSettingFragment.this.model.getUserId());
                logActionForChangeNickClick();
            }
        });
        mNickName.setText(StringUtil.isEmpty(model.getGroupNickName()) ? mPresenter.getEncryptUid(model.getUserId()) : model.getGroupNickName());

        boolean messageBlock = model.isMessageBlock();
        mBlock.setChecked(messageBlock);
        mBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38076, new Class[]{View.class}).isSupported) {
                    return;
                }
                // The logged switch value is the state being moved to: currently blocked logs 0,
                // unblocked logs 1. The presenter then applies the change from mBlock.
                Map<String, Object> logInfo = new HashMap<>();
                logInfo.put("partnerJid", groupId);
                logInfo.put("switch", GroupChatSettingFragment.this.model.isMessageBlock() ? 0 : 1);
                IMActionLogUtil.logTrace("c_im_groupset_nodisturb", logInfo);
                mPresenter.messageBlockChanged(mBlock);
            }
        });
        // Pinning is offered only in the main app; elsewhere the switch, its label and its divider
        // are hidden.
        if (IMSDKConfig.isMainApp()) {
            // The checked state is set before the change listener is attached, so the first fill
            // does not report a switch change.
            boolean top = model.isTop();
            mTop.setChecked(top);
            mTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38077, new Class[]{CompoundButton.class, Boolean.TYPE}).isSupported) {
                        return;
                    }
                    // The model's pin flag is updated first so it already matches the switch when
                    // the presenter handles the change.
                    GroupChatSettingFragment.this.model.setTop(isChecked);
                    mPresenter.topBlockChanged(buttonView, isChecked);
                    Map<String, Object> statusLogExtension = new HashMap();
                    statusLogExtension.put("partnerJid", groupId);
                    statusLogExtension.put("switch", isChecked ? 1 : 0);
                    IMActionLogUtil.logCode("c_im_top_switch", statusLogExtension);
                }
            });
        } else {
            mTop.setVisibility(View.GONE);
            mRootView.findViewById(R.ViewIds.sc_conversation_top_text).setVisibility(View.GONE);
            mRootView.findViewById(R.ViewIds.chat_setting_divider1).setVisibility(View.GONE);
        }
        mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38078, new Class[]{View.class}).isSupported) {
                    return;
                }
                // Logs the exit tap before exitGroup, so it is recorded even when a main consumer
                // is refused.
                Map<String, Object> logInfo = new HashMap<>();
                logInfo.put("partnerJid", groupId);
                IMActionLogUtil.logTrace("c_im_groupset_del", logInfo);
                exitGroup(v);
            }
        });
    }

    @Override
    public void setBlockChecked(boolean isCheck) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38069, new Class[]{boolean.class}).isSupported) {
            return;
        }
        mBlock.setChecked(isCheck);
    }

    @Override
    public void memberAvatarClick(ChatSettingViewModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 38063, new Class[]{ChatSettingViewModel.class}).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        String uid = model.getUserId();
        switch (uid) {
            case ADD_USER_UID:
                inviteUser();
                break;
            case DELETE_USER_UID:
                Map<String, String> logMap = new HashMap<>();
                logMap.put("biztype", groupInfo != null ? groupInfo.getGroupType() : "");
                // Falls back to the argument group id when group info has not loaded yet.
                logMap.put("gid", groupInfo != null ? groupInfo.getGroupId() : groupId);
                IMActionLogUtil.logTripTrace("c_groupsetting_deletemembers", logMap);

                addFragment(ChooseGroupMemberFragment.newInstance(groupId, bizType, IMTextUtil.getString(R.string.imkit_chat_group_remove_member), TAG_REMOVE_MEMBER));
                break;
            default:
                if (IMPlusUtil.checkCanGotoPersonDetail(bizType)) {
                    gotoPersonDetailPage(model.getUserId(), groupId, "groupchat");
                }
                break;
        }
        LogUtil.d("IM_Liu", "onAvatarEvent avaterClick");
    }

    /**
     * Empty names are ignored so the label keeps its current text.
     */
    public void updateNickName(String nickName) {
        if (PatchProxy.proxy(new Object[]{nickName}, this, changeQuickRedirect, false, 38061, new Class[]{String.class}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        mNickName.setText(nickName);
    }

    @Override
    public void refreshDialog(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38062, new Class[]{boolean.class}).isSupported) {
            return;
        }
        refreshLoadingDialog(show);
    }

    /**
     * Places the synthetic cells so they stay within the 25-cell cap. Example: a main consumer
     * with 30 members gets the invite cell at 23 and the remove cell at 24, so 23 members plus
     * both buttons fill 25 cells; with 10 members both are appended at 10 and 11.
     */
    private void modifyUIMembers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38053, new Class[0]).isSupported) {
            return;
        }
        // Group types without invite/remove keep the list exactly as loaded.
        if (!needInviteAndRemove) {
            return;
        }
        if (uiGroupMembers == null) {
            return;
        }
        // Existing placeholders are removed first, matched through ChatSettingViewModel.equals, so
        // repeated calls such as the one in removeMembers do not stack copies.
        ChatSettingViewModel addUserViewModel = new ChatSettingViewModel(groupId, ADD_USER_UID);
        uiGroupMembers.remove(addUserViewModel);
        int replacePosition = getMaxUser();
        if (needDeleteBTN) {
            ChatSettingViewModel deleteUserViewModel = new ChatSettingViewModel(groupId, DELETE_USER_UID);
            uiGroupMembers.remove(deleteUserViewModel);
            if (uiGroupMembers.size() > replacePosition) {
                uiGroupMembers.add(replacePosition, addUserViewModel);
                uiGroupMembers.add(replacePosition + 1, deleteUserViewModel);
            } else {
                uiGroupMembers.add(addUserViewModel);
                uiGroupMembers.add(deleteUserViewModel);
            }
        } else if (needInviteBTN) {
            if (uiGroupMembers.size() > replacePosition) {
                uiGroupMembers.add(replacePosition, addUserViewModel);
            } else {
                uiGroupMembers.add(addUserViewModel);
            }
        }
    }

    /**
     * Updates the grid at once by removing the picked members, rebuilt as view models from group
     * id and user id, and re-placing the buttons. It then asks the group service to refetch the
     * members, with no callback.
     */
    private void removeMembers(List<IMGroupMember> removeMembers) {
        if (PatchProxy.proxy(new Object[]{removeMembers}, this, changeQuickRedirect, false, 38055, new Class[]{List.class}).isSupported) {
            return;
        }
        List<ChatSettingViewModel> removeMembersViewModel = new ArrayList<>();
        for (IMGroupMember member : removeMembers) {
            removeMembersViewModel.add(new ChatSettingViewModel(groupId, member.getUserId()));
        }
        // The refetch below still runs when either list is empty; only the local update is
        // skipped.
        if (!Utils.emptyList(removeMembersViewModel) && !Utils.emptyList(uiGroupMembers)) {
            uiGroupMembers.removeAll(removeMembersViewModel);
            modifyUIMembers();
            mMembersAdapter.updateNews(uiGroupMembers, getMaxNum(), needShowMasterTag);
        }
        IMSDK.getService(IMGroupService.class).fetchGroupExistedMembers(groupId, null);
    }

    /**
     * Logs a code event with channel "im"; the three helpers here differ only in the event name.
     */
    private void logActionForAvatarClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38065, new Class[0]).isSupported) {
            return;
        }
        final Map<String, Object> logMap = new HashMap<>();
        logMap.put("ChannelCode", "im");
        IMActionLogUtil.logCode("im_groupsetting_clickavatar", logMap);
    }

    private void logActionForAllMembersClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38066, new Class[0]).isSupported) {
            return;
        }
        final Map<String, Object> logMap = new HashMap<>();
        logMap.put("ChannelCode", "im");
        IMActionLogUtil.logCode("im_groupsetting_clickallmember", logMap);
    }

    private void logActionForChangeNickClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38067, new Class[0]).isSupported) {
            return;
        }
        final Map<String, Object> logMap = new HashMap<>();
        logMap.put("ChannelCode", "im");
        IMActionLogUtil.logCode("im_groupsetting_clickmodifynickname", logMap);
    }

    /**
     * Logs the invite intent, then asks for confirmation. Confirming shows the loading dialog and
     * requests an invite token for the group.
     */
    private void inviteUser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38064, new Class[0]).isSupported) {
            return;
        }
        // logMap is captured by both dialog callbacks, so the cancel and invite traces carry the
        // same biztype and gid.
        Map<String, String> logMap = new HashMap<>();
        logMap.put("biztype", groupInfo != null ? groupInfo.getGroupType() : "");
        logMap.put("gid", groupInfo != null ? groupInfo.getGroupId() : groupId);
        IMActionLogUtil.logTripTrace("c_groupsetting_invitemembers", logMap);

        final String title = getString(R.string.imkit_chat_group_invite_wechat_title);
        final String message = getString(R.string.imkit_chat_group_invite);
        final String leftButton = IMTextUtil.getString(R.string.key_common_tip_hotelchat_cancel);
        // Left button is cancel; the right button starts the token request.
        IMDialogUtil.showCommonConfirmDialog(getContext(), title, null, message, leftButton, new IMDialogUtil.MultiDialogCallback() {
            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38079, new Class[0]).isSupported) {
                    return;
                }
                IMActionLogUtil.logTripTrace("c_invitemember_wechat_cancel", logMap);

            }

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38080, new Class[0]).isSupported) {
                    return;
                }
                refreshLoadingDialog(true);
                IMHttpClientManager.instance().sendRequest(new InviteTokenAPI.InviteTokenRequest(groupId), InviteTokenAPI.InviteTokenResponse.class, new IMResultCallBack<InviteTokenAPI.InviteTokenResponse>() {
                    @Override
                    public void onResult(IMResultCallBack.ErrorCode errorCode, InviteTokenAPI.InviteTokenResponse response, Exception e) {
                        if (PatchProxy.proxy(new Object[]{errorCode, response, e}, this, changeQuickRedirect, false, 38081, new Class[]{IMResultCallBack.ErrorCode.class, InviteTokenAPI.InviteTokenResponse.class, Exception.class}).isSupported) {
                            return;
                        }
                        IMActionLogUtil.logTripTrace("c_invitemember_wechat_invite", logMap);
                        refreshLoadingDialog(false);
                        if (errorCode == IMResultCallBack.ErrorCode.SUCCESS) {
                            if (response == null || response.status == null || !(response.status.code == 0) || TextUtils.isEmpty(response.inviteTokenId)) {
                                return;
                            }
                            String str = String.format("/pages/implus/invitation/invitation?tokenId=%s&gid=%s&locale=%s", response.inviteTokenId, groupId, IMLocaleUtil.getNotNullLocale());
                        } else {
                            ChatCommonUtil.showCommonErrorToast();
                        }
                    }
                });
            }
        });
    }
}
