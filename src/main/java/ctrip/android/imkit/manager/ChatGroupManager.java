/*
 * Serves group chat data to the UI and remembers group notices. loadGroupMembers first posts the
 * active members stored locally, then asks the group service to refresh them. When the service
 * answers, it reads the stored list again and posts it, flagged with whether the fetch succeeded.
 * Both posts go through LoadGroupMemberEvent on the UI thread. needShowGroupNotice and
 * saveGroupNotice share two preference entries per group: the last notice text and whether that
 * notice was closed. Because a new text resets the closed entry, a changed notice shows again even
 * after the old one was closed.
 */
package ctrip.android.imkit.manager;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imdomain.model.event.LoadGroupMemberEvent;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.db.store.CTChatGroupMemberDbStore;
import ctrip.android.imlib.sdk.group.IMGroupService;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupManager extends BaseContextUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static ChatGroupManager instance;

    /**
     * Returns the shared instance and creates it on the first call. When PatchProxy reports
     * isSupported, the patch supplies the instance and the original body is skipped.
     */
    public static ChatGroupManager instance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38200, new Class[0]);
        if (result.isSupported) {
            return (ChatGroupManager) result.result;
        }
        if (instance == null) {
            instance = new ChatGroupManager();
        }
        return instance;
    }

    public void loadGroupMembers(final String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 38201, new Class[]{String.class}).isSupported) {
            return;
        }

        // Reads up to 1000 active members from the local database and posts them at once, so the
        // UI can show stored members before the network answers.
        List<IMGroupMember> groupMembers = CTChatGroupMemberDbStore.instance().activityMembersForGroupId(groupId, 1000);
        EventBusManager.postOnUiThread(new LoadGroupMemberEvent(true, groupMembers));

        IMSDK.getService(IMGroupService.class).fetchGroupActiveMembers(groupId, 1000, new IMResultCallBack<ArrayList<IMGroupMember>>() {
            @Override
            public void onResult(ErrorCode errorCode, ArrayList<IMGroupMember> imGroupMembers, Exception exception) {
                if (PatchProxy.proxy(new Object[]{errorCode, imGroupMembers, exception}, this, changeQuickRedirect, false, 38204,
                        new Class[]{IMResultCallBack.ErrorCode.class, ArrayList.class, Exception.class}).isSupported) {
                    return;
                }
                // The event carries the list read back from the database, not imGroupMembers. On
                // failure it still carries the stored members, only flagged false.
                List<IMGroupMember> storeGroupMembers = CTChatGroupMemberDbStore.instance().activityMembersForGroupId(groupId, 1000);
                if (errorCode == ErrorCode.SUCCESS) {
                    EventBusManager.postOnUiThread(new LoadGroupMemberEvent(true, storeGroupMembers));
                } else {
                    EventBusManager.postOnUiThread(new LoadGroupMemberEvent(false, storeGroupMembers));
                }
            }
        });
    }

    public boolean needShowGroupNotice(String groupId, String notice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupId, notice}, this, changeQuickRedirect, false, 38203,
                new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: stored notice "A" and incoming "B" means "B" is stored, the closed entry is
        // reset to false and true is returned. Later calls with "B" keep returning true until
        // saveGroupNotice records close as true.
        String cacheNotice = SharedPreferencesUtil.getCPString(groupId + "_NOTICE", "");
        if (!TextUtils.equals(cacheNotice, notice)) {
            SharedPreferencesUtil.putCPString(groupId + "_NOTICE", notice);
            SharedPreferencesUtil.putCPBoolean(groupId + "_NOTICE_CLOSE_STATUS", false);
            return true;
        }

        return !SharedPreferencesUtil.getCPBoolean(groupId + "_NOTICE_CLOSE_STATUS", false);
    }

    public void saveGroupNotice(String groupId, String groupNotice, boolean close) {
        if (PatchProxy.proxy(new Object[]{groupId, groupNotice, new Byte(close ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                38202, new Class[]{String.class, String.class, boolean.class}).isSupported) {
            return;
        }
        // An empty group id or notice leaves both entries unchanged, so a blank notice never
        // overwrites the stored one.
        if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(groupNotice)) {
            return;
        }
        SharedPreferencesUtil.putCPString(groupId + "_NOTICE", groupNotice);
        SharedPreferencesUtil.putCPBoolean(groupId + "_NOTICE_CLOSE_STATUS", close);
    }
}
