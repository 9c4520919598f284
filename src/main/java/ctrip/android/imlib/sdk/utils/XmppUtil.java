package ctrip.android.imlib.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import ctrip.android.imlib.sdk.config.IMXmppConfig;
import ctrip.android.imlib.sdk.db.store.CTChatGroupMemberDbStore;
import ctrip.android.imlib.sdk.model.IMGroupMember;

/**
 * Chat addresses: a user is "uid@domain", a group "groupId@conference.domain", and a group message
 * comes from "groupId@conference.domain/senderUid".
 */
public class XmppUtil {

    public static String buildJid(String uid) {
        if (TextUtils.isEmpty(uid) || uid.contains("@")) {
            return uid;
        }
        return uid + "@" + IMXmppConfig.getXmppDomain();
    }

    public static String getGroupId(String groupId) {
        if (TextUtils.isEmpty(groupId) || groupId.contains("@")) {
            return groupId;
        }
        return groupId + "@conference." + IMXmppConfig.getXmppDomain();
    }

    /** The name before "@" (and before any "/"). */
    public static String parseBareName(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return jid;
        }
        int slash = jid.indexOf('/');
        String bare = slash >= 0 ? jid.substring(0, slash) : jid;
        int at = bare.indexOf('@');
        return at >= 0 ? bare.substring(0, at) : bare;
    }

    /** The sender of a group message: what follows "/" in its from address. */
    public static String parseGroupChatSender(String from) {
        if (TextUtils.isEmpty(from)) {
            return from;
        }
        int slash = from.indexOf('/');
        return slash >= 0 ? from.substring(slash + 1) : "";
    }

    /** The user's nick in the group, or "" when the group has none for them (never the uid). */
    public static String getNickNameUserGroupNoUid(Context context, String uid, String groupId) {
        IMGroupMember member = CTChatGroupMemberDbStore.instance().getGrogupMember(groupId, uid);
        if (member == null || TextUtils.isEmpty(member.getNick())) {
            return "";
        }
        return member.getNick();
    }
}
