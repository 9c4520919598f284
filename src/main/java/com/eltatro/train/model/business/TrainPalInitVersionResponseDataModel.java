/*
 * Holds three strings, Version, Url and LatestVersion. Each is read and written through accessors
 * that defer to a handler when ASMUtils returns one for this class key and the accessor's index,
 * and fall back to the field otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 初始化APP之后返回的数据
 */
public class TrainPalInitVersionResponseDataModel extends TrainPalBaseModel {
	private String Version;
	private String Url;
	/**
	 * Version and LatestVersion are separate strings set independently; this class makes no
	 * comparison between them.
	 */
	private String LatestVersion;


	public String getVersion() {
		if (ASMUtils.getInterface("3abb75e58aeae4c19abb2edb94a0bd06", 1) != null) {
			// Indices run 1 to 6 in field order; getters pass an empty Object array, and setters
			// pass a one-element array holding the new value.
			return (String) ASMUtils.getInterface("3abb75e58aeae4c19abb2edb94a0bd06", 1).accessFunc(1, new Object[0], this);
		}
		return Version;
	}

	public void setVersion(String Version) {
		if (ASMUtils.getInterface("3abb75e58aeae4c19abb2edb94a0bd06", 2) != null) {
			ASMUtils.getInterface("3abb75e58aeae4c19abb2edb94a0bd06", 2).accessFunc(2, new Object[]{Version}, this);
			return;
		}
		this.Version = Version;
	}

	public String getUrl() {
		if (ASMUtils.getInterface("3abb75e58aeae4c19abb2edb94a0bd06", 3) != null) {
			return (String) ASMUtils.getInterface("3abb75e58aeae4c19abb2edb94a0bd06", 3).accessFunc(3, new Object[0], this);
		}
		return Url;
	}

	public void setUrl(String Url) {
		if (ASMUtils.getInterface("3abb75e58aeae4c19abb2edb94a0bd06", 4) != null) {
			ASMUtils.getInterface("3abb75e58aeae4c19abb2edb94a0bd06", 4).accessFunc(4, new Object[]{Url}, this);
			return;
		}
		this.Url = Url;
	}

	public String getLatestVersion() {
		if (ASMUtils.getInterface("3abb75e58aeae4c19abb2edb94a0bd06", 5) != null) {
			return (String) ASMUtils.getInterface("3abb75e58aeae4c19abb2edb94a0bd06", 5).accessFunc(5, new Object[0], this);
		}
		return LatestVersion;
	}

	public void setLatestVersion(String LatestVersion) {
		if (ASMUtils.getInterface("3abb75e58aeae4c19abb2edb94a0bd06", 6) != null) {
			ASMUtils.getInterface("3abb75e58aeae4c19abb2edb94a0bd06", 6).accessFunc(6, new Object[]{LatestVersion}, this);
			return;
		}
		this.LatestVersion = LatestVersion;
	}
}
