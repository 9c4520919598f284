/*
 * Holds a notice reply's link, text and visibility flag, with a getter and setter for each. Each
 * accessor asks ASMUtils.getInterface for a handler under this class's key and its own index, 1 to
 * 6 in source order. When a handler is returned, the call goes to its accessFunc and the field is
 * left untouched.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainNoticeResponseDataModel extends TrainPalBaseModel{

	private String NoticeUrl;
	
	private String Content;
	
	/**
	 * Primitive, so it reads false until it is set.
	 */
	private boolean IsVisible;

	/**
	 * getNoticeUrl
	 * 公告HTML链接
	 * @return
	 */
	public String getNoticeUrl() {

		if (ASMUtils.getInterface("a551ba036d72955ff4fc972ea6252e8c", 1) != null) {
			return (String) ASMUtils.getInterface(
					"a551ba036d72955ff4fc972ea6252e8c", 1).accessFunc(1,
					new Object[] {}, this);
		}
		return NoticeUrl;
	}

	public void setNoticeUrl(String noticeUrl) {
		if (ASMUtils.getInterface("a551ba036d72955ff4fc972ea6252e8c", 2) != null) {
			ASMUtils.getInterface("a551ba036d72955ff4fc972ea6252e8c", 2)
					.accessFunc(2, new Object[] { noticeUrl }, this);
			return;
		}
		NoticeUrl = noticeUrl;
	}

	/**
	 * getContent
	 * 
	 * @return
	 */
	public String getContent() {
		if (ASMUtils.getInterface("a551ba036d72955ff4fc972ea6252e8c", 3) != null) {
			return (String) ASMUtils.getInterface(
					"a551ba036d72955ff4fc972ea6252e8c", 3).accessFunc(3,
					new Object[] {}, this);
		}
		return Content;
	}

	/**
	 * setContent
	 * 
	 * @param content
	 */
	public void setContent(String content) {
		if (ASMUtils.getInterface("a551ba036d72955ff4fc972ea6252e8c", 4) != null) {
			ASMUtils.getInterface("a551ba036d72955ff4fc972ea6252e8c", 4)
					.accessFunc(4, new Object[] { content }, this);
			return;
		}
		Content = content;
	}

	/**
	 * IsVisible
	 * 
	 * @return
	 */
	public boolean isVisible() {
		// The result is cast to Boolean and unboxed, so a null from the handler throws
		// NullPointerException rather than giving false.
		if (ASMUtils.getInterface("a551ba036d72955ff4fc972ea6252e8c", 5) != null) {
			return (Boolean) ASMUtils.getInterface(
					"a551ba036d72955ff4fc972ea6252e8c", 5).accessFunc(5,
					new Object[] {}, this);
		}
		return IsVisible;
	}

	/**
	 * setVisible
	 * 
	 * @param isVisible
	 */
	public void setVisible(boolean isVisible) {
		// true goes to the handler as Byte 1 and false as Byte 0, while isVisible casts its own
		// handler's result to Boolean.
		if (ASMUtils.getInterface("a551ba036d72955ff4fc972ea6252e8c", 6) != null) {
			ASMUtils.getInterface("a551ba036d72955ff4fc972ea6252e8c", 6)
					.accessFunc(6, new Object[] { new Byte(isVisible ? (byte) 1 : (byte) 0) },
							this);
			return;
		}
		IsVisible = isVisible;
	}
	
}
