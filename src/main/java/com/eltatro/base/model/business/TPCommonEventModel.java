/*
 * Holds the fields of one popup event as plain values, and each accessor reads or writes exactly
 * one field with no checks or side effects. The fields are text and button labels, image, link and
 * dialog URLs, integer type codes, a paid-before flag and a list of TrainPopupEventsPrizeModel
 * prize entries. TPEventsResponseDataModel carries one instance of this class in its popupEvent
 * field. Setters can be called in any order, and a field that is never set keeps its Java default.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPCommonEventModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String abTestResult;
    private String aidSidPopupIndex;
    private String bigImageUrl;
    /**
     * The button label, event URL and image URL each have a separate "Received" counterpart field.
     * Nothing in this class chooses between a field and its counterpart, so each must be set and
     * read on its own.
     */
    private String btnContent;
    private String btnContentReceived;
    private String content;
    private String deeplinkUrl;
    private String eventIcon;
    private String eventName;
    private String eventTag;
    private String eventTitle;
    private String eventUrl;
    private String eventUrlReceived;
    /**
     * eventUrlType, popupDateGap, popupType, prizeType and toastType are primitive ints. Each
     * reads 0 until set, so a stored 0 cannot be told apart from a value that was never supplied.
     */
    private int eventUrlType;
    private String htmlDialogUrl;
    private String imageUrl;
    private String imageUrlReceived;
    /**
     * This is also a primitive int, so it reads 0 if it was never set.
     */
    private int newUserReceivedCouponClaimTime;
    /**
     * This is a primitive boolean, so it reads false through isPaidBefore until setPaidBefore
     * stores true.
     */
    private boolean paidBefore;
    private int popupDateGap;
    private int popupType;
    /**
     * The list reference is stored exactly as given to setPrize and is not copied, so it is null
     * until set. Later changes to the caller's list show through getPrize.
     */
    private List<TrainPopupEventsPrizeModel> prize;
    private int prizeType;
    private int toastType;

    public String getAbTestResult() {
        return this.abTestResult;
    }

    public String getAidSidPopupIndex() {
        return this.aidSidPopupIndex;
    }

    public String getBigImageUrl() {
        return this.bigImageUrl;
    }

    public String getBtnContent() {
        return this.btnContent;
    }

    public String getBtnContentReceived() {
        return this.btnContentReceived;
    }

    public String getContent() {
        return this.content;
    }

    public String getDeeplinkUrl() {
        return this.deeplinkUrl;
    }

    public String getEventIcon() {
        return this.eventIcon;
    }

    public String getEventName() {
        return this.eventName;
    }

    public String getEventTag() {
        return this.eventTag;
    }

    public String getEventTitle() {
        return this.eventTitle;
    }

    public String getEventUrl() {
        return this.eventUrl;
    }

    public String getEventUrlReceived() {
        return this.eventUrlReceived;
    }

    public int getEventUrlType() {
        return this.eventUrlType;
    }

    public String getHtmlDialogUrl() {
        return this.htmlDialogUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getImageUrlReceived() {
        return this.imageUrlReceived;
    }

    public int getNewUserReceivedCouponClaimTime() {
        return this.newUserReceivedCouponClaimTime;
    }

    public int getPopupDateGap() {
        return this.popupDateGap;
    }

    public int getPopupType() {
        return this.popupType;
    }

    /**
     * Returns the stored reference itself, which may be null. Callers should check for null before
     * iterating.
     */
    public List<TrainPopupEventsPrizeModel> getPrize() {
        return this.prize;
    }

    public int getPrizeType() {
        return this.prizeType;
    }

    public int getToastType() {
        return this.toastType;
    }

    /**
     * The boolean accessor uses the is-prefix, so it has no getPaidBefore counterpart.
     */
    public boolean isPaidBefore() {
        return this.paidBefore;
    }

    public void setAbTestResult(String abTestResult) {
        this.abTestResult = abTestResult;
    }

    public void setAidSidPopupIndex(String aidSidPopupIndex) {
        this.aidSidPopupIndex = aidSidPopupIndex;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
    }

    public void setBtnContentReceived(String btnContentReceived) {
        this.btnContentReceived = btnContentReceived;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setEventIcon(String eventIcon) {
        this.eventIcon = eventIcon;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public void setEventUrlReceived(String eventUrlReceived) {
        this.eventUrlReceived = eventUrlReceived;
    }

    public void setEventUrlType(int eventUrlType) {
        this.eventUrlType = eventUrlType;
    }

    public void setHtmlDialogUrl(String htmlDialogUrl) {
        this.htmlDialogUrl = htmlDialogUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlReceived(String imageUrlReceived) {
        this.imageUrlReceived = imageUrlReceived;
    }

    public void setNewUserReceivedCouponClaimTime(int newUserReceivedCouponClaimTime) {
        this.newUserReceivedCouponClaimTime = newUserReceivedCouponClaimTime;
    }

    public void setPaidBefore(boolean paidBefore) {
        this.paidBefore = paidBefore;
    }

    public void setPopupDateGap(int popupDateGap) {
        this.popupDateGap = popupDateGap;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public void setPrize(List<TrainPopupEventsPrizeModel> prize) {
        this.prize = prize;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public void setToastType(int toastType) {
        this.toastType = toastType;
    }
}
