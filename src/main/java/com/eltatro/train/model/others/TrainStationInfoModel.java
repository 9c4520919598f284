/*
 * Describes one piece of station information: a title, plain and HTML descriptions, an enabled
 * flag and a group tag. Unlike the other models here, it extends no base model. Each accessor
 * first asks ASMUtils for a handler at its slot, numbered 1 through 10 in field order, and touches
 * the private field only when none is returned.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainStationInfoModel {
	private String Title;
	private String Description;
	/**
	 * Defaults to false until setEnabled stores a value through the fallback path.
	 */
	private boolean Enabled;
	/**
	 * Kept apart from Description; nothing in this class derives one from the other, so each must
	 * be set on its own.
	 */
	private String DescriptionHtml;
	/**
	 * Stored and returned as given; no grouping logic lives in this class.
	 */
	private String GroupTag;

	public String getTitle() {
		if (ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 1) != null)
			return (String) ASMUtils.getInterface(
					"e21032309cd23d9fcd646105af6e692a", 1).accessFunc(1,
					new Object[] {}, this);
		return Title;
	}

	public void setTitle(String Title) {
		if (ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 2) != null) {
			ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 2)
					.accessFunc(2, new Object[] { Title }, this);
			return;
		}
		this.Title = Title;
	}

	public String getDescription() {
		if (ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 3) != null)
			return (String) ASMUtils.getInterface(
					"e21032309cd23d9fcd646105af6e692a", 3).accessFunc(3,
					new Object[] {}, this);
		return Description;
	}

	public void setDescription(String Description) {
		if (ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 4) != null) {
			ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 4)
					.accessFunc(4, new Object[] { Description }, this);
			return;
		}
		this.Description = Description;
	}

	public boolean isEnabled() {
		// The handler result is cast to Boolean and unboxed, so a null result would throw
		// NullPointerException.
		if (ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 5) != null)
			return (Boolean) ASMUtils.getInterface(
					"e21032309cd23d9fcd646105af6e692a", 5).accessFunc(5,
					new Object[] {}, this);
		return Enabled;
	}

	public void setEnabled(boolean Enabled) {
		// Passes the flag as a Byte of 1 or 0; for example, setEnabled(true) sends Byte 1 to the
		// slot 6 handler.
		if (ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 6) != null) {
			ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 6)
					.accessFunc(6, new Object[] { new Byte(Enabled ? (byte) 1 : (byte) 0) }, this);
			return;
		}
		this.Enabled = Enabled;
	}

	public String getDescriptionHtml() {
		if (ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 7) != null)
			return (String) ASMUtils.getInterface(
					"e21032309cd23d9fcd646105af6e692a", 7).accessFunc(7,
					new Object[] {}, this);
		return DescriptionHtml;
	}

	public void setDescriptionHtml(String DescriptionHtml) {
		if (ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 8) != null) {
			ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 8)
					.accessFunc(8, new Object[] { DescriptionHtml }, this);
			return;
		}
		this.DescriptionHtml = DescriptionHtml;
	}

	public String getGroupTag() {
		if (ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 9) != null)
			return (String) ASMUtils.getInterface(
					"e21032309cd23d9fcd646105af6e692a", 9).accessFunc(9,
					new Object[] {}, this);
		return GroupTag;
	}

	public void setGroupTag(String GroupTag) {
		if (ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 10) != null) {
			ASMUtils.getInterface("e21032309cd23d9fcd646105af6e692a", 10)
					.accessFunc(10, new Object[] { GroupTag }, this);
			return;
		}
		this.GroupTag = GroupTag;
	}
}
