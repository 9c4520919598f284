/*
 * Keeps the group chats and members this instance has been told about in memory, in two concurrent
 * maps keyed by key() of the group id, with the members nested by key() of the user id. saveGroup
 * and saveGroupMember fill the maps, and the lookups and fetch methods read them and answer their
 * callbacks at once on the calling thread. The fetch methods always answer SUCCESS.
 * fetchGroupSettingInfos and quitGroup answer FAILED only when no group info is stored. A group
 * can have members without info, since saveGroupMember creates its member map on its own.
 */
package ctrip.android.imlib.sdk.group;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.model.IMGroupInfo;
import ctrip.android.imlib.sdk.model.IMGroupMember;

/**
 * Group chats and their members as this run of the app knows them (the IM server can't be had
 * here).
 */
public class IMGroupService {
    private final Map<String, IMGroupInfo> groups = new ConcurrentHashMap<>();
    private final Map<String, Map<String, IMGroupMember>> members = new ConcurrentHashMap<>();

    /**
     * Null becomes the empty string because ConcurrentHashMap rejects null keys. Lower-casing
     * makes ids that differ only in case share an entry, so "G1" and "g1" are one group.
     */
    private static String key(String id) {
        return id == null ? "" : id.toLowerCase();
    }

    /**
     * Replaces the group's info. A non-null list replaces the whole member map, so members left
     * out are dropped, while a null list keeps the known members. Each listed member's group id is
     * overwritten with the group's own, and a later duplicate user id wins.
     */
    public void saveGroup(IMGroupInfo info, List<IMGroupMember> groupMembers) {
        if (info == null) {
            return;
        }
        groups.put(key(info.getGroupId()), info);
        if (groupMembers != null) {
            // The new map is filled before it is put, so readers see either the old member set or
            // the complete new one.
            Map<String, IMGroupMember> map = new ConcurrentHashMap<>();
            for (IMGroupMember member : groupMembers) {
                member.setGroupId(info.getGroupId());
                map.put(key(member.getUserId()), member);
            }
            members.put(key(info.getGroupId()), map);
        }
    }

    /** Adds a member to the group it names (or replaces the known one). */
    public void saveGroupMember(IMGroupMember member) {
        // A member without a group id has no group to be filed under and is ignored.
        if (member == null || member.getGroupId() == null) {
            return;
        }
        Map<String, IMGroupMember> map;
        // The get and the put must happen together, or two first members of one group could each
        // create a map and one of them would be lost.
        synchronized (members) {
            map = members.get(key(member.getGroupId()));
            if (map == null) {
                map = new ConcurrentHashMap<>();
                members.put(key(member.getGroupId()), map);
            }
        }
        // The put is outside the lock because the inner map is itself concurrent.
        map.put(key(member.getUserId()), member);
    }

    public IMGroupInfo groupInfoById(String groupId) {
        return groups.get(key(groupId));
    }

    public IMGroupMember groupMember(String userId, String groupId) {
        Map<String, IMGroupMember> map = members.get(key(groupId));
        return map == null ? null : map.get(key(userId));
    }

    public List<IMGroupMember> fetchGroupExistedMembers(String groupId, IMResultCallBack<List<IMGroupMember>> callBack) {
        Map<String, IMGroupMember> map = members.get(key(groupId));
        // The list is a copy, so callers can change it without touching the stored members. Its
        // order is the map's iteration order, not the order in which members were saved.
        List<IMGroupMember> list = map == null ? new ArrayList<>() : new ArrayList<>(map.values());
        if (callBack != null) {
            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, list, null);
        }
        return list;
    }

    public void fetchGroupActiveMembers(String groupId, int maxCount, IMResultCallBack<ArrayList<IMGroupMember>> callBack) {
        ArrayList<IMGroupMember> list = new ArrayList<>(fetchGroupExistedMembers(groupId, null));
        // A maxCount of zero or less means no limit. For example, with 5 members and maxCount 3,
        // the last two in map order are removed, leaving 3.
        while (maxCount > 0 && list.size() > maxCount) {
            list.remove(list.size() - 1);
        }
        if (callBack != null) {
            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, list, null);
        }
    }

    public void fetchGroupSettingInfos(String groupId, int maxMemberCount, IMResultCallBack<IMGroupInfo> callBack) {
        IMGroupInfo info = groupInfoById(groupId);
        if (callBack != null) {
            callBack.onResult(info != null ? IMResultCallBack.ErrorCode.SUCCESS : IMResultCallBack.ErrorCode.FAILED, info, null);
        }
    }

    public void quitGroup(String groupId, IMResultCallBack callBack) {
        // The result reflects only whether group info existed. A group known only by its members
        // still has its members dropped but answers FAILED.
        boolean had = groups.remove(key(groupId)) != null;
        members.remove(key(groupId));
        if (callBack != null) {
            callBack.onResult(had ? IMResultCallBack.ErrorCode.SUCCESS : IMResultCallBack.ErrorCode.FAILED, null, null);
        }
    }
}
