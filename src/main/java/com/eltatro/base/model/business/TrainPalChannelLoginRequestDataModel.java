/*
 * Payload of a channel login request: Channel, Data and EventTag strings, an int loginSource and a
 * TrainPalCardInfoModel UserCard, carried in TrainPalChannelLoginRequestModel's Data member.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalChannelLoginRequestDataModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String Channel;
    private String Data;
    private String EventTag;
    /**
     * Lower-case unlike the other fields, and a primitive int that reads 0 until setLoginSource is
     * called.
     */
    private int loginSource;
    /**
     * Holds the card model by reference, so later changes to that card object also appear here.
     */
    private TrainPalCardInfoModel UserCard;

    public String getChannel() {
        return Channel;
    }

    public String getData() {
        return Data;
    }

    public String getEventTag() {
        return EventTag;
    }

    public int getLoginSource() {
        return loginSource;
    }

    public TrainPalCardInfoModel getUserCard() {
        return UserCard;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setEventTag(String eventTag) {
        EventTag = eventTag;
    }

    public void setLoginSource(int loginSource) {
        this.loginSource = loginSource;
    }

    public void setUserCard(TrainPalCardInfoModel userCard) {
        UserCard = userCard;
    }

}
