/*
 * Pairs an invite code with its list of followers. The list is stored and returned by reference
 * and may be null, so callers share the same list object, and reading an unset list gives null.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalInviteUserListResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TrainPalInviteUserListFollowersModel> Followers;
    private String InviteCode;

    public List<TrainPalInviteUserListFollowersModel> getFollowers() {
        return this.Followers;
    }

    public String getInviteCode() {
        return this.InviteCode;
    }

    public void setFollowers(List<TrainPalInviteUserListFollowersModel> list) {
        this.Followers = list;
    }

    public void setInviteCode(String str) {
        this.InviteCode = str;
    }
}
