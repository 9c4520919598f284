/*
 * Pairs a list of follower entries with an invite code string, each behind getter and setter
 * accessors that forward to a handler under this class key and otherwise use the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainPalInviteUserListResponseDataModel extends TrainPalBaseModel {
	private List<TrainPalInviteUserListFollowersModel> Followers;
	private String InviteCode;


	public List<TrainPalInviteUserListFollowersModel> getFollowers() {
		if (ASMUtils.getInterface("b4a75daf8a6b44cffbbec8862c7cd7d7", 1) != null) {
			// The cast is to the raw List type, so element types are not checked here; a handler
			// returning a list of other objects fails only when an element is read as a follower
			// model.
			return (List) ASMUtils.getInterface("b4a75daf8a6b44cffbbec8862c7cd7d7", 1).accessFunc(1, new Object[0], this);
		}
		return Followers;
	}

	public void setFollowers(List<TrainPalInviteUserListFollowersModel> Followers) {
		if (ASMUtils.getInterface("b4a75daf8a6b44cffbbec8862c7cd7d7", 2) != null) {
			ASMUtils.getInterface("b4a75daf8a6b44cffbbec8862c7cd7d7", 2).accessFunc(2, new Object[]{Followers}, this);
			return;
		}
		this.Followers = Followers;
	}

	public String getInviteCode() {
		if (ASMUtils.getInterface("b4a75daf8a6b44cffbbec8862c7cd7d7", 3) != null) {
			return (String) ASMUtils.getInterface("b4a75daf8a6b44cffbbec8862c7cd7d7", 3).accessFunc(3, new Object[0], this);
		}
		return InviteCode;
	}

	public void setInviteCode(String InviteCode) {
		if (ASMUtils.getInterface("b4a75daf8a6b44cffbbec8862c7cd7d7", 4) != null) {
			ASMUtils.getInterface("b4a75daf8a6b44cffbbec8862c7cd7d7", 4).accessFunc(4, new Object[]{InviteCode}, this);
			return;
		}
		this.InviteCode = InviteCode;
	}
}
