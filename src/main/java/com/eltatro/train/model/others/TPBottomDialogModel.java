/*
 * Holds one row of a bottom dialog: an int image type, the text to show and a selected flag. Six
 * accessors use indices 1 to 6 with ASMUtils. Each hands the call to a handler when one is found,
 * and otherwise reads or writes its field.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 
 * Description：底部弹框实体
 */
public class TPBottomDialogModel {
	/**
	 * The image type defaults to 0 and no range is enforced; any int is stored as given.
	 */
	private int imageType;
	/**
	 * 显示文本
	 */
	private String content;
	/**
	 * 是否被选中
	 */
	private boolean isSelected;
	public int getImageType() {
		if (ASMUtils.getInterface("1aadf8000b33f97caa29dabee7fb0ed9", 1) != null) {
			// The handler's result is cast to int through Integer, so a Long or another numeric
			// type throws ClassCastException.
			return (int) ASMUtils.getInterface("1aadf8000b33f97caa29dabee7fb0ed9", 1).accessFunc(1, new Object[]{},
					this);
		}
		return imageType;
	}

	public void setImageType(int imageType) {
		if (ASMUtils.getInterface("1aadf8000b33f97caa29dabee7fb0ed9", 2) != null) {
			// imageType is autoboxed to an Integer inside the argument array.
			ASMUtils.getInterface("1aadf8000b33f97caa29dabee7fb0ed9", 2).accessFunc(2, new Object[] { imageType },
					this);
			return;
		}
		this.imageType = imageType;
	}

	public String getContent() {
		if (ASMUtils.getInterface("1aadf8000b33f97caa29dabee7fb0ed9", 3) != null) {
			return (String) ASMUtils.getInterface("1aadf8000b33f97caa29dabee7fb0ed9", 3).accessFunc(3, new Object[]{},
					this);
		}
		return content;
	}

	public void setContent(String content) {
		if (ASMUtils.getInterface("1aadf8000b33f97caa29dabee7fb0ed9", 4) != null) {
			ASMUtils.getInterface("1aadf8000b33f97caa29dabee7fb0ed9", 4).accessFunc(4, new Object[] { content }, this);
			return;
		}
		this.content = content;
	}

	public boolean isSelected() {
		if (ASMUtils.getInterface("1aadf8000b33f97caa29dabee7fb0ed9", 5) != null) {
			// The Object result is unboxed to boolean, so the handler must return a Boolean.
			return (boolean) ASMUtils.getInterface("1aadf8000b33f97caa29dabee7fb0ed9", 5).accessFunc(5, new Object[]{},
					this);
		}
		return isSelected;
	}

	public void setSelected(boolean selected) {
		if (ASMUtils.getInterface("1aadf8000b33f97caa29dabee7fb0ed9", 6) != null) {
			ASMUtils.getInterface("1aadf8000b33f97caa29dabee7fb0ed9", 6).accessFunc(6,
					new Object[] { new Byte(selected ? (byte) 1 : (byte) 0) }, this);
			return;
		}
		// Without a handler the flag is simply replaced; nothing here clears the selection of
		// other rows.
		isSelected = selected;
	}
}
