/*
 * Holds six plain values: two int backgrounds, an item text, a text size and two int text colors,
 * each behind a getter and a setter. Every accessor first asks ASMUtils.getInterface for a handler
 * under this class's key and its own index. Getters use the odd numbers 1 to 11 and setters the
 * even numbers 2 to 12. When a handler comes back, the call and its arguments go to its accessFunc
 * together with this. Otherwise the getter returns the field, and the setter stores its argument
 * unchanged.
 */
package com.eltatro.train.adapter;

import com.miderel.patchdispatcher.ASMUtils;

public class TabEntity {
	/**
	 * The empty constructor sets nothing, so each int field starts at 0 and itemTxt at null until
	 * its setter runs.
	 */
	private int defaultbg;
	private int selectbg;

	private String itemTxt;
	private int textSize;

	private int defaultTxtColor;
	private int selectTxtColor;

	public TabEntity() {
	}

	public int getDefaultbg() {
		// The handler's result is cast to int, so a null or non-Integer result throws instead of
		// falling back to defaultbg.
		if (ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 1) != null) {
			return (int)ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 1).accessFunc(1, new java.lang.Object[0], this);
		}
		return defaultbg;
	}

	public void setDefaultbg(int defaultibg) {
		if (ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 2) != null) {
			ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 2).accessFunc(2, new java.lang.Object[]{defaultibg}, this);
			// Returning here skips the store below, so while a handler is present the field keeps
			// its earlier value, and a getter answered without a handler returns that older value.
			return;
		}
		this.defaultbg = defaultibg;
	}

	public int getSelectbg() {
		if (ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 3) != null) {
			return (int)ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 3).accessFunc(3, new java.lang.Object[0], this);
		}
		return selectbg;
	}

	public void setSelectbg(int selectbg) {
		if (ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 4) != null) {
			ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 4).accessFunc(4, new java.lang.Object[]{selectbg}, this);
			return;
		}
		this.selectbg = selectbg;
	}

	public String getItemTxt() {
		if (ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 5) != null) {
			// Unlike the int getters, a null from the handler passes this cast and is returned as
			// is.
			return (java.lang.String)ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 5).accessFunc(5, new java.lang.Object[0], this);
		}
		return itemTxt;
	}

	public void setItemTxt(String itemTxt) {
		if (ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 6) != null) {
			ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 6).accessFunc(6, new java.lang.Object[]{itemTxt}, this);
			return;
		}
		// Stored without checks; null and empty text are kept as given.
		this.itemTxt = itemTxt;
	}

	public int getTextSize() {
		if (ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 7) != null) {
			return (int)ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 7).accessFunc(7, new java.lang.Object[0], this);
		}
		return textSize;
	}

	public void setTextSize(int textSize) {
		if (ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 8) != null) {
			ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 8).accessFunc(8, new java.lang.Object[]{textSize}, this);
			return;
		}
		this.textSize = textSize;
	}

	public int getDefaultTxtColor() {
		if (ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 9) != null) {
			return (int)ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 9).accessFunc(9, new java.lang.Object[0], this);
		}
		return defaultTxtColor;
	}

	public void setDefaultTxtColor(int defaultTxtColor) {
		if (ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 10) != null) {
			ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 10).accessFunc(10, new java.lang.Object[]{defaultTxtColor}, this);
			return;
		}
		this.defaultTxtColor = defaultTxtColor;
	}

	public int getSelectTxtColor() {
		if (ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 11) != null) {
			return (int)ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 11).accessFunc(11, new java.lang.Object[0], this);
		}
		return selectTxtColor;
	}

	public void setSelectTxtColor(int selectTxtColor) {
		if (ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 12) != null) {
			ASMUtils.getInterface("ccbbba035b1daae36f5ff54232a0388a", 12).accessFunc(12, new java.lang.Object[]{selectTxtColor}, this);
			return;
		}
		this.selectTxtColor = selectTxtColor;
	}
}
