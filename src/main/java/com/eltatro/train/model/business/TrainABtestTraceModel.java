/*
 * Pairs a page code with an experiment version, both plain strings stored as given. Unlike the
 * other models here it extends no base class. Its four accessors are numbered 1 to 4 under one
 * class key; each hands the call to an ASMUtils handler when getInterface returns one, and
 * otherwise reads or writes its field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainABtestTraceModel {

	/**
	 * 页面编号
	 */
	private String pageCode;

	/**
	 * 实验版本号
	 */
	private String expVersion;

	public String getPageCode() {
		if (ASMUtils.getInterface("ffa81847538fca6cec67f43da4344ab6", 1) != null) {
			return (String) ASMUtils.getInterface("ffa81847538fca6cec67f43da4344ab6", 1).accessFunc(1, new Object[] {},
					this);
		} else {
			return pageCode;
		}
	}

	public void setPageCode(String pageCode) {
		// On the handler path the pageCode field is not assigned; only the handler receives the
		// value.
		if (ASMUtils.getInterface("ffa81847538fca6cec67f43da4344ab6", 2) != null) {
			ASMUtils.getInterface("ffa81847538fca6cec67f43da4344ab6", 2).accessFunc(2, new Object[] { pageCode },
					this);
		} else {
			this.pageCode = pageCode;
		}
	}

	public String getExpVersion() {
		if (ASMUtils.getInterface("ffa81847538fca6cec67f43da4344ab6", 3) != null) {
			return (String) ASMUtils.getInterface("ffa81847538fca6cec67f43da4344ab6", 3).accessFunc(3, new Object[] {},
					this);
		} else {
			return expVersion;
		}
	}

	public void setExpVersion(String expVersion) {
		if (ASMUtils.getInterface("ffa81847538fca6cec67f43da4344ab6", 4) != null) {
			ASMUtils.getInterface("ffa81847538fca6cec67f43da4344ab6", 4).accessFunc(4, new Object[] { expVersion },
					this);
		} else {
			this.expVersion = expVersion;
		}
	}

}
