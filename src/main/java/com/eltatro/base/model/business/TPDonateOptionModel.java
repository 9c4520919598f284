/*
 * Describes one donation offer: its titles, body text, image URL, remarks and names. It holds a
 * list of TPDonateButtonModel buttons and a list of TPDonateOptionItemModel choices. Each accessor
 * reads or writes one field directly. DonateType is the only field with an explicit starting
 * value; every other field keeps its Java default until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPDonateOptionModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both lists are stored by reference exactly as passed to their setters. Each is null until
     * set.
     */
    private List<TPDonateButtonModel> DonateButtonList;

    private List<TPDonateOptionItemModel> DonateOptionItemList;

    /**
     * Starts at 1 rather than Java's default 0. A new instance therefore reports 1 from
     * getDonateType until setDonateType replaces it.
     */
    private int DonateType = 1;

    private String DonationName;

    /**
     * DonationType is a string, while DonateType is an int. The two fields are stored
     * independently, and nothing in this class keeps them consistent.
     */
    private String DonationType;

    private String ImageUrl;
    /**
     * 正文
     */
    private String MainBody;
    /**
     * 标题
     */
    private String MainTitle;

    private String Remarks;
    /**
     * 副标题
     */
    private String SubTitle;

    /**
     * Returns the stored list itself, which may be null. Changes made through it alter this
     * model's contents.
     */
    public List<TPDonateButtonModel> getDonateButtonList() {
        return this.DonateButtonList;
    }

    public List<TPDonateOptionItemModel> getDonateOptionItemList() {
        return this.DonateOptionItemList;
    }

    /**
     * Returns 1 for an instance whose setDonateType has not been called.
     */
    public int getDonateType() {
        return this.DonateType;
    }

    public String getDonationName() {
        return this.DonationName;
    }

    public String getDonationType() {
        return this.DonationType;
    }

    public String getImageUrl() {
        return this.ImageUrl;
    }

    public String getMainBody() {
        return this.MainBody;
    }

    public String getMainTitle() {
        return this.MainTitle;
    }

    public String getRemarks() {
        return this.Remarks;
    }

    public String getSubTitle() {
        return this.SubTitle;
    }

    public void setDonateButtonList(List<TPDonateButtonModel> donateButtonList) {
        this.DonateButtonList = donateButtonList;
    }

    public void setDonateOptionItemList(List<TPDonateOptionItemModel> donateOptionItemList) {
        this.DonateOptionItemList = donateOptionItemList;
    }

    public void setDonateType(int donateType) {
        this.DonateType = donateType;
    }

    public void setDonationName(String donationName) {
        this.DonationName = donationName;
    }

    public void setDonationType(String donationType) {
        this.DonationType = donationType;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public void setMainBody(String mainBody) {
        this.MainBody = mainBody;
    }

    public void setMainTitle(String mainTitle) {
        this.MainTitle = mainTitle;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public void setSubTitle(String subTitle) {
        this.SubTitle = subTitle;
    }
}
