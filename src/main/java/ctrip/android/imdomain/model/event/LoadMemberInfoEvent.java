package ctrip.android.imdomain.model.event;

import ctrip.android.imlib.sdk.model.IMGroupMember;

/**
 * The current user's membership record in a group was loaded.
 */
public class LoadMemberInfoEvent {
    public IMGroupMember groupMember;

    public LoadMemberInfoEvent(IMGroupMember groupMember) {
        this.groupMember = groupMember;
    }
}
