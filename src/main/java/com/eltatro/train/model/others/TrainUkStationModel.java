/*
 * Carries one station's id, code, name and group flag as a serializable, cloneable value. Each
 * accessor checks ASMUtils.getInterface under this class's key with its own index: getters are odd
 * and setters even from 1 to 8, and clone is 9. When an object comes back, its accessFunc result
 * is returned or discarded instead of the fields being touched.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public class TrainUkStationModel implements Serializable,Cloneable {

	private String id;
	
	private String stationcode;
	
	private String name;
	
	private boolean isgroup;

	public String getId() {
		if (ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 1) != null)
			return (String) ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 1).accessFunc(1, new Object[]{}, this);

		return id;
	}

	public void setId(String id) {
		if (ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 2) != null) {
			ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 2).accessFunc(2, new Object[]{id}, this);
			return;
		}

		this.id = id;
	}

	public String getStationcode() {
		if (ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 3) != null)
			return (String) ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 3).accessFunc(3, new Object[]{}, this);

		return stationcode;
	}

	public void setStationcode(String stationcode) {
		if (ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 4) != null) {
			ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 4).accessFunc(4, new Object[]{stationcode}, this);
			return;
		}

		this.stationcode = stationcode;
	}

	public String getName() {
		if (ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 5) != null)
			return (String) ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 5).accessFunc(5, new Object[]{}, this);

		return name;
	}

	public void setName(String name) {
		if (ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 6) != null) {
			ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 6).accessFunc(6, new Object[]{name}, this);
			return;
		}

		this.name = name;
	}

	/**
	 * The dispatched result is cast to Boolean and unboxed, so a null from accessFunc throws
	 * NullPointerException here.
	 */
	public boolean isgroup() {
		if (ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 7) != null)
			return (Boolean) ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 7).accessFunc(7, new Object[]{}, this);

		return isgroup;
	}

	public void setIsgroup(boolean isgroup) {
		if (ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 8) != null) {
			// The flag reaches accessFunc as a Byte, 1 for true and 0 for false, not as a Boolean,
			// so the receiving side gets a byte value.
			ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 8).accessFunc(8, new Object[]{new Byte(isgroup ? (byte) 1 : (byte) 0)}, this);
			return;
		}

		this.isgroup = isgroup;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		if (ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 9) != null)
			return (Object) ASMUtils.getInterface("beddf7631f1bc95f45743df2ce100772", 9).accessFunc(9, new Object[]{}, this);

		return super.clone();
	}
	
}
