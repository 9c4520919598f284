package ctrip.android.imdomain.model.event;

import java.util.List;

import ctrip.android.imlib.sdk.model.IMGroupMember;

/**
 * A group's members were loaded; success is false when the server fetch failed and only the stored
 * members are given.
 */
public class LoadGroupMemberEvent {
    public boolean success;
    public List<IMGroupMember> groupMembers;

    public LoadGroupMemberEvent(boolean success, List<IMGroupMember> groupMembers) {
        this.success = success;
        this.groupMembers = groupMembers;
    }
}
