package ctrip.android.imdomain.model.event;

import ctrip.android.imlib.sdk.model.IMGroupInfo;

/**
 * A group's info was loaded; success is false when the fetch failed.
 */
public class LoadGroupInfoEvent {
    public boolean success;
    public IMGroupInfo groupInfo;

    public LoadGroupInfoEvent(boolean success, IMGroupInfo groupInfo) {
        this.success = success;
        this.groupInfo = groupInfo;
    }
}
