/*
 * A group chat screen built on BaseChatFragment. When the activity is created it loads cached
 * group info to set buType, wires the @-mention picker, avatar long-press mentions and the
 * settings entry, then asks the presenter for members, group info and any shared message. EventBus
 * handlers match each event to chatId, then apply the chosen member, the member's kick state or
 * fresh group info (title, notice bar, buType). Each method first calls PatchProxy.proxy and
 * returns early when the result reports isSupported, so that redirected implementation replaces
 * the method body.
 */
package ctrip.android.imkit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.event.ChooseGroupMemberEvent;
import ctrip.android.imdomain.model.event.LoadGroupInfoEvent;
import ctrip.android.imdomain.model.event.LoadMemberInfoEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.NoDoubleClickListener;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.contract.OnAvatarLongClickedListener;
import ctrip.android.imkit.contract.OnChooseCallback;
import ctrip.android.imkit.manager.ChatGroupManager;
import ctrip.android.imkit.widget.chat.ChatMessageInputBar;
import ctrip.android.imkit.widget.dialog.announcement.OnAnnounceClick;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.db.store.CTChatGroupInfoDbStore;
import ctrip.android.imlib.sdk.implus.ai.AIAnnouncement;
import ctrip.android.imlib.sdk.model.IMGroupInfo;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChatFragment extends BaseChatFragment {
    /**
     * Passed to ChooseGroupMemberFragment and checked again in onEvent(ChooseGroupMemberEvent), so
     * only picker results started by this screen reach chooseCallback.
     */
    public static final String CHOOSE_MEMBER_REQUEST_ID = "group_chat_request_id";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as the database record for chatId. onEvent(LoadGroupInfoEvent) replaces it when group
     * info for the same group arrives.
     */
    protected IMGroupInfo groupInfo;
    /**
     * Set only when the built-in member picker is opened. It receives the result in
     * onEvent(ChooseGroupMemberEvent).
     */
    private OnChooseCallback chooseCallback;
    /**
     * Taken once per instance at construction, so each fragment instance gets a different tag
     * suffix from generateTag.
     */
    private final long FRAGMENT_ID = System.currentTimeMillis();

    /**
     * The same map goes to a dev trace and to a code log. The event name depends on success, for
     * example "im_groupchat_announcement_success" when true.
     */
    private void logActionForGroup(boolean success) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38034, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> extensionMap = new HashMap<>();
        extensionMap.put("ChannelCode", "im");
        extensionMap.put("status", success ? "success" : "failed");
        IMActionLogUtil.logDevTrace("dev_im_groupchat_getdetail", extensionMap);
        IMActionLogUtil.logCode(success ? "im_groupchat_announcement_success" : "im_groupchat_announcement_failed", extensionMap);
    }

    /**
     * Hook with default true. When false, onActivityCreated hides settingView and skips the member
     * info request.
     */
    public boolean needSettingView() {
        return true;
    }

    /**
     * Controls whether avatar long-press inserts mentions, and is also forwarded to the input bar.
     */
    public boolean needChooseAction() {
        return true;
    }

    /**
     * Empty hook, run last in onEvent(LoadGroupInfoEvent) after groupInfo, the notice bar and
     * buType are updated.
     */
    public void groupInfoLoad() {
    }

    @Override
    public boolean needReadTag() {
        return false;
    }

    @Override
    public String generateChatId() {
        return this.chatId;
    }

    @Override
    public String generatePageCode() {
        return "IM_groupchat";
    }

    @Override
    public ConversationType generateConversationType() {
        return ConversationType.GROUP_CHAT;
    }

    /**
     * Combines the class name with FRAGMENT_ID. For example, FRAGMENT_ID 12345 gives "<class
     * name>_group_chat_12345", so two open instances do not share a tag.
     */
    @Override
    public String generateTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38038, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getClass().getName() + "_group_chat_" + this.FRAGMENT_ID;
    }

    /**
     * Returning false makes the input bar's choose request open the built-in
     * ChooseGroupMemberFragment. Returning true leaves the request to the overriding code, and
     * chooseCallback is not set.
     */
    public boolean chooseMember(OnChooseCallback callback) {
        return false;
    }

    /**
     * Reads the group's extend JSON and copies its "butype" into buType only when it is non-empty.
     * For example, {"butype":"x"} sets buType to "x", while a missing key or "" keeps the previous
     * buType.
     */
    private void parseBuTypeFromGroup() {
        JSONObject parseObject;
        String butype;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38033, new Class[0]).isSupported) {
            return;
        }
        if (this.groupInfo != null && (parseObject = JSON.parseObject(this.groupInfo.getExtend())) != null && !TextUtils.isEmpty(butype = parseObject.getString("butype"))) {
            buType = butype;
        }
    }

    @Subscribe
    public void onEvent(ChooseGroupMemberEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 38029, new Class[]{ChooseGroupMemberEvent.class}).isSupported) {
            return;
        }
        // Ignores results when no built-in picker was opened, or when the request id belongs to
        // another screen.
        if (this.chooseCallback != null && TextUtils.equals(event.requestId, CHOOSE_MEMBER_REQUEST_ID)) {
            // A failed result cancels. A successful one is delivered only if the chosen member's
            // group id matches chatId (ignoring case), otherwise it is dropped without a callback.
            if (!event.success) {
                this.chooseCallback.onChooseCancel();
            } else if (StringUtil.equalsIgnoreCase(event.member.getGroupId(), this.chatId)) {
                this.chooseCallback.onChooseSuccess(event.member);
            }
        }
    }

    @Subscribe
    public void onMemberInfo(LoadMemberInfoEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 38030, new Class[]{LoadMemberInfoEvent.class}).isSupported) {
            return;
        }
        // Only member info for this group changes the setting entry's visibility.
        if (event.groupMember != null && StringUtil.equalsIgnoreCase(event.groupMember.getGroupId(), this.chatId)) {
            // kick state 2: the current user is no longer a member, so the setting entry is hidden
            this.settingView.setVisibility(event.groupMember.getKickState() == 2 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread because it updates the title and the announcement view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadGroupInfoEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 38032, new Class[]{LoadGroupInfoEvent.class}).isSupported) {
            return;
        }
        // Failed loads and other groups' info are ignored, so the logger is only reached with
        // success true.
        if (event.success && event.groupInfo != null) {
            if (StringUtil.equalsIgnoreCase(event.groupInfo.getGroupId(), this.chatId)) {
                logActionForGroup(event.success);
                this.groupInfo = event.groupInfo;
                setupNoticeBar(this.groupInfo);
                // Runs after groupInfo is replaced, so buType reflects the fresh extend data.
                parseBuTypeFromGroup();
                groupInfoLoad();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38028, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        // The cached record is read after super.onActivityCreated, and before the presenter loads
        // group info, so buType can be set before the network result arrives.
        super.onActivityCreated(savedInstanceState);
        this.groupInfo = CTChatGroupInfoDbStore.instance().recordForGroupId(this.chatId);
        parseBuTypeFromGroup();
        this.chatMessageInputBar.setOnChooseAtRequest(new ChatMessageInputBar.OnChooseAtRequest() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStartChoose(OnChooseCallback callback) {
                if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 38040, new Class[]{OnChooseCallback.class}).isSupported) {
                    return;
                }
                // A subclass can take over mention choosing through chooseMember. Only the default
                // path stores the callback and opens the picker with the shared request id.
                if (!GroupChatFragment.this.chooseMember(callback)) {
                    GroupChatFragment.this.chooseCallback = callback;
                    ChooseGroupMemberFragment fragment = ChooseGroupMemberFragment.newInstance(GroupChatFragment.this.chatId, String.valueOf(GroupChatFragment.this.bizType), IMTextUtil.getString(R.string.key_im_servicechat_mention_groupmemberlist), GroupChatFragment.CHOOSE_MEMBER_REQUEST_ID);
                    GroupChatFragment.this.addFragment(fragment);
                }
            }
        });
        if (needChooseAction()) {
            this.chatRecyclerAdapter.setOnAvatarLongClickedListener(new OnAvatarLongClickedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAvatarLongClicked(String userCode, IMMessage message) {
                    if (PatchProxy.proxy(new Object[]{userCode, message}, this, changeQuickRedirect, false, 38041, new Class[]{String.class, IMMessage.class}).isSupported) {
                        return;
                    }
                    // Skips messages without a sender and the current user's own messages, matched
                    // against myUID ignoring case. Otherwise it inserts an @ for the sender id
                    // with userCode.
                    if (message != null && !TextUtils.isEmpty(message.getSenderJId()) && !message.getSenderJId().equalsIgnoreCase(GroupChatFragment.this.myUID)) {
                        GroupChatFragment.this.chatMessageInputBar.addAtText(message.getSenderJId(), userCode);
                    }
                }
            });
        }
        if (needSettingView()) {
            this.settingView.setCode("\uef23");
            // NoDoubleClickListener guards against rapid repeated taps opening several settings
            // fragments.
            this.settingView.setOnClickListener(new NoDoubleClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNoDoubleClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38042, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    GroupChatSettingFragment fragment = GroupChatSettingFragment.newInstance(GroupChatFragment.this.chatId, GroupChatFragment.this.bizType);
                    GroupChatFragment.this.addFragment(fragment);
                    GroupChatFragment.this.logActionForGroupSettingClick();
                }
            });
            ((ChatDetailContact.IPresenter) this.mPresenter).getMembersInfo();
        } else {
            // Without the setting entry the view takes no space.
            this.settingView.setVisibility(View.GONE);
        }
        // The input bar is told the same choose flag used for the avatar listener above.
        this.chatMessageInputBar.needChooseAction(needChooseAction());
        ((ChatDetailContact.IPresenter) this.mPresenter).loadGroupChatInfo();
        // A message shared into this chat is handed to the presenter once the view is set up.
        if (this.sharedMessage != null) {
            ((ChatDetailContact.IPresenter) this.mPresenter).shareChatMessage(this.sharedMessage);
        }
    }

    /**
     * Always updates the title from the group name when groupInfo is non-null. The notice bar
     * appears only when ChatGroupManager reports the notice should show for this group id and
     * bulletin, and the bulletin is non-empty.
     */
    private void setupNoticeBar(IMGroupInfo groupInfo) {
        if (PatchProxy.proxy(new Object[]{groupInfo}, this, changeQuickRedirect, false, 38031, new Class[]{IMGroupInfo.class}).isSupported) {
            return;
        }
        if (groupInfo != null) {
            updateTitleText(groupInfo.getGroupName());
            if (ChatGroupManager.instance().needShowGroupNotice(groupInfo.getGroupId(), groupInfo.getBulletin()) && !TextUtils.isEmpty(groupInfo.getBulletin())) {
                String title = groupInfo.getBulletinTitle();
                // Builds a single announcement from the bulletin fields; bizType is stored as a
                // string.
                AIAnnouncement noticeEvent = new AIAnnouncement();
                noticeEvent.content = groupInfo.getBulletin();
                noticeEvent.title = title;
                noticeEvent.bizType = String.valueOf(this.bizType);
                noticeEvent.checkContentUrl = true;
                initAIAnnouncementView(Collections.singletonList(noticeEvent), new OnAnnounceClick() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClickItem() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38043, new Class[0]).isSupported) {
                            return;
                        }
                        GroupChatFragment.this.logActionForGroupNoticeClick();
                    }

                    @Override
                    public void onClickClose() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38044, new Class[0]).isSupported) {
                            return;
                        }
                        // Uses the groupInfo parameter captured when the bar was built, and
                        // records this bulletin as closed for that group through saveGroupNotice.
                        ChatGroupManager.instance().saveGroupNotice(groupInfo.getGroupId(), groupInfo.getBulletin(), true);
                    }
                });
            }
        }
    }

    /**
     * Logs the announcement tap together with the current bizType.
     */
    private void logActionForGroupNoticeClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38035, new Class[0]).isSupported) {
            return;
        }
        Map<String, Object> extensionMap = new HashMap<>();
        extensionMap.put("ChannelCode", "im");
        extensionMap.put("bizType", bizType);
        IMActionLogUtil.logCode("im_groupchat_clickannouncement", extensionMap);
    }

    /**
     * Public so the settings click listener can call it; it logs the chat id as "gid".
     */
    public void logActionForGroupSettingClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38036, new Class[0]).isSupported) {
            return;
        }
        Map<String, Object> extensionMap = new HashMap<>();
        extensionMap.put("ChannelCode", "im");
        extensionMap.put("gid", this.chatId);
        IMActionLogUtil.logCode("im_groupchat_clicksetting", extensionMap);
    }

    /**
     * Logs a tools click with only the channel code.
     */
    private void logActionForGroupToolsClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38037, new Class[0]).isSupported) {
            return;
        }
        Map<String, Object> extensionMap = new HashMap<>();
        extensionMap.put("ChannelCode", "im");
        IMActionLogUtil.logCode("im_groupchat_clicktools", extensionMap);
    }
}
