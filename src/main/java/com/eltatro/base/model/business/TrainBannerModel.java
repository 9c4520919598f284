/*
 * Describes one banner entry: a name, an image address, several link strings with their type
 * labels, content text, an integer tag and a deep link. Every accessor only stores or returns its
 * field. No link is chosen or checked here, so choosing among BannerUrl, NewBannerUrl,
 * TailBannerUrl and deeplinkUrl is left to the caller.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainBannerModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private String BannerName;
	private String BannerUrl;
	private String ImageUrl;
	private String BannerUrlType;
	private String TailBannerUrl;
	private String EventUrlType;
	private String Content;
	private String NewBannerUrl;
	/**
	 * BannerTag is a primitive int, so an absent value reads as 0, whereas the String fields read
	 * as null.
	 */
	private int BannerTag;
	/**
	 * This is the one field with a lower-case first letter; its accessors are getDeeplinkUrl and
	 * setDeeplinkUrl.
	 */
	private String deeplinkUrl;

	public String getBannerName() {
		return this.BannerName;
	}

	public int getBannerTag() {
		return this.BannerTag;
	}

	public String getBannerUrl() {
		return this.BannerUrl;
	}

	public String getBannerUrlType() {
		return this.BannerUrlType;
	}

	public String getContent() {
		return this.Content;
	}

	public String getDeeplinkUrl() {
		return this.deeplinkUrl;
	}

	public String getEventUrlType() {
		return this.EventUrlType;
	}

	public String getImageUrl() {
		return this.ImageUrl;
	}

	public String getNewBannerUrl() {
		return this.NewBannerUrl;
	}

	public String getTailBannerUrl() {
		return this.TailBannerUrl;
	}

	public void setBannerName(String BannerName) {
		this.BannerName = BannerName;
	}

	public void setBannerTag(int BannerTag) {
		this.BannerTag = BannerTag;
	}

	public void setBannerUrl(String BannerUrl) {
		this.BannerUrl = BannerUrl;
	}

	public void setBannerUrlType(String BannerUrlType) {
		this.BannerUrlType = BannerUrlType;
	}

	public void setContent(String Content) {
		this.Content = Content;
	}

	public void setDeeplinkUrl(String deeplinkUrl) {
		this.deeplinkUrl = deeplinkUrl;
	}

	public void setEventUrlType(String EventUrlType) {
		this.EventUrlType = EventUrlType;
	}

	public void setImageUrl(String ImageUrl) {
		this.ImageUrl = ImageUrl;
	}

	public void setNewBannerUrl(String NewBannerUrl) {
		this.NewBannerUrl = NewBannerUrl;
	}

	public void setTailBannerUrl(String TailBannerUrl) {
		this.TailBannerUrl = TailBannerUrl;
	}

}
