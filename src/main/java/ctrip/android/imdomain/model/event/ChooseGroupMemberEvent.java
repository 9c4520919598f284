package ctrip.android.imdomain.model.event;

import java.util.List;

import ctrip.android.imlib.sdk.model.IMGroupMember;

/**
 * The result of picking group members: requestId names the screen that asked, success is false
 * when the user cancelled; member is the one picked, selectedMemberList the ones picked when
 * several may be.
 */
public class ChooseGroupMemberEvent {
    public String requestId;
    public boolean success;
    public IMGroupMember member;
    public List<IMGroupMember> selectedMemberList;

    public ChooseGroupMemberEvent(String requestId, boolean success, IMGroupMember member, List<IMGroupMember> selectedMemberList) {
        this.requestId = requestId;
        this.success = success;
        this.member = member;
        this.selectedMemberList = selectedMemberList;
    }
}
